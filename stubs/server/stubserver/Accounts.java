/*
 * Registers the account endpoints of the stub server on s. Each handler reads request fields
 * through r and reads or changes the shared Store db. Users, follows (kept as "follower>followed"
 * id strings), SMS codes, captchas and one-time tokens are kept in that store. Because of this, a
 * value issued by one endpoint is checked by a later one: sendSms then checkSms, getImgCaptcha
 * then sms/send, and getAdvancedAuthRealNameToken then advancedAuthRealName. Rejections are thrown
 * as Fail with a status code and a Chinese message.
 */
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.Store.Row;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/** Users, sessions, SMS codes, profile, real name, Alipay, follows, passwords, account closing, invites. */
final class Accounts {
    private Accounts() { }

    static void register(StubServer s) {
        Store db = s.db;
        s.on("user/msgLogin user/sendPhoneVerifyCode", r -> { db.sendSms(r.need("tel", "phone", "mobile"), "login"); return "验证码已发送"; });
        s.on("user/checkMsg", r -> {
            String tel = r.need("tel", "phone", "mobile");
            if (!db.checkSms(tel, r.s("code"))) throw new Fail(500, "验证码错误或已过期");
            Row u = db.byPhone(tel);
            if (u == null) u = db.newUser(tel, inviter(db, r.s("parentId", "inviteCode")));
            return db.login(u);
        });
        s.on("user/loginForWeb", r -> {
            Row u = db.byPhone(r.need("account"));
            // The stored _pwd is compared with credentials as sent, ignoring case; no hashing or
            // lookup beyond this string comparison happens here.
            if (u == null || u.get("_pwd") == null || !u.s("_pwd").equalsIgnoreCase(r.need("credentials"))) throw new Fail(500, "账号或密码错误");
            return db.login(u);
        });
        s.on("user/phoneOneClickLogin", r -> {
            String phone = db.oneClick.remove(r.need("token"));
            if (phone == null) throw new Fail(500, "一键登录失败，请使用验证码登录");
            Row u = db.byPhone(phone);
            return db.login(u == null ? db.newUser(phone, null) : u);
        });
        // WeChat: the auth code stands for an openid (the WeChat exchange cannot be reached here).
        s.on("user/verifyBindPhone", r -> {
            String openid = "wx_" + Store.md5(r.need("code")).substring(0, 16);
            Row u = db.users.values().stream().filter(x -> openid.equals(x.s("wxOpenId"))).findFirst().orElse(null);
            return new Row().set("openid", openid, "phoneNo", u == null ? null : u.s("phone"));
        });
        s.on("user/wxLoginNew", r -> {
            String openid = r.need("openid");
            return db.login(db.users.values().stream().filter(x -> openid.equals(x.s("wxOpenId"))).findFirst()
                    .orElseThrow(() -> new Fail(500, "微信未绑定手机号")));
        });
        s.on("user/bindPhoneAndSyncData", r -> {
            String phone = r.need("phone");
            if (!db.checkSms(phone, r.s("code"))) throw new Fail(500, "验证码错误或已过期");
            Row u = db.byPhone(phone);
            (u == null ? db.newUser(phone, null) : u).put("wxOpenId", r.need("openid"));
            return true;
        });
        s.on("user/bindingWxNew", r -> {
            Row u = r.user();
            // As in user/verifyBindPhone, the openid is derived from the first 16 characters of
            // Store.md5 of the auth code rather than from a WeChat exchange, so the same code
            // always yields the same openid in both endpoints.
            String openid = "wx_" + Store.md5(r.need("code")).substring(0, 16);
            u.set("wxOpenId", openid, "appId", r.s("appId"));
            return new Row().set("openid", openid, "nickName", u.s("nickName"));
        });
        s.on("user/userAccountAppeal", r -> {
            Row a = new Row().set("id", db.next(), "phone", r.need("phone"), "appealReason", r.need("appealReason"), "state", 0, "createTime", new Date());
            db.appeals.add(a);
            return a.i("id");
        });
        s.on("user/getUserInfo", r -> {
            Row me = r.user();
            Integer id = r.i("userId");
            return id == null || id == me.i("id") ? me.view().set("IMSign", me.get("_imSig")) : publicUser(db, db.find(db.users, id, "用户"), me);
        });
        s.on("user/getUserInfoDetail", r -> {
            Row u = r.user();
            return u.view().set("inviteCode", u.s("_inviteCode"), "permitUpdateAuthReal", u.get("realName") != null,
                    "fansNum", count(db, u, false), "followNum", count(db, u, true));
        });
        s.on("user/getbaseShowInfo", r -> publicUser(db, db.find(db.users, r.i("subscribeId", "userId"), "用户"), r.userOrNull()));
        s.on("user/getShopInfo", r -> {
            Row u = db.find(db.users, r.i("userId"), "用户");
            int id = u.i("id");
            List<Row> mine = Store.where(db.tasks, t -> t.i("userId") == id);
            return new Row().set("creditMoney", u.d("creditMoney"), "fansNum", count(db, u, false), "publishTaskNum", mine.size(),
                    "overTaskNum", Store.where(db.orders, o -> o.i("userId") == id && o.i("state") == 2).size(),
                    "myTaskOverCount", mine.stream().mapToInt(t -> t.i("success")).sum(),
                    "report", Store.where(db.reports, p -> p.i("plaintiff") == id).size(), "reported", Store.where(db.reports, p -> p.i("defendant") == id).size(),
                    "review", rate(Store.where(db.tasks, t -> t.i("userId") == id).stream().flatMap(t -> db.comments.stream().filter(c -> c.i("taskId") == t.i("id"))).collect(Collectors.toList())));
        });
        s.on("user/updateBaseInfo", r -> {
            Row u = r.user();
            if (r.s("nickName") != null) {
                if (r.s("nickName").length() > 16) throw new Fail(500, "昵称过长");
                u.put("nickName", r.s("nickName"));
            }
            if (r.s("avatar") != null) u.put("avatar", r.s("avatar"));
            return "修改成功";
        });
        s.on("user/follow", r -> {
            Row me = r.user();
            Row other = db.find(db.users, r.i("followId", "userId", "subscribeId"), "用户");
            if (other == me) throw new Fail(500, "不能关注自己");
            String key = me.i("id") + ">" + other.i("id");
            Integer type = r.i("type");
            boolean follow = type == null ? !db.follows.contains(key) : type == 1;
            if (follow) db.follows.add(key); else db.follows.remove(key);
            return follow;
        });
        s.on("user/getSubscribe user/getFans", r -> {
            Row me = r.user();
            Row u = r.i("userId") == null ? me : db.find(db.users, r.i("userId"), "用户");
            boolean fans = r.path.endsWith("Fans");
            List<Row> l = db.follows.stream().map(k -> k.split(">")).filter(k -> Integer.parseInt(k[fans ? 1 : 0]) == u.i("id"))
                    .map(k -> db.users.get(Integer.parseInt(k[fans ? 0 : 1])))
                    .map(x -> new Row().set("userId", x.i("id"), "nickName", x.s("nickName"), "avatar", x.s("avatar"), "followTime", new Date(), "subscribeTime", new Date()))
                    .collect(Collectors.toList());
            return Store.page(l, r);
        });
        s.on("user/updateIdentityInfo", r -> {
            Row u = r.user();
            String name = r.need("realName"), id = r.need("identityNum");
            // Only the 18-character shape (17 digits, then a digit or X) is checked; no checksum
            // or record lookup is done.
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号码格式不正确");
            if (u.get("realName") != null) throw new Fail(601, "已完成实名认证");
            u.set("realName", name, "identityNum", id, "zfbName", name); // the payee name of withdrawals (WithdrawalActivity_ViewBinding)
            return "认证成功";
        });
        s.on("user/updateZfbAccount", r -> {
            Row u = r.user();
            String name = r.need("ZfbName", "zfbName");
            if (u.get("realName") == null) {
                if (!String.valueOf(r.s("idNum")).matches("\\d{17}[\\dXx]")) throw new Fail(601, "请先完成实名认证");
                u.set("realName", name, "identityNum", r.s("idNum"));
            }
            if (!name.equals(u.s("realName"))) throw new Fail(500, "支付宝姓名须与实名一致");
            u.set("zfbAccount", r.need("ZfbAccount", "zfbAccount"), "zfbName", name);
            return "绑定成功";
        });
        s.on("user/changeZfbAccount", r -> { r.user().put("zfbAccount", r.need("account", "zfbAccount")); return "修改成功"; });
        s.on("user/v2/getAdvancedAuthRealNameToken", r -> {
            String t = Store.token();
            db.tokens.put(t, r.user().s("id"));
            return t;
        });
        s.on("user/getUpDateAuthConfigAndCheck", r -> {
            Row u = r.user();
            java.math.BigDecimal fee = Store.money("5.00");
            // The fee is a fixed 5.00. The same amount is charged by updateAuthRealName when an
            // already verified user submits a different name.
            return new Row().set("money", fee, "sufficientBalance", u.d("payMoney").compareTo(fee) >= 0,
                    "tips", "修改实名需支付" + fee + "元，从余额扣除");
        });
        s.on("user/updateAuthRealName user/v2/advancedAuthRealName", r -> {
            Row u = r.user();
            // tokens.remove makes each token single-use: a second call with the same token fails
            // even if the first one was rejected later on the identity format.
            if (!u.s("id").equals(db.tokens.remove(r.need("authToken", "token")))) throw new Fail(500, "认证已失效，请重试");
            String id = r.need("identityNum");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号码格式不正确");
            if (r.path.contains("update") && u.get("realName") != null && !r.need("realName").equals(u.s("realName")))
                db.charge(u, "pay", Store.money("5.00"), "修改实名认证", null);
            u.set("realName", r.need("realName"), "identityNum", id, "advancedAuthRealName", true);
            return "认证成功";
        });
        s.on("user/checkPhoneBindingCode", r -> {
            Row u = r.user();
            String tel = r.need("tel", "phone", "mobile");
            if (r.s("code") == null) { db.sendSms(tel, "bind"); return "验证码已发送"; }
            if (!db.checkSms(tel, r.s("code"))) throw new Fail(500, "验证码错误或已过期");
            u.put("_verifiedPhone", tel);
            return "验证成功";
        });
        s.on("user/bindingPhone", r -> {
            Row u = r.user();
            String tel = r.need("tel", "phone", "mobile");
            boolean ok = tel.equals(u.s("_verifiedPhone")) || (r.s("code") != null && db.checkSms(tel, r.s("code")));
            if (!ok) throw new Fail(500, "请先获取并校验验证码");
            Row other = db.byPhone(tel);
            if (other != null && other != u) throw new Fail(500, "该手机号已被其他账号绑定");
            u.set("phone", tel, "_verifiedPhone", null);
            return "绑定成功";
        });
        s.on("user/sms/getImgCaptcha", r -> {
            String text = Store.digits(4);
            db.captchas.put(r.need("imgCaptchaUid"), text);
            // The captcha text is written to the server log as well as drawn into the PNG, so it
            // can be read without viewing the image.
            StubServer.log("captcha " + r.s("imgCaptchaUid") + ": " + text);
            return captcha(text);
        });
        s.on("user/sms/send", r -> {
            String uid = r.s("imgCaptchaUid");
            if (r.s("captcha") == null || !r.s("captcha").equals(db.captchas.remove(String.valueOf(uid)))) return new Row().set("state", "CAPTCHA_ERROR");
            db.sendSms(r.need("phone"), r.s("smsType"));
            return new Row().set("state", "SUCCESS");
        });
        s.on("user/updatePassword", r -> {
            Row u = r.user();
            if (u.b("setPassword") && !u.s("_pwd").equalsIgnoreCase(String.valueOf(r.s("oldPassword")))) throw new Fail(500, "原密码错误");
            u.set("_pwd", r.need("password"), "setPassword", true);
            return "修改成功";
        });
        s.on("user/restPassword", r -> {
            Row u = db.byPhone(r.need("phone"));
            if (u == null) throw new Fail(500, "账号不存在");
            if (!db.checkSms(u.s("phone"), r.s("smsCode"))) throw new Fail(500, "验证码错误或已过期");
            u.set("_pwd", r.need("password"), "setPassword", true);
            return "重置成功";
        });
        // account closing
        s.on("user/cancel/check", r -> {
            Row u = r.user();
            boolean money = u.d("payMoney").signum() > 0 || u.d("earnMoney").signum() > 0 || u.d("creditMoney").signum() > 0;
            long running = Store.where(db.tasks, t -> t.i("userId") == u.i("id") && t.i("state") == 1).size();
            List<String> reasons = new java.util.ArrayList<>();
            if (money) reasons.add("账户仍有余额，请先提现");
            if (running > 0) reasons.add("仍有进行中的任务");
            return new Row().set("permit", reasons.isEmpty(), "reasons", reasons, "state", u.i("state"), "agreementUrl", "http://127.0.0.1/cancel_agreement.html");
        });
        s.on("user/cancel/sendCode", r -> { Row u = r.user(); db.sendSms(u.s("phone"), "cancel"); return "验证码已发送"; });
        s.on("user/cancel/apply", r -> {
            Row u = r.user();
            if (!db.checkSms(u.s("phone"), r.s("smsCode"))) throw new Fail(500, "验证码错误或已过期");
            u.put("state", 2);
            db.sessions.values().removeIf(id -> id == u.i("id"));
            return "注销申请已提交";
        });
        // invites
        s.on("user/myInvite", r -> {
            Row u = r.user();
            if (u.get("parentId") != null) throw new Fail(601, "已绑定邀请人");
            Integer p = inviter(db, r.need("inviteId", "inviteCode"));
            if (p == null || p == u.i("id")) throw new Fail(500, "邀请码无效");
            u.put("parentId", p);
            db.reward(p, "inviteReward:" + u.i("id"), Store.money("1.00"), "邀请好友奖励");
            return "绑定成功";
        });
        s.on("GET:static/poster/{name}", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("poster_([123])\\.png").matcher(r.need("name"));
            if (!m.matches()) throw new Fail(404, "海报不存在");
            return poster(Integer.parseInt(m.group(1)));
        });
        s.on("user/getNewShareUrl user/getShareCodeUrl", r -> r.abs("/share")); // the link base; the app puts "/<user id>" after it
        s.on("user/addBehavior", r -> {
            Row u = r.user();
            db.shares.add(new Row().set("userId", u.i("id"), "shareType", r.i("shareType"), "createTime", new Date()));
            return "ok";
        });
        s.on("user/getRelationFriend", r -> {
            Row u = r.user();
            int level = r.i(1, "friendType");
            int root = u.i("id");
            Integer only = r.i("friendId"); // the list's search by user ID
            List<Row> l = Store.where(db.users, x -> x.get("parentId") != null && (only == null || only == x.i("id")) && (level == 1 ? x.i("parentId") == root
                    : db.users.containsKey(x.i("parentId")) && db.users.get(x.i("parentId")).get("parentId") != null && db.users.get(x.i("parentId")).i("parentId") == root));
            return Store.pageResult(l.stream().map(x -> new Row().set("id", x.i("id"), "friendId", x.i("id"), "friendType", level, "userId", root,
                    "friendNickName", x.s("nickName"), "friendAvatar", x.s("avatar"), "phone", mask(x.s("phone")), "friendCreateTime", x.get("createTime"),
                    "totalShare", share(db, root, x.i("id")), "todayShare", ((Date) x.get("createTime")).getTime() > System.currentTimeMillis() - 86400000L ? share(db, root, x.i("id")) : Store.ZERO,
                    "getMoneyNum", db.bills.stream().filter(b -> b.i("userId") == x.i("id") && String.valueOf(b.s("remark")).startsWith("提现")).count()))
                    .collect(Collectors.toList()), r);
        });
        s.on("user/getFriendShareCount", r -> {
            Row u = r.user();
            long day = System.currentTimeMillis() - 86400000L;
            List<Row> one = Store.where(db.users, x -> x.get("parentId") != null && x.i("parentId") == u.i("id"));
            List<Row> two = Store.where(db.users, x -> x.get("parentId") != null && one.stream().anyMatch(o -> o.i("id") == x.i("parentId")));
            int t1 = (int) one.stream().filter(x -> ((Date) x.get("createTime")).getTime() > day).count();
            int t2 = (int) two.stream().filter(x -> ((Date) x.get("createTime")).getTime() > day).count();
            java.util.function.Predicate<Row> fromFriends = b -> b.i("userId") == u.i("id") && String.valueOf(b.s("remark")).contains("好友");
            BigDecimal total = db.bills.stream().filter(fromFriends).map(b -> b.d("money")).reduce(Store.ZERO, BigDecimal::add);
            BigDecimal today = db.bills.stream().filter(fromFriends).filter(b -> ((Date) b.get("createTime")).getTime() > day).map(b -> b.d("money")).reduce(Store.ZERO, BigDecimal::add);
            return new Row().set("today", today.toPlainString(), "total", total.toPlainString(), "todayOneNumber", t1,
                    "todayTwoNumber", t2, "totalOneNumber", one.size(), "totalTwoNumber", two.size());
        });
    }

    /** What an inviter got for one friend: the invite reward and the friend's first-order red packet. */
    static BigDecimal share(Store db, int inviter, int friend) {
        return (db.claimed.contains(inviter + ":inviteReward:" + friend) ? Store.money("1.00") : Store.ZERO)
                .add(db.claimed.contains(inviter + ":friend" + friend) ? Store.money("0.50") : Store.ZERO);
    }

    static Integer inviter(Store db, String code) {
        if (code == null) return null;
        return db.users.values().stream().filter(u -> code.equalsIgnoreCase(u.s("_inviteCode")) || code.equals(u.s("id")))
                .map(u -> u.i("id")).findFirst().orElse(null);
    }

    static int count(Store db, Row u, boolean following) {
        String id = u.s("id");
        return (int) db.follows.stream().filter(k -> k.split(">")[following ? 0 : 1].equals(id)).count();
    }

    static Row publicUser(Store db, Row u, Row viewer) {
        return new Row().set("id", u.s("id"), "nickName", u.s("nickName"), "avatar", u.s("avatar"), "score", u.i("score"),
                "vipLevel", u.i("vipLevel"), "advancedAuthRealName", u.b("advancedAuthRealName"),
                "isFollow", viewer != null && db.follows.contains(viewer.i("id") + ">" + u.i("id")), "fansNum", count(db, u, false));
    }

    /** The favourable-rating percentage of comments (4 or 5 stars), 100 with none. */
    static String rate(List<Row> comments) {
        return comments.isEmpty() ? "100" : String.valueOf(100 * comments.stream().filter(c -> c.i("star") >= 4).count() / comments.size());
    }

    static String mask(String phone) { return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7); }

    /** A plain generated invitation poster background (540x960), one colour per number. */
    static byte[] poster(int n) throws java.io.IOException {
        BufferedImage img = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color[]{new Color(0xE5, 0x3B, 0x3B), new Color(0xF2, 0x8C, 0x28), new Color(0x3B, 0x7D, 0xE5)}[n - 1]);
        g.fillRect(0, 0, 540, 960);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString("INVITE " + n, 150, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] captcha(String text) throws java.io.IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 14, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
