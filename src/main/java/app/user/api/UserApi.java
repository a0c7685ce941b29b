package app.user.api;

import app.model.AppealRequest;
import app.model.Task;
import app.model.TaskInfo;
import app.model.UserAccount;
import app.task.status.TaskResult;
import app.rank.model.VipProduct;

import core.http.ApiResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import m.k0.a;
import m.k0.f_2;
import m.k0.o;
import m.k0.p;
import m.k0.s;
import m.k0.t;

/**
 * Request declarations for user, task and config endpoints. The presenters here pass each returned
 * Observable to AppUtils.subscribe.
 */
public interface UserApi {

    /**
     * The captcha comes back as raw bytes, not wrapped in ApiResponse. Callers therefore use a
     * plain Observer and get no server error code.
     */
    @f_2("user/sms/getImgCaptcha")//获取图片验证码
    Observable<byte[]> getImageCaptcha(@t("imgCaptchaUid") String imgCaptchaUid, @t("height") String height, @t("width") String width);

    @f_2("user/v2/getAdvancedAuthRealNameToken")
    Observable<ApiResponse<String>> getAdvancedAuthRealNameToken(@t("appKey") String appKey);

    @f_2("user/getUserVipConfig")//获取vip配置
    Observable<ApiResponse<VipProduct>> getUserVipConfig();

    @f_2("user/getNewShareUrl")//获取分享链接
    Observable<ApiResponse<String>> getNewShareUrl();

    @f_2("user/getShareCodeUrl")
    Observable<ApiResponse<String>> getShareCodeUrl();

    @f_2("user/getUpDateAuthConfigAndCheck")
    Observable<ApiResponse<JSONObject>> getAuthConfigAndCheck();

    @f_2("user/userReward")
    Observable<ApiResponse<JSONObject>> getUserReward();


    /**
     * Paged by the current and size values. getFastTaskList below takes the same pair.
     */
    @f_2("task/v2/homeList")
    Observable<ApiResponse<List<TaskInfo>>> getHomeTaskList(@t("current") int current,@t("size") int size);

    @f_2("task/v2/fastList")
    Observable<ApiResponse<List<TaskInfo>>> getFastTaskList(@t("current") int current,@t("size") int size);

    @f_2("user/getSystemConfig/{type}")
    Observable<ApiResponse<String>> getSystemConfig(@s("type")String type);

    /**
     * This has the same path as getSystemConfig. Keeping the body as a JSON tree lets
     * ConfigPresenter branch on object versus array.
     */
    @f_2("user/getSystemConfig/{type}")  //同一配置接口，以 JSON 形式返回
    Observable<ApiResponse<JSON>> getSystemConfigJson(@s("type")String type);

    //获取定时器配置
    @f_2("user/getSystemConfig/TimerConfig")
    Observable<ApiResponse<JSONObject>> getTimerConfig();

    //获取OAid配置
    @f_2("user/interface/config/getOaIdConfigByPackage")
    Observable<ApiResponse<JSONObject>> getOaIdConfig(@t("packageName") String packageName);

    //提交注销申请
    @o("/user/cancel/apply")
    Observable<ApiResponse<Object>> cancelApply(@t("smsCode")String smsCode);

    //获取本账号申请状态
    @f_2("/user/cancel/check")
    Observable<ApiResponse<JSONObject>> checkCancelAccount();


    //发送注销验证码
    @o("/user/cancel/sendCode")
    Observable<ApiResponse<Object>> sendCancelCode();

    @f_2("/task/now")   //获取当前正在进行的任务
    Observable<ApiResponse<ArrayList<Task>>> getNowTask();

    @f_2("task/pending/prompt/getTaskManage")
    Observable<ApiResponse<JSONObject>> getTaskManage();
    @f_2("task/pending/prompt/getProsecution")
    Observable<ApiResponse<JSONObject>> getProsecution();
    @f_2("task/pending/prompt/getTaskWorker")
    Observable<ApiResponse<JSONObject>> getTaskWorker();

    @o("task/pending/prompt/cancel")
    Observable<ApiResponse<Object>> cancelPendingPrompt(@t("userPendingPromptType") TaskResult type);

    @o("user/verifyBindPhone")//校验绑定手机验证码
    Observable<ApiResponse<JSONObject>> verifyBindPhone(@t("code")String code);

    @o("user/bindPhoneAndSyncData")//绑定手机号以及数据迁移
    Observable<ApiResponse<Boolean>> bindPhoneAndSyncData(@t("openid")String openid,
                                                          @t("phone")String phone,
                                                          @t("code")String code);

    /**
     * This takes the same imgCaptchaUid parameter as getImageCaptcha, alongside the typed captcha.
     */
    @o("user/sms/send")//发送短信验证码
    Observable<ApiResponse<JSONObject>> sendSmsCode(@t("phone") String phone,@t("smsType") String smsType,
                                                    @t("captcha") String captcha,
                                                    @t("imgCaptchaUid") String imgCaptchaUid);

    @p("user/updatePassword")//更新密码
    Observable<ApiResponse<Object>> updatePassword(@t("oldPassword") String oldPassword, @t("password") String password);


    @p("user/restPassword")//重置密码
    Observable<ApiResponse<Object>> resetPassword(@t("phone")String phone,
                                                  @t("smsCode")String smsCode,
                                                  @t("password")String password);


    @o("user/getUploadImageSTS")
    Observable<ApiResponse<String>> getUploadImageSts();


    /**
     * This has the same four parameters as advancedAuthRealName. AdvancedAuthPresenter calls only
     * this one.
     */
    @p("user/updateAuthRealName")
    Observable<ApiResponse<Object>> updateAuthRealName(@t("appKey")String appKey,@t("authToken") String authToken,
                                                       @t("realName") String realName, @t("identityNum")String identityNum);

    @o("user/v2/advancedAuthRealName")
    Observable<ApiResponse<Object>> advancedAuthRealName(@t("appKey")String appKey,@t("authToken") String authToken,
                                                       @t("realName") String realName, @t("identityNum")String identityNum);

    @p("user/receiveBatch")//批量领取
    Observable<ApiResponse<JSONObject>> receiveBatch();

    /**
     * The reward is returned as BigDecimal so decimal amounts arrive without floating-point
     * rounding.
     */
    @p("user/receiveReward")//领取奖励
    Observable<ApiResponse<BigDecimal>> receiveReward();

    /**
     * Results stay as raw JSONObjects, with no model class.
     */
    @f_2("task/project/listByName")//按名称查询项目
    Observable<ApiResponse<ArrayList<JSONObject>>> listProjectByName(@t("name") String name);

    @o("user/sendPhoneVerifyCode")  //发送手机验证码
    Observable<ApiResponse<Object>> sendPhoneVerifyCode(@t("tel")String telephone);

    /**
     * Both login calls return UserAccount. TokenPresenter supplies appId itself, and only deviceId
     * and token come from its caller.
     */
    @o("user/phoneOneClickLogin")//手机号一键登录
    Observable<ApiResponse<UserAccount>> phoneOneClickLogin(@t("appId") String appId, @t("deviceId") String deviceId, @t("token") String token);


    @o("user/wxLoginNew")//微信登录
    Observable<ApiResponse<UserAccount>> loginByWeChat(@t("openid") String openid,
                                                       @t("deviceId") String deviceId);

    /**
     * This is the only call that takes a whole object instead of individually named values.
     */
    @o("user/userAccountAppeal")  //账户申诉
    Observable<ApiResponse<Object>> submitAccountAppeal(@a AppealRequest request  );

}
