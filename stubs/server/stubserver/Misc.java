package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Row;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Config keys, notices, customer service, feedback, app version, OSS token and files, fixed images, IM. */
final class Misc {
    private Misc() { }

    static void register(StubServer s) {
        Store db = s.db;
        s.on("user/getSystemConfig/{type}", r -> {
            Object v = db.config.get(r.need("type"));
            if (v == null) throw new Fail(500, "配置不存在");
            // an object: the app reads it as a JSON tree, or as its text where it asks for a String
            return com.google.gson.JsonParser.parseString(v.toString());
        });
        // pay / withdrawal channel switches per screen type (getPayWay, getPayChannel)
        s.on("user/sys/specifyConfig", r -> new Row().set("type", r.i("type"), "alipay", true, "wechat", true));
        s.on("user/interface/config/getOaIdConfigByPackage", r -> new Row().set("packageName", r.s("packageName"), "url", null, "end_time", null));
        s.on("user/getUploadImageSTS", r -> {
            r.user();
            // The credentials are random tokens from Store.token() and the endpoint is this
            // server's own /oss path, so uploads end up in db.files. Alibaba Cloud STS issues real
            // temporary keys that OSS verifies on every signed request. Here no keys are issued,
            // and ossFile stores any PUT body without checking a signature.
            return StubServer.GSON.toJson(new Row().set("credentials", new Row().set("accessKeyId", "STS." + Store.token().substring(0, 16),
                    "accessKeySecret", Store.token(), "securityToken", Store.token(),
                    "expiration", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600000L))),
                    "endpoint", "http://127.0.0.1:" + r.srv.port() + "/oss", "bucket", "oss"));
        });
        s.on("user/getSystemNotice", r -> Store.pageResult(Store.views(Store.newest(db.notices)), r));
        s.on("user/getViolateInfo", r -> Store.pageResult(Store.views(Store.newest(db.violations)), r));
        s.on("user/im/customerService/list", r -> Store.views(db.kefu));
        s.on("user/im/customerService/add/{id}", r -> {
            r.user();
            return db.kefu.stream().filter(k -> k.i("id") == r.i("id")).findFirst().orElseThrow(() -> new Fail(500, "客服不存在")).s("userId");
        });
        s.on("user/feedback", r -> {
            Row me = r.user();
            Row f = new Row().set("id", db.next(), "userId", me.i("id"), "title", r.need("title"), "describe", r.s("describe"),
                    "filePath", r.all("filePath"), "createTime", new Date());
            db.feedback.add(f);
            return f.i("id");
        });
        s.on("user/problems", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("任务审核要多久？", "发布者会在任务设置的审核时间内审核");
            m.put("如何提现？", "绑定手机号、实名认证和支付宝后即可提现");
            return m;
        });
        s.on("app/lastVersion/{device}", r -> db.release.view().set("device", r.i(1, "device"), "url", r.abs(db.release.s("url"))));
        s.on("user/getSign", r -> {
            Row me = r.user();
            // The UserSig is a random token kept on the user row, and im/login only compares it as
            // a string. Tencent Cloud IM computes a UserSig as an HMAC-SHA256 signature with an
            // expiry from the app's secret key, and its servers reject expired or forged ones.
            me.putIfAbsent("_imSig", Store.token());
            return me.s("_imSig");
        });
        // IM for the TUIKit stand-in (protocol in stubs/java/com/tencent/qcloud/tim/uikit/ImServerClient.java):
        // im/login proves "user" with the UserSig from user/getSign; later calls name that user.
        s.on("im/login", r -> {
            String id = r.need("user");
            Row u = num(id) ? db.users.get(Integer.parseInt(id)) : null;
            if (u == null || !String.valueOf(r.s("sig")).equals(u.s("_imSig"))) throw new Fail(604, "UserSig 无效");
            db.imOnline.add(id);
            return null;
        });
        s.on("im/logout", r -> { db.imOnline.remove(imUser(db, r)); return null; });
        s.on("im/send", r -> {
            String me = imUser(db, r, "from"), to = r.need("to");
            if (!known(db, to)) throw new Fail(500, "用户不存在");
            if (db.blacklist.contains(to + ">" + me)) throw new Fail(601, "对方已将你拉黑");
            return message(db, me, to, r.s("type") == null ? "text" : r.s("type"), r.s("text"), r.s("extra")).view();
        });
        s.on("im/messages", r -> {
            String me = imUser(db, r), peer = r.need("peer");
            Integer before = r.i("before"), after = r.i("after");
            List<Row> l = db.messages.stream().filter(m -> me.equals(m.s("from")) && peer.equals(m.s("to")) || peer.equals(m.s("from")) && me.equals(m.s("to")))
                    .filter(m -> (before == null || m.i("id") < before) && (after == null || m.i("id") > after)).map(Row::view).collect(Collectors.toList());
            int count = r.i(20, "count");
            return after != null ? l : new ArrayList<>(l.subList(Math.max(0, l.size() - count), l.size()));
        });
        s.on("im/read", r -> {
            String me = imUser(db, r), peer = r.s("peer");
            db.messages.stream().filter(m -> me.equals(m.s("to")) && (peer == null || peer.equals(m.s("from")))).forEach(m -> m.put("read", true));
            return null;
        });
        s.on("im/conversations", r -> {
            String me = imUser(db, r);
            Map<String, Row> conv = new LinkedHashMap<>();
            for (Row m : Store.newest(db.messages)) {
                if (!me.equals(m.s("from")) && !me.equals(m.s("to"))) continue;
                String peer = me.equals(m.s("from")) ? m.s("to") : m.s("from");
                if (m.i("id") <= db.hidden.getOrDefault(me + ">" + peer, 0)) continue;
                Row c = conv.computeIfAbsent(peer, p -> new Row().set("peer", p, "title", nick(db, p), "face", face(db, p),
                        "lastText", m.s("text"), "lastType", m.s("type"), "lastTime", m.get("time"), "unread", 0));
                if (me.equals(m.s("to")) && !m.b("read")) c.inc("unread", 1);
            }
            return new ArrayList<>(conv.values());
        });
        s.on("im/conversations/delete", r -> {
            String me = imUser(db, r);
            db.hidden.put(me + ">" + r.need("peer"), db.messages.isEmpty() ? 0 : db.messages.get(db.messages.size() - 1).i("id"));
            return null;
        });
        s.on("im/users", r -> java.util.Arrays.stream(String.valueOf(r.s("ids")).split(",")).map(String::trim).filter(id -> known(db, id))
                .map(id -> new Row().set("id", id, "nick", nick(db, id), "face", face(db, id))).collect(Collectors.toList()));
        s.on("im/blacklist", r -> {
            String me = imUser(db, r);
            return db.blacklist.stream().filter(k -> k.startsWith(me + ">")).map(k -> k.substring(me.length() + 1))
                    .map(id -> new Row().set("id", id, "nick", nick(db, id), "face", face(db, id))).collect(Collectors.toList());
        });
        s.on("im/blacklist/add im/blacklist/delete", r -> {
            String me = imUser(db, r);
            List<Row> out = new ArrayList<>();
            for (String id : ids(r)) {
                boolean ok = known(db, id) && !id.equals(me);
                if (ok && r.path.endsWith("add")) db.blacklist.add(me + ">" + id);
                if (ok && r.path.endsWith("delete")) db.blacklist.remove(me + ">" + id);
                out.add(new Row().set("id", id, "code", ok ? 0 : 1, "info", ok ? "" : "用户不存在"));
            }
            return out;
        });
        // the app's fixed images (rule, business and invitation pages): a plain placeholder, one solid shape in a colour of the name
        s.on("GET:commonImages/{name} GET:commonImages/invitation/{name}", r -> placeholder(0x808080 | r.need("name").hashCode() & 0x7F7F7F));
    }

    static byte[] placeholder(int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(480, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, 480, 320);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static List<String> ids(Req r) {
        List<String> l = new ArrayList<>();
        if (r.json != null && r.json.has("ids") && r.json.get("ids").isJsonArray()) r.json.getAsJsonArray("ids").forEach(e -> l.add(e.getAsString()));
        else if (r.s("ids") != null) l.addAll(java.util.Arrays.asList(r.s("ids").split(",")));
        return l;
    }

    /** Stores an IM message (time in seconds); system notices come from the sys_* ids. */
    static Row message(Store db, String from, String to, String type, String text, String extra) {
        Row m = new Row().set("id", db.next(), "from", from, "to", to, "type", type, "text", text, "extra", extra == null ? "" : extra,
                "time", System.currentTimeMillis() / 1000, "read", false);
        db.messages.add(m);
        return m;
    }

    static void notify(Store db, int userId, String sys, String text) { message(db, sys, String.valueOf(userId), "text", text, ""); }

    static boolean known(Store db, String id) {
        return num(id) && db.users.containsKey(Integer.parseInt(id)) || id.startsWith("sys_") || db.kefu.stream().anyMatch(k -> k.s("userId").equals(id));
    }

    static String nick(Store db, String id) {
        Row u = num(id) ? db.users.get(Integer.parseInt(id)) : null;
        if (u != null) return u.s("nickName");
        String[][] sys = {{"sys_notice", "系统通知"}, {"sys_task", "任务通知"}, {"sys_check", "审核通知"}, {"sys_report", "举报通知"}};
        for (String[] x : sys) if (x[0].equals(id)) return x[1];
        return db.kefu.stream().filter(k -> k.s("userId").equals(id)).map(k -> k.s("nickName")).findFirst().orElse(id);
    }

    static String face(Store db, String id) {
        Row u = num(id) ? db.users.get(Integer.parseInt(id)) : null;
        return u == null ? "" : u.s("avatar");
    }

    /** The IM caller: the "user" (or "from") of an IM-logged-in user, else the session user. */
    static String imUser(Store db, Req r, String... names) {
        String id = r.s(names.length > 0 ? names[0] : "user");
        if (id == null) id = r.s("user");
        if (id != null) {
            if (!db.imOnline.contains(id)) throw new Fail(604, "IM 未登录");
            return id;
        }
        return r.user().s("id");
    }

    static boolean num(String s) { return s != null && s.matches("\\d{1,9}"); }

    /** OSS stand-in: PUT/POST stores the body under the path, GET/HEAD serves it; null if not a file request. */
    static byte[] ossFile(StubServer s, Req r) {
        if (r.method.equals("PUT") || r.method.equals("POST") && (r.path.startsWith("oss/") || r.path.matches(".*/[^/]+\\.[A-Za-z0-9]{2,5}"))) {
            s.db.files.put(r.path, r.raw);
            return new byte[0];
        }
        return s.db.files.get(r.path);
    }

    static String mime(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".csv") ? "text/csv;charset=utf-8" : p.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
    }
}

/** Reports (prosecutions) against a submission: launch, defence, more evidence, accept, close, detail. */
final class Reports {
    private Reports() { }

    static Row view(Store db, Row p) {
        Row a = db.users.get(p.i("plaintiff")), d = db.users.get(p.i("defendant"));
        return p.view().set("plaintiffName", a.s("nickName"), "plaintiffAvatar", a.s("avatar"), "defendantName", d.s("nickName"), "defendantAvatar", d.s("avatar"));
    }

    static Row mine(Store db, Req r, String role) {
        Row me = r.user(), p = db.find(db.reports, r.i("prosecutionId", "id"), "举报");
        if (p.i(role) != me.i("id")) throw new Fail(403, "无权操作该举报");
        return p;
    }

    /** The report is upheld (3 accepted, 6 no defence in time): a rejected submission of the plaintiff passes, the defendant loses score. */
    static void win(Store db, Row p, int state) {
        p.put("state", state);
        Row o = db.orders.get(Integer.parseInt(p.s("bizId")));
        if (o != null && (o.i("state") == Tasks.DISPUTE || o.i("state") == Tasks.FAILED) && o.i("taskUserId") == p.i("defendant")) {
            Row t = db.tasks.get(o.i("taskId"));
            if (t.i("currentStock") > 0) t.inc("currentStock", -1);
            t.inc("fail", -1);
            o.put("state", Tasks.SUBMIT);
            Tasks.audit(db, o, false, null, null);
        }
        if (o != null) o.put("dispute", 0);
        Store.scoreChange(db, p.i("defendant"), -2, "被举报成立");
        Row t = o == null ? null : db.tasks.get(o.i("taskId"));
        if (t != null && t.i("userId") == p.i("defendant") && t.i("state") != Tasks.VIOLATION && db.reports.values().stream()
                .filter(x -> x.i("defendant") == t.i("userId") && (x.i("state") == 3 || x.i("state") == 6) && db.orders.containsKey(Integer.valueOf(x.s("bizId")))
                        && db.orders.get(Integer.valueOf(x.s("bizId"))).i("taskId") == t.i("id")).count() >= 3) { // a task with three upheld reports is taken down
            Tasks.refundRest(db, t, "违规下架退款");
            t.put("state", Tasks.VIOLATION);
            db.violations.add(new Row().set("id", db.next(), "userId", t.i("userId"), "remark", "任务「" + t.s("name") + "」多次被举报成立", "result", "任务违规下架，剩余金额已退回", "createTime", new Date()));
        }
        Misc.notify(db, p.i("plaintiff"), "sys_report", "你发起的举报已成立");
    }

    /** Reports left without a defence for 24 hours are upheld. */
    static void expire(Store db) {
        for (Row p : db.reports.values())
            if (p.i("state") == 1 && ((Date) p.get("createTime")).getTime() < System.currentTimeMillis() - 86400000L) win(db, p, 6);
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.on("task/prosecutionLaunch", r -> {
            Row me = r.user();
            Row o = db.find(db.orders, r.i("bizId", "orderId"), "订单");
            int defendant = o.i("userId") == me.i("id") ? o.i("taskUserId") : o.i("userId");
            if (o.i("userId") != me.i("id") && o.i("taskUserId") != me.i("id")) throw new Fail(403, "只能举报与自己相关的订单");
            if (db.reports.values().stream().anyMatch(p -> p.s("bizId").equals(o.s("id")) && p.i("plaintiff") == me.i("id") && p.i("state") <= 2)) throw new Fail(601, "该订单已有进行中的举报");
            Row p = new Row().set("id", db.next(), "bizId", o.s("id"), "type", r.i(1, "type"), "plaintiff", me.i("id"), "defendant", defendant,
                    "plaintiffContent", r.need("plaintiffContent", "content"), "state", 1, "createTime", new Date(),
                    "auditAgain", 0, "submitAgainState", 0, "taskMasterAudit", o.i("taskUserId") == me.i("id"), "_rounds", new ArrayList<Row>());
            db.reports.put(p.i("id"), p);
            Misc.notify(db, defendant, "sys_report", "你被举报，请在24小时内辩诉");
            o.set("dispute", 1, "_stateBefore", o.i("state")); // a reported order stays failed in My tasks; its details read it as disputed
            return p.i("id");
        });
        s.on("task/prosecutionList", r -> {
            Row me = r.user();
            expire(db);
            boolean launched = r.s("isLaunch") == null || r.b("isLaunch");
            return Store.page(Store.newest(Store.where(db.reports, p -> p.i(launched ? "plaintiff" : "defendant") == me.i("id"))).stream().map(p -> view(db, p)).collect(Collectors.toList()), r);
        });
        s.on("task/prosecutionDetail", r -> {
            Row me = r.user(), p = db.find(db.reports, r.i("prosecutionId", "id"), "举报");
            expire(db);
            if (p.i("plaintiff") != me.i("id") && p.i("defendant") != me.i("id")) throw new Fail(403, "无权查看");
            Row o = db.orders.get(Integer.parseInt(p.s("bizId")));
            return view(db, p).set("order", o == null ? null : Tasks.orderView(db, o, true), "task", o == null ? null : db.taskView(db.tasks.get(o.i("taskId"))), "list", p.get("_rounds"));
        });
        s.on("task/prosecutionRefute", r -> {
            Row p = mine(db, r, "defendant");
            if (p.i("state") != 1) throw new Fail(500, "当前不能辩诉");
            p.set("defendantContent", r.need("defendantContent", "content"), "refuteTime", new Date(), "state", 2, "submitAgainState", 1); // the plaintiff may add material once
            Misc.notify(db, p.i("plaintiff"), "sys_report", "你发起的举报已收到对方辩诉，等待判决");
            return "已提交";
        });
        s.on("task/reRefuteContent", r -> {
            Row p = mine(db, r, "defendant");
            if (p.i("state") != 2 || p.i("submitAgainState") != 2) throw new Fail(500, "当前不能补充辩诉");
            List<Row> rounds = (List<Row>) p.get("_rounds");
            rounds.get(rounds.size() - 1).set("toContent", r.need("content"), "toUpdateTime", new Date());
            p.set("submitAgainState", 0, "auditAgain", 1);
            return "已提交";
        });
        s.on("task/reSubmitContent", r -> {
            Row p = mine(db, r, "plaintiff");
            if (p.i("state") != 2 || p.i("submitAgainState") != 1) throw new Fail(500, "当前不能补充材料");
            ((List<Row>) p.get("_rounds")).add(new Row().set("fromContent", r.need("content"), "fromUpdateTime", new Date()));
            p.put("submitAgainState", 2); // the defendant may answer it
            return "已提交";
        });
        s.on("task/prosecution/accept", r -> {
            Row p = mine(db, r, "defendant");
            if (p.i("state") > 2) throw new Fail(500, "举报已结束");
            win(db, p, 3);
            return "已接受";
        });
        s.on("task/prosecutionClose", r -> {
            Row p = mine(db, r, "plaintiff");
            if (p.i("state") > 2) throw new Fail(500, "举报已结束");
            p.put("state", 5);
            Row o = db.orders.get(Integer.parseInt(p.s("bizId")));
            if (o != null) { o.put("dispute", 0); if (o.i("state") == Tasks.DISPUTE) o.put("state", Tasks.FAILED); }
            return "已撤销";
        });
        s.on("task/auditAgain", r -> {
            Row me = r.user(), rp = db.reports.get(r.i("id"));
            if (rp != null) { // the publisher passes the reported submission after all
                if (rp.i("defendant") != me.i("id") || rp.i("state") > 2) throw new Fail(500, "当前不能通过该任务");
                win(db, rp, 3);
                return "已通过";
            }
            Row o = db.find(db.orders, r.i("id"), "订单");
            if (o.i("userId") != me.i("id") || o.i("state") != Tasks.FAILED) throw new Fail(500, "只能对未通过的订单申请复审");
            o.set("state", Tasks.RESUBMIT, "auditType", 2);
            return "已申请复审";
        });
    }
}
