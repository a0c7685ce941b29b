package stubserver;

import stubserver.StubServer.Fail;
import stubserver.Store.Row;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** Recharge orders (stay unpaid), balances, statements, withdrawals, VIP, refresh packages, rewards, ranks, clock-in, bidding. */
final class Money {
    private Money() { }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static String day(Object d) { return new SimpleDateFormat("yyyy-MM-dd").format((Date) d); }

    static void register(StubServer s) {
        Store db = s.db;
        s.on("user/appPayNew", r -> {
            Row u = r.user();
            BigDecimal money = r.d("money");
            int target = r.i(2, "target"), payType = r.i(1, "payType");
            Integer level = r.i("vipLevel", "level");
            if (target == 4) {
                BigDecimal paid = money; // the app sends only the price: the level priced so
                Row v = level != null ? db.vip(level) : db.vipLevels.stream().filter(x -> x.i("vipLevel") > 0 && paid != null && x.d("price").compareTo(paid) == 0).findFirst().orElse(null);
                if (v == null) throw new Fail(500, "会员等级不存在");
                money = v.d("price");
                level = v.i("vipLevel");
            }
            if (money == null || money.signum() <= 0) throw new Fail(500, "金额不正确");
            return payData(db, u, money, target, payType, level, r.s("appId"));
        });
        s.on("user/cancelOrder", r -> {
            Row u = r.user();
            Row o = db.payOrders.values().stream().filter(x -> x.s("orderNum").equals(r.s("orderNum")) && x.i("userId") == u.i("id")).findFirst()
                    .orElseThrow(() -> new Fail(500, "订单不存在"));
            if (o.i("state") == 0) o.put("state", 2);
            return o.view();
        });
        s.on("user/selectUserOrderIn", r -> {
            Row u = r.user();
            return Store.pageResult(Store.newest(Store.where(db.payOrders, o -> o.i("userId") == u.i("id"))).stream() // as the app's Order: status 1 open, 2 paid, 3 cancelled
                    .map(o -> o.view().set("orderId", o.s("orderNum"), "source", o.i("payType") == 2 ? 11 : 10, "status", o.i("state") + 1)).collect(Collectors.toList()), r);
        });
        s.on("user/earnToPay", r -> {
            Row u = r.user();
            BigDecimal m = r.d("money") == null ? u.d("earnMoney") : r.d("money");
            if (m.signum() <= 0) throw new Fail(1110, "没有可转入的收益");
            db.charge(u, "earn", m, "收益转入余额", null);
            db.credit(u.i("id"), "pay", m, "收益转入", null);
            return u.view();
        });
        s.on("user/getTaskBillHistory user/getPayBillHistory", r -> {
            Row u = r.user();
            boolean earn = r.path.contains("Task"); // earnings statement; the other holds balance and deposit moves
            return Store.pageResult(Store.newest(db.bills.stream().filter(b -> b.i("userId") == u.i("id") && earn == "earn".equals(b.get("_kind")))
                    .map(b -> b.view().set("money", b.d("money").abs().toPlainString())).collect(Collectors.toList())), r); // type tells the sign (FundRecordAdapter)
        });
        s.on("user/withdrawalNew", r -> {
            Row u = r.user();
            BigDecimal m = r.d("money");
            int source = r.i(1, "source"), target = r.i(11, "target");
            if (m == null || m.compareTo(Store.money("1.00")) < 0) throw new Fail(500, "提现金额至少1元");
            if (u.get("phone") == null) throw new Fail(601, "请先绑定手机号");
            if (u.get("realName") == null) throw new Fail(601, "请先完成实名认证");
            if (target == 11 && u.get("zfbAccount") == null) throw new Fail(601, "请先绑定支付宝账号");
            if (target == 10 && u.get("wxOpenId") == null) throw new Fail(601, "请先绑定微信");
            if (target == 10 && source == 1 && m.compareTo(Store.money("50")) > 0) throw new Fail(601, "微信单笔提现不能超过50元");
            String kind = source == 1 ? "earn" : source == 3 ? "credit" : "pay";
            db.charge(u, kind, m, "提现到" + (target == 10 ? "微信" : "支付宝"), null);
            Row b = db.bills.get(db.bills.size() - 1).set("status", 0, "target", target);
            return new Row().set("id", b.i("id"), "orderId", "W" + b.i("id"), "money", m, "status", 0, "source", source, "target", target,
                    "account", target == 10 ? u.s("wxOpenId") : u.s("zfbAccount"), "createTime", b.get("createTime"));
        });
        // VIP
        s.on("user/getUserVipConfig", r -> db.vip(r.user().i("vipLevel")).view());
        s.on("user/balanceToVip", r -> {
            Row u = r.user();
            Row v = db.vip(r.i(1, "vipLevel", "level"));
            if (v == null) throw new Fail(500, "会员等级不存在");
            db.charge(u, "pay", v.d("price"), "购买" + v.s("name"), null);
            db.grantVip(u, v.i("vipLevel"));
            return u.view();
        });
        s.on("user/buyFlush", r -> {
            Row u = r.user();
            BigDecimal m = r.d("money");
            if (m == null || m.signum() <= 0) throw new Fail(500, "金额不正确");
            int[] packages = {5, 10, 10, 25, 25, 68, 50, 148, 100, 318, 200, 688, 300, 1088, 500, 1888}; // price, count (RefreshPackageActivity)
            int count = 0;
            for (int i = 0; i < packages.length; i += 2) if (m.compareTo(new BigDecimal(packages[i])) == 0) count = packages[i + 1];
            if (count == 0) throw new Fail(500, "刷新包不存在");
            db.charge(u, "pay", m, "购买刷新包", null);
            u.inc("payFlushCount", count);
            db.flushes.add(new Row().set("id", db.next(), "userId", u.i("id"), "money", m, "count", count, "type", 1, "remark", "购买刷新次数", "createTime", new Date()));
            return new Row().set("count", count, "money", m, "payFlushCount", u.i("payFlushCount"));
        });
        s.on("user/getFlushHistory", r -> { Row u = r.user(); return Store.pageResult(Store.views(Store.newest(db.flushes.stream().filter(f -> f.i("userId") == u.i("id")).collect(Collectors.toList()))), r); });
        s.on("user/getScoreChangeInfo", r -> { Row u = r.user(); return Store.pageResult(Store.views(Store.newest(db.scores.stream().filter(f -> f.i("userId") == u.i("id")).collect(Collectors.toList()))), r); });
        // newcomer and daily welfare
        s.on("user/freshUser/listAllTask", r -> fresh(db, r.user()));
        s.on("user/newUserGift", r -> {
            Row u = r.user();
            Row f = fresh(db, u).stream().filter(x -> x.i("type") == r.i(1, "type")).findFirst().orElseThrow(() -> new Fail(500, "任务不存在"));
            if (!"COMPLETE".equals(f.s("status"))) throw new Fail(601, "GOTTEN".equals(f.s("status")) ? "已领取" : "任务未完成或已过期");
            db.reward(u.i("id"), "fresh" + f.i("type"), f.d("money"), "新手福利：" + f.s("name"));
            return f.d("money");
        });
        s.on("user/getQuestionList", r -> Store.views(db.questions));
        s.on("user/getTodayDailyTask", r -> daily(db, r.user()));
        s.on("user/getDailyTaskReward", r -> {
            Row u = r.user();
            Row t = daily(db, u).stream().filter(x -> x.i("id") == r.i(0, "taskId", "id")).findFirst().orElseThrow(() -> new Fail(500, "任务不存在"));
            if (t.i("isOver") == 2) throw new Fail(601, "今日已领取");
            if (t.i("isOver") == 0) throw new Fail(601, "任务未完成");
            db.reward(u.i("id"), "daily" + t.i("id") + today(), t.d("taskMoney"), "每日任务：" + t.s("taskDescribe"));
            return t.d("taskMoney");
        });
        // invite rewards, ranks, stages
        s.on("user/userReward", r -> {
            List<Row> open = inviteRewards(db, r.user());
            return new Row().set("num", open.size(), "upper", String.valueOf(open.size()), "isBatch", open.size() > 1,
                    "totalAmount", Store.money("0.50").multiply(new BigDecimal(open.size())), "totalNum", open.size());
        });
        s.on("user/receiveReward", r -> {
            Row u = r.user();
            List<Row> open = inviteRewards(db, u);
            if (open.isEmpty()) throw new Fail(601, "暂无可领取的奖励");
            db.reward(u.i("id"), "friend" + open.get(0).i("id"), Store.money("0.50"), "好友首单奖励");
            return Store.money("0.50");
        });
        s.on("user/receiveBatch", r -> {
            Row u = r.user();
            List<Row> open = inviteRewards(db, u);
            for (Row f : open) db.reward(u.i("id"), "friend" + f.i("id"), Store.money("0.50"), "好友首单奖励");
            return new Row().set("totalAmount", Store.money("0.50").multiply(new BigDecimal(open.size())), "totalNum", open.size());
        });
        s.on("user/newRank user/getNewRankList", r -> {
            int type = r.i(2, "rankType", "type");
            boolean last = r.i(1, "rankPeriod") == 2;
            if (type == 4) { // the friend stages: stage n is reached when 5n first-level friends have withdrawn
                List<Row> l = new ArrayList<>();
                for (int i = 1; i <= 3; i++) l.add(new Row().set("stageNum", i, "maxNum", i * 5, "reward", String.valueOf(i * 5)));
                return new Row().set("period", period(last), "rankAgent", l);
            }
            return new Row().set("period", period(last), "rankAgent", rank(db, type, last));
        });
        s.on("user/v2/getUserRankInfo user/rankAgentInfo", r -> rankInfo(db, r.user(), r.i(2, "rankType", "type")));
        s.on("user/getStageInfo", r -> { // v1 ladder of this month's earnings of one kind
            BigDecimal v = ladderValue(db, r.user(), r.i(1, "rankType"));
            List<Row> l = new ArrayList<>();
            for (int i = 0; i < 3; i++)
                l.add(new Row().set("stageNum", i + 1, "min", i == 0 ? 0 : LADDER[i - 1], "max", LADDER[i], "curr", v.intValue(), "money", LADDER_MONEY[i]));
            return l;
        });
        s.on("user/getRankReward", r -> {
            Row u = r.user();
            int type = r.i(1, "rewardType");
            int stage = ladderStage(ladderValue(db, u, type));
            if (stage == 0) throw new Fail(601, "未达到奖励阶梯");
            BigDecimal m = Store.money(LADDER_MONEY[stage - 1]);
            if (!db.reward(u.i("id"), "ladder" + type + ":" + period(false) + ":" + stage, m, "阶梯奖励")) throw new Fail(601, "已领取");
            return m;
        });
        s.on("user/getStageReward", r -> {
            Row u = r.user();
            int stage = r.i(1, "stageNum");
            if (stage < 1 || stage > 3 || withdrawnFriends(db, u) < stage * 5) throw new Fail(601, "未达到该阶段");
            if (!db.reward(u.i("id"), "stage" + stage, Store.money(String.valueOf(stage * 5)), "阶段奖励")) throw new Fail(601, "已领取");
            return Store.money(String.valueOf(stage * 5));
        });
        // clock-in challenge
        s.on("user/getJoinClockChallengeCount", r -> {
            Row u = r.user();
            List<Row> todays = db.clocks.stream().filter(c -> today().equals(c.s("_day"))).collect(Collectors.toList());
            Row y = joined(db, u, yesterday());
            return new Row().set("todayCount", String.valueOf(todays.size()), "money", todays.stream().map(c -> c.d("money")).reduce(Store.ZERO, BigDecimal::add),
                    "todayClockChallenge", joined(db, u, today()) != null, "todayIsClock", y != null && y.i("state") == 1, "yesterdayClockChallenge", y != null,
                    "clockSuccess", db.clocks.stream().filter(c -> c.i("userId") == u.i("id") && c.i("state") == 1).count(),
                    "clockFail", db.clocks.stream().filter(c -> c.i("userId") == u.i("id") && c.i("state") == 2).count());
        });
        s.on("user/joinClockChallenge", r -> {
            Row u = r.user();
            BigDecimal m = r.d("money");
            if (m == null || m.signum() <= 0) throw new Fail(500, "金额不正确");
            if (joined(db, u, today()) != null) throw new Fail(601, "今日已报名");
            if (r.i(1, "payType") != 1) return payData(db, u, m, 6, r.i(1, "payType"), null, r.s("appId"));
            db.charge(u, "pay", m, "参加打卡挑战", null);
            return clockJoin(db, u, m).view();
        });
        s.on("user/clock", r -> {
            Row u = r.user();
            Row c = joined(db, u, yesterday());
            if (c == null) throw new Fail(601, "昨日未报名今日的打卡挑战");
            if (c.i("state") != 0) throw new Fail(601, c.i("state") == 1 ? "今日已打卡" : "今日打卡已结束");
            c.set("state", 1, "clockTime", new Date()); // the bonus follows when the clock-in closes (joined)
            db.credit(u.i("id"), "pay", c.d("money"), "打卡成功返还", null);
            return c.view();
        });
        s.on("user/getClockCollection", r -> {
            Row u = r.user();
            List<Row> mine = db.clocks.stream().filter(c -> c.i("userId") == u.i("id")).collect(Collectors.toList());
            return new Row().set("id", u.i("id"), "userId", u.i("id"), "joinNum", mine.size(), "succNum", mine.stream().filter(c -> c.i("state") == 1).count(),
                    "betTotal", mine.stream().map(c -> c.d("money")).reduce(Store.ZERO, BigDecimal::add),
                    "bonusTotal", mine.stream().map(c -> c.d("bonus")).reduce(Store.ZERO, BigDecimal::add));
        });
        s.on("user/getClockList", r -> { Row u = r.user(); return Store.pageResult(Store.views(Store.newest(db.clocks.stream().filter(c -> c.i("userId") == u.i("id")).collect(Collectors.toList()))), r); });
        // bidding for recommendation slots
        s.on("user/getBidList", r -> Store.page(Store.views(bids(db, today())), r));
        s.on("user/getMyBidding", r -> { Row u = r.user(); return bids(db, today()).stream().filter(b -> b.i("userId") == u.i("id")).map(Row::view).findFirst().orElse(null); });
        s.on("user/getYesterdayBidding", r -> {
            Row u = r.user();
            return bids(db, new SimpleDateFormat("yyyy-MM-dd").format(Store.ago(1440))).stream().filter(b -> b.i("userId") == u.i("id")).map(Row::view).findFirst().orElse(null);
        });
        s.on("user/bidding", r -> {
            Row u = r.user();
            BigDecimal m = r.d("money");
            Integer cat = r.i("categoryId");
            Row t = db.find(db.tasks, r.i("taskId"), "任务");
            if (t.i("userId") != u.i("id") || t.i("state") != 1) throw new Fail(500, "只能为展示中的自己的任务竞价");
            if (m == null || m.signum() <= 0) throw new Fail(500, "金额不正确");
            BigDecimal top = bids(db, today()).stream().filter(b -> cat == null || cat == b.i("categoryId")).map(b -> b.d("money")).findFirst().orElse(Store.ZERO);
            if (m.compareTo(top) <= 0) throw new Fail(686, "出价须高于当前最高价" + top + "元");
            db.charge(u, "pay", m, "推荐位竞价", t.i("id"));
            Row b = new Row().set("id", db.next(), "userId", u.i("id"), "nickName", u.s("nickName"), "avatar", u.s("avatar"), "vipLevel", u.i("vipLevel"),
                    "money", m, "categoryId", cat, "taskId", t.i("id"), "name", r.s("name") == null ? t.s("name") : r.s("name"), "createTime", new Date(), "_day", today());
            db.bids.add(b);
            return b.view().set("rank", 1);
        });
    }

    /** Creates an open (unpaid) order and the PayData the app hands to Alipay (1) or WeChat Pay (2). Only a test's markOrderPaid pays it. */
    static Row payData(Store db, Row u, BigDecimal money, int target, int payType, Integer level, String appId) {
        String no = "P" + System.currentTimeMillis() + Store.digits(4);
        Row o = new Row().set("id", db.next(), "orderNum", no, "userId", u.i("id"), "money", money, "target", target, "payType", payType,
                "vipLevel", level, "state", 0, "createTime", new Date(), "appId", appId);
        db.payOrders.put(o.i("id"), o);
        StubServer.log("pay order " + no + " created, unpaid (" + money + ")");
        // Both sign fields are only an MD5 of the order number, and the prepayId is a random
        // token. WeChat Pay issues the prepay id from its own order API, and it and Alipay sign
        // the whole parameter set with the merchant's key (RSA2 for Alipay app pay), so a real SDK
        // would reject this data.
        Object pay = payType == 2
                ? new Row().set("orderNum", no, "prepayId", "wx" + Store.token(), "nonceStr", Store.token(), "timestamp", System.currentTimeMillis() / 1000, "sign", Store.md5(no))
                : "app_id=kuaibang&biz_content=" + java.net.URLEncoder.encode("{\"total_amount\":\"" + money + "\",\"out_trade_no\":\"" + no + "\",\"subject\":\"充值\"}", java.nio.charset.StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign=" + Store.md5(no); // the Alipay order string the app hands to the SDK
        return new Row().set("payType", payType, "data", pay, "orderNum", no);
    }

    static String yesterday() { return new SimpleDateFormat("yyyy-MM-dd").format(Store.ago(1440)); }

    /**
     * The user's clock-in entry made on a day (for the next day's clock-in). Unclocked entries whose clock-in (8 to 10 o'clock
     * the next day) has closed become failures, their stakes shared by the entrants of their day who clocked in.
     */
    static Row joined(Store db, Row u, String day) {
        String open = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) >= 10 ? today() : yesterday(); // the first day still open
        for (Row c : db.clocks)
            if (c.i("state") == 0 && c.s("_day").compareTo(open) < 0) {
                c.put("state", 2);
                List<Row> won = db.clocks.stream().filter(x -> x.i("state") == 1 && x.s("_day").equals(c.s("_day"))).collect(Collectors.toList());
                for (Row w : won) {
                    BigDecimal share = c.d("money").divide(new BigDecimal(won.size()), 2, BigDecimal.ROUND_DOWN);
                    w.add("bonus", share);
                    db.credit(w.i("userId"), "pay", share, "打卡挑战奖励", null);
                }
            }
        return db.clocks.stream().filter(c -> c.i("userId") == u.i("id") && day.equals(c.s("_day"))).findFirst().orElse(null);
    }

    /** Joins tomorrow's clock-in with a paid stake. */
    static Row clockJoin(Store db, Row u, BigDecimal m) {
        Row c = new Row().set("id", db.next(), "userId", u.i("id"), "money", m, "bonus", Store.ZERO, "state", 0, "date", new Date(System.currentTimeMillis() + 86400000L),
                "createTime", new Date(), "_day", today());
        db.clocks.add(c);
        return c;
    }

    static List<Row> bids(Store db, String day) {
        return db.bids.stream().filter(b -> day.equals(b.s("_day"))).sorted(Comparator.comparing((Row b) -> b.d("money")).reversed()).collect(Collectors.toList());
    }

    /** Referred friends with a passed order whose reward the inviter has not taken. */
    static List<Row> inviteRewards(Store db, Row u) {
        return Store.where(db.users, f -> f.get("parentId") != null && f.i("parentId") == u.i("id") && !db.claimed.contains(u.i("id") + ":friend" + f.i("id"))
                && db.orders.values().stream().anyMatch(o -> o.i("userId") == f.i("id") && o.i("state") == 2));
    }

    static final int[] LADDER = {10, 50, 100};
    static final String[] LADDER_MONEY = {"1", "5", "10"};

    /** A rank period is a calendar month: its start, or the start of the month before. */
    static Date monthStart(int back) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) - back, 1, 0, 0, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static String period(boolean last) { return new SimpleDateFormat("yyyy年M月").format(monthStart(last ? 1 : 0)); }

    static boolean in(Object date, boolean last) {
        Date d = (Date) date;
        return d != null && !d.before(monthStart(last ? 1 : 0)) && d.before(last ? monthStart(0) : monthStart(-1));
    }

    /** The month's figure a rank is ordered by: 1 friends invited, 2 task earnings, 3 game earnings, 4 earnings from friends. */
    static BigDecimal score(Store db, Row u, int type, boolean last) {
        int id = u.i("id");
        if (type == 1) return new BigDecimal(Store.where(db.users, x -> x.get("parentId") != null && x.i("parentId") == id && in(x.get("createTime"), last)).size());
        return db.bills.stream().filter(b -> b.i("userId") == id && "earn".equals(b.get("_kind")) && b.d("money").signum() > 0 && in(b.get("createTime"), last)
                && (type == 4 ? String.valueOf(b.s("remark")).contains("好友") : type == 3 ? String.valueOf(b.s("remark")).contains("游戏") : b.get("taskId") != null))
                .map(b -> b.d("money")).reduce(Store.ZERO, BigDecimal::add);
    }

    /** Top 20 of the month: reward/friendReward carry the figure, money the prize of the top three. */
    static List<Row> rank(Store db, int type, boolean last) {
        List<Row> l = db.users.values().stream().map(u -> new Row().set("userId", u.s("id"), "nickName", u.s("nickName"), "avatar", u.s("avatar"),
                "reward", score(db, u, type, last).toPlainString())).filter(x -> new BigDecimal(x.s("reward")).signum() > 0)
                .sorted(Comparator.comparing((Row x) -> new BigDecimal(x.s("reward"))).reversed()).limit(20).collect(Collectors.toList());
        for (int i = 0; i < l.size(); i++) l.get(i).set("money", i < 3 ? new String[]{"10", "5", "2"}[i] : "0", "friendReward", l.get(i).s("reward"), "rank", i + 1);
        return l;
    }

    static int withdrawnFriends(Store db, Row u) {
        return Store.where(db.users, f -> f.get("parentId") != null && f.i("parentId") == u.i("id")
                && db.bills.stream().anyMatch(b -> b.i("userId") == f.i("id") && String.valueOf(b.s("remark")).startsWith("提现"))).size();
    }

    static BigDecimal ladderValue(Store db, Row u, int type) { return score(db, u, type == 1 ? 4 : type, false); }

    static int ladderStage(BigDecimal v) {
        int stage = 0;
        for (int i = 0; i < LADDER.length; i++) if (v.compareTo(new BigDecimal(LADDER[i])) >= 0) stage = i + 1;
        return stage;
    }

    /** The user's own figures of the month for one rank type, under the names the rank screens read. */
    static Row rankInfo(Store db, Row u, int type) {
        List<Row> rank = rank(db, type, false);
        int pos = 0;
        for (int i = 0; i < rank.size(); i++) if (rank.get(i).s("userId").equals(u.s("id"))) pos = i + 1;
        int stage = ladderStage(ladderValue(db, u, type)), claimed = 0, got = 0;
        for (int i = 1; i <= 3; i++) if (db.claimed.contains(u.i("id") + ":stage" + i)) { claimed = i; got += i * 5; }
        return new Row().set("distance", pos == 0 ? "未上榜" : "第" + pos + "名", "myIntiteCount", score(db, u, 1, false).intValue(),
                "recentFriendReward", score(db, u, 4, false), "recentReward", score(db, u, type == 3 ? 3 : 2, false),
                "recentTaskCount", String.valueOf(Store.where(db.orders, o -> o.i("userId") == u.i("id") && o.i("state") == Tasks.PASS && in(o.get("auditDateTime"), false)).size()),
                "recentStageReward", stage == 0 ? "0" : LADDER_MONEY[stage - 1], "friendGetMoneyCount", withdrawnFriends(db, u),
                "currentStage", claimed, "currentReward", Store.money(String.valueOf(got)));
    }

    /** Newcomer items (type as the app's NewcomerWelfareActivity): 1 read the guide, 2 share, 3 a cheap task, 4 first withdrawal, 5 quiz, 6 a high-price task. */
    static List<Row> fresh(Store db, Row u) {
        int id = u.i("id");
        java.util.function.Predicate<BigDecimal> cheap = m -> m.compareTo(Store.money("1")) < 0;
        boolean[] done = {true, db.shares.stream().anyMatch(x -> x.i("userId") == id),
                db.orders.values().stream().anyMatch(o -> o.i("userId") == id && o.i("state") == Tasks.PASS && cheap.test(o.d("confirmMoney"))),
                db.bills.stream().anyMatch(b -> b.i("userId") == id && String.valueOf(b.s("remark")).startsWith("提现")), true,
                db.orders.values().stream().anyMatch(o -> o.i("userId") == id && o.i("state") == Tasks.PASS && !cheap.test(o.d("confirmMoney")))};
        String[] names = {"阅读赚钱攻略", "分享到朋友圈", "完成一个简单任务", "完成首次提现", "新手答题", "完成一个高价任务"};
        String[] money = {"0.30", "0.30", "0.50", "0.50", "0.30", "1.00"};
        boolean expired = ((Date) u.get("createTime")).getTime() < System.currentTimeMillis() - 7 * 86400000L;
        List<Row> l = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            boolean got = db.claimed.contains(id + ":fresh" + (i + 1));
            l.add(new Row().set("id", i + 1, "type", i + 1, "sortIdx", String.valueOf(i + 1), "title", names[i], "remark", "完成后可领取" + money[i] + "元",
                    "rewardMoney", Store.money(money[i]), "money", Store.money(money[i]), "name", names[i], "createTime", u.get("createTime"),
                    "status", got ? "GOTTEN" : expired ? "TIME_OUT" : done[i] ? "COMPLETE" : "UN_COMPLETE"));
        }
        return l;
    }

    static List<Row> daily(Store db, Row u) {
        int id = u.i("id");
        String t = today();
        int tasks = (int) db.orders.values().stream().filter(o -> o.i("userId") == id && o.get("submitDateTime") != null && t.equals(day(o.get("submitDateTime")))).count();
        int invites = (int) db.users.values().stream().filter(x -> x.get("parentId") != null && x.i("parentId") == id && t.equals(day(x.get("createTime")))).count();
        int[][] defs = {{1, 1, 1}, {2, 1, 3}, {3, 3, 1}}; // {id, type (1 submit, 2 games, 3 invite), target}
        String[] text = {"今日提交1个任务", "今日提交3个任务", "今日邀请1位好友"};
        List<Row> l = new ArrayList<>();
        for (int i = 0; i < defs.length; i++) {
            int progress = Math.min(defs[i][2], defs[i][1] == 1 ? tasks : invites);
            boolean got = db.claimed.contains(id + ":daily" + defs[i][0] + t);
            l.add(new Row().set("id", defs[i][0], "taskType", defs[i][1], "taskPurpose", defs[i][2], "stagePurpose", defs[i][2], "progress", progress,
                    "taskDescribe", text[i], "taskMoney", Store.money(i == 1 ? "0.50" : "0.10"), "isOver", got ? 2 : progress >= defs[i][2] ? 1 : 0));
        }
        return l;
    }
}
