/*
 * Supplies temporary OSS credentials when the OSS client asks for a token. It calls
 * getUploadImageSts on the calling thread and blocks until the response arrives. The call goes
 * through a GenericPresenter kept in OssManager.tokenService and created on first use. The
 * response data is JSON whose credentials object holds the key id, secret, security token and
 * expiration.
 */
package app.service.oss;

import app.net.proxy.ErrorHandler;
import app.net.response.ApiResponse;
import app.presenter.common.GenericPresenter;
import app.user.api.UserApi;
import app.util2.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import io.reactivex.Observable;

public class OssCredentialProvider extends OSSFederationCredentialProvider {

    public final OssManager ossManager;

    public OssCredentialProvider(OssManager ossManager){
        this.ossManager = ossManager;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            if (ossManager.tokenService == null) {
                // Created once and shared through OssManager, so later token requests reuse it and
                // its error handler.
                ossManager.tokenService = new GenericPresenter(new ErrorHandler() {
                    @Override
                    public void onError2(int code, String message) {
                        Logger.reportError(new Throwable("OSS token 获取失败，code:" + code + " msg:" + message));
                    }
                });
            }
            GenericPresenter pt = ossManager.tokenService;
            Observable<ApiResponse<String>> rb = pt.api != null ? ((UserApi) pt.api).getUploadImageSts() : null;
            // blockingSingle waits on this thread for exactly one response and throws if there is
            // none or more than one; the throw is caught below.
            ApiResponse<String> body = rb != null?rb.blockingSingle():null;
            String resBody = null;

            if (body != null) {
                // A non-200 code is reported through the handler and leaves resBody null, so the
                // credentials lookup below fails and the method returns null.
                if (body.getCode() != 200) {
                    if (pt.handler != null) {
                        pt.handler.onError2(body.getCode(), body.getMessage());
                    }
                } else {
                    resBody = body.getData();
                }
            }

            JSONObject credentials = JSON.parseObject(resBody).getJSONObject("credentials");
            String accessKeyId = credentials.getString("accessKeyId");
            String accessKeySecret = credentials.getString("accessKeySecret");
            String securityToken = credentials.getString("securityToken");
            String expiration = credentials.getString("expiration");
            return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
