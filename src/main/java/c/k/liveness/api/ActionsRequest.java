/*
 * Asks the server for a random set of liveness actions once a face has passed the quality check.
 * It reads the token, action count and security level from the shared configuration and posts them
 * as JSON. The reply goes to a RandomActionCallback, which fills the shared ActionParser and then
 * starts recording through an ActionStarter for the same detector.
 * FaceDetectApiModel.parseAliveResult casts its handler to this class to call requestActions.
 */
package c.k.liveness.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import c.k.a.a.b.http.HttpPostClient;
import c.k.a.a.b.http.RequestConfig;
import face.liveness.config.SdkConfigHolder;
import face.liveness.listener.DetectEventHandler;
import face.liveness.model.SdkConfiguration;
import app.common.CommonUtils;
import app.text.MsgUtils;

public class ActionsRequest implements DetectEventHandler {
    public final LivenessDetector detector;
    public final int actionCount;

    public ActionsRequest(LivenessDetector handler,int count){
        detector = handler;
        actionCount = count;
    }

    public void requestActions() {
        LivenessDetector detector = this.detector;
        Objects.requireNonNull(detector);
        // Double-checked lazy creation of the shared ActionParser, so every request and its
        // callback fill the same parser.
        if (ActionParser.instance == null) {
            synchronized (ActionParser.class) {
                if (ActionParser.instance == null) {
                    ActionParser.instance = new ActionParser();
                }
            }
        }
        ActionParser store = ActionParser.instance;
        ActionStarter starter = new ActionStarter(detector);
        Objects.requireNonNull(store);
        SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
        String authToken = null;
        int configuredCount = 0;
        int securityLevel;
        // Without a configuration, a null token, an action count of 0 and security level 0 are
        // sent.
        if (configuration != null) {
            authToken = configuration.authToken;
            configuredCount = configuration.actionSize;
            securityLevel = configuration.securityLevel;
        } else {
            securityLevel = 0;
        }
        // 配置为 4 时随机选 1~3 个动作
        int count = configuredCount == 4 ? new Random().nextInt(3) % 3 + 1 : configuredCount;
        Map<String, Object> data = CommonUtils.newParamMap(3);
        String appKey = CommonUtils.appKey;
        HashMap<String, Object> params = (HashMap) data;
        params.put("app_key", appKey);
        params.put("auth_token", authToken);
        params.put("platform_type", 2);
        // The action count is sent as a string, while platform type and security level go as
        // numbers.
        params.put("actions_count", String.valueOf(count));
        params.put("security_level", securityLevel);
        HashMap<String, Object> headers = new HashMap<>(1);
        headers.put("Content-Type", "application/json");
        RequestConfig conf = new RequestConfig();
        conf.json = true;
        conf.connectTimeout = 10000;
        conf.readTimeout = 10000;
        // The request uses 10-second connect and read timeouts. The response is handled by a
        // RandomActionCallback that holds the shared parser and a starter for this detector.
        new HttpPostClient(MsgUtils.concat("https://api.faceauth.example/", "identity_auth/faceAlive/v3/actions"))
                .post(data, headers, conf, new RandomActionCallback(store, starter));
    }
}
