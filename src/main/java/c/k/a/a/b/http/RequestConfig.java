package c.k.a.a.b.http;

/**
 * Per-request options. When encrypt is set, key must have at least 16 characters; it is split into
 * the first 16 and the rest.
 */
public class RequestConfig {
   public boolean encrypt;
   public String key;

   /**
    * default 8000
    */
   public int connectTimeout = 8000;
   /**
    * default 8000
    */
   public int readTimeout = 8000;
   /**
    * default false
    */
   public boolean async = false;
   /**
    * default false; when set, an unencrypted body is sent as JSON instead of a form
    */
   public boolean json = false;
}
