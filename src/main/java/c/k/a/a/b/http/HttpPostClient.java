/*
 * Posts to the URL fixed at construction, queued on the inherited executor when config.async is
 * set, otherwise run on the calling thread.
 */
package c.k.a.a.b.http;

import java.util.Map;

public class HttpPostClient extends HttpSender {

    public HttpPostClient(String url) {
        super(url);
    }

    public void post(Map<String, Object> params, Map<String, Object> headers,
                     RequestConfig config, ResponseCallback listener) {
        // config must be non-null here, unlike in send.
        if (config.async) {
            String s = HttpMethod.POST.name();
            executor.execute(() -> send(
                    s, params, headers, config, listener)
            );
        } else {
            send(HttpMethod.POST.name(), params, headers, config, listener);
        }
    }

}
