/*
 * Declares the Retrofit endpoints for user, task and configuration calls; each returns an RxJava
 * Observable that callers subscribe to, as the presenters do through AppUtils.subscribe. Most
 * payloads are wrapped in ApiResponse, whose type argument picks a model class, a fastjson value
 * or a plain type; getImageCaptcha alone returns raw bytes. Query parameters go in the URL, and
 * the two FormUrlEncoded methods put their Field values in a form body. Several paths appear twice
 * under different method names, so changing one path means checking its twin.
 */
package app.user.api;

import app.model.AppealRequest;
import app.model.Task;
import app.model.RecommendedTask;
import app.model.UserAccount;
import app.task.status.TaskResult;
import app.rank.model.VipProduct;

import app.net.response.ApiResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Returns the body as raw bytes with no ApiResponse wrapper, matching CaptchaImageObserver,
     * which is a plain Observer of byte[] rather than an ApiObserver.
     */
    @GET("user/sms/getImgCaptcha")//获取图片验证码
    Observable<byte[]> getImageCaptcha(@Query("imgCaptchaUid") String imgCaptchaUid, @Query("height") String height, @Query("width") String width);

    @GET("user/v2/getAdvancedAuthRealNameToken")
    Observable<ApiResponse<String>> getAdvancedAuthRealNameToken(@Query("appKey") String appKey);

    /**
     * The data is typed as VipProduct, which UserVipPresenter passes straight to its view.
     */
    @GET("user/getUserVipConfig")//获取vip配置
    Observable<ApiResponse<VipProduct>> getUserVipConfig();

    /**
     * Takes no parameters and returns the link as a plain String.
     */
    @GET("user/getNewShareUrl")//获取分享链接
    Observable<ApiResponse<String>> getNewShareUrl();

    @GET("user/getShareCodeUrl")
    Observable<ApiResponse<String>> getShareCodeUrl();

    @GET("user/getUpDateAuthConfigAndCheck")
    Observable<ApiResponse<JSONObject>> getRealNameConfig();

    @GET("user/userReward")
    Observable<ApiResponse<JSONObject>> getUserReward();


    /**
     * Paging is by page number and size; Retrofit writes the ints as decimal query strings, e.g.
     * current=1&size=20.
     */
    @GET("task/v2/homeList")
    Observable<ApiResponse<List<RecommendedTask>>> getHomeTaskList(@Query("current") int current,@Query("size") int size);

    @GET("task/v2/fastList")
    Observable<ApiResponse<List<RecommendedTask>>> getFastTaskList(@Query("current") int current,@Query("size") int size);

    /**
     * Returns the config as a String, while the twin below types the same path as fastjson JSON,
     * which ConfigPresenter relies on.
     */
    @GET("user/getSystemConfig/{type}")
    Observable<ApiResponse<String>> getSystemConfig(@Path("type")String type);

    @GET("user/getSystemConfig/{type}")  //同一配置接口，以 JSON 形式返回
    Observable<ApiResponse<JSON>> getSystemConfigJson(@Path("type")String type);

    //获取定时器配置
    @GET("user/getSystemConfig/TimerConfig")
    Observable<ApiResponse<JSONObject>> getTimerConfig();

    //获取OAid配置
    @GET("user/interface/config/getOaIdConfigByPackage")
    Observable<ApiResponse<JSONObject>> getOaIdConfig(@Query("packageName") String packageName);

    //提交注销申请
    @POST("/user/cancel/apply")
    Observable<ApiResponse<Object>> applyCancel(@Query("smsCode")String smsCode);

    //获取本账号申请状态
    @GET("/user/cancel/check")
    Observable<ApiResponse<JSONObject>> checkCancelCondition();


    //发送注销验证码
    @POST("/user/cancel/sendCode")
    Observable<ApiResponse<Object>> sendCancelCode();

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path, unlike the relative paths around it.
     */
    @GET("/task/now")   //获取当前正在进行的任务
    Observable<ApiResponse<ArrayList<Task>>> getNowTask();

    /**
     * These GETs share the task/pending/prompt prefix with cancelPendingPrompt, and each returns a
     * JSONObject whose fields are not typed here.
     */
    @GET("task/pending/prompt/getTaskManage")
    Observable<ApiResponse<JSONObject>> getTaskManage();
    @GET("task/pending/prompt/getProsecution")
    Observable<ApiResponse<JSONObject>> clearTipOff();
    @GET("task/pending/prompt/getTaskWorker")
    Observable<ApiResponse<JSONObject>> getTaskWorker();

    /**
     * CancelPromptPresenter calls this variant; a null type drops the query parameter, since
     * Retrofit omits null query values.
     */
    @POST("task/pending/prompt/cancel")
    Observable<ApiResponse<Object>> cancelPendingPrompt(@Query("userPendingPromptType") TaskResult type);

    @POST("user/verifyBindPhone")//校验绑定手机验证码
    Observable<ApiResponse<JSONObject>> verifyBindPhone(@Query("code")String code);

    /**
     * All three values travel as query parameters of the POST, not in a body.
     */
    @POST("user/bindPhoneAndSyncData")//绑定手机号以及数据迁移
    Observable<ApiResponse<Boolean>> bindPhoneAndSyncData(@Query("openid")String openid,
                                                          @Query("phone")String phone,
                                                          @Query("code")String code);

    /**
     * Shares the imgCaptchaUid query key with getImageCaptcha; any null argument is left out of
     * the URL.
     */
    @POST("user/sms/send")//发送短信验证码
    Observable<ApiResponse<JSONObject>> sendSmsCode(@Query("phone") String phone,@Query("smsType") String smsType,
                                                    @Query("captcha") String captcha,
                                                    @Query("imgCaptchaUid") String imgCaptchaUid);

    /**
     * FormUrlEncoded puts both passwords in the request body as form fields, so they do not appear
     * in the URL.
     */
    @FormUrlEncoded
    @PUT("user/updatePassword")//更新密码
    Observable<ApiResponse<Object>> updatePassword(@Field("oldPassword") String oldPassword, @Field("password") String password);


    /**
     * Mixes encodings: phone and smsCode ride in the URL query while password goes in the form
     * body, and that single Field meets Retrofit's rule that a form-encoded method needs at least
     * one.
     */
    @FormUrlEncoded
    @PUT("user/restPassword")//重置密码
    Observable<ApiResponse<Object>> resetPassword(@Query("phone")String phone,
                                                  @Query("smsCode")String smsCode,
                                                  @Field("password")String password);


    @POST("user/getUploadImageSTS")
    Observable<ApiResponse<String>> getUploadImageSts();


    /**
     * This has the same four parameters as verifyRealName. AdvancedAuthPresenter calls only
     * this one.
     */
    @PUT("user/updateAuthRealName")
    Observable<ApiResponse<Object>> updateAuthRealName(@Query("appKey")String appKey,@Query("authToken") String authToken,
                                                       @Query("realName") String realName, @Query("identityNum")String identityNum);

    /**
     * Unlike updateAuthRealName, this is a POST to a v2 path; both carry all four values in the
     * URL query.
     */
    @POST("user/v2/advancedAuthRealName")
    Observable<ApiResponse<Object>> verifyRealName(@Query("appKey")String appKey,@Query("authToken") String authToken,
                                                       @Query("realName") String realName, @Query("identityNum")String identityNum);

    @PUT("user/receiveBatch")//批量领取
    Observable<ApiResponse<JSONObject>> receiveBatch();

    /**
     * A bodiless PUT whose data is typed as BigDecimal, so the amount keeps exact decimal digits
     * rather than binary floating point.
     */
    @PUT("user/receiveReward")//领取奖励
    Observable<ApiResponse<BigDecimal>> receiveReward();

    /**
     * Retrofit URL-encodes the name, so spaces or non-ASCII text are escaped in the query.
     */
    @GET("task/project/listByName")//按名称查询项目
    Observable<ApiResponse<ArrayList<JSONObject>>> queryProjectByName(@Query("name") String name);

    /**
     * Takes the number under the query key tel, not phone as in sendSmsCode.
     */
    @POST("user/sendPhoneVerifyCode")  //发送手机验证码
    Observable<ApiResponse<Object>> sendPhoneVerifyCode(@Query("tel")String telephone);

    /**
     * TokenPresenter calls this with its fixed appId plus the caller's deviceId and token, and the
     * reply is a full UserAccount.
     */
    @POST("user/phoneOneClickLogin")//手机号一键登录
    Observable<ApiResponse<UserAccount>> phoneOneClickLogin(@Query("appId") String appId, @Query("deviceId") String deviceId, @Query("token") String token);


    @POST("user/wxLoginNew")//微信登录
    Observable<ApiResponse<UserAccount>> loginByWeChat(@Query("openid") String openid,
                                                       @Query("deviceId") String deviceId);

    /**
     * The only method with a Body: the AppealRequest is written into the request body by a
     * Retrofit converter instead of being sent as query values.
     */
    @POST("user/userAccountAppeal")  //账户申诉
    Observable<ApiResponse<Object>> submitAccountAppeal(@Body AppealRequest request  );

    /**
     * The same token request as getAdvancedAuthRealNameToken, from the name-change screen.
     */
    @GET("user/v2/getAdvancedAuthRealNameToken")
    Observable<ApiResponse<String>> getVerifyToken(@Query("appKey") String appKey);

    /**
     * The same WeChat login as loginByWeChat, from the phone-binding screen.
     */
    @POST("user/wxLoginNew")
    Observable<ApiResponse<UserAccount>> weChatLogin(@Query("openid") String openid,
                                                     @Query("deviceId") String deviceId);

    /**
     * The same prompt reset as cancelPendingPrompt, from the report screen.
     */
    @POST("task/pending/prompt/cancel")
    Observable<ApiResponse<Object>> clearPendingPrompt(@Query("userPendingPromptType") TaskResult type);

}
