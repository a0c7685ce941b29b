package stubserver;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The in-memory data of the stand-in backend. Keys starting with "_" are private and never sent. */
public final class Store {
    /** A record; its keys are the JSON names of the app's model fields. */
    public static final class Row extends LinkedHashMap<String, Object> {
        Row set(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        String s(String k) { Object v = get(k); return v == null ? null : v.toString(); }
        int i(String k) { Object v = get(k); return v == null ? 0 : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue(); }
        BigDecimal d(String k) { Object v = get(k); return v == null ? ZERO : v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString()); }
        boolean b(String k) { return Boolean.TRUE.equals(get(k)); }
        Row add(String k, BigDecimal by) { put(k, d(k).add(by).setScale(2, BigDecimal.ROUND_HALF_UP)); return this; }
        Row inc(String k, int by) { put(k, i(k) + by); return this; }
        /** A copy without private keys, for sending. */
        Row view() {
            Row r = new Row();
            forEach((k, v) -> { if (!k.startsWith("_")) r.put(k, v); });
            return r;
        }
    }

    static final BigDecimal ZERO = new BigDecimal("0.00");
    static final SecureRandom RND = new SecureRandom();
    /** Platform review of new tasks passes them after this many ms unless a test reviews them first (-1 = never). */
    public long autoReviewMs = 3000;

    final Map<Integer, Row> users = new LinkedHashMap<>(), tasks = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            reports = new LinkedHashMap<>(), timers = new LinkedHashMap<>(), payOrders = new LinkedHashMap<>(), redPackets = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>(), captchas = new HashMap<>(), oneClick = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, Object> config = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> hidden = new HashMap<>();
    final Set<String> imOnline = new HashSet<>();
    final Set<String> follows = new HashSet<>(), blacklist = new HashSet<>(), claimed = new HashSet<>();
    final List<Row> bills = new ArrayList<>(), notices = new ArrayList<>(), violations = new ArrayList<>(), kefu = new ArrayList<>(),
            feedback = new ArrayList<>(), comments = new ArrayList<>(), pulls = new ArrayList<>(), clocks = new ArrayList<>(),
            bids = new ArrayList<>(), scores = new ArrayList<>(), flushes = new ArrayList<>(), messages = new ArrayList<>(),
            appeals = new ArrayList<>(), vipLevels = new ArrayList<>(), questions = new ArrayList<>(), banners = new ArrayList<>(),
            shares = new ArrayList<>();
    /** The newest app build: what app/lastVersion answers, its APK under "url" in files. */
    Row release = new Row().set("id", 1, "version", "1.0", "incr", 1, "forceUpdate", 0, "content", "", "url", null, "createTime", new Date());
    private int seq = 1000;

    int next() { return ++seq; }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String token() { return Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong()); }

    static BigDecimal money(String s) { return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP); }

    static Date ago(long minutes) { return new Date(System.currentTimeMillis() - minutes * 60000L); }

    static <T> List<T> page(List<T> all, StubServer.Req r) {
        int size = r.size(), from = (r.current() - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The PageResult shape (records/total/size/current/pages). */
    static Row pageResult(List<?> all, StubServer.Req r) {
        int size = r.size();
        return new Row().set("records", page(all, r), "total", all.size(), "size", size, "current", r.current(),
                "pages", (all.size() + size - 1) / size, "searchCount", true);
    }

    static List<Row> views(List<Row> rows) { return rows.stream().map(Row::view).collect(Collectors.toList()); }

    static <T> List<T> where(Map<Integer, T> m, Predicate<T> p) { return m.values().stream().filter(p).collect(Collectors.toList()); }

    static <T> List<T> newest(List<T> l) { List<T> c = new ArrayList<>(l); java.util.Collections.reverse(c); return c; }

    Row find(Map<Integer, Row> m, Integer id, String what) {
        Row r = id == null ? null : m.get(id);
        if (r == null) throw new StubServer.Fail(500, what + "不存在");
        return r;
    }

    // ---- users ----

    Row newUser(String phone, Integer parentId) {
        int id = next();
        Row u = new Row().set("id", id, "phone", phone, "nickName", "用户" + (phone == null ? id : phone.substring(Math.max(0, phone.length() - 4))),
                "avatar", "", "state", 0, "score", 100, "vipLevel", 0, "payMoney", ZERO, "earnMoney", ZERO, "creditMoney", ZERO,
                "couponNum", 0, "payFlushCount", 0, "vipFlushCount", 0, "accountType", 0, "isLeader", 0, "parentId", parentId,
                "advancedAuthRealName", false, "setPassword", false, "createTime", new Date(), "_inviteCode", Integer.toString(id, 36).toUpperCase());
        users.put(id, u);
        if (parentId != null && users.containsKey(parentId)) reward(parentId, "inviteReward:" + id, money("1.00"), "邀请好友奖励");
        return u;
    }

    Row byPhone(String phone) {
        return users.values().stream().filter(u -> phone != null && phone.equals(u.s("phone"))).findFirst().orElse(null);
    }

    /** Starts a session and returns the UserAccount view with uuid and IM sign. */
    Row login(Row u) {
        if (u.i("state") == 1 && u.get("_banUntil") != null && ((Date) u.get("_banUntil")).before(new Date())) u.put("state", 0);
        if (u.i("state") == 1) throw new StubServer.Fail(-2, String.format("该账号于(%tF %<tT)被封禁, 原因:(%s), 解封时间(%tF %<tT)", u.get("_banTime"), u.s("_banReason"), u.get("_banUntil")));
        if (u.i("state") == 2) throw new StubServer.Fail(601, "账号已注销");
        String uuid = token();
        sessions.put(uuid, u.i("id"));
        u.put("uuid", uuid);
        u.putIfAbsent("_imSig", token());
        return u.view().set("IMSign", u.get("_imSig"));
    }

    /** Bans an account for days (login answers -2 until then) and ends its sessions. */
    void ban(Row u, String reason, int days) {
        u.set("state", 1, "_banTime", new Date(), "_banReason", reason, "_banUntil", new Date(System.currentTimeMillis() + days * 86400000L));
        sessions.values().removeIf(id -> id == u.i("id"));
    }

    boolean checkSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(sms.get(phone))) return false;
        sms.remove(phone);
        return true;
    }

    String sendSms(String phone, String why) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail(500, "手机号格式不正确");
        String code = digits(6);
        sms.put(phone, code);
        StubServer.log("SMS to " + phone + " (" + why + "): " + code);
        return code;
    }

    // ---- money ----

    /** Adds a statement line; kind is "earn" (task earnings), "pay" (balance) or "credit" (deposit). */
    Row bill(int userId, String kind, BigDecimal amount, String remark, Integer taskId) {
        Row t = taskId == null ? null : tasks.get(taskId);
        Row b = new Row().set("id", next(), "userId", userId, "_kind", kind, "money", amount.toPlainString(), "type", amount.signum() >= 0 ? 1 : 2,
                "remark", remark, "status", 1, "source", kind.equals("earn") ? 1 : kind.equals("pay") ? 2 : 3, "target", 0, "tag", 0,
                "taskId", taskId, "taskName", t == null ? null : t.s("name"), "createTime", new Date());
        bills.add(b);
        return b;
    }

    static String field(String kind) { return kind.equals("earn") ? "earnMoney" : kind.equals("pay") ? "payMoney" : "creditMoney"; }

    /** Takes money from a balance or answers 1110. */
    void charge(Row u, String kind, BigDecimal amount, String remark, Integer taskId) {
        if (amount.signum() < 0) throw new StubServer.Fail(500, "金额不正确");
        if (u.d(field(kind)).compareTo(amount) < 0) throw new StubServer.Fail(1110, "余额不足，请先充值");
        u.add(field(kind), amount.negate());
        bill(u.i("id"), kind, amount.negate(), remark, taskId);
    }

    void credit(int userId, String kind, BigDecimal amount, String remark, Integer taskId) {
        users.get(userId).add(field(kind), amount);
        bill(userId, kind, amount, remark, taskId);
    }

    /** A one-time reward (key per user) paid to earnings; false if already given. */
    boolean reward(int userId, String key, BigDecimal amount, String remark) {
        if (!claimed.add(userId + ":" + key)) return false;
        credit(userId, "earn", amount, remark, null);
        return true;
    }

    Row vip(int level) { return vipLevels.stream().filter(v -> v.i("vipLevel") == level).findFirst().orElse(null); }

    void grantVip(Row u, int level) {
        Row v = vip(level);
        if (v == null || level == 0) throw new StubServer.Fail(500, "会员等级不存在");
        Date from = u.i("vipLevel") == level && u.get("vipEndTime") != null && ((Date) u.get("vipEndTime")).after(new Date()) ? (Date) u.get("vipEndTime") : new Date();
        u.set("vipLevel", level, "vipStartTime", new Date(), "vipEndTime", new Date(from.getTime() + v.i("days") * 86400000L));
        u.put("vipFlushCount", v.i("top") * 10);
        u.put("couponNum", u.i("couponNum") + v.i("topTimeLimit"));
    }

    /** Pays an open recharge order (called by tests only). */
    boolean payOrder(String orderNo) {
        Row o = payOrders.values().stream().filter(x -> orderNo.equals(x.s("orderNum"))).findFirst().orElse(null);
        if (o == null || o.i("state") != 0) return false;
        o.set("state", 1, "payTime", new Date());
        Row u = users.get(o.i("userId"));
        int target = o.i("target");
        if (target == 4) {
            bill(u.i("id"), "pay", ZERO, "充值购买会员", null);
            grantVip(u, o.i("vipLevel"));
        } else if (target == 3) credit(u.i("id"), "credit", o.d("money"), "保证金充值", null);
        else if (target == 6 && Money.joined(this, u, Money.today()) == null) Money.clockJoin(this, u, o.d("money"));
        else credit(u.i("id"), "pay", o.d("money"), "余额充值", null);
        return true;
    }

    static void scoreChange(Store db, int userId, int num, String remark) {
        Row u = db.users.get(userId).inc("score", num);
        if (u.i("score") < 60 && u.i("state") == 0) db.ban(u, "信誉分过低", 36500); // too many upheld reports: banned until an appeal
        db.scores.add(new Row().set("id", db.next(), "userId", userId, "num", Math.abs(num), "type", num >= 0 ? 1 : 0, "remark", remark, "createTime", new Date()));
    }

    // ---- tasks ----

    /** Applies the platform review to tasks that waited long enough. */
    void sweep() {
        long now = System.currentTimeMillis();
        Tasks.runTimers(this);
        for (Row t : tasks.values()) {
            if (t.i("state") == 0 && autoReviewMs >= 0 && now - ((Date) t.get("updateTime")).getTime() >= autoReviewMs && !t.b("_hold")) platformReview(t.i("id"), true, null);
            if (t.get("cancelHomeTime") != null && ((Date) t.get("cancelHomeTime")).getTime() < now) t.put("cancelHomeTime", null);
            if (t.i("state") == 1 && t.i("currentStock") <= 0 && active(t.i("id")) == 0) t.put("state", 4);
        }
        for (Row o : orders.values())
            if (o.i("state") == 0) {
                Row t = tasks.get(o.i("taskId"));
                if (now - ((Date) o.get("fetchDateTime")).getTime() > Math.max(1, t.i("taskTime")) * 3600000L) { o.put("state", 5); restock(t); }
            }
    }

    long active(int taskId) { return orders.values().stream().filter(o -> o.i("taskId") == taskId && (o.i("state") == 0 || o.i("state") == 1 || o.i("state") == 6)).count(); }

    void restock(Row t) { t.inc("currentStock", 1); if (t.i("state") == 4) t.put("state", 1); }

    boolean platformReview(int taskId, boolean pass, String reason) {
        Row t = tasks.get(taskId);
        if (t == null || t.i("state") != 0) return false;
        t.set("state", pass ? 1 : 2, "rejectReason", pass ? null : reason, "updateTime", new Date(), "flushTime", new Date());
        Misc.notify(this, t.i("userId"), "sys_check", "你发布的任务「" + t.s("name") + "」" + (pass ? "已通过审核，正在展示" : "审核未通过：" + reason));
        return true;
    }

    /** The Task / RecommendedTask view of a task row. */
    Row taskView(Row t) {
        Row u = users.get(t.i("userId"));
        return t.view().set("avatar", u.s("avatar"), "nickName", u.s("nickName"), "vipLevel", u.i("vipLevel"),
                "creditMoney", u.d("creditMoney"), "redPacket", redPackets.containsKey(t.i("id")) ? 1 : 0,
                "recommend", t.get("cancelHomeTime") != null);
    }

    List<Row> steps(int taskId) { @SuppressWarnings("unchecked") List<Row> s = (List<Row>) tasks.get(taskId).get("_steps"); return s; }

    Row addTask(int userId, String name, String title, int category, String price, int stock, int state, String... steps) {
        int id = next();
        Date now = new Date();
        Row t = new Row().set("id", id, "userId", userId, "name", name, "title", title, "categoryId", category, "money", money(price),
                "maxStock", stock, "currentStock", stock, "fetchNum", 1, "success", 0, "fail", 0, "state", state, "auditTime", 24,
                "taskTime", 1, "device", 0, "auditFast", 0, "fetchType", 1, "remark", "", "weight", 0, "createTime", now,
                "updateTime", now, "flushTime", now, "endTime", null, "totalMoney", money(price).multiply(new BigDecimal(stock)),
                "_frozen", money(price).multiply(new BigDecimal(stock)), "_steps", new ArrayList<Row>());
        tasks.put(id, t);
        for (int i = 0; i < steps.length; i += 2)
            steps(id).add(new Row().set("id", next(), "taskId", id, "sort", i / 2, "type", i == 0 ? 1 : i + 2 >= steps.length ? 6 : 5,
                    "title", steps[i], "content", steps[i + 1], "createTime", now));
        return t;
    }

    // ---- seed ----

    void seed() {
        Row a = newUser("13800000001", null), b = newUser("13800000002", a.i("id")), c = newUser("13800000003", null);
        a.set("nickName", "任务发布者", "payMoney", money("500.00"), "creditMoney", money("100.00"), "realName", "张三",
                "identityNum", "110101199003071234", "zfbAccount", "13800000001", "zfbName", "张三",
                "_pwd", md5("123456"), "setPassword", true);
        b.set("nickName", "做任务的人", "earnMoney", money("12.50"), "_pwd", md5("123456"), "setPassword", true);
        c.set("nickName", "新用户");
        scoreChange(this, b.i("id"), 1, "任务审核通过");
        scoreChange(this, b.i("id"), -2, "被举报成立");
        String[] names = {"一口价", "普通优化", "复杂优化", "评价任务", "发布作品", "录屏任务", "普通关注", "基础操作", "发表帖子"};
        int[] codes = {1000, 1001, 1002, 1003, 1004, 1005, 2000, 2005, 3000};
        for (int i = 0; i < codes.length; i++)
            addTask(a.i("id"), names[i] + "样例", names[i] + "：按步骤完成并截图", codes[i], Tasks.MIN_PRICE.get(codes[i]), 20 + i, 1,
                    "打开链接", "/oss/seed/guide.html", "复制口令", "KB" + codes[i], "上传截图", "/oss/seed/example.png");
        tasks.get(seq - 3).set("auditFast", 1, "auditTime", 1);
        addTask(a.i("id"), "待审核任务", "等待平台审核", 1000, "1.00", 5, 0, "说明", "步骤");
        addTask(a.i("id"), "已暂停任务", "已暂停", 2000, "0.20", 5, 3, "说明", "步骤");
        for (Row t : tasks.values()) if (t.i("state") == 0) t.put("_hold", true);
        cfg("ShowGame", "showGame", "1");
        cfg("GameSwith", "xw", 1, "dy", 1, "xgw", 1);
        cfg("AuthRealNameSwitch", "advancedAuthSwitch", 0);
        cfg("TaskSearch", "tips", "输入任务名称或编号搜索", "emptyListTips", "没有找到相关任务");
        cfg("AccountCancel", "tips", "注销后账号数据将被清除且无法恢复，账户须无余额和进行中的任务", "agreementUrl", "http://127.0.0.1/cancel_agreement.html");
        cfg("TimerConfig", "maxCount", 10, "minInterval", 60);
        cfg("TaskReward", "title", "任务排行", "currentTaskCount", "本期完成任务", "currentTaskReward", "本期任务收入", "currentRank", "当前排名",
                "banner", "每期前三名可获奖励", "colRank", "排名", "colMoney", "收入", "colReward", "奖励");
        cfg("GameReward", "title", "游戏排行", "currentGameReward", "本期游戏收入", "currentRank", "当前排名", "banner", "每期前三名可获奖励",
                "colRank", "排名", "colMoney", "收入", "colReward", "奖励");
        cfg("AgentReward", "title", "邀请排行", "currentAgentReward", "本期邀请人数", "currentRank", "当前排名", "banner", "每期前三名可获奖励",
                "colRank", "排名", "colMoney", "人数", "colReward", "奖励");
        cfg("FriendStageReward", "title", "好友奖励", "currentFriendStageReward", "好友贡献奖励", "currentReward", "已得奖励", "banner", "邀请越多奖励越多", "tableTile", "阶段奖励");
        for (String k : new String[]{"OldTaskReward", "OldGameReward", "OldAgentReward"}) cfg(k, "colRank", "排名", "colMoney", "收入", "colReward", "奖励");
        cfg("ChatConfig", "antiFraudTips", "请勿私下交易或添加站外联系方式，谨防诈骗");
        cfg("PublicRule", "rule", "<p>发布任务须遵守平台规则，禁止发布违法违规内容。</p>");
        cfg("PublicRewardRule", "rule", "<p>任务金额 = 单价 × 数量 + 服务费（按会员等级）。</p>", "taskProjectMatters", "请如实填写项目信息");
        cfg("TaskFlushRule", "rule", "<p>置顶每小时优先使用赠送的置顶时长，不足部分每小时5元，会员按等级折扣。</p>");
        cfg("TaskRule", "title", "任务排行规则", "rule", "<p>按本期任务收入排名，前三名获得奖励。</p>");
        cfg("AgentRule", "title", "邀请排行规则", "rule", "<p>按本期邀请好友人数排名。</p>");
        cfg("FriendStageRule", "title", "好友奖励规则", "rule", "<p>每邀请5位好友达成一个阶段，可领取阶段奖励。</p>");
        int[] levels = {100, 1, 2, 3}; // as the app lists them (VipLevel, VipPagerAdapter): days, price, original price, service fee, top discount, given top hours
        for (int i = 0; i < 4; i++)
            vipLevels.add(new Row().set("id", levels[i], "vipLevel", levels[i], "name", new String[]{"体验会员", "月度会员", "季度会员", "年度会员"}[i],
                    "days", new int[]{7, 30, 90, 365}[i], "price", money(new String[]{"0.01", "38", "98", "388"}[i]), "originalPrice", money(new String[]{"9.9", "88", "298", "998"}[i]),
                    "newTaskCharge", money(new String[]{"0.10", "0.10", "0.09", "0.08"}[i]), "recommendDiscount", money(new String[]{"0.8", "0.8", "0.7", "0.6"}[i]), "releaseTaskLimit", 20 * (i + 1),
                    "loginDeviceLimit", i + 1, "top", Math.max(1, i), "topTimeLimit", new int[]{6, 4, 10, 40}[i], "state", 1));
        config.put("MemberTab", StubServer.GSON.toJson(vipLevels.stream().filter(v -> v.i("vipLevel") > 0).map(v -> new Row().set("tab", v.s("name"), "content", new Row().set("vipLevel", v.i("vipLevel"),
                "name", v.s("name"), "day", v.s("days") + "天", "price", v.s("price"), "vipPrice", v.s("price"), "originPrice", v.s("originalPrice"),
                "tip", "开通后立即生效", "rule", "<p>发布任务服务费" + v.d("newTaskCharge").movePointRight(2).stripTrailingZeros().toPlainString() + "%，每日免费刷新" + v.i("top") * 10 + "次</p>")))
                .collect(Collectors.toList())));
        vipLevels.add(0, new Row().set("id", 0, "vipLevel", 0, "name", "普通用户", "days", 0, "price", ZERO, "originPrice", ZERO, "newTaskCharge", money("0.10"),
                "recommendDiscount", money("1"), "releaseTaskLimit", 5, "loginDeviceLimit", 1, "top", 0, "topTimeLimit", 0, "state", 1));
        grantVip(a, 1);
        String[] an = {"平台公告：新手必读", "春节期间提现安排", "关于打击违规任务的公告"};
        for (String t : an) notices.add(new Row().set("id", next(), "tittle", t, "title", t, "message", t + "（正文）", "content", t + "（正文）", "createTime", new Date(), "state", 1));
        violations.add(new Row().set("id", next(), "userId", c.i("id"), "remark", "发布违规任务", "result", "任务下架，扣除信誉分5分", "createTime", new Date()));
        kefu.add(new Row().set("id", 1, "name", "在线客服", "title", "在线客服", "serviceExplain", "任务、提现等问题咨询", "nickName", "客服小帮", "userId", "14", "avatar", "", "phone", "4000000000", "workTime", "9:00-21:00"));
        kefu.add(new Row().set("id", 2, "name", "商务合作", "title", "商务合作", "serviceExplain", "广告投放与渠道合作", "nickName", "商务", "userId", "kefu_2", "avatar", "", "phone", "4000000001", "workTime", "9:00-18:00"));
        String[][] qs = {{"做任务需要付费吗？", "不需要", "需要", "1"}, {"提交虚假截图会怎样？", "没影响", "审核失败并扣信誉分", "2"}};
        for (String[] q : qs) questions.add(new Row().set("id", next(), "questionContent", q[0], "optionOne", q[1], "optionTwo", q[2], "rightOption", Integer.parseInt(q[3]), "status", 1));
        banners.add(new Row().set("id", 1, "banner", "/oss/seed/banner-vip.png", "type", 1, "content", "会员", "title", "开通会员"));
        banners.add(new Row().set("id", 2, "banner", "/oss/seed/banner-guide.png", "type", 0, "content", "/oss/seed/guide.html", "title", "新手指南"));
        try {
            files.put("oss/seed/banner-vip.png", Accounts.captcha("VIP"));
            files.put("oss/seed/banner-guide.png", Accounts.captcha("GUIDE"));
            files.put("oss/seed/example.png", Accounts.captcha("DEMO"));
            files.put("oss/seed/guide.html", "<html><body><h3>新手指南</h3><p>领取任务，按步骤完成并提交截图，审核通过后收入到账。</p></body></html>".getBytes("UTF-8"));
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
    }

    Store() { seed(); }

    void cfg(String key, Object... kv) { config.put(key, StubServer.GSON.toJson(new Row().set(kv))); }

}
