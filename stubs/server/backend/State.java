// Stand-in for the data store of the app's backend, written from the app's callers (see Backend):
// everything the server keeps, in memory, loaded from stubs/server/seed.json. Times are local
// (UTC+8); in the seed a number is a time relative to loading, in days (-2.5 = 60 hours ago).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class State {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static LocalDateTime now() {
        return LocalDateTime.now(ZONE).withNano(0);
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    /** A java.util.Date field as the app's beans read it: 7 zero fraction digits and the offset. */
    static String date7(LocalDateTime t) {
        return t.format(ISO) + ".0000000+08:00";
    }

    static final TypeAdapter<LocalDateTime> TIME = new TypeAdapter<LocalDateTime>() {
        @Override
        public void write(JsonWriter w, LocalDateTime t) throws IOException {
            w.value(t.format(ISO));
        }

        @Override
        public LocalDateTime read(JsonReader r) throws IOException {
            return r.peek() == JsonToken.NUMBER ? now().plusSeconds(Math.round(r.nextDouble() * 86400))
                    : LocalDateTime.parse(r.nextString());
        }
    }.nullSafe();

    /** Replies: no transient (internal) fields, nulls kept as the backend sends them. */
    static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeAdapter(LocalDateTime.class, TIME).create();
    /** The seed also fills the internal fields. */
    private static final Gson SEED = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC)
            .registerTypeAdapter(LocalDateTime.class, TIME).create();

    static State db;

    static class User {
        long id;
        String userName, phoneNumber, surName;
        int customerType;
        String customerShareCode;
        BigDecimal customerShareBonusTotal = BigDecimal.ZERO, customerWallet = BigDecimal.ZERO;
        boolean isCustomerUser, isSalesUser, isEngineerUser, isCallCenterUser, isApproverUser, isCertificate;
        long customerUserRootSalesUserId, engineerUserRootSalesUserId;
        String salesRegisterCode, engineerUserAreaCode;
        BigDecimal salesPercentage;
        transient String password, certificateNumber, frontPic, backPic;
        transient long linkSalesId;
        transient BigDecimal linkAmount = BigDecimal.ZERO;

        boolean has(int role) {
            return switch (role) {
                case 0 -> isCustomerUser;
                case 1 -> isSalesUser;
                case 2 -> isEngineerUser;
                case 3 -> isApproverUser;
                case 4 -> isCallCenterUser;
                default -> false;
            };
        }
    }

    static class Model {
        long id;
        String name, factoryModel, remark, readMeUrl, manualUrl, faultManualUrl;
        BigDecimal customerShareReferrerBonus, customerShareInstallBonus, equipmentInstallBonus,
                equipmentRepairBonus, equipmentMoveBonus, equipmentRecoveryBonus, leaseRent;
        int leaseChargeDaysMax, normalFilterUnitExchangeDays, specialFilterUnitExchangeDays;
        String normalFilterUnitExchangeNoticeMessage, specialFilterUnitExchangeNoticeMessage;
        boolean isSales;
    }

    /** A device the factory registered (mac = Wi-Fi MAC, or the IMEI of an NB-IoT device). */
    public static class Device {
        long id, equipmentModelId;
        public String mac, encipherKeys;
        String name, serviceIp, proxyServiceIp, factorySerialNumber, communicationSoftWare, controllerSoftWare;
        LocalDateTime productDateTime, installDateTime, activeDateTime;
        boolean isLeaseCharge;
        int leaseChargeDays;
        LocalDateTime normalFilterUnitExchangeDateTime, specialFilterUnitExchangeDateTime;
        /** The lease end the backend sells; the device keeps its own copy, written by the app. */
        public LocalDateTime leaseExpireDateTime;
        public transient long ownerId;
        /** Last heartbeat (null = never) and what it reported. */
        public transient LocalDateTime hb;
        public transient String index, remoteIP, localIP;
        public transient int remotePort;
        /** Device-side switches, kept here for a device stand-in. */
        public transient int power, heat;

        boolean nb() {
            return mac.length() == 15;
        }

        boolean online() {
            return hb != null && Duration.between(hb, now()).toMillis() < (nb() ? 1800000 : 60000);
        }
    }

    static class Coupon {
        long id, userId; // userId 0: a general coupon, for every customer once
        String remark;
        LocalDateTime start, end;
        BigDecimal value;
        boolean used;
        List<Long> usedBy = new ArrayList<>();
    }

    static class Msg {
        long id;
        transient long userId;
        transient int app;
        String content, url;
        LocalDateTime creatDateTime;
        boolean isRead;
    }

    static class Log {
        long id;
        transient long userId;
        BigDecimal amount;
        int type;
        String typeName, remark;
        LocalDateTime dateTime;
    }

    static class Step {
        int Type;
        String Name;
        JsonObject Args = new JsonObject();
    }

    static class Order {
        long id;
        String number;
        int type;
        String typeName;
        int state;
        LocalDateTime startDateTime, endDateTime;
        int stepIndex;
        boolean isEnd;
        long ownerUserId;
        String stepRemark;
        transient List<Step> steps;
        transient long engineerId, equipmentId, modelId;
        transient List<JsonObject> args; // seed only: Args of the steps done
    }

    static class Pay {
        long id, userId, deviceId, couponId;
        int days, mode, status; // status 0 pending, 1 paid, 2 cancelled
        boolean offline;
        BigDecimal total, walletPay, cashPay;
    }

    static class NbCommand {
        String imei, send, regex, reply = "";
        int state = 4; // 4 pending, 2 answered, 3 answered but not as expected
    }

    long seq = 1000;
    List<User> users;
    List<Model> models;
    List<Device> devices;
    List<String[]> areas; // code, province, city, district
    List<JsonObject> rechargeDaysArgs, webOrders;
    JsonObject callCenter;
    String shareUrl, shareTitle;
    List<Coupon> coupons;
    List<Msg> messages;
    List<Log> walletLogs;
    List<Order> orders;
    List<Pay> payments = new ArrayList<>();
    Map<String, long[]> sessions = new HashMap<>(); // cookie -> user id, role
    Map<String, String[]> codes = new HashMap<>(); // purpose:mobile -> code, expiry ms
    Map<String, String> sms = new HashMap<>(); // mobile -> last text
    Map<String, byte[]> photos = new HashMap<>();
    Map<String, NbCommand> nb = new HashMap<>();
    List<String> suggestions = new ArrayList<>();
    Map<String, JsonObject> pushes = new HashMap<>();

    static State load(String file) {
        try {
            State s = SEED.fromJson(Files.readString(Path.of(file)), State.class);
            for (Order o : s.orders) {
                o.steps = Orders.template(o.type);
                for (int i = 0; i < o.args.size(); i++) {
                    o.steps.get(i).Args = o.args.get(i);
                    if (!o.args.get(i).has("datetime"))
                        o.args.get(i).addProperty("datetime", o.startDateTime.plusHours(i).format(TEXT));
                }
                if (o.isEnd) o.steps.subList(o.args.size(), o.steps.size()).clear();
            }
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    long next() {
        return ++seq;
    }

    User user(long id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    User byName(String name) {
        return users.stream().filter(u -> name.equals(u.userName)).findFirst().orElse(null);
    }

    Model model(long id) {
        return models.stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    Device device(String mac) {
        return devices.stream().filter(d -> d.mac.equalsIgnoreCase(mac)).findFirst().orElse(null);
    }

    Device device(long id) {
        return devices.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    /** A message to a user, shown in the app of the user's role. */
    void msg(long userId, String content) {
        User u = user(userId);
        Msg m = new Msg();
        m.id = next();
        m.userId = userId;
        m.app = u.isCustomerUser ? 0 : u.isSalesUser ? 1 : u.isEngineerUser ? 2 : u.isApproverUser ? 3 : 4;
        m.content = content;
        m.url = "";
        m.creatDateTime = now();
        messages.add(m);
    }

    void log(User u, BigDecimal amount, int type, String typeName, String remark) {
        Log l = new Log();
        l.id = next();
        l.userId = u.id;
        l.amount = amount;
        l.type = type;
        l.typeName = typeName;
        l.remark = remark;
        l.dateTime = now();
        walletLogs.add(l);
    }

    /** The "Equipment" bean: the device joined with its model, owner and last heartbeat. */
    JsonObject equipment(Device d) {
        JsonObject o = OUT.toJsonTree(d).getAsJsonObject();
        Model m = model(d.equipmentModelId);
        o.addProperty("equipmentModelName", m.name);
        o.addProperty("equipmentFactoryModel", m.factoryModel);
        o.addProperty("readMeUrl", m.readMeUrl);
        o.addProperty("manualUrl", m.manualUrl);
        o.addProperty("faultManualUrl", m.faultManualUrl);
        User u = user(d.ownerId);
        o.addProperty("customerShareCode", u == null ? 0 : Integer.parseInt(u.customerShareCode));
        o.addProperty("status", d.online() ? 2 : 0);
        o.add("hbData", d.hb == null || d.nb() ? JsonNull.INSTANCE : heartbeat(d));
        return o;
    }

    /** What hb.do answers for a device (also the Equipment bean's hbData). */
    static JsonObject heartbeat(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("statusMessage", "OK");
        o.addProperty("index", d.index);
        o.addProperty("remoteIP", d.remoteIP);
        o.addProperty("hbDate", millis(d.hb));
        o.addProperty("remotePort", d.remotePort);
        o.addProperty("mac", d.mac);
        o.addProperty("localIP", d.localIP);
        o.addProperty("serverDate", System.currentTimeMillis());
        return o;
    }

    /** The "AreaDivision" beans: code = province, city and district codes, name "省-市-区". */
    List<JsonObject> areaDivisions() {
        List<JsonObject> l = new ArrayList<>();
        for (String[] a : areas) {
            JsonObject o = new JsonObject();
            o.addProperty("code", a[0]);
            o.addProperty("provinceCode", a[0].substring(0, 4));
            o.addProperty("province", a[1]);
            o.addProperty("cityCode", a[0].substring(4, 8));
            o.addProperty("city", a[2]);
            o.addProperty("districtCode", a[0].substring(8));
            o.addProperty("district", a[3]);
            o.addProperty("name", a[1] + "-" + a[2] + "-" + a[3]);
            l.add(o);
        }
        return l;
    }

    static <T> List<T> page(List<T> l, Backend.Req q) {
        int skip = (int) q.l("skipCount"), take = (int) q.l("takeCount");
        return new ArrayList<>(l.subList(Math.min(skip, l.size()), Math.min(skip + take, l.size())));
    }

    static JsonElement tree(Object o) {
        return OUT.toJsonTree(o);
    }
}
