/*
 * Routes the certificate-config response into the CertRequest's handler: success data goes to
 * onSuccess and failures go to onError2. With no handler the result is dropped. The handler must
 * be an ApiCallback, since both paths cast it.
 */
package app.service.oss;

import app.net.proxy.ApiCallback;
import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;

import com.alibaba.fastjson.JSONObject;

public class OaidCertObserver extends ApiObserver<JSONObject> {

    public final OaidManager.CertRequest request;

    public OaidCertObserver(OaidManager.CertRequest request){
        this.request = request;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        ErrorHandler handler = request.handler;
        if (handler != null) {
            ((ApiCallback) handler).onSuccess(data);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ErrorHandler handler = request.handler;
        if (handler != null) {
            ((ApiCallback) handler).onError2(code, msg);
        }
    }
}
