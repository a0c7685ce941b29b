package c.k.a.a.b.http;

public enum HttpMethod {
    /**
     * HTTP GET
     */
    GET("GET"),
    /**
     * HTTP POST
     */
    POST("POST");

    /**
     * The label is not stored; callers use name(), which gives the same text.
     */
    HttpMethod(String post) {
    }
}
