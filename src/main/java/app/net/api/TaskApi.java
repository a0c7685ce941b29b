/*
 * Declares the Retrofit endpoints the app calls for tasks, orders, users, payments, rankings, red
 * packets, complaints and push timers. Each method returns an RxJava Observable of ApiResponse
 * that wraps the payload type. Retrofit builds each request from the annotations. @Path values
 * fill placeholders in the relative path. @Query and @QueryMap values go into the URL query
 * string, even on POST. Only addTask, updateTask, launchProsecution, submitComment and batchAudit
 * send a @Body. The interface holds no state, and several endpoints are declared twice under
 * different method names.
 */
package app.net.api;

import app.model.AnnouncementItem;
import app.model.AppVersion;
import app.model.AppealRecord;
import app.model.BiddingResult;
import app.model.BuyResult;
import app.model.ClockRecord;
import app.model.ClockStatistics;
import app.model.CommentRequest;
import app.model.FlushRecord;
import app.model.FreshTask;
import app.model.JointBetSummary;
import app.model.ListItem;
import app.model.Order;
import app.model.PageResult;
import app.model.PayData;
import app.model.Question;
import app.model.RecommendedTask;
import app.model.RedPackDetail;
import app.model.RedPacketPull;
import app.model.RejectRequest;
import app.model.FriendShare;
import app.model.ReviewItem;
import app.model.RewardRecord;
import app.model.ScoreChange;
import app.model.TaskAudit;
import app.model.TaskOverview;
import app.model.TaskSchedule;
import app.model.TaskSubmission;
import app.model.TaskSubmission2;
import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.model.Task;
import app.model.TodayTotalCount;
import app.model.UserAccount;
import app.model.UserFollow;
import app.model.UserProfile;
import app.model.UserStats;
import app.reward.model.StageProgress;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import app.net.response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TaskApi {
    /**
     * Takes no arguments, so the request is the bare path and the list returned is whatever the
     * server picks for the current session.
     */
    @GET("user/freshUser/listAllTask")
    Observable<ApiResponse<List<FreshTask>>> listFreshTasks();
    /**
     * A POST with no body: title, taskId, price and stock are all in the query, and any null among
     * them is dropped rather than sent empty. Unless a string converter is registered, price goes
     * out as BigDecimal.toString, so a value held as 1E+3 is sent as 1E+3, not 1000.
     */
    @POST("task/redPacket")
    Observable<ApiResponse<Object>> createRedPacket(@Query("title")String title,@Query("taskId")Integer taskId,@Query("price")BigDecimal price,@Query("stock")Integer stock);
    /**
     * rankType is optional here; passing null sends user/getStageInfo with no query at all.
     */
    @GET("user/getStageInfo")
    Observable<ApiResponse<List<StageProgress>>> getStageInfo(@Query("rankType")Integer rankType);
    /**
     * The argument fills the {orderId} placeholder and is URL-encoded, so a "/" inside the string
     * becomes %2F instead of a new path segment.
     */
    @GET("task/queryTaskByOrderId/{orderId}")
    Observable<ApiResponse<Task>> getTaskByBizId(@Path("orderId") String orderId );
    /**
     * Same path as updateTimer but sent as POST, with every map entry becoming a query parameter.
     * Retrofit rejects a null key or a null value in the map at call time.
     */
    @POST("task/updateTimer")
    Observable<ApiResponse<Object>> delayTimer(@QueryMap Map<String,Object> map);
  /**
   * The leading slash makes Retrofit resolve this path from the host root, discarding any path
   * segments of the base URL, unlike every other endpoint here.
   */
  @POST("/user/im/customerService/add/{id}")
     Observable<ApiResponse<String>> contactCustomerService(@Path("id") Integer id);
    /**
     * The service list comes back as raw fastjson objects, so callers read its fields by name
     * rather than through a model class.
     */
    @GET("user/im/customerService/list")
    Observable<ApiResponse<ArrayList<JSONObject>>> listCustomerServices();
    /**
     * taskId and state are path segments and must not be null; size and current are the page
     * length and page number, and are dropped from the query if null.
     */
    @GET("task/auditList/{taskId}/{state}")
    Observable<ApiResponse<List<ReviewItem>>> listCheckOrders(@Path("taskId") String taskId, @Path("state") Integer state, @Query("size") Integer size, @Query("current") Integer current);
    /**
     * A GET with no parameters; all context comes from the session the HTTP client carries.
     */
    @GET("user/earnToPay")
    Observable<ApiResponse<Object>> exchange();
    /**
     * 登录为获取验证码
     */
    @POST("user/msgLogin")
    Observable<ApiResponse<String>> sendLoginSms(@Query("tel") String tel);
    /**
     * 修改昵称
     */
    @POST("user/updateBaseInfo")
    Observable<ApiResponse<String>> updateNickName(@Query("userId") String userId, @Query("nickName") String nickName);
    /**
     * 获取绑定手机号的验证码
     */
    @POST("user/checkPhoneBindingCode")
    Observable<ApiResponse<String>> requestBindCode(@Query("userId") String userId, @Query("tel") String tel);
    /**
     * 消息接口
     */
    @POST("user/checkMsg")
    Observable<ApiResponse<UserAccount>> checkMessageAndLogin(@Query("tel") String mobile, @Query("code") String code
            , @Query("parentId") String parentId, @Query("deviceId") String deviceId, @Query("hasnew") String hasnew);

    /**
     * 获取用户信息接口
     */
    @POST("user/getUserInfo")
    Observable<ApiResponse<UserAccount>> getUserInfo(@Query("userId") String userId);


    /**
     * 绑定手机号
     */
    @POST("user/bindingPhone")
    Observable<ApiResponse<String>> bindPhone(@Query("userId") String userId, @Query("tel") String tel, @Query("code") String code);

    /**
     * 绑定微信
     */
    @POST("user/bindingWxNew")
    Observable<ApiResponse<JsonObject>> bindWechat(@Query("appId") String appId, @Query("code") String code);

    /**
     * 更新头像
     */
    @POST("user/updateBaseInfo")
    Observable<ApiResponse<String>> updateProfile(@Query("userId") String userId, @Query("avatar") String avatar);


    /**
     * 绑定支付宝
     */
    @POST("user/updateZfbAccount")
    Observable<ApiResponse<String>> updateZfbAccount(@Query("userId") String userId, @Query("ZfbAccount") String ZfbAccount, @Query("ZfbName") String ZfbName, @Query("idNum") String idNum);

    /**
     * 实名认证
     */
    @POST("user/updateIdentityInfo")
    Observable<ApiResponse<String>> verifyRealName(@Query("userId") String userId, @Query("realName") String realName, @Query("identityNum") String identityNum);

    /**
     * The Java parameter pageSize is sent under the query name "size"; the reply is an untyped
     * Gson JsonObject.
     */
    @GET("user/selectUserOrderIn")
    Observable<ApiResponse<JsonObject>> selectUserOrders(@Query("size") Integer pageSize, @Query("current") Integer current);


    /**
     * Posts the whole TaskWithSteps as the request body; getTaskDetail returns the same type, so a
     * fetched task can be edited and sent back through updateTask.
     */
    @POST("task/add")
    Observable<ApiResponse<String>> addTask(@Body TaskWithSteps taskInfo);

    /**
     * Same body shape as addTask, posted to the update endpoint.
     */
    @POST("task/update")
    Observable<ApiResponse<String>> updateTask(@Body TaskWithSteps taskInfo);
    /**
     * The appeal is sent as a serialized AppealRecord body, unlike the other complaint calls
     * below, which pass only ids and text as query parameters.
     */
    @POST("task/prosecutionLaunch")
    Observable<ApiResponse<Object>> launchProsecution(@Body AppealRecord appealRecord);
    /**
     * start and end are passed through as plain strings with no formatting here, so callers must
     * supply them in the form the server expects.
     */
    @GET("task/successDataToExcel")
    Observable<ApiResponse<Object>> exportData(@Query("taskId") Integer taskId, @Query("start")  String start, @Query("end")  String end);
    /**
     * Returns the same TaskWithSteps shape that addTask and updateTask post.
     */
    @GET("task/detail/{taskId}")
    Observable<ApiResponse<TaskWithSteps>> getTaskDetail(@Path("taskId") String taskId);

    /**
     * A GET that takes the task; checkFetch queries the same task under fetch/check.
     */
    @GET("task/fetch/{taskId}")
    Observable<ApiResponse<String>> fetchTask(@Path("taskId") String taskId);
    /**
     * orderId is a boxed Integer in the path; a null value throws instead of sending a request.
     */
    @GET("task/succeedTheSameTask/{orderId}")
    Observable<ApiResponse<Integer>> countSucceededSameTask(@Path("orderId") Integer orderId);
    /**
     * Companion check for fetchTask, on the same taskId.
     */
    @GET("task/fetch/check/{taskId}")
    Observable<ApiResponse<Integer>> checkFetch(@Path("taskId") String taskId);

    /**
     * The Java parameter fetchId is sent under the query name "taskId", so callers pass the fetch
     * or order id here, not the task's own id.
     */
    @POST("task/submit")
    Observable<ApiResponse<Object>> submitTask(@Query("taskId") Integer fetchId, @Query("content") String content, @Query("reSubmit") Integer reSubmit);

    /**
     * state selects the order list through the path, while size and current page through it as
     * query values.
     */
    @GET("task/orderList/{state}")
    Observable<ApiResponse<List<TaskSubmission2>>> listOrders(@Path("state") Integer state, @Query("size") Integer size, @Query("current") Integer current);

    /**
     * Same toggling call for both stop and restart; the request carries only the task id, so the
     * server's current state decides the outcome.
     */
    @GET("task/stopOrRestart/{taskId}")
    Observable<ApiResponse<Object>> stopOrRestartTask(@Path("taskId") String taskId);

    /**
     * The Java parameter is named taskId but fills the {fetchId} placeholder. The URL has the same
     * task/cancel/{id} shape as cancelTask, and only the GET method tells the two apart.
     */
    @GET("task/cancel/{fetchId}")
    Observable<ApiResponse<Object>> cancelSignUp(@Path("fetchId") Integer taskId);
    /**
     * orderId goes into the path, so null throws rather than deleting nothing.
     */
    @GET("task/deleteOrder/{orderId}")
    Observable<ApiResponse<Object>> deleteSignUp(@Path("orderId") Integer orderId);

    /**
     * Shares the task/cancel/{id} URL shape with cancelSignUp; this one is sent as POST with a
     * String id.
     */
    @POST("task/cancel/{taskId}")
    Observable<ApiResponse<Object>> cancelTask(@Path("taskId") String taskId);

    /**
     *  任务大厅分类筛选条件
     */
    @GET("task/hall/{sortBy}")
    Observable<ApiResponse<List<RecommendedTask>>> listHallByType(@Path("sortBy") int sortBy,@Query("type") Integer type ,@Query("categoryId") Integer categoryId ,@Query("auditFast") Integer auditFast ,@Query("size") Integer size , @Query("current") Integer current);

    /**
     * 获取搜索结果
     */
    @GET("task/search")
    Observable<ApiResponse<List<RecommendedTask>>> searchTasks(@Query("key") String key, @Query("size") int size, @Query("current") int current);

    /**
     * 搜索热门排行
     */
    @GET("task/hallList")
    Observable<ApiResponse<List<RecommendedTask>>> listHallTasks(@Query("sortBy") int sortBy ,@Query("categoryId") Integer categoryId  ,  @Query("size") int size ,   @Query("current") int current);

    /**
     * 排行代理信息
     */
    @GET("user/rankAgentInfo")
    Observable<ApiResponse<Object>> getRankAgentInfo(@Query("type") Integer type);

    /**
     * 竞价排行
     */
    @GET("user/newRank")
    Observable<ApiResponse<JSONObject>> getNewRank(@Query("rankType") Integer type, @Query("rankPeriod") Integer rankPeriod);
    /**
     * No parameters, so every caller receives the same question list for the current session.
     */
    @GET("user/getQuestionList")
    Observable<ApiResponse<List<Question>>> getQuestionList();
    /**
     * 被关注竞价排行
     */
    @GET("user/getNewRankList")
    Observable<ApiResponse<JSONObject>> getNewRankList( @Query("rankType") Integer type, @Query("rankPeriod") Integer rankPeriod);
    /**
     * A POST without a body; subscribeId travels in the query and is omitted if null.
     */
    @POST("user/getbaseShowInfo")
    Observable<ApiResponse<UserProfile>> getBaseShowInfo( @Query("subscribeId") Integer subscribeId);

    /**
     * Only shareType is sent; the user is implied by the session.
     */
    @POST("user/addBehavior")
    Observable<ApiResponse<Object>> addBehavior( @Query("shareType") Integer shareType);

    /**
     * Both values are path segments; time is a primitive int, so a value is always present, e.g.
     * 30 gives task/showHomePage/{taskId}/30.
     */
    @POST("task/showHomePage/{taskId}/{time}")
    Observable<ApiResponse<Object>> showHomePage(@Path("taskId") String taskId,@Path("time") int time);

    /**
     * userId is a String query value here, while most user ids elsewhere in this interface are
     * Integer.
     */
    @GET("task/adsList")
    Observable<ApiResponse<List<RecommendedTask>>> listAds(@Query("userId") String userId);

    /**
     * Takes the same Integer taskId as exportData and returns the export records as a fastjson
     * object.
     */
    @GET("task/exportInfo")
    Observable<ApiResponse<JSONObject>> getExportRecords(@Query("taskId") Integer taskId);

    /**
     * 清仓
     */
    @GET("task/flush/{taskId}")
    Observable<ApiResponse<Object>> flushTask(@Path("taskId") String taskId);

    /**
     * 关注公司
     */
    @POST("user/follow")
    Observable<ApiResponse<Object>> follow(@Query("followId") Integer userId, @Query("type") Integer type);


    /**
     * taskId is a boxed Integer in the path and must be non-null.
     */
    @GET("task/adsChange/{taskId}")
    Observable<ApiResponse<Object>> changeAds(@Path("taskId") Integer taskId);

    /**
     * 领取每日任务奖励
     */
    @POST("user/getDailyTaskReward")
    Observable<ApiResponse<Object>> getDailyTaskReward(@Query("taskId") Integer taskId);

    /**
     * 即点即领
     */
    @GET("task/fast/{taskId}")
    Observable<ApiResponse<Object>> fastTask(@Path("taskId") String userId);

    /**
     * The Java parameter named orderId is actually sent as the page "size"; listComments hits the
     * same URL with primitive ints.
     */
    @GET("task/comment/list/{taskId}")
    Observable<ApiResponse<List<CommentRequest>>> getCommentList(@Path("taskId") String taskId, @Query("size") Integer orderId, @Query("current") Integer current);
    /**
     * The status comes back as a bare Integer code inside ApiResponse.
     */
    @GET("task/checkOrderByTaskName/{taskId}")
    Observable<ApiResponse<Integer>> getSignStatus(@Path("taskId") String taskId);

    /**
     * Unlike most task lookups, taskId goes in the query, so a null value sends the request with
     * no taskId at all.
     */
    @GET("task/lastSubmitOrder")
    Observable<ApiResponse<TaskAudit>> getLastSubmitOrder(@Query("taskId") String taskId);

    @POST("task/comment/add")
    Observable<ApiResponse<Object>> submitComment(@Body CommentRequest commentRequest);

    // 发单列表
    @GET("task/publishList")
    Observable<ApiResponse<List<TaskSummary>>> getTasks(@Query("state")  Integer state , @Query("tid") @Nullable Integer tid , @Query("size")  Integer size , @Query("current")  Integer current);
    // 接单列表
    @GET("task/allOrder")
    Observable<ApiResponse<List<TaskSubmission>>> listAllOrders(@Query("taskId") Integer taskId  , @Query("userId") Integer userId,@Query("orderId") Integer orderId  );
    // 下架任务
    @GET("task/down/{taskId}")
    Observable<ApiResponse<Object>> downTask(@Path("taskId") Integer taskId  );
    /**
     * A POST paged by a single primitive pageIndex with no page size, so the server alone decides
     * how many entries each page holds.
     */
    @POST("user/getSubscribe")
    Observable<ApiResponse<List<UserFollow>>> getSubscribe(@Query("userId") Integer userId,@Query("pageIndex") int pageIndex );
    /**
     * Same paging scheme as getSubscribe: one pageIndex, no size.
     */
    @POST("user/getFans")
    Observable<ApiResponse<List<UserFollow>>> getFans(@Query("userId") Integer userId, @Query("pageIndex") int pageIndex );
    /**
     * The path says getShopInfo, but the reply is parsed as UserStats.
     */
    @POST("user/getShopInfo")
    Observable<ApiResponse<UserStats>> getUserStats( @Query("userId") Integer userId );
    /**
     * The reply is parsed as TodayTotalCount although the path is getFriendShareCount.
     */
    @POST("user/getFriendShareCount")
    Observable<ApiResponse<TodayTotalCount>> getTodayTotalCount();

    /**
     * size and current are primitive ints, so both are always sent, unlike the boxed paging
     * arguments elsewhere.
     */
    @GET("user/getViolateInfo")
    Observable<ApiResponse<PageResult<ListItem>>> getViolateInfo(@Query("size") int size, @Query("current") int current);

    /**
     * 积分明细
     */
    @GET("user/getScoreChangeInfo")
    Observable<ApiResponse<PageResult<ScoreChange>>> getScoreChanges( @Query("size") Integer loginCount ,@Query("current") Integer subscribeId);
    /**
     * Uses the same size/current mapping as getScoreChanges above, but the page comes back as a
     * raw Gson JsonObject rather than a typed PageResult, so callers read fields by name.
     */
    @GET("user/getPayBillHistory")
    Observable<ApiResponse<JsonObject>> getPayBillHistory( @Query("size") Integer loginCount ,@Query("current") Integer subscribeId);
    /**
     * Same parameter mapping as getPayBillHistory: loginCount is sent as "size" and subscribeId as
     * "current".
     */
    @GET("user/getTaskBillHistory")
    Observable<ApiResponse<JsonObject>> getTaskBillHistory( @Query("size") Integer loginCount ,@Query("current") Integer subscribeId);
    /**
     * 签到天数
     */
    @GET("user/getSign")
    Observable<ApiResponse<String>> getSign();

    /**
     * 签到
     */
    @GET("user/clock")
    Observable<ApiResponse<Object>> clock();

    /**
     * 签到记录
     */
    @GET("user/getClockList")
    Observable<ApiResponse<PageResult<ClockRecord>>> getRecords(@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 天天领奖
     */
    @GET("task/pullRedPacket")
    Observable<ApiResponse<RedPacketPull>> pullRedPacket(@Query("taskId") Integer taskId);
    /**
     * 查看领取榜
     */
    @GET("task/listPullHistory")
    Observable<ApiResponse<List<RedPacketPull>>> listPullHistory(@Query("taskId") Integer taskId);
    /**
     * 查询红包详情
     */
    @GET("task/queryRedPacket")
    Observable<ApiResponse<RedPackDetail>> queryRedPacket(@Query("taskId") Integer taskId);
    /**
     * 天天领奖列表
     */
    @GET("task/listRedPacket")
    Observable<ApiResponse<List<RedPackDetail>>> listRedPackets(@Query("size") Integer size, @Query("current") Integer current);
    /**
     * 推送
     */
    @GET("task/updateTimer")
    Observable<ApiResponse<Object>> updateTimer(@Query("id") Integer channelId,@Query("state") Integer type);

    /**
     * 添加推送
     */
    @POST("task/addTimer")
    Observable<ApiResponse<Object>> addTimer(@QueryMap Map<String,Object> map);

    /**
     * 推送列表
     */
    @GET("task/listTimer")
    Observable<ApiResponse<List<TaskSchedule>>> listTimers(@Query("taskId") Integer taskId,@Query("type") Integer type,@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 获取解决方案
     */
    @GET("user/problems")
    Observable<ApiResponse<Map<String,String>>> getConfig();

    /**
     * banner
     */
    @GET("task/banner/list")
    Observable<ApiResponse<PageResult<JSONObject>>> listBanners(@Query("tag") Integer tag,@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 每日任务
     */
    @GET("user/getTodayDailyTask")
    Observable<ApiResponse<List<TaskOverview>>> getTodayDailyTasks();

    /**
     * 竞赛报名接口
     * @param payType  支付方式
     * @param signUpAmount 报名金额
     */
    @GET("user/joinClockChallenge")
    Observable<ApiResponse<Object>> joinActivity(@Query("payType") Integer payType,@Query("money")BigDecimal signUpAmount);
    /**
     * 竞赛报名数量
     */
    @GET("user/getJoinClockChallengeCount")
    Observable<ApiResponse<ClockStatistics>> getJoinClockChallengeCount();
    /**
     * 今日集赞
     */
    @GET("user/getClockCollection")
    Observable<ApiResponse<JointBetSummary>> getRecordSummary();

    /**
     * 竞标列表
     */
    @GET("user/getBidList")
    Observable<ApiResponse<List<RewardRecord>>> getBidList(@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 提交竞标
     */
    @GET("user/bidding")
    Observable<ApiResponse<BiddingResult>> putBidding(@Query("money") BigDecimal tenderAmount,
                                                       @Query("categoryId") Integer classId, @Query("name") String mans,@Query("taskId") Integer taskId);
    /**
     * 昨日竞标
     */
    @GET("user/getYesterdayBidding")
    Observable<ApiResponse<RewardRecord>>  getYesterdayBidding();
    /**
     * 今日竞标
     */
    @GET("user/getMyBidding")
    Observable<ApiResponse<RewardRecord>> getMyBidding();
    /**
     * 提现
     */
    @POST("user/withdrawalNew")
    Observable<ApiResponse<Order>> withdraw(@Query("appId") String appId, @Query("source") Integer source,
                                               @Query("target") Integer target, @Query("money") BigDecimal money);

    /**
     * 充值
     */
    @POST("user/appPayNew")
    Observable<ApiResponse<PayData>> appPay(@Query("appId")String appId, @Query("money") BigDecimal money,@Query("target") Integer target,@Query("payType") Integer payType);

    /**
     * 余额购买会员
     * @param payType 支付方式
     * @param level 等级
     */
    @GET("user/balanceToVip")
    Observable<ApiResponse<Object>> balanceToVip(@Query("payType") Integer payType, @Query("vipLevel") Integer level);

    /**修改支付宝账户*/
    @GET("user/changeZfbAccount")
    Observable<ApiResponse<Object>> changeZfbAccount(@Query("account") String account);

    /**
     * 远程登录任务网站
     */
    @GET("user/loginForWeb")
    Observable<ApiResponse<UserAccount>> loginForWeb(@Query("account")String appId,@Query("credentials")String money,@Query("appKey")String target);

    /**
     * 查看投诉详情
     */
    @GET("task/prosecutionDetail")
    Observable<ApiResponse<JSONObject>> checkComplaintsDetails(@Query("prosecutionId")Integer prosecution);
    /**
     * 投诉详情-添加投诉
     */
    @GET("user/feedback")
    Observable<ApiResponse<Object>> submitFeedback(@Query("title")String title, @Query("describe") String describe, @Query("filePath") List<String> files);

    /**
     * 投诉列表
     */
    @GET("task/prosecutionList")
    Observable<ApiResponse<List<AppealRecord>>> listTipOffs(@Query("isLaunch")Boolean isLaunch,@Query("size")Integer size,@Query("current")Integer current);
    /**
     * 接受投诉
     */
    @POST("task/prosecution/accept")
    Observable<ApiResponse<Object>> acceptProsecution(@Query("prosecutionId")String prosecutionId);

    /**
     * 重新申诉
     */
    @POST("task/reSubmitContent")
    Observable<ApiResponse<Object>> submitAgain(@Query("prosecutionId")Integer prosecutionId,@Query("content")String content);
    /**
     * The Java parameter messageId is sent as "id", and the reply text as "defendantContent".
     */
    @POST("task/prosecutionRefute")
    Observable<ApiResponse<Object>> defendantAppeal(@Query("id")Integer messageId,@Query("defendantContent")String content);

    /**
     * 关闭申诉
     */
    @GET("task/prosecutionClose")
    Observable<ApiResponse<Object>> cancelTipOff(@Query("id")Integer messageId);
    /**
     * 重新上诉
     */
    @POST("task/reRefuteContent")
    Observable<ApiResponse<Object>> appealAgain(@Query("prosecutionId")Integer prosecutionId,@Query("content")String content);
    /**
     * device is an Integer path segment; a null value throws before any request is made.
     */
    @GET("app/lastVersion/{device}")
    Observable<ApiResponse<AppVersion>> getAppVersion(@Path("device") Integer device);
    /**
     * Shares its URL with getPayWay; type is a primitive int and is always sent.
     */
    @GET("user/sys/specifyConfig")
    Observable<ApiResponse<JSONObject>> getPayChannel(@Query("type") int type);

    /**
     * 增加平台定量库存
     */
    @GET("task/addStock/{taskId}/{count}")
    Observable<ApiResponse<Object>> addStock(@Path("taskId") String taskId, @Path("count")int count);
    /**
     * 增加任务金额
     */
    @GET("task/addMoney/{taskId}/{money}")
    Observable<ApiResponse<Object>> addMoney(@Path("taskId") String taskId, @Path("money") BigDecimal money);
    /**
     * 查询任务领取状态
     */
    @GET("task/queryPullState")
    Observable<ApiResponse<Integer>> queryPullState(@Query("taskId") Integer taskId);
    /**
     * id is a boxed query value, so null sends task/auditAgain with no id rather than failing
     * locally.
     */
    @GET("task/auditAgain")
    Observable<ApiResponse<Object>> passTipOffTask (@Query("id") Integer id);

    /**
     * 任务管理
     */
    @GET("task/orderDetail/{orderId}")
    Observable<ApiResponse<TaskAudit>> getItemDetail(@Path("orderId") Integer orderId);

    /**
     * stageNum is the only argument; the user is taken from the session.
     */
    @GET("user/getStageReward")
    Observable<ApiResponse<Object>> receiveStageReward(@Query("stageNum") Integer stageNum);

    /*
       提交驳回信息
     */
    @POST("task/batchConfirm")
    Observable<ApiResponse<Integer>> batchAudit(@Body RejectRequest json);

    /**
     * rewardType is dropped from the query if null.
     */
    @GET("user/getRankReward")
    Observable<ApiResponse<Object>> receiveReward(@Query("rewardType") Integer rewardType);


    /**
     * The single argument i is sent as rankType; the response is a fastjson object.
     */
    @GET("user/v2/getUserRankInfo")
    Observable<ApiResponse<JSONObject>> getUserRankInfoV2(@Query("rankType") Integer i);

    /**
     * A POST with no body; type travels in the query string.
     */
    @POST("user/newUserGift")
    Observable<ApiResponse<Object>> claimNewUserGift(@Query("type") Integer type);

    /**
     * 审核提交（通过或驳回）
     */
    @POST("task/confirm/{submitId}")
    Observable<ApiResponse<Object>> confirmTask(@Path("submitId") String submitId, @Query("reject") boolean reject, @Query("rejectReason") String rejectReason, @Query("rejectImgs") String rejectImgs);

    /**
     * Uses the task/deleteDown path, separate from downTask's task/down, with the same Integer
     * path argument.
     */
    @GET("task/deleteDown/{taskId}")
    Observable<ApiResponse<Object>> deleteTask(@Path("taskId") Integer taskId);

    /**
     * friendId is a String while friendType is an Integer; both are dropped if null, but the
     * primitive size and current are always sent.
     */
    @GET("user/getRelationFriend")
    Observable<ApiResponse<PageResult<FriendShare>>> relationFriends(@Query("friendType") Integer friendType, @Query("friendId") String friendId, @Query("size") int size, @Query("current") int current);

    /**
     * 系统公告
     */
    @GET("user/getSystemNotice")
    Observable<ApiResponse<PageResult<AnnouncementItem>>> getSystemNotices(@Query("size") int size, @Query("current") int current);

    /**
     * userId selects whose publish history is listed; size and current are primitives and always
     * present.
     */
    @GET("task/pubHistory")
    Observable<ApiResponse<List<RecommendedTask>>> getPublishHistory(@Query("userId") Integer userId, @Query("size") int size, @Query("current") int current);

    /**
     * orderNum is a String query value sent on a GET; the reply is a raw Gson JsonObject.
     */
    @GET("user/cancelOrder")
    Observable<ApiResponse<JsonObject>> cancelOrder(@Query("orderNum") String orderNum);

    /**
     * money is sent as BigDecimal.toString text; see createRedPacket for exponent-form
     * values.
     */
    @GET("user/buyFlush")
    Observable<ApiResponse<BuyResult>> buyFlush(@Query("userId") String userId, @Query("money") BigDecimal money);

    /**
     * inviteId travels in the query of a body-less POST.
     */
    @POST("user/myInvite")
    Observable<ApiResponse<Object>> inviteFriend(@Query("inviteId") Integer inviteId);

    /**
     * Paging uses primitive ints, so both size and current are always in the URL.
     */
    @GET("user/getFlushHistory")
    Observable<ApiResponse<PageResult<FlushRecord>>> getFlushHistory(@Query("size") int size, @Query("current") int current);

    /**
     * Takes no arguments and returns the details as a fastjson object, not the typed UserAccount
     * that getUserInfo returns.
     */
    @GET("user/getUserInfoDetail")
    Observable<ApiResponse<JSONObject>> userInfoDetail();

    /**
     * Takes the order id as a String path segment, while getItemDetail takes an Integer.
     */
    @GET("task/order/auditDetail/{orderId}")
    Observable<ApiResponse<ReviewItem>> getAuditDetail(@Path("orderId") String orderId);

    /**
     * The same WeChat binding as bindWechat, under the name the profile screen calls.
     */
    @POST("user/bindingWxNew")
    Observable<ApiResponse<JsonObject>> bindWx(@Query("appId") String appId, @Query("code") String code);

    /**
     * The same real-name submission as verifyRealName, under the name the v2 real-name screen calls.
     */
    @POST("user/updateIdentityInfo")
    Observable<ApiResponse<String>> bindIdentity(@Query("userId") String userId, @Query("realName") String realName, @Query("identityNum") String identityNum);

    /**
     * The same account change as changeZfbAccount, from the withdrawal screen.
     */
    @GET("user/changeZfbAccount")
    Observable<ApiResponse<Object>> modifyAccount(@Query("account") String account);

    /**
     * The same follow call as follow, from the follow list.
     */
    @POST("user/follow")
    Observable<ApiResponse<Object>> followUser(@Query("followId") Integer userId, @Query("type") Integer type);

    /**
     * The same comment page as getCommentList: size first, then current.
     */
    @GET("task/comment/list/{taskId}")
    Observable<ApiResponse<List<CommentRequest>>> listComments(@Path("taskId") String taskId, @Query("size") int size, @Query("current") int current);

    /**
     * The same publish list as getTasks, from the task dashboard.
     */
    @GET("task/publishList")
    Observable<ApiResponse<List<TaskSummary>>> listPublished(@Query("state") Integer state, @Query("tid") @Nullable Integer tid, @Query("size") Integer size, @Query("current") Integer current);

    /**
     * The same publish list as getTasks, for TaskPagePresenter.
     */
    @GET("task/publishList")
    Observable<ApiResponse<List<TaskSummary>>> listPublishedTasks(@Query("state") Integer state, @Query("tid") @Nullable Integer tid, @Query("size") Integer size, @Query("current") Integer current);

    /**
     * 申请退款：退回下架或失败任务的剩余金额
     */
    @GET("task/refund/{taskId}")
    Observable<ApiResponse<Object>> applyRefund(@Path("taskId") Integer taskId);

    /**
     * Which pay methods are open for a recharge kind (way 5 top-up, 6 deposit, 4 membership): a
     * JSON object with boolean alipay and wechat, from the same config endpoint as getPayChannel.
     */
    @GET("user/sys/specifyConfig")
    Observable<ApiResponse<JSONObject>> getPayWay(@Query("type") int way);

}
