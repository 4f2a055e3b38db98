// Stand-in for the JSON API of the app's backend, written from the app's callers: accounts and
// SMS codes, area and photo services, devices, NB-IoT commands, rent payments, wallet, coupons,
// linked sales and messages. The order API is in Orders.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.State.Coupon;
import backend.State.Device;
import backend.State.Msg;
import backend.State.Pay;
import backend.State.User;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

import static backend.State.db;
import static backend.State.now;
import static java.math.BigDecimal.ZERO;

final class Api {
    record Route(boolean auth, Function<Req, Object> f) {
    }

    static final Map<String, Route> ROUTES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void on(boolean auth, String path, Function<Req, Object> f) {
        ROUTES.put(path.startsWith("/") ? path : "/api/" + path + ".api", new Route(auth, f));
    }

    static {
        on(false, "/Account/UserLogin", Api::login);
        on(false, "/Account/UserLogout", q -> ok(() -> db.sessions.remove(q.token)));
        on(false, "Account/UserRegisterSMSCode", q -> sendCode("reg", q.s("mobilePhone"), q.s("mobilePhone"), q));
        on(false, "Account/UserRegister", q -> register(q, q.s("mobilePhone")));
        on(false, "Account/UserRegisterByUserName", q -> register(q, q.s("userName")));
        on(false, "Account/UserResetPassWordSMSCodeByUserName", Api::resetCode);
        on(false, "Account/UserResetPassWordSMSByUserName", Api::reset);
        on(true, "Account/UserResetPassWord", q -> ok(() -> q.user.password = password(q)));
        on(true, "Account/ChangeSurname", q -> ok(() -> q.user.surName = q.s("surname")));
        on(true, "Account/CustomerSalesCode", Api::salesCode);
        on(true, "Account/UserCertificate", Api::certificate);
        on(true, "Account/GetCustomerCallCenter", q -> db.callCenter);
        on(false, "Assist/GetAllAreaDivisions", q -> db.areaDivisions());
        on(false, "Assist/UploadPhotoBase64", Api::upload);
        on(true, "Assist/DownloadPhoto", Api::download);
        on(true, "Assist/CustomerSuggest", q -> ok(() -> db.suggestions.add(q.user.userName + ": " + q.s("msg"))));
        on(true, "Assist/GetRechargeDaysArgs", q -> db.rechargeDaysArgs);
        on(true, "Equipment/Equipment", q -> db.devices.stream().filter(d -> d.ownerId == q.user.id)
                .map(db::equipment).toList());
        on(false, "Equipment/EquipmentModel", q -> db.models);
        on(true, "Equipment/UserCreate", Api::bind);
        on(true, "Equipment/UserDelete", q -> ok(() -> own(q, q.l("id")).ownerId = 0));
        on(true, "Equipment/UserRename", q -> ok(() -> own(q, q.l("id")).name = q.s("name")));
        on(true, "Equipment/EquipmentOffLineRecharge", Api::offline);
        on(true, "NBiotEquipment/FindNBiotByIMEI", q -> nbHeartbeat(nb(q.s("imei"))));
        on(true, "NBiotEquipment/FindNBiotByFactorySerialNumber", q -> db.devices.stream()
                .filter(d -> d.nb() && d.factorySerialNumber.equals(q.s("factorySerialNumber")))
                .map(Api::nbHeartbeat).toList());
        on(true, "NBiotEquipment/NBiotSetEquipment", Api::nbSend);
        on(true, "NBiotEquipment/FindNBiotMessageByIdentifier", q -> command(q).state);
        on(true, "NBiotEquipment/FindNBiotMessageHistory", q -> Map.of("respondContent", command(q).reply));
        on(true, "Payment/EquipmentRentCompute", Api::rent);
        on(true, "Payment/CustomerWalletLog", q -> State.page(db.walletLogs.stream()
                .filter(l -> l.userId == q.user.id).sorted(Comparator.comparingLong(l -> -l.id)).toList(), q));
        on(true, "Payment/AliCashCustomerLinkSales", Api::cash);
        on(true, "CustomerCoupon/GetCustomerCoupon", q -> db.coupons.stream().filter(c -> c.userId == q.user.id)
                .map(c -> coupon(c, !c.used && !reserved(c, q.user))).toList());
        on(true, "CustomerCoupon/GetCustomerGeneralCoupon", q -> db.coupons.stream()
                .filter(c -> c.userId == 0 && !c.usedBy.contains(q.user.id))
                .map(c -> coupon(c, !reserved(c, q.user))).toList());
        on(true, "CustomerCoupon/CouponCancel", Api::couponCancel);
        on(true, "Sales/CustomerLinkSales", Api::linkSales);
        on(true, "Sales/CustomerChangeLinkSales", Api::changeLinkSales);
        on(true, "MessageCenter/Messages", Api::messages);
        on(true, "MessageCenter/MessagesRead", Api::read);
        on(false, "MessageCenter/Register", Api::push);
        Orders.routes();
    }

    /** For the calls that answer success only. */
    static Object ok(Runnable r) {
        r.run();
        return null;
    }

    /** Account types 0 and 5 are both customers; the call centre's app registers for push as 40. */
    static int role(int accountType) {
        return accountType == 5 ? 0 : accountType == 40 ? 4 : accountType;
    }

    // ---- accounts

    static Object login(Req q) {
        User u = db.byName(q.s("mobilePhone"));
        if (u == null) throw new Fail("账号不存在");
        if (!u.password.equals(q.opt("passWord"))) throw new Fail("密码错误");
        int role = role((int) q.l("accountType"));
        if (!u.has(role)) throw new Fail("账号类型不符");
        String token = UUID.randomUUID().toString().replace("-", "");
        db.sessions.put(token, new long[]{u.id, role});
        q.ex.getResponseHeaders().add("Set-Cookie", "SLSESSION=" + token + "; Path=/");
        JsonObject o = State.tree(u).getAsJsonObject();
        o.addProperty("customerShareUrl", db.shareUrl);
        o.addProperty("customerShareTitleContent", db.shareTitle);
        return o;
    }

    /** Generates a code and "sends" it: the text goes to the phone's inbox (Backend.sms) and is printed. */
    static Object sendCode(String purpose, String key, String mobile, Req q) {
        if (!mobile.matches("\\d{11}")) throw new Fail("无效手机号码");
        String md5 = q.opt("md5");
        LocalDate today = now().toLocalDate();
        if (!md5.isEmpty() && !md5.equalsIgnoreCase(md5(today, key)) && !md5.equalsIgnoreCase(md5(today.minusDays(1), key))
                && !md5.equalsIgnoreCase(md5(today.plusDays(1), key))) throw new Fail("校验失败");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        db.codes.put(purpose + ":" + key, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
        db.sms.put(mobile, "【净水】您的验证码是" + code + "，十分钟内有效。");
        System.out.println("SMS " + mobile + ": " + db.sms.get(mobile));
        return null;
    }

    private static String md5(LocalDate d, String key) {
        return md5(String.format("%04d%s%02d%02d", d.getYear(), key, d.getMonthValue(), d.getDayOfMonth()));
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkCode(String key, Req q) {
        String[] c = db.codes.get(key);
        if (c == null || !c[0].equals(q.opt("smsCode")) || Long.parseLong(c[1]) < System.currentTimeMillis())
            throw new Fail("输入SMS验证码错误");
    }

    private static String password(Req q) {
        String p = q.s("firstPassWord");
        if (!p.equals(q.opt("secondPassWord"))) throw new Fail("输入密码不一致");
        if (p.length() < 6) throw new Fail("密码长度最少6位");
        return p;
    }

    private static Object register(Req q, String userName) {
        String mobile = q.s("mobilePhone"), code = q.opt("customerShareCode");
        if (db.byName(userName) != null) throw new Fail("注册失败", "账号已经存在");
        checkCode("reg:" + mobile, q);
        String password = password(q);
        int type = (int) q.l("accountType");
        if (role(type) > 2) throw new Fail("账号类型不符");
        User referrer = sharer(code.isEmpty() ? q.opt("salesCode") : code);
        if (referrer == null && !(code + q.opt("salesCode")).isEmpty()) throw new Fail("分享码错误");
        User u = newUser(userName, mobile, password, role(type));
        u.customerType = type == 5 ? 2 : 1;
        if (referrer != null)
            u.customerUserRootSalesUserId = referrer.isSalesUser ? referrer.id : referrer.customerUserRootSalesUserId;
        db.codes.remove("reg:" + mobile);
        return null;
    }

    static User newUser(String userName, String mobile, String password, int role) {
        User u = new User();
        u.id = db.next();
        u.userName = userName;
        u.phoneNumber = mobile;
        u.surName = "";
        u.password = password;
        u.customerType = 1;
        u.customerShareCode = String.valueOf(100000 + u.id);
        u.isCustomerUser = role == 0;
        u.isSalesUser = role == 1;
        u.isEngineerUser = role == 2;
        if (u.isSalesUser) u.salesRegisterCode = String.valueOf(800000 + u.id);
        if (u.isEngineerUser) u.engineerUserAreaCode = "0000";
        db.users.add(u);
        return u;
    }

    /** The user whose customer share code or sales register code this is. */
    static User sharer(String code) {
        return code.isEmpty() ? null : db.users.stream()
                .filter(u -> code.equals(u.customerShareCode) || code.equals(u.salesRegisterCode)).findFirst().orElse(null);
    }

    private static Object resetCode(Req q) {
        User u = db.byName(q.s("userName"));
        if (u == null) throw new Fail("账号不存在");
        return sendCode("reset", u.userName, u.phoneNumber, q);
    }

    private static Object reset(Req q) {
        User u = db.byName(q.s("userName"));
        if (u == null) throw new Fail("重置密码失败", "账号不存在");
        checkCode("reset:" + u.userName, q);
        u.password = password(q);
        db.codes.remove("reset:" + u.userName);
        return null;
    }

    private static Object salesCode(Req q) {
        User s = sharer(q.s("salesCode"));
        if (s == null || !s.isSalesUser) throw new Fail("销售码不存在");
        q.user.customerUserRootSalesUserId = s.id;
        return null;
    }

    private static Object certificate(Req q) {
        if (!q.s("number").matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail("认证失败", "身份证号码错误");
        if (!db.photos.containsKey(q.s("frontPic")) || !db.photos.containsKey(q.s("backPic")))
            throw new Fail("认证失败", "照片不存在");
        q.user.certificateNumber = q.s("number");
        q.user.frontPic = q.s("frontPic");
        q.user.backPic = q.s("backPic");
        q.user.isCertificate = true;
        return null;
    }

    // ---- photos

    private static Object upload(Req q) {
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(q.body.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            b = new byte[0];
        }
        if (b.length == 0) throw new Fail("上传图片失败");
        String name = UUID.randomUUID() + ".jpg";
        db.photos.put(name, b);
        return Map.of("name", name);
    }

    private static Object download(Req q) {
        byte[] b = db.photos.get(q.s("name"));
        if (b == null) throw new Fail("图片不存在");
        return Map.of("valueBase64", Base64.getEncoder().encodeToString(b));
    }

    // ---- devices

    /** A device of the session's user. */
    static Device own(Req q, long id) {
        Device d = db.device(id);
        if (d == null || d.ownerId != q.user.id) throw new Fail("设备不存在");
        return d;
    }

    private static Object bind(Req q) {
        String name = q.s("name");
        Device d = db.device(q.s("mac").replace(":", ""));
        if (d == null) throw new Fail("设备不存在");
        if (d.ownerId == q.user.id) throw new Fail("设备已添加");
        if (d.ownerId != 0) throw new Fail("设备已被他人绑定");
        d.ownerId = q.user.id;
        d.name = name;
        d.activeDateTime = now();
        if (d.installDateTime == null) d.installDateTime = now();
        return db.equipment(d);
    }

    /** What the app writes into a device that is charged offline (OfflineData). */
    private static Object offline(Req q) {
        Device d = own(q, q.l("id"));
        LocalDateTime now = now(), expire = d.leaseExpireDateTime == null ? now : d.leaseExpireDateTime;
        JsonObject o = new JsonObject();
        o.addProperty("leaseExpireDateTime", expire.format(State.ISO));
        o.addProperty("serverDateTime", now.format(State.ISO));
        o.addProperty("setDTCommand", "320" + fun02(now, null));
        o.addProperty("setExpireDTCommand", "320" + fun02(null, expire));
        return o;
    }

    /** An SL_FUN_02 write frame that sets the clock or the lease end; FF leaves a byte unchanged. */
    static String fun02(LocalDateTime clock, LocalDateTime expire) {
        int[] b = new int[20];
        Arrays.fill(b, 0, 16, 0xFF);
        if (clock != null) System.arraycopy(new int[]{clock.getYear() - 2000, clock.getMonthValue(),
                clock.getDayOfMonth(), clock.getHour(), clock.getMinute(), clock.getDayOfWeek().getValue() % 7}, 0, b, 5, 6);
        if (expire != null) System.arraycopy(new int[]{expire.getYear() - 2000, expire.getMonthValue(),
                expire.getDayOfMonth(), expire.getHour(), expire.getMinute()}, 0, b, 11, 5);
        StringBuilder s = new StringBuilder("F1F10214");
        int sum = 0x02 + 0x14;
        for (int x : b) {
            s.append(String.format("%02X", x));
            sum += x;
        }
        return s.append(String.format("%02X7E", sum & 0xFF)).toString();
    }

    // ---- NB-IoT

    private static Device nb(String imei) {
        Device d = db.device(imei);
        if (d == null || !d.nb()) throw new Fail("设备不存在");
        return d;
    }

    private static JsonObject nbHeartbeat(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("imei", d.mac);
        o.addProperty("factorySerialNumber", d.factorySerialNumber);
        o.addProperty("hbUpdate", State.date7(d.hb != null ? d.hb : LocalDateTime.of(2000, 1, 1, 0, 0)));
        return o;
    }

    /** Forwards a command to the device; it stays pending (4) until the device answers. */
    private static Object nbSend(Req q) {
        State.NbCommand c = new State.NbCommand();
        Device d = nb(q.s("targetIMEI"));
        c.imei = d.mac;
        c.send = q.s("sendMessage");
        c.regex = q.opt("respondRegex");
        db.nb.put(q.s("identifier"), c);
        BiFunction<String, String, String> device = Backend.nbDevice;
        String reply = device == null ? null : device.apply(c.imei, c.send);
        if (reply != null) {
            d.hb = now();
            c.reply = reply;
            c.state = c.regex.isEmpty() || reply.matches(c.regex) ? 2 : 3;
        }
        return null;
    }

    private static State.NbCommand command(Req q) {
        State.NbCommand c = db.nb.get(q.s("identifier"));
        if (c == null) throw new Fail("命令不存在");
        return c;
    }

    // ---- payment, wallet, coupons

    /** Prices a rent payment (leaseRent per day, less the coupon, wallet first) and opens it. */
    private static Object rent(Req q) {
        Device d = own(q, q.l("id"));
        BigDecimal rent = db.model(d.equipmentModelId).leaseRent;
        if (rent.signum() == 0) throw new Fail("该设备已买断，无需充值");
        int days = (int) q.l("days"), mode = (int) q.l("mode");
        if (days <= 0 || mode < 1 || mode > 3) throw new Fail("参数错误");
        for (Pay old : db.payments) if (old.userId == q.user.id && old.status == 0) old.status = 2; // superseded
        long couponId = q.opt("couponId").isEmpty() ? 0 : q.l("couponId");
        Coupon c = couponId == 0 ? null : usable(q.user, couponId);
        Pay p = new Pay();
        p.id = db.next();
        p.userId = q.user.id;
        p.deviceId = d.id;
        p.couponId = couponId;
        p.days = days;
        p.mode = mode;
        p.offline = q.b("equipmentOffLineRecharge");
        p.total = rent.multiply(BigDecimal.valueOf(days)).subtract(c == null ? ZERO : c.value).max(ZERO)
                .setScale(2, RoundingMode.HALF_UP);
        p.walletPay = p.total.min(q.user.customerWallet.max(ZERO));
        p.cashPay = p.total.subtract(p.walletPay);
        db.payments.add(p);
        String remark = "设备" + d.name + "充值" + days + "天" + (c == null ? "" : "，使用" + c.remark);
        JsonObject o = new JsonObject();
        o.addProperty("type", mode);
        o.addProperty("total", p.total);
        o.addProperty("walletPay", p.walletPay);
        o.addProperty("cashPay", p.cashPay);
        o.addProperty("remark", remark);
        o.addProperty("args", payArgs(p, remark));
        if (p.cashPay.signum() == 0) settle(p);
        return o;
    }

    /** The argument the payment SDK of the mode takes (WeChat PayReq JSON, Alipay order, CCB order). */
    private static String payArgs(Pay p, String remark) {
        // Unlike the real payment services, nothing here is signed with a merchant key. Alipay's
        // app pay takes out_trade_no, total_amount and subject inside biz_content, signed with RSA
        // and naming its sign_type. Here they stand as top-level parameters, and the sign is only
        // an MD5 of the order number and nonce.
        String no = "P" + p.id, time = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (p.mode == 1) return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no
                + "&total_amount=" + p.cashPay + "&subject=" + URLEncoder.encode(remark, StandardCharsets.UTF_8)
                + "&timestamp=" + time + "&sign=" + md5(no + nonce);
        if (p.mode == 3) return "MERCHANTID=105000000000000&POSID=000000000&BRANCHID=420000000&ORDERID=" + no
                + "&PAYMENT=" + p.cashPay + "&CURCODE=01&TXCODE=520100";
        JsonObject o = new JsonObject();
        o.addProperty("appid", "wx0000000000000000");
        o.addProperty("partnerid", "1900000000");
        o.addProperty("prepayid", no);
        o.addProperty("noncestr", nonce);
        o.addProperty("timestamp", time);
        o.addProperty("package", "Sign=WXPay");
        // WeChat Pay computes the PayReq sign over all of the request's fields with the merchant's
        // key: MD5 or HMAC-SHA256 in API v2, RSA in v3. Here only the order number, nonce and time
        // are hashed with plain MD5, so WeChat's check would not accept the value.
        o.addProperty("sign", md5(no + nonce + time).toUpperCase());
        return o.toString();
    }

    /** A paid rent payment: lease extended, wallet debited, coupon used, customer told. */
    static void settle(Pay p) {
        p.status = 1;
        User u = db.user(p.userId);
        Device d = db.device(p.deviceId);
        LocalDateTime now = now(), end = d.leaseExpireDateTime;
        d.leaseExpireDateTime = (end == null || end.isBefore(now) ? now : end).plusDays(p.days);
        d.leaseChargeDays += p.days;
        d.isLeaseCharge = true;
        if (p.walletPay.signum() > 0) {
            u.customerWallet = u.customerWallet.subtract(p.walletPay);
            db.log(u, p.walletPay.negate(), 2, "充值支付", "设备" + d.name + "充值" + p.days + "天");
        }
        for (Coupon c : db.coupons)
            if (key(c) == p.couponId) {
                c.used |= c.userId != 0;
                if (c.userId == 0) c.usedBy.add(u.id);
            }
        db.msg(u.id, "设备“" + d.name + "”已充值" + p.days + "天，到期时间" + d.leaseExpireDateTime.format(State.TEXT));
    }

    /** The id the app sends for a coupon: general coupons negated. */
    private static long key(Coupon c) {
        return c.userId == 0 ? -c.id : c.id;
    }

    private static boolean reserved(Coupon c, User u) {
        return db.payments.stream().anyMatch(p -> p.status == 0 && p.couponId == key(c) && (c.userId != 0 || p.userId == u.id));
    }

    private static Coupon usable(User u, long id) {
        LocalDate today = now().toLocalDate();
        return db.coupons.stream().filter(c -> key(c) == id && (c.userId == 0 ? !c.usedBy.contains(u.id) : c.userId == u.id && !c.used)
                        && !reserved(c, u) && !today.isBefore(c.start.toLocalDate()) && !today.isAfter(c.end.toLocalDate()))
                .findFirst().orElseThrow(() -> new Fail("优惠券不可用"));
    }

    private static JsonObject coupon(Coupon c, boolean enable) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("remark", c.remark);
        o.addProperty("value", c.value);
        o.addProperty("start", c.start.format(State.ISO));
        o.addProperty("end", c.end.format(State.ISO));
        o.addProperty("enable", enable);
        o.addProperty("isEnable", enable);
        return o;
    }

    /** The payment was dropped: its coupon is free again. */
    private static Object couponCancel(Req q) {
        db.payments.stream().filter(p -> p.userId == q.user.id && p.status == 0 && p.couponId == q.l("id"))
                .max(Comparator.comparingLong(p -> p.id)).ifPresent(p -> p.status = 2);
        return null;
    }

    private static Object cash(Req q) {
        User u = q.user;
        if (u.linkSalesId == 0) throw new Fail("未关联销售");
        if (!u.password.equals(q.opt("passWord"))) throw new Fail("密码错误");
        BigDecimal a;
        try {
            a = new BigDecimal(q.s("amount"));
        } catch (NumberFormatException e) {
            throw new Fail("金额错误");
        }
        if (a.signum() <= 0 || a.compareTo(u.linkAmount) > 0) throw new Fail("提现金额超出余额");
        String account = q.s("targetAliAccount") + "（" + q.s("targetAliName") + "）";
        u.linkAmount = u.linkAmount.subtract(a);
        db.log(u, a.negate(), 3, "提现", "提现到支付宝" + account);
        db.msg(u.id, "提现" + a + "元到支付宝" + account + "已受理");
        return null;
    }

    // ---- sales

    private static Object linkSales(Req q) {
        User s = db.user(q.user.linkSalesId);
        JsonObject o = new JsonObject();
        o.addProperty("id", s == null ? 0 : s.id);
        o.addProperty("amout", q.user.linkAmount);
        o.addProperty("percentage", s == null ? ZERO : s.salesPercentage);
        o.addProperty("salesregistercode", s == null ? "" : s.salesRegisterCode);
        o.addProperty("username", s == null ? "" : s.userName);
        return o;
    }

    private static Object changeLinkSales(Req q) {
        User s = db.byName(q.s("salesUserName"));
        if (s == null || !s.isSalesUser || !s.password.equals(q.s("salesPassWord"))) throw new Fail("销售账号或密码错误");
        q.user.linkSalesId = s.id;
        return null;
    }

    // ---- messages

    private static Object messages(Req q) {
        int app = role((int) q.l("accountType"));
        return State.page(db.messages.stream().filter(m -> m.userId == q.user.id && m.app == app)
                .sorted(Comparator.comparing((Msg m) -> m.creatDateTime).thenComparingLong(m -> m.id).reversed()).toList(), q)
                .stream().map(m -> {
                    JsonObject o = State.tree(m).getAsJsonObject();
                    o.addProperty("IsRead", m.isRead);
                    return o;
                }).toList();
    }

    private static Object read(Req q) {
        List<String> ids = List.of(q.s("ids").split(","));
        for (Msg m : db.messages)
            if (m.userId == q.user.id && ids.stream().anyMatch(i -> i.trim().equals(String.valueOf(m.id)))) m.isRead = true;
        return null;
    }

    /** A push registration, tied to the user when there is a session. */
    private static Object push(Req q) {
        JsonObject o = new JsonObject();
        for (String k : List.of("identifier", "app", "system", "platform")) o.addProperty(k, q.opt(k));
        o.addProperty("userId", q.user == null ? 0 : q.user.id);
        db.pushes.put(q.s("identifier"), o);
        return null;
    }
}
