package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Row;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Tasks: hall, search, details, sign-up, submit, review, publisher actions, timers, red packets, comments, reports. */
final class Tasks {
    private Tasks() { }

    static final int WAIT = 0, DISPLAY = 1, FAIL = 2, STOP = 3, LACK = 4, OFF = 5, VIOLATION = 6;
    /** Order (sign-up) states, as TaskStatus. */
    static final int TAKE = 0, SUBMIT = 1, PASS = 2, FAILED = 3, CANCEL = 4, RESUBMIT = 6, DISPUTE = 7;

    static List<Row> hall(Store db, Req r, Predicate<Row> p, Comparator<Row> order) {
        db.sweep();
        return Store.page(db.tasks.values().stream().filter(t -> t.i("state") == DISPLAY && t.i("currentStock") > 0 && !t.b("_deleted")).filter(p)
                .sorted(Comparator.comparing((Row t) -> t.get("cancelHomeTime") == null).thenComparing(order)).map(db::taskView).collect(Collectors.toList()), r);
    }

    /** Hall sort tabs: 1 综合 (last refreshed), 2 最新, 3 简单 (fewest steps), 4 高价, 5 未做 (refreshed order). */
    static Comparator<Row> sort(Store db, int sortBy) {
        switch (sortBy) {
            case 2: return Comparator.comparing((Row t) -> (Date) t.get("createTime")).reversed();
            case 3: return Comparator.comparing((Row t) -> db.steps(t.i("id")).size());
            case 4: return Comparator.comparing((Row t) -> t.d("money")).reversed();
            default: return Comparator.comparing((Row t) -> (Date) t.get("flushTime")).reversed();
        }
    }

    /** Lowest unit price per task type code (the app's AppHelper.getTaskPrice). */
    static final java.util.Map<Integer, String> MIN_PRICE = new java.util.HashMap<>();
    static {
        String[] m = {"1000", "1.00", "1001", "0.50", "1002", "2.00", "1003", "0.50", "1004", "1.00", "1005", "1.50", "2000", "0.15", "2001", "0.15",
                "2002", "0.15", "2003", "0.15", "2004", "0.15", "2005", "0.50", "2006", "0.15", "2007", "0.15", "3000", "1.00"};
        for (int i = 0; i < m.length; i += 2) MIN_PRICE.put(Integer.parseInt(m[i]), m[i + 1]);
    }

    static Row own(Store db, Req r, Integer taskId) {
        Row me = r.user(), t = db.find(db.tasks, taskId, "任务");
        if (t.i("userId") != me.i("id")) throw new Fail(403, "无权操作该任务");
        return t;
    }

    static Row myOrder(Store db, Req r, Integer id) {
        Row me = r.user(), o = db.find(db.orders, id, "订单");
        if (o.i("userId") != me.i("id")) throw new Fail(403, "无权操作该订单");
        return o;
    }

    static Row orderView(Store db, Row o, boolean forPublisher) {
        Row t = db.tasks.get(o.i("taskId")), w = db.users.get(forPublisher ? o.i("userId") : t.i("userId"));
        return o.view().set("name", t.s("name"), "title", t.s("title"), "money", t.d("money"), "auditTime", t.i("auditTime"), "auditFast", t.i("auditFast"),
                "avatar", w.s("avatar"), "nickName", w.s("nickName"), "stock", t.i("currentStock"), "taskUserId", t.i("userId"), "categoryId", t.i("categoryId"),
                "taskOrder", o.view());
    }

    static final int EXPORTS_PER_DAY = 3;

    /** The stored exports of a task, oss/export/{taskId}/{millis}.csv. */
    static java.util.stream.Stream<String> exports(Store db, Row t) {
        return db.files.keySet().stream().filter(k -> k.startsWith("oss/export/" + t.i("id") + "/"));
    }

    static Date exportTime(String key) { return new Date(Long.parseLong(key.substring(key.lastIndexOf('/') + 1, key.lastIndexOf('.')))); }

    /** Reads a TaskWithSteps body ({task:{...}, steps:[...]}) into task fields and step rows. */
    static void readTask(Store db, Row t, JsonObject body) {
        JsonObject task = body.has("task") && body.get("task").isJsonObject() ? body.getAsJsonObject("task") : body;
        for (String k : new String[]{"name", "title", "remark", "otherProjectRemark"})
            if (task.has(k) && !task.get(k).isJsonNull()) t.put(k, task.get(k).getAsString());
        for (String k : new String[]{"categoryId", "maxStock", "auditTime", "taskTime", "device", "fetchType", "fetchNum"})
            if (task.has(k) && !task.get(k).isJsonNull()) t.put(k, task.get(k).getAsInt());
        if (task.has("money") && !task.get("money").isJsonNull()) t.put("money", Store.money(task.get("money").getAsString()));
        List<Row> steps = new ArrayList<>();
        JsonArray a = body.has("steps") && body.get("steps").isJsonArray() ? body.getAsJsonArray("steps") : new JsonArray();
        for (JsonElement e : a) {
            JsonObject s = e.getAsJsonObject();
            steps.add(new Row().set("id", db.next(), "taskId", t.i("id"), "sort", s.has("sort") ? s.get("sort").getAsInt() : steps.size(), "type", s.has("type") ? s.get("type").getAsInt() : 1,
                    "title", s.has("title") && !s.get("title").isJsonNull() ? s.get("title").getAsString() : "",
                    "content", s.has("content") && !s.get("content").isJsonNull() ? s.get("content").getAsString() : "", "createTime", new Date()));
        }
        t.put("_steps", steps);
        if (t.s("name") == null || t.s("name").trim().isEmpty()) throw new Fail(500, "请填写项目名称");
        String min = MIN_PRICE.get(t.i("categoryId"));
        if (min == null) throw new Fail(500, "任务类型不正确");
        if (t.d("money").compareTo(Store.money(min)) < 0) throw new Fail(500, "该类型任务单价不能低于" + min + "元");
        if (t.i("maxStock") < 1) throw new Fail(500, "数量至少为1");
        if (steps.isEmpty()) throw new Fail(500, "请添加任务步骤");
    }

    /** What publishing costs: price × quota plus the VIP-dependent service fee. */
    static BigDecimal cost(Store db, Row u, BigDecimal price, int count) {
        Row v = db.vip(u.i("vipLevel"));
        BigDecimal rate = v == null ? new BigDecimal("0.10") : v.d("newTaskCharge");
        BigDecimal base = price.multiply(new BigDecimal(count));
        return base.add(base.multiply(rate)).setScale(2, BigDecimal.ROUND_UP);
    }

    /** What pinning costs for the hours beyond the free ones: 5 an hour at the VIP's recommendDiscount (AA_MainPageToppingDialog). */
    static BigDecimal pinCost(Store db, Row u, int hours) {
        return new BigDecimal("5").multiply(db.vip(u.i("vipLevel")).d("recommendDiscount")).multiply(new BigDecimal(hours)).setScale(2, BigDecimal.ROUND_CEILING);
    }

    static void refundRest(Store db, Row t, String why) {
        BigDecimal back = t.d("money").multiply(new BigDecimal(t.i("currentStock"))).min(t.d("_frozen")).setScale(2, BigDecimal.ROUND_DOWN);
        if (back.signum() > 0) {
            db.credit(t.i("userId"), "pay", back, why, t.i("id"));
            t.add("_frozen", back.negate());
        }
        t.put("currentStock", 0);
    }

    /** The publisher's verdict on one submission. */
    static void audit(Store db, Row o, boolean reject, String reason, String imgs) {
        if (o.i("state") != SUBMIT && o.i("state") != RESUBMIT) throw new Fail(500, "该提交不在待审核状态");
        Row t = db.tasks.get(o.i("taskId"));
        o.set("auditDateTime", new Date(), "auditType", 0); // 0 the publisher's own review (人工审核)
        if (reject) {
            if (reason == null || reason.trim().isEmpty()) throw new Fail(500, "请填写驳回原因");
            o.set("state", FAILED, "rejectReason", reason, "rejectImgs", imgs);
            t.inc("fail", 1);
            db.restock(t);
        } else {
            BigDecimal m = t.d("money");
            o.set("state", PASS, "confirmMoney", m);
            t.inc("success", 1).add("_frozen", m.negate());
            db.credit(o.i("userId"), "earn", m, "任务收入：" + t.s("name"), t.i("id"));
            Store.scoreChange(db, o.i("userId"), 1, "任务审核通过");
        }
        Misc.notify(db, o.i("userId"), "sys_task", "你提交的任务「" + t.s("name") + "」" + (reject ? "未通过审核：" + reason : "已通过审核，收入" + t.d("money") + "元"));
    }

    static void register(StubServer s) {
        Store db = s.db;
        // lists
        s.on("task/v2/homeList", r -> hall(db, r, t -> true, sort(db, 1)));
        s.on("task/v2/fastList", r -> hall(db, r, t -> t.i("auditFast") == 1, sort(db, 1)));
        // sortBy: the sort tab; type: 0 全部, 1 简单 (at most 3 steps), 2 高价 (1 yuan and up); categoryId: a task type code
        s.on("task/hall/{sortBy} task/hallList", r -> {
            Integer type = r.i("type"), cat = r.i("categoryId"), fast = r.i("auditFast");
            int sortBy = r.i(1, "sortBy");
            Row me = r.userOrNull();
            return hall(db, r, t -> (cat == null || cat == 0 || t.i("categoryId") == cat) && (fast == null || fast == 0 || t.i("auditFast") == 1)
                    && (type == null || type == 0 || type == 1 && db.steps(t.i("id")).size() <= 3 || type == 2 && t.d("money").compareTo(Store.money("1")) >= 0)
                    && (sortBy != 5 || me == null || db.orders.values().stream().noneMatch(o -> o.i("taskId") == t.i("id") && o.i("userId") == me.i("id"))), sort(db, sortBy));
        });
        s.on("task/search", r -> {
            String key = r.need("key", "name").trim();
            return hall(db, r, t -> t.s("name").contains(key) || t.s("title").contains(key) || t.s("id").equals(key), sort(db, 1));
        });
        s.on("task/pubHistory", r -> {
            int uid = r.i("userId") == null ? r.user().i("id") : r.i("userId");
            return Store.page(Store.newest(Store.where(db.tasks, t -> t.i("userId") == uid && t.i("state") != WAIT && !t.b("_deleted"))).stream().map(db::taskView).collect(Collectors.toList()), r);
        });
        s.on("task/adsList", r -> {
            List<Row> l = new ArrayList<>();
            Integer uid = r.i("userId");
            for (Row b : Money.bids(db, Money.yesterday())) { // yesterday's winning bids hold today's slots
                Row t = uid != null && b.i("userId") != uid ? null : db.tasks.get(b.i("taskId"));
                if (t != null && t.i("state") == DISPLAY && l.stream().noneMatch(x -> x.i("id") == t.i("id"))) l.add(db.taskView(t));
            }
            return l;
        });
        s.on("task/adsChange/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId"));
            Row b = Money.bids(db, Money.yesterday()).stream().filter(x -> x.i("userId") == t.i("userId")).findFirst().orElseThrow(() -> new Fail(686, "今日没有竞价成功的推荐位"));
            b.set("taskId", t.i("id"), "name", t.s("name"));
            return b.view();
        });
        s.on("task/banner/list", r -> Store.pageResult(r.abs(db.banners, "banner", "content"), r));
        s.on("task/project/listByName", r -> {
            String name = r.s("name") == null ? "" : r.s("name");
            return db.tasks.values().stream().map(t -> t.s("name")).distinct().filter(n -> n.contains(name)).limit(20)
                    .map(n -> new Row().set("id", n.hashCode() & 0xffff, "projectName", n, "name", n, "projectExplain", "同名项目：" + n)).collect(Collectors.toList());
        });
        // details and sign-up
        s.on("task/detail/{taskId}", r -> {
            Row t = db.find(db.tasks, r.i("taskId", "id"), "任务");
            Row v = db.taskView(t);
            Row me = r.userOrNull();
            if (me != null) db.orders.values().stream().filter(o -> o.i("taskId") == t.i("id") && o.i("userId") == me.i("id")).reduce((a, b) -> b)
                    .ifPresent(o -> v.set("orderId", o.i("id"), "orderState", o.i("state"), "fetchDateTime", o.get("fetchDateTime")));
            return new Row().set("task", v, "steps", r.abs(db.steps(t.i("id")), "content"));
        });
        s.on("task/queryTaskByOrderId/{orderId}", r -> db.taskView(db.tasks.get(db.find(db.orders, r.i("orderId"), "订单").i("taskId"))));
        s.on("task/fetch/check/{taskId}", r -> {
            Row me = r.user();
            db.sweep();
            return db.orders.values().stream().filter(o -> o.i("taskId") == r.i("taskId") && o.i("userId") == me.i("id")).reduce((a, b) -> b).map(o -> o.i("state") == FAILED && o.i("dispute") == 1 ? DISPUTE : o.i("state")).orElse(-1);
        });
        s.on("task/fetch/{taskId}", r -> {
            Row me = r.user();
            db.sweep();
            Row t = db.find(db.tasks, r.i("taskId"), "任务");
            if (t.i("userId") == me.i("id")) throw new Fail(500, "不能领取自己发布的任务");
            if (t.i("state") != DISPLAY) throw new Fail(500, "任务未在展示中");
            if (db.orders.values().stream().anyMatch(o -> o.i("taskId") == t.i("id") && o.i("userId") == me.i("id") && o.i("state") != CANCEL && o.i("state") != 5))
                throw new Fail(601, "你已领取过该任务");
            if (t.i("currentStock") <= 0) throw new Fail(500, "任务名额已满");
            Row v = db.vip(me.i("vipLevel"));
            long running = Store.where(db.orders, o -> o.i("userId") == me.i("id") && o.i("state") == TAKE).size();
            if (running >= (v == null ? 3 : 3 + v.i("vipLevel") * 2)) throw new Fail(601, "同时进行的任务过多，请先完成已领取的任务");
            t.inc("currentStock", -1).inc("_fetched", 1);
            Row o = new Row().set("id", db.next(), "taskId", t.i("id"), "userId", me.i("id"), "taskUserId", t.i("userId"), "state", TAKE,
                    "fetchDateTime", new Date(), "submitCounter", 0, "commentState", 0, "dispute", 0);
            db.orders.put(o.i("id"), o);
            return o.s("id");
        });
        s.on("task/now", r -> {
            Row me = r.user();
            db.sweep();
            return Store.where(db.orders, o -> o.i("userId") == me.i("id") && o.i("state") == TAKE).stream()
                    .map(o -> db.taskView(db.tasks.get(o.i("taskId"))).set("orderId", o.i("id"), "fetchDateTime", o.get("fetchDateTime"))).collect(Collectors.toList());
        });
        s.on("task/submit", r -> {
            Row me = r.user();
            Integer id = r.i("taskId", "fetchId", "orderId");
            Row o = db.orders.containsKey(id) && db.orders.get(id).i("userId") == me.i("id") ? db.orders.get(id)
                    : db.orders.values().stream().filter(x -> x.i("taskId") == id && x.i("userId") == me.i("id")).reduce((a, b) -> b).orElseThrow(() -> new Fail(500, "请先领取任务"));
            db.sweep();
            boolean again = r.i(0, "reSubmit") == 1;
            if (again ? o.i("state") != FAILED && o.i("state") != SUBMIT || o.i("dispute") == 1 : o.i("state") != TAKE) throw new Fail(500, again ? "该任务不能重新提交" : "任务不在进行中");
            if (again && o.i("state") == FAILED) {
                Row t = db.tasks.get(o.i("taskId"));
                if (t.i("currentStock") <= 0) throw new Fail(500, "任务名额已满");
                t.inc("currentStock", -1).inc("fail", -1);
            }
            o.set("state", again ? RESUBMIT : SUBMIT, "content", r.need("content"), "submitDateTime", new Date(), "rejectReason", null, "rejectImgs", null).inc("submitCounter", 1);
            return o.view();
        });
        s.on("task/lastSubmitOrder", r -> {
            Row me = r.user();
            Integer id = r.i("taskId");
            return db.orders.values().stream().filter(o -> o.i("userId") == me.i("id") && (o.i("taskId") == id || o.i("id") == id))
                    .reduce((a, b) -> b).map(Row::view).orElse(null);
        });
        s.on("task/orderList/{state}", r -> {
            Row me = r.user();
            db.sweep();
            int st = r.i(0, "state");
            return Store.page(Store.newest(Store.where(db.orders, o -> o.i("userId") == me.i("id") && !o.b("_deleted")
                    && (o.i("state") == st || st == TAKE && o.i("state") == 5 || st == SUBMIT && o.i("state") == RESUBMIT || st == FAILED && o.i("state") == DISPUTE)))
                    .stream().map(o -> orderView(db, o, false)).collect(Collectors.toList()), r);
        });
        s.on("GET:task/cancel/{fetchId}", r -> {
            Row o = myOrder(db, r, r.i("fetchId"));
            if (o.i("state") != TAKE) throw new Fail(500, "只能取消进行中的任务");
            o.put("state", CANCEL);
            db.restock(db.tasks.get(o.i("taskId")));
            return "已取消";
        });
        s.on("task/deleteOrder/{orderId}", r -> {
            Row o = myOrder(db, r, r.i("orderId"));
            if (o.i("state") == TAKE || o.i("state") == SUBMIT || o.i("state") == RESUBMIT) throw new Fail(500, "进行中的任务不能删除");
            o.put("_deleted", true);
            return "已删除";
        });
        s.on("task/comment/add", r -> {
            Row me = r.user();
            Integer oid = r.i("orderId", "id");
            Row o = oid != null && db.orders.containsKey(oid) ? myOrder(db, r, oid) : null;
            Integer tid = o != null ? o.i("taskId") : r.i("taskId");
            db.find(db.tasks, tid, "任务");
            if (o != null) { if (o.i("state") != PASS) throw new Fail(500, "任务通过后才能评价"); o.put("commentState", 1); }
            Row c = new Row().set("id", db.next(), "taskId", tid, "orderId", oid, "userId", me.i("id"), "nickName", me.s("nickName"), "avatar", me.s("avatar"),
                    "content", r.s("content"), "star", r.i(5, "star", "score"), "createTime", StubServer.GSON.toJson(new Date()).replace("\"", ""));
            db.comments.add(c);
            return c.i("id");
        });
        s.on("task/comment/list/{taskId}", r -> Store.page(Store.views(Store.newest(db.comments.stream().filter(c -> c.i("taskId") == r.i("taskId")).collect(Collectors.toList()))), r));
        s.on("task/pending/prompt/getTaskWorker", r -> {
            Row me = r.user();
            return new Row().set("successCount", unseen(db, o -> o.i("userId") == me.i("id") && o.i("state") == PASS),
                    "failCount", unseen(db, o -> o.i("userId") == me.i("id") && o.i("state") == FAILED));
        });
        s.on("task/pending/prompt/getTaskManage", r -> {
            Row me = r.user();
            Predicate<Row> mine = t -> t.i("userId") == me.i("id");
            return new Row().set("stopCount", Store.where(db.tasks, t -> mine.test(t) && t.i("state") == STOP).size(),
                    "failCount", Store.where(db.tasks, t -> mine.test(t) && t.i("state") == FAIL).size(),
                    "leaveMarketCount", Store.where(db.tasks, t -> mine.test(t) && (t.i("state") == OFF || t.i("state") == LACK)).size(),
                    "frozenCount", Store.where(db.tasks, t -> mine.test(t) && t.i("state") == VIOLATION).size(),
                    "waitAuditCount", Store.where(db.orders, o -> o.i("taskUserId") == me.i("id") && (o.i("state") == SUBMIT || o.i("state") == RESUBMIT)).size());
        });
        s.on("task/pending/prompt/getProsecution", r -> {
            Row me = r.user();
            return new Row().set("prosecutionCount", Store.where(db.reports, p -> p.i("defendant") == me.i("id") && p.i("state") == 1).size());
        });
        s.on("task/pending/prompt/cancel", r -> {
            Row me = r.user();
            db.orders.values().stream().filter(o -> o.i("userId") == me.i("id")).forEach(o -> o.put("_seen", true));
            return "ok";
        });
        // publishing
        s.on("task/add", r -> {
            Row me = r.user();
            if (r.json == null) throw new Fail(500, "缺少任务内容");
            Row t = db.addTask(me.i("id"), "", "", 1, "0.10", 1, WAIT);
            try {
                readTask(db, t, r.json);
                BigDecimal c = cost(db, me, t.d("money"), t.i("maxStock"));
                db.charge(me, "pay", c, "发布任务", t.i("id"));
                t.set("currentStock", t.i("maxStock"), "_frozen", t.d("money").multiply(new BigDecimal(t.i("maxStock"))), "totalMoney", c, "updateTime", new Date());
            } catch (Fail f) {
                db.tasks.remove(t.i("id"));
                throw f;
            }
            return t.s("id");
        });
        s.on("task/update", r -> {
            Row me = r.user();
            if (r.json == null) throw new Fail(500, "缺少任务内容");
            JsonObject body = r.json.has("task") && r.json.get("task").isJsonObject() ? r.json.getAsJsonObject("task") : r.json;
            Row t = own(db, r, body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsInt() : r.i("id", "taskId"));
            if (t.i("state") != WAIT && t.i("state") != FAIL) throw new Fail(500, "只有待审核或审核失败的任务可以修改");
            Row n = new Row();
            n.putAll(t);
            readTask(db, n, r.json);
            BigDecimal c = cost(db, me, n.d("money"), n.i("maxStock"));
            if (me.d("payMoney").add(t.d("totalMoney")).compareTo(c) < 0) throw new Fail(1110, "余额不足，请先充值");
            if (t.d("totalMoney").signum() > 0) db.credit(me.i("id"), "pay", t.d("totalMoney"), "修改任务退回原费用", t.i("id"));
            db.charge(me, "pay", c, "修改任务", t.i("id"));
            t.putAll(n);
            t.set("totalMoney", c, "_frozen", t.d("money").multiply(new BigDecimal(t.i("maxStock"))), "state", WAIT, "currentStock", t.i("maxStock"),
                    "rejectReason", null, "updateTime", new Date(), "_hold", false);
            return t.s("id");
        });
        s.on("task/publishList", r -> {
            Row me = r.user();
            db.sweep();
            Integer st = r.i("state"), tid = r.i("tid", "taskId");
            return Store.page(Store.newest(Store.where(db.tasks, t -> t.i("userId") == me.i("id") && !t.b("_deleted") && (tid == null || t.i("id") == tid)
                    && (st == null || t.i("state") == st || st == OFF && t.i("state") == LACK))).stream().map(t -> new Row().set("task", db.taskView(t),
                    "waitAuditCount", Store.where(db.orders, o -> o.i("taskId") == t.i("id") && (o.i("state") == SUBMIT || o.i("state") == RESUBMIT)).size(),
                    "runningCount", Store.where(db.orders, o -> o.i("taskId") == t.i("id") && o.i("state") == TAKE).size(),
                    "queryCount", t.i("_fetched"))).collect(Collectors.toList()), r);
        });
        s.on("task/allOrder", r -> {
            Row me = r.user();
            Integer tid = r.i("taskId"), uid = r.i("userId"), oid = r.i("orderId");
            return Store.where(db.orders, o -> (o.i("taskUserId") == me.i("id") || o.i("userId") == me.i("id")) && (tid == null || o.i("taskId") == tid)
                    && (uid == null || o.i("userId") == uid) && (oid == null || o.i("id") == oid)).stream().map(o -> orderView(db, o, true)).collect(Collectors.toList());
        });
        s.on("task/stopOrRestart/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId", "id"));
            if (t.i("state") != DISPLAY && t.i("state") != STOP) throw new Fail(500, "当前状态不能暂停或开启");
            t.put("state", t.i("state") == DISPLAY ? STOP : DISPLAY);
            return t.i("state");
        });
        s.on("POST:task/cancel/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId"));
            if (t.i("state") != WAIT) throw new Fail(500, "只能撤销待审核的任务");
            db.credit(t.i("userId"), "pay", t.d("totalMoney"), "撤销任务退款", t.i("id"));
            t.set("state", OFF, "currentStock", 0, "_frozen", Store.ZERO, "totalMoney", Store.ZERO);
            return "已撤销";
        });
        s.on("task/down/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId"));
            if (t.i("state") == OFF || t.i("state") == VIOLATION) throw new Fail(500, "任务已下架");
            if (db.active(t.i("id")) > 0) throw new Fail(601, "还有进行中或待审核的订单，处理完才能下架");
            refundRest(db, t, "下架任务退款");
            t.put("state", OFF);
            return "已下架";
        });
        s.on("task/refund/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId", "id"));
            if (t.i("state") != FAIL && t.i("state") != OFF && t.i("state") != LACK) throw new Fail(500, "当前状态不能退款");
            if (t.i("state") == FAIL) {
                db.credit(t.i("userId"), "pay", t.d("totalMoney"), "审核失败任务退款", t.i("id"));
                t.set("state", OFF, "totalMoney", Store.ZERO, "_frozen", Store.ZERO, "currentStock", 0);
                return "已退款";
            }
            refundRest(db, t, "任务退款");
            t.put("state", OFF);
            return "已退款";
        });
        s.on("task/deleteDown/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId"));
            if (t.i("state") != OFF && t.i("state") != FAIL) throw new Fail(500, "只能删除已下架的任务");
            t.put("_deleted", true);
            return "已删除";
        });
        s.on("task/addStock/{taskId}/{count}", r -> {
            Row t = own(db, r, r.i("taskId"));
            int n = r.i(0, "count", "stock");
            if (n <= 0) throw new Fail(500, "数量不正确");
            if (t.i("state") == OFF || t.i("state") == VIOLATION) throw new Fail(500, "任务已下架");
            db.charge(r.user(), "pay", cost(db, r.user(), t.d("money"), n), "增加任务数量", t.i("id"));
            t.inc("maxStock", n).inc("currentStock", n).add("_frozen", t.d("money").multiply(new BigDecimal(n)));
            if (t.i("state") == LACK) t.put("state", DISPLAY);
            return t.i("currentStock");
        });
        s.on("task/addMoney/{taskId}/{money}", r -> {
            Row t = own(db, r, r.i("taskId"));
            BigDecimal add = r.d("money");
            if (add == null || add.signum() <= 0) throw new Fail(500, "金额不正确");
            int open = t.i("currentStock") + (int) db.active(t.i("id"));
            db.charge(r.user(), "pay", cost(db, r.user(), add, open), "提高任务单价", t.i("id"));
            t.add("money", add).add("_frozen", add.multiply(new BigDecimal(open)));
            return t.d("money");
        });
        s.on("task/fast/{taskId}", r -> {
            Row t = own(db, r, r.i("taskId"));
            if (t.i("auditFast") == 1) throw new Fail(601, "已开启快速审核");
            db.charge(r.user(), "pay", Store.money("2.00"), "开通即点即领", t.i("id"));
            t.set("auditFast", 1, "auditTime", 1);
            return "已开启";
        });
        s.on("task/flush/{taskId}", r -> {
            Row u = r.user(), t = own(db, r, r.i("taskId"));
            if (t.i("state") != DISPLAY) throw new Fail(500, "只有展示中的任务可以刷新");
            if (u.i("vipFlushCount") > 0) u.inc("vipFlushCount", -1);
            else if (u.i("payFlushCount") > 0) u.inc("payFlushCount", -1);
            else throw new Fail(1111, "刷新次数不足，请购买刷新包");
            t.put("flushTime", new Date());
            db.flushes.add(new Row().set("id", db.next(), "userId", u.i("id"), "taskId", t.i("id"), "count", 1, "type", 2, "remark", "刷新任务", "createTime", new Date()));
            return "刷新成功";
        });
        s.on("task/showHomePage/{taskId}/{time}", r -> {
            Row u = r.user(), t = own(db, r, r.i("taskId"));
            int hours = r.i(1, "time");
            if (t.i("state") != DISPLAY) throw new Fail(500, "只有展示中的任务可以上首页");
            int free = Math.min(hours, u.i("couponNum"));
            if (hours > free) db.charge(u, "pay", pinCost(db, u, hours - free), "首页置顶", t.i("id"));
            u.inc("couponNum", -free);
            long from = t.get("cancelHomeTime") == null ? System.currentTimeMillis() : ((Date) t.get("cancelHomeTime")).getTime();
            t.put("cancelHomeTime", new Date(from + hours * 3600000L));
            return t.get("cancelHomeTime");
        });
        // review
        s.on("task/auditList/{taskId}/{state}", r -> {
            Row t = own(db, r, r.i("taskId"));
            int st = r.i(SUBMIT, "state");
            return Store.page(Store.where(db.orders, o -> o.i("taskId") == t.i("id") && (o.i("state") == st || st == SUBMIT && o.i("state") == RESUBMIT))
                    .stream().map(o -> orderView(db, o, true)).collect(Collectors.toList()), r);
        });
        s.on("task/order/auditDetail/{orderId} task/orderDetail/{orderId}", r -> {
            Row me = r.user(), o = db.find(db.orders, r.i("orderId"), "订单");
            if (o.i("userId") != me.i("id") && o.i("taskUserId") != me.i("id")) throw new Fail(403, "无权查看");
            return orderView(db, o, o.i("taskUserId") == me.i("id"));
        });
        s.on("task/confirm/{submitId}", r -> {
            Row me = r.user(), o = db.find(db.orders, r.i("submitId"), "提交");
            if (o.i("taskUserId") != me.i("id")) throw new Fail(403, "无权审核");
            audit(db, o, r.b("reject"), r.s("rejectReason"), r.s("rejectImgs"));
            return o.i("state");
        });
        s.on("task/batchConfirm", r -> {
            Row me = r.user();
            JsonArray ids = r.json != null && r.json.has("ids") ? r.json.getAsJsonArray("ids") : new JsonArray();
            boolean reject = r.b("reject");
            int n = 0;
            for (JsonElement e : ids) {
                Row o = db.orders.get(e.getAsInt());
                if (o != null && o.i("taskUserId") == me.i("id") && (o.i("state") == SUBMIT || o.i("state") == RESUBMIT)) { audit(db, o, reject, r.s("reason"), null); n++; }
            }
            return n;
        });
        s.on("task/succeedTheSameTask/{orderId} task/checkOrderByTaskName/{orderId}", r -> {
            Row o = db.orders.get(r.i("orderId"));
            Row t = o != null ? db.tasks.get(o.i("taskId")) : db.find(db.tasks, r.i("orderId"), "任务");
            int worker = o != null ? o.i("userId") : r.user().i("id");
            return Store.where(db.orders, x -> x.i("userId") == worker && x.i("state") == PASS && db.tasks.get(x.i("taskId")).s("name").equals(t.s("name"))).size();
        });
        s.on("task/exportInfo", r -> {
            Row t = own(db, r, r.i("taskId"));
            return new Row().set("taskId", t.i("id"), "name", t.s("name"), "successCount", t.i("success"), "totalNum", t.i("success"),
                    "num", EXPORTS_PER_DAY - exports(db, t).filter(k -> Money.day(exportTime(k)).equals(Money.today())).count(),
                    "list", Store.views(exports(db, t).sorted().map(k -> new Row().set("id", k.hashCode(), "userId", t.i("userId"),
                            "url", "http://127.0.0.1:" + r.srv.port() + "/" + k, "fileName", k.substring(k.lastIndexOf('/') + 1), "createTime", exportTime(k))).collect(Collectors.toList())));
        });
        s.on("task/successDataToExcel", r -> {
            Row t = own(db, r, r.i("taskId"));
            if (exports(db, t).filter(k -> Money.day(exportTime(k)).equals(Money.today())).count() >= EXPORTS_PER_DAY) throw new Fail(500, "今日导出次数已用完");
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date from = f.parse(r.need("start")), to = f.parse(r.need("end"));
            StringBuilder csv = new StringBuilder("orderId,userId,submitTime,content\n");
            Store.where(db.orders, o -> o.i("taskId") == t.i("id") && o.i("state") == PASS && !((Date) o.get("auditDateTime")).before(from) && !((Date) o.get("auditDateTime")).after(to)).forEach(o ->
                    csv.append(o.i("id")).append(',').append(o.i("userId")).append(',').append(StubServer.GSON.toJson(o.get("submitDateTime"))).append(",\"")
                            .append(String.valueOf(o.s("content")).replace("\"", "\"\"")).append("\"\n"));
            String key = "oss/export/" + t.i("id") + "/" + System.currentTimeMillis() + ".csv";
            db.files.put(key, csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return "http://127.0.0.1:" + r.srv.port() + "/" + key;
        });
        // timers (top placement / auto refresh)
        s.on("task/listTimer", r -> {
            Row me = r.user();
            Integer tid = r.i("taskId"), type = r.i("type");
            return Store.page(Store.views(Store.where(db.timers, x -> x.i("userId") == me.i("id") && (tid == null || x.i("taskId") == tid) && (type == null || x.i("type") == type))), r);
        });
        s.on("task/addTimer task/updateTimer", r -> {
            Row me = r.user();
            Row x = r.path.endsWith("add") || r.path.endsWith("addTimer") ? new Row().set("id", db.next(), "userId", me.i("id"), "state", 0)
                    : db.find(db.timers, r.i("id"), "定时");
            if (x.i("userId") != me.i("id")) throw new Fail(403, "无权操作");
            boolean add = x.get("taskId") == null; // a new timer starts switched on; updateTimer sets state (0 on, 1 off, 2 delete)
            for (String k : new String[]{"taskId", "type", "hours", "intervalSecond", "isLoop", "state"}) if (r.i(k) != null && !(add && k.equals("state"))) x.put(k, r.i(k));
            for (String k : new String[]{"startDay", "endDay", "startTime", "endTime"}) if (r.s(k) != null) x.put(k, r.s(k));
            if (r.s("autoSecond") != null) x.put("autoSecond", r.b("autoSecond"));
            own(db, r, x.i("taskId"));
            if (x.i("state") == 2) db.timers.remove(x.i("id"));
            else db.timers.put(x.i("id"), x);
            return x.view();
        });
        // red packets
        s.on("task/redPacket", r -> {
            Row me = r.user(), t = own(db, r, r.i("taskId"));
            BigDecimal price = r.d("price");
            int stock = r.i(0, "stock");
            if (price == null || price.signum() <= 0 || stock <= 0) throw new Fail(500, "红包金额或数量不正确");
            Row old = db.redPackets.get(t.i("id"));
            if (old != null && old.i("freeStock") > 0 && old.d("price").compareTo(price) != 0) throw new Fail(601, "红包未领完，只能按原金额增加");
            BigDecimal total = price.multiply(new BigDecimal(stock));
            db.charge(me, "pay", total, "任务红包", t.i("id"));
            if (old != null && old.i("freeStock") > 0) { // more of the same packet
                old.inc("maxStock", stock).inc("freeStock", stock).add("totalMoney", total).add("freeMoney", total);
                return old.i("id");
            }
            Row p = new Row().set("id", db.next(), "taskId", t.i("id"), "userId", me.i("id"), "title", r.s("title"), "price", price, "maxStock", stock,
                    "freeStock", stock, "totalMoney", total, "freeMoney", total, "state", 1, "createTime", new Date());
            db.redPackets.put(t.i("id"), p);
            return p.i("id");
        });
        s.on("task/queryRedPacket", r -> db.redPackets.containsKey(r.i("taskId")) ? redView(db, db.redPackets.get(r.i("taskId"))) : null);
        s.on("task/listRedPacket", r -> Store.page(db.redPackets.values().stream().filter(p -> p.i("freeStock") > 0).map(p -> redView(db, p)).collect(Collectors.toList()), r));
        s.on("task/queryPullState", r -> {
            Row me = r.user(), t = db.tasks.get(r.i("taskId"));
            if (t != null && t.i("userId") == me.i("id")) return -1; // the publisher's own task: the app opens it for editing
            return db.pulls.stream().anyMatch(p -> p.i("taskId") == r.i("taskId") && p.i("userId") == me.i("id")) ? 1 : 0;
        });
        s.on("task/pullRedPacket", r -> {
            Row me = r.user(), p = db.find(db.redPackets, r.i("taskId"), "红包");
            if (db.pulls.stream().anyMatch(x -> x.i("taskId") == p.i("taskId") && x.i("userId") == me.i("id"))) throw new Fail(601, "已领取过该红包");
            if (Store.where(db.orders, o -> o.i("taskId") == p.i("taskId") && o.i("userId") == me.i("id") && o.i("state") == PASS).isEmpty())
                throw new Fail(601, "完成该任务并审核通过后才能领取");
            if (p.i("freeStock") <= 0) throw new Fail(601, "红包已领完");
            p.inc("freeStock", -1).add("freeMoney", p.d("price").negate());
            db.credit(me.i("id"), "earn", p.d("price"), "任务红包", p.i("taskId"));
            Row x = new Row().set("id", db.next(), "taskId", p.i("taskId"), "userId", me.i("id"), "nickName", me.s("nickName"), "avatar", me.s("avatar"),
                    "money", p.d("price"), "createTime", new Date());
            db.pulls.add(x);
            return x.view();
        });
        s.on("task/listPullHistory", r -> Store.views(Store.newest(db.pulls.stream().filter(p -> r.i("taskId") == null || p.i("taskId") == r.i("taskId")).collect(Collectors.toList()))));
        Reports.register(s);
    }

    /** Minutes of the day of the last "HH:mm" in s, or -1. */
    static int minutes(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})(?!.*\\d{1,2}:\\d{2})").matcher(String.valueOf(s));
        return m.find() ? Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)) : -1;
    }

    /** Runs due timers: type 1 puts the task on the home page for its hours, type 2 refreshes it every intervalSecond. */
    static void runTimers(Store db) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        int now = c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
        String today = Money.today();
        for (Row x : db.timers.values()) {
            Row t = db.tasks.get(x.i("taskId")), u = t == null ? null : db.users.get(t.i("userId"));
            if (x.i("state") != 0 || u == null || t.i("state") != DISPLAY) continue;
            if (x.s("startDay") != null && x.s("startDay").substring(0, Math.min(10, x.s("startDay").length())).compareTo(today) > 0) continue;
            if (x.s("endDay") != null && x.s("endDay").substring(0, Math.min(10, x.s("endDay").length())).compareTo(today) < 0) continue;
            int start = minutes(x.s("startTime")), end = minutes(x.s("endTime"));
            if (start < 0 || now < start || end >= 0 && now > end) continue;
            if (x.i("type") == 1 && !today.equals(x.s("lastExecDay"))) {
                int hours = Math.max(1, x.i("hours")), free = Math.min(hours, u.i("couponNum"));
                BigDecimal pay = pinCost(db, u, hours - free);
                if (u.d("payMoney").compareTo(pay) < 0) { x.put("state", 1); continue; }
                if (pay.signum() > 0) db.charge(u, "pay", pay, "定时置顶", t.i("id"));
                u.inc("couponNum", -free);
                t.put("cancelHomeTime", new Date(System.currentTimeMillis() + hours * 3600000L));
                x.put("lastExecDay", today);
                if (x.i("isLoop") == 0) x.put("state", 1);
            } else if (x.i("type") == 2 && System.currentTimeMillis() - ((Number) x.getOrDefault("_last", 0L)).longValue() >= Math.max(60, x.i("intervalSecond")) * 1000L) {
                if (u.i("vipFlushCount") > 0) u.inc("vipFlushCount", -1);
                else if (u.i("payFlushCount") > 0) u.inc("payFlushCount", -1);
                else { x.put("state", 1); continue; }
                t.put("flushTime", new Date());
                x.set("_last", System.currentTimeMillis(), "lastExecDay", today);
            }
        }
    }

    static Row redView(Store db, Row p) {
        Row t = db.tasks.get(p.i("taskId")), u = db.users.get(p.i("userId"));
        return p.view().set("taskName", t.s("name"), "taskTitle", t.s("title"), "nickName", u.s("nickName"), "avatar", u.s("avatar"));
    }

    static int unseen(Store db, Predicate<Row> p) {
        return (int) db.orders.values().stream().filter(p).filter(o -> !o.b("_seen")).count();
    }
}
