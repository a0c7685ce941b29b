package c.k.a.a.b.http;

/**
 * Outcome of a request, called on the thread that ran it, which is an executor thread for async
 * posts.
 */
public interface ResponseCallback {

    /**
     * @param response the response body
     */
    void onSuccess3(String response);

    /**
     * @param errCode the error code
     * @param msg     the error message
     */
    void onFailure2(int errCode, String msg);

}
