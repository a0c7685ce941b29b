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
import app.model.RelationFriend;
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

import com.base.lib.net.model.ApiResponse;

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

/**
 * Each method returns a cold Observable, so every subscription issues a fresh HTTP request.
 * Subscribing twice to the same Observable calls a payment or submit endpoint twice.
 */
public interface TaskApi {
    @GET("user/freshUser/listAllTask")
    Observable<ApiResponse<List<FreshTask>>> getNovice();
    /**
     * BigDecimal is sent as its toString text, so a value scaled like 1E+1 goes out in exponent
     * form. new BigDecimal("10.00") sends "10.00".
     */
    @POST("task/redPacket")
    Observable<ApiResponse<Object>> addTaskPriceRedEnvelope(@Query("title")String title,@Query("taskId")Integer taskId,@Query("price")BigDecimal price,@Query("stock")Integer stock);
    @GET("user/getStageInfo ")
    Observable<ApiResponse<List<StageProgress>>> getStepTime(@Query("rankType")Integer rankType);
    /**
     * Path values are URL-encoded, so an orderId containing "/" stays inside one segment.
     */
    @GET("task/queryTaskByOrderId/{orderId}")
    Observable<ApiResponse<Task>> getTaskInfo(@Path("orderId") String orderId );
    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value in a
     * QueryMap when building the call, so leave absent options out of the map rather than mapping
     * them to null. The same path is also called with GET and fixed id/state parameters in this
     * interface.
     */
    @POST("task/updateTimer")
    Observable<ApiResponse<Object>> delayTimer(@QueryMap Map<String,Object> map);
  /**
   * The leading slash makes Retrofit resolve this path against the host root, dropping any path
   * segment in the base URL. The other endpoints here use relative paths and keep that prefix.
   */
  @POST("/user/im/customerService/add/{id}")
     Observable<ApiResponse<String>> getKefuMobile(@Path("id") Integer id);
    @GET("user/im/customerService/list")
    Observable<ApiResponse<ArrayList<JSONObject>>> getKefuList();
    /**
     * A null taskId or state makes Retrofit throw when the request is built, because path values
     * must not be null. A null size or current only omits that query key.
     */
    @GET("task/auditList/{taskId}/{state}")
    Observable<ApiResponse<List<ReviewItem>>> getAuditDetails(@Path("taskId") String taskId, @Path("state") Integer state, @Query("size") Integer size, @Query("current") Integer current);
    @GET("user/earnToPay")
    Observable<ApiResponse<Object>> earnToPay();
    /**
     * 登录为获取验证码
     */
    @POST("user/msgLogin")
    Observable<ApiResponse<String>> sendMobileCode(@Query("tel") String tel);
    /**
     * 修改昵称
     */
    @POST("user/updateBaseInfo")
    Observable<ApiResponse<String>> updateNickName(@Query("userId") String userId, @Query("nickName") String nickName);
    /**
     * 校验绑定手机号的验证码
     */
    @POST("user/checkPhoneBindingCode")
    Observable<ApiResponse<String>> sendBindPhoneCode(@Query("userId") String userId, @Query("tel") String tel, @Query("code") String code);
    /**
     * 消息接口
     */
    @POST("user/checkMsg")
    Observable<ApiResponse<UserAccount>> loginMobile(@Query("tel") String mobile, @Query("code") String code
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
    Observable<ApiResponse<String>> bindPhone(@Query("userId") String userId, @Query("tel") String code);

    /**
     * 绑定微信
     */
    @POST("user/bindingWxNew")
    Observable<ApiResponse<JsonObject>> loginWeichat(@Query("appId") String appId, @Query("code") String code);

    /**
     * 更新头像
     */
    @POST("user/updateBaseInfo")
    Observable<ApiResponse<String>> updateAvatar(@Query("userId") String userId, @Query("avatar") String avatar);


    /**
     * 绑定支付宝
     */
    @POST("user/updateZfbAccount")
    Observable<ApiResponse<String>> bindZfb(@Query("userId") String userId, @Query("ZfbAccount") String ZfbAccount, @Query("ZfbName") String ZfbName, @Query("idNum") String idNum);

    /**
     * 实名认证
     */
    @POST("user/updateIdentityInfo")
    Observable<ApiResponse<String>> realName(@Query("userId") String userId, @Query("realName") String realName, @Query("identityNum") String identityNum);

    /**
     * pageSize is sent as "size". Paging calls in this interface take size first, then current.
     */
    @GET("user/selectUserOrderIn")
    Observable<ApiResponse<JsonObject>> getOrderInfo(@Query("size") Integer pageSize, @Query("current") Integer current);


    /**
     * The whole TaskWithSteps is serialized by the configured converter as the request body.
     */
    @POST("task/add")
    Observable<ApiResponse<String>> createTask(@Body TaskWithSteps taskInfo);

    /**
     * Same body shape as createTask, posted to the update endpoint.
     */
    @POST("task/update")
    Observable<ApiResponse<String>> updateTask(@Body TaskWithSteps taskInfo);
    /**
     * The AppealRecord is serialized as the JSON request body.
     */
    @POST("task/prosecutionLaunch")
    Observable<ApiResponse<Object>> tsTask(@Body AppealRecord appealRecord);
    /**
     * start and end are sent as given. A null value omits that bound from the query.
     */
    @GET("task/successDataToExcel")
    Observable<ApiResponse<Object>> ExportReviewDetails(@Query("taskId") Integer taskId, @Query("start")  String start, @Query("end")  String end);
    @GET("task/detail/{taskId}")
    Observable<ApiResponse<TaskWithSteps>> getTaskDetail(@Path("taskId") String taskId);

    /**
     * A GET that takes the task; getLockTaskState queries the same task under fetch/check.
     */
    @GET("task/fetch/{taskId}")
    Observable<ApiResponse<String>> lockTaskOrder(@Path("taskId") String taskId);
    @GET("task/succeedTheSameTask/{orderId}")
    Observable<ApiResponse<Integer>> succeedTheSameTask(@Path("orderId") Integer orderId);
    /**
     * Companion check for lockTaskOrder, on the same taskId.
     */
    @GET("task/fetch/check/{taskId}")
    Observable<ApiResponse<Integer>> getLockTaskState(@Path("taskId") String taskId);

    /**
     * The Java parameter fetchId is sent under the query key "taskId". reSubmit travels as its
     * integer text, and a null value drops the key entirely.
     */
    @POST("task/submit")
    Observable<ApiResponse<Object>> submitTaskInfo(@Query("taskId") Integer fetchId, @Query("content") String content, @Query("reSubmit") Integer reSubmit);

    /**
     * state selects the list through the path, so it must be non-null.
     */
    @GET("task/orderList/{state}")
    Observable<ApiResponse<List<TaskSubmission2>>> getTaskSubmitDetail(@Path("state") Integer state, @Query("size") Integer size, @Query("current") Integer current);

    @GET("task/stopOrRestart/{taskId}")
    Observable<ApiResponse<Object>> toggleTaskState(@Path("taskId") String taskId);

    /**
     * The Java parameter named taskId fills the {fetchId} segment. A GET here and a POST with a
     * String id on the same template both exist, so the method decides which call the server sees.
     */
    @GET("task/cancel/{fetchId}")
    Observable<ApiResponse<Object>> cancelTaskReq(@Path("fetchId") Integer taskId);
    @GET("task/deleteOrder/{orderId}")
    Observable<ApiResponse<Object>> deleteOrMessage(@Path("orderId") Integer orderId);

    /**
     * POST with a String task id; the GET on the same template above takes an Integer.
     */
    @POST("task/cancel/{taskId}")
    Observable<ApiResponse<Object>> cancelTask(@Path("taskId") String taskId);

    /**
     *  任务大厅分类筛选条件
     */
    @GET("task/hall/{sortBy}")
    Observable<ApiResponse<List<RecommendedTask>>> getLobbyCategoryList(@Path("sortBy") int sortBy,@Query("type") Integer type ,@Query("categoryId") Integer categoryId ,@Query("auditFast") Integer auditFast ,@Query("size") Integer size , @Query("current") Integer current);

    /**
     * 获取搜索结果
     */
    @GET("task/search")
    Observable<ApiResponse<List<RecommendedTask>>> getFindList(@Query("key") String key, @Query("size") int size, @Query("current") int current);

    /**
     * 搜索热门排行
     */
    @GET("task/hallList")
    Observable<ApiResponse<List<RecommendedTask>>> getSearchHotList(@Query("sortBy") int sortBy ,@Query("categoryId") Integer categoryId  ,  @Query("size") int size ,   @Query("current") int current);

    /**
     * 排行代理信息
     */
    @GET("user/rankAgentInfo ")
    Observable<ApiResponse<Object>> rank(@Query("type") Integer type);

    /**
     * 竞价排行
     */
    @GET("user/newRank")
    Observable<ApiResponse<JSONObject>> bidRankingList(@Query("rankType") Integer type, @Query("rankPeriod") Integer rankPeriod);
    @GET("user/getQuestionList")
    Observable<ApiResponse<List<Question>>> selectList();
    /**
     * 被关注竞价排行
     */
    @GET("user/getNewRankList")
    Observable<ApiResponse<JSONObject>> bidSoughtRankingList( @Query("rankType") Integer type, @Query("rankPeriod") Integer rankPeriod);
    @POST("user/getbaseShowInfo")
    Observable<ApiResponse<UserProfile>> userDetailShowInfo( @Query("subscribeId") Integer subscribeId);

    @POST("user/addBehavior")
    Observable<ApiResponse<Object>> addBehavior( @Query("shareType") Integer shareType);

    /**
     * time is a primitive int, so it can never be null and always fills the path.
     */
    @POST("task/showHomePage/{taskId}/{time}")
    Observable<ApiResponse<Object>> getTaskToPagem(@Path("taskId") String taskId,@Path("time") int time);

    @GET("task/adsList")
    Observable<ApiResponse<List<RecommendedTask>>> adsTaskList(@Query("userId") String userId);

    @GET("task/exportInfo")
    Observable<ApiResponse<JSONObject>> adsTaskListByUserId(@Query("taskId") Integer taskId);

    /**
     * 清仓
     */
    @GET("task/flush/{taskId}")
    Observable<ApiResponse<Object>> qingcang(@Path("taskId") String taskId);

    /**
     * 关注公司
     */
    @POST("user/follow")
    Observable<ApiResponse<Object>> attentionCompany(@Query("followId") Integer userId, @Query("type") Integer type);


    @GET("task/adsChange/{taskId}")
    Observable<ApiResponse<Object>> adsExchangeList(@Path("taskId") Integer taskId);

    /**
     * 领取每日任务奖励
     */
    @POST("user/getDailyTaskReward")
    Observable<ApiResponse<Object>> withOrderAmount(@Query("taskId") Integer taskId);

    /**
     * 即点即领
     */
    @GET("task/fast/{taskId}")
    Observable<ApiResponse<Object>> onTheSpotAndReceives(@Path("taskId") String userId);

    /**
     * The Java parameter named orderId is sent as the "size" query key. It is the page size, not
     * an order id.
     */
    @GET("task/comment/list/{taskId}")
    Observable<ApiResponse<List<CommentRequest>>> getTaskPingLunList(@Path("taskId") String taskId, @Query("size") Integer orderId, @Query("current") Integer current);
    @GET("task/checkOrderByTaskName/{taskId}")
    Observable<ApiResponse<Integer>> checkOrderByTaskName(@Path("taskId") String taskId);

    @GET("task/lastSubmitOrder")
    Observable<ApiResponse<TaskAudit>> lastSubmitOrder(@Query("taskId") String taskId);

    @POST("task/comment/add")
    Observable<ApiResponse<Object>> commentTask(@Body CommentRequest commentRequest);

    // 发单列表
    @GET("task/publishList")
    Observable<ApiResponse<List<TaskSummary>>> publishList(@Query("state")  Integer state , @Query("tid") @Nullable Integer tid , @Query("size")  Integer size , @Query("current")  Integer current);
    // 接单列表
    @GET("task/allOrder")
    Observable<ApiResponse<List<TaskSubmission>>> orderList(@Query("taskId") Integer taskId  , @Query("userId") Integer userId,@Query("orderId") Integer orderId  );
    // 下架任务
    @GET("task/down/{taskId}")
    Observable<ApiResponse<Object>> offTheShelfTask(@Path("taskId") Integer taskId  );
    /**
     * Pages by a single pageIndex instead of the size/current pair used elsewhere.
     */
    @POST("user/getSubscribe")
    Observable<ApiResponse<List<UserFollow>>> followMineList(@Query("userId") String userId,@Query("pageIndex") int pageIndex );
    /**
     * Same paging scheme as followMineList: one pageIndex, no size.
     */
    @POST("user/getFans")
    Observable<ApiResponse<List<UserFollow>>> fansList(@Query("userId") String userId, @Query("pageIndex") int pageIndex );
    @POST("user/getShopInfo")
    Observable<ApiResponse<UserStats>> userStatisticsInfo( @Query("userId") Integer userId );
    @POST("user/getFriendShareCount")
    Observable<ApiResponse<TodayTotalCount>> inviteFriendGetTodayTotal();

    /**
     * size and current are primitives and are always sent.
     */
    @GET("user/getViolateInfo")
    Observable<ApiResponse<PageResult<ListItem>>> getViolateInfo(@Query("size") int size, @Query("current") int current);

    /**
     * 积分明细
     */
    @GET("user/getScoreChangeInfo")
    Observable<ApiResponse<PageResult<ScoreChange>>> scoreChangeInfo( @Query("size") Integer loginCount ,@Query("current") Integer subscribeId);
    /**
     * The Java names loginCount and subscribeId map to "size" and "current". The response is
     * Gson's JsonObject, while several other calls return fastjson's JSONObject, so the converter
     * must produce both.
     */
    @GET("user/getPayBillHistory")
    Observable<ApiResponse<JsonObject>> getMoneyBillList( @Query("size") Integer loginCount ,@Query("current") Integer subscribeId);
    /**
     * Same parameter mapping as getMoneyBillList: loginCount is sent as "size" and subscribeId as
     * "current".
     */
    @GET("user/getTaskBillHistory")
    Observable<ApiResponse<JsonObject>> getTaskMoneyBillList( @Query("size") Integer loginCount ,@Query("current") Integer subscribeId);
    /**
     * 签到天数
     */
    @GET("user/getSign")
    Observable<ApiResponse<String>> signDayCount();

    /**
     * 签到
     */
    @GET("user/clock")
    Observable<ApiResponse<Object>> signToChallenge();

    /**
     * 签到记录
     */
    @GET("user/getClockList")
    Observable<ApiResponse<PageResult<ClockRecord>>> getClockList(@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 天天领奖
     */
    @GET("task/pullRedPacket")
    Observable<ApiResponse<RedPacketPull>> getDayAward(@Query("taskId") Integer taskId);
    /**
     * 查看领取榜
     */
    @GET("task/listPullHistory")
    Observable<ApiResponse<List<RedPacketPull>>> CheckGetLeaderboard(@Query("taskId") Integer taskId);
    /**
     * 查询红包详情
     */
    @GET("task/queryRedPacket")
    Observable<ApiResponse<RedPackDetail>> getRedPackInfo(@Query("taskId") Integer taskId);
    /**
     * 天天领奖列表
     */
    @GET("task/listRedPacket")
    Observable<ApiResponse<List<RedPackDetail>>> getTheLotterDraw(@Query("size") Integer size, @Query("current") Integer current);
    /**
     * 推送
     */
    @GET("task/updateTimer")
    Observable<ApiResponse<Object>> IsPushTheMessage(@Query("id") Integer channelId,@Query("state") Integer type);

    /**
     * 添加推送
     */
    @POST("task/addTimer")
    Observable<ApiResponse<Object>> pushMessageInfo(@QueryMap Map<String,Object> map);

    /**
     * 推送列表
     */
    @GET("task/listTimer")
    Observable<ApiResponse<List<TaskSchedule>>> getPushList(@Query("taskId") Integer taskId,@Query("type") Integer type,@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 获取解决方案
     */
    @GET("user/problems")
    Observable<ApiResponse<Map<String,String>>> getProblemList();

    /**
     * banner
     */
    @GET("task/banner/list")
    Observable<ApiResponse<PageResult<JSONObject>>> getBrandImages(@Query("tag") Integer tag,@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 每日任务
     */
    @GET("user/getTodayDailyTask")
    Observable<ApiResponse<List<TaskOverview>>> getSelfTaskList();

    /**
     * 竞赛报名接口
     * @param payType  支付方式
     * @param signUpAmount 报名金额
     */
    @GET("user/joinClockChallenge")
    Observable<ApiResponse<Object>> enroll(@Query("payType") Integer payType,@Query("money")BigDecimal signUpAmount);
    /**
     * 竞赛报名数量
     */
    @GET("user/getJoinClockChallengeCount")
    Observable<ApiResponse<ClockStatistics>> getSignUpCount();
    /**
     * 今日集赞
     */
    @GET("user/getClockCollection")
    Observable<ApiResponse<JointBetSummary>> getJointBetSummary();

    /**
     * 竞标列表
     */
    @GET("user/getBidList")
    Observable<ApiResponse<List<RewardRecord>>> getRewardLeaderboard(@Query("size") Integer size,@Query("current") Integer current);

    /**
     * 提交竞标
     */
    @GET("user/bidding")
    Observable<ApiResponse<BiddingResult>> rewardTaskUser(@Query("money") BigDecimal tenderAmount,
                                                       @Query("categoryId") Integer classId, @Query("name") String mans,@Query("taskId") Integer taskId);
    /**
     * 昨日竞标
     */
    @GET("user/getYesterdayBidding")
    Observable<ApiResponse<RewardRecord>>  yesterdayRecord();
    /**
     * 今日竞标
     */
    @GET("user/getMyBidding")
    Observable<ApiResponse<RewardRecord>> todayCompetitiveBidding();
    /**
     * 提现
     */
    @POST("user/withdrawalNew")
    Observable<ApiResponse<Order>> extractCash(@Query("appId") String appId, @Query("source") Integer source,
                                               @Query("target") Integer target, @Query("money") BigDecimal money);

    /**
     * 充值
     */
    @POST("user/appPayNew")
    Observable<ApiResponse<PayData>> recharge(@Query("appId")String appId, @Query("money") BigDecimal money,@Query("target") Integer target,@Query("payType") Integer payType);

    /**
     * 余额购买会员
     * @param payType 支付方式
     * @param level 等级
     */
    @GET("user/balanceToVip")
    Observable<ApiResponse<Object>> buyVip(@Query("payType") Integer payType, @Query("vipLevel") Integer level);

    /**修改支付宝账户*/
    @GET("user/changeZfbAccount")
    Observable<ApiResponse<Object>> changeAlipayAccounts(@Query("account") String account);

    /**
     * 远程登录任务网站
     */
    @GET("user/loginForWeb")
    Observable<ApiResponse<UserAccount>> goToTaskSite(@Query("account")String appId,@Query("credentials")String money,@Query("appKey")String target);

    /**
     * 查看投诉详情
     */
    @GET("task/prosecutionDetail")
    Observable<ApiResponse<JSONObject>> checkComplaintsDetails(@Query("prosecutionId")Integer prosecution);
    /**
     * 投诉详情-添加投诉
     */
    @GET("user/feedback")
    Observable<ApiResponse<Object>> addComplaints(@Query("title")String title, @Query("describe") String describe, @Query("filePath") List<String> files);

    /**
     * 投诉列表
     */
    @GET("task/prosecutionList")
    Observable<ApiResponse<List<AppealRecord>>> listComplaints(@Query("isLaunch")Boolean isLaunch,@Query("size")Integer size,@Query("current")Integer current);
    /**
     * 接受投诉
     */
    @POST("task/prosecution/accept")
    Observable<ApiResponse<Object>> ReComplaints(@Query("prosecutionId")String prosecutionId);

    /**
     * 重新申诉
     */
    @POST("task/reSubmitContent")
    Observable<ApiResponse<Object>> reApply(@Query("prosecutionId")Integer prosecutionId,@Query("content")String content);
    /**
     * The Java parameter messageId is sent under the query key "id".
     */
    @POST("task/prosecutionRefute")
    Observable<ApiResponse<Object>> appeal(@Query("id")Integer messageId,@Query("defendantContent")String content);

    /**
     * 关闭申诉
     */
    @GET("task/prosecutionClose")
    Observable<ApiResponse<Object>> closeAppeal(@Query("id")Integer messageId);
    /**
     * 重新上诉
     */
    @POST("task/reRefuteContent")
    Observable<ApiResponse<Object>> reAppeal(@Query("prosecutionId")Integer prosecutionId,@Query("content")String content);
    /**
     * The boxed device id must be non-null. A null path value fails before any request is sent.
     */
    @GET("app/lastVersion/{device}")
    Observable<ApiResponse<AppVersion>> getUpdateVersion(@Path("device") Integer device);
    /**
     * type is a primitive int and is always sent.
     */
    @GET("user/sys/specifyConfig")
    Observable<ApiResponse<JSONObject>> getOuterConfig(@Query("type") int type);

    /**
     * 增加平台定量库存
     */
    @GET("task/addStock/{taskId}/{count}")
    Observable<ApiResponse<Object>> addStockReq(@Path("taskId") String taskId, @Path("count")int count);
    /**
     * 增加任务金额
     */
    @GET("task/addMoney/{taskId}/{money}")
    Observable<ApiResponse<Object>> addMoneyReq(@Path("taskId") String taskId, @Path("money") BigDecimal money);
    /**
     * 查询任务领取状态
     */
    @GET("task/queryPullState ")
    Observable<ApiResponse<Integer>> queryTaskSaleReq(@Query("taskId") Integer taskId);
    @GET("task/auditAgain ")
    Observable<ApiResponse<Object>> applyForAudit (@Query("id") Integer id);

    /**
     * 任务管理
     */
    @GET("task/orderDetail/{orderId}")
    Observable<ApiResponse<TaskAudit>> getTaskAuditDetail(@Path("orderId") Integer orderId);

    @GET("user/getStageReward")
    Observable<ApiResponse<Object>> aboutTimeToGetPrize(@Query("stageNum") Integer stageNum);

    /*
       提交驳回信息
     */
    @POST("task/batchConfirm")
    Observable<ApiResponse<Integer>> batchReview(@Body RejectRequest json);

    @GET("user/getRankReward ")
    Observable<ApiResponse<Object>> getRankReward(@Query("rewardType") Integer rewardType);


    /**
     * The Java parameter i is sent as "rankType".
     */
    @GET("user/v2/getUserRankInfo")
    Observable<ApiResponse<JSONObject>> getUserRankInfoV2(@Query("rankType") Integer i);

    @POST("user/newUserGift")
    Observable<ApiResponse<Object>> freshmanGift(@Query("type") Integer type);

    /**
     * 审核提交（通过或驳回）
     */
    @POST("task/confirm/{submitId} ")
    Observable<ApiResponse<Object>> confirmSubmit(@Path("submitId") String submitId, @Query("reject") boolean reject, @Query("rejectReason") String rejectReason, @Query("rejectImgs") String rejectImgs);

    @GET("task/deleteDown/{taskId}")
    Observable<ApiResponse<Object>> deleteDownTask(@Path("taskId") Integer taskId);

    /**
     * friendId is a String while friendType is an Integer; a null in either drops that key.
     */
    @GET("user/getRelationFriend")
    Observable<ApiResponse<PageResult<RelationFriend>>> getRelationFriends(@Query("friendType") Integer friendType, @Query("friendId") String friendId, @Query("size") int size, @Query("current") int current);

    /**
     * 系统公告
     */
    @GET("user/getSystemNotice")
    Observable<ApiResponse<PageResult<AnnouncementItem>>> getSystemNotice(@Query("size") int size, @Query("current") int current);

    @GET("task/pubHistory")
    Observable<ApiResponse<List<RecommendedTask>>> getPublishHistory(@Query("userId") Integer userId, @Query("size") int size, @Query("current") int current);

    @GET("user/cancelOrder")
    Observable<ApiResponse<JsonObject>> cancelPayOrder(@Query("orderNum") String orderNum);

    /**
     * money is sent as BigDecimal.toString text; see addTaskPriceRedEnvelope for exponent-form
     * values.
     */
    @GET("user/buyFlush")
    Observable<ApiResponse<BuyResult>> buyFlush(@Query("userId") String userId, @Query("money") BigDecimal money);

    @POST("user/myInvite")
    Observable<ApiResponse<Object>> bindInviter(@Query("inviteId") Integer inviteId);

    @GET("user/getFlushHistory")
    Observable<ApiResponse<PageResult<FlushRecord>>> getFlushHistory(@Query("size") int size, @Query("current") int current);

    @GET("user/getUserInfoDetail")
    Observable<ApiResponse<JSONObject>> getUserInfoDetail();

    /**
     * Takes the order id as a String path segment, while getTaskAuditDetail takes an Integer.
     */
    @GET("task/order/auditDetail/{orderId}")
    Observable<ApiResponse<ReviewItem>> getOrderAuditDetail(@Path("orderId") String orderId);

}
