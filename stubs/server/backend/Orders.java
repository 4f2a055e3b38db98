// Stand-in for the order API of the app's backend (/api/UserEquipmentOrder/*), written from the
// app's callers: a service order runs through the steps of its type. The customer creates, cancels
// and rates it; the staff accounts (approver, engineer, call centre) dispose of the steps between.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.State.Device;
import backend.State.Model;
import backend.State.Order;
import backend.State.Step;
import backend.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.State.db;
import static backend.State.now;

final class Orders {
    static final String[] KINDS = {"", "Install", "Relocation", "Remove", "Repair", "RenewFilter"};
    static final String[] TYPE_NAMES = {"", "安装单", "迁移单", "拆机单", "维修单", "滤芯更换单"};
    static final String[] PREFIX = {"", "AZ", "YJ", "CJ", "WX", "LX"};
    /** The step types of each order type (a cancel request inserts a step of type 4). */
    static final int[][] FLOW = {{}, {1, 2, 3, 5, 6}, {7, 2, 8, 5, 6}, {9, 2, 8, 6}, {10, 11, 12, 6}, {14, 2, 15, 6}};
    static final String[] STEP_NAMES = {"", "安装申请", "审批", "安装复核", "取消审批", "本地安装", "评价", "移机申请",
            "本地拆机", "拆机申请", "维修申请", "维修受理", "现场维修", "", "滤芯更换申请", "更换滤芯"};
    /** Who disposes of a step type: 0 the customer, 2 the order's engineer, 3 an approver, 4 the call centre. */
    static final int[] ACTOR = {0, 0, 3, 2, 3, 2, 0, 0, 2, 0, 0, 4, 2, 3, 0, 2};
    static final String[] REQUIRED = {"", "contact mobile areaname address machineid",
            "contact mobile oldareaname oldaddress newareaname newaddress machineid",
            "contact mobile areaname address machineid", "contact mobile areaname address machineid problem"};

    static void routes() {
        on("ListVisibleUserAndIsEnd", Orders::list);
        for (int t = 1; t <= 5; t++) {
            int type = t;
            if (t < 5) on("Create" + KINDS[t], q -> create(q, type));
            on("Cancel" + KINDS[t], Orders::cancel);
            on("Dispose" + KINDS[t], Orders::dispose);
        }
        on("GetCustomerSales", Orders::customerSales);
        on("GetCustomerAreaEngineer", q -> engineers(q.s("areaName"), q.l("equipmentModelId"), (int) q.l("priceType")));
        on("GetAreaEngineer", q -> engineers(q.s("areaName"), q.l("equipmentModelId"), 1));
        on("GetUnapprovedInstall", q -> staff(q, db.webOrders));
        on("EditUnapprovedInstall", Orders::edit);
        on("ApproveUnapprovedInstall", Orders::approve);
    }

    private static void on(String name, Function<Req, Object> f) {
        Api.on(true, "UserEquipmentOrder/" + name, f);
    }

    static List<Step> template(int type) {
        List<Step> l = new ArrayList<>();
        for (int t : FLOW[type]) l.add(step(t));
        return l;
    }

    private static Step step(int type) {
        Step s = new Step();
        s.Type = type;
        s.Name = STEP_NAMES[type];
        return s;
    }

    private static String time() {
        return now().format(State.TEXT);
    }

    private static boolean visible(Order o, Req q) {
        return switch (q.role) {
            case 0 -> o.ownerUserId == q.user.id;
            case 1 -> db.user(o.ownerUserId).customerUserRootSalesUserId == q.user.id;
            case 2 -> o.engineerId == q.user.id;
            default -> true;
        };
    }

    private static boolean acts(Step s, int role) {
        return role == ACTOR[s.Type] || s.Type == 4 && role == 4;
    }

    /** The ids of the users who may dispose of the current step. */
    private static String stepUsers(Order o) {
        if (o.isEnd) return "";
        Step s = o.steps.get(o.stepIndex);
        if (ACTOR[s.Type] == 0) return String.valueOf(o.ownerUserId);
        if (ACTOR[s.Type] == 2) return String.valueOf(o.engineerId);
        return db.users.stream().filter(u -> u.isApproverUser && acts(s, 3) || u.isCallCenterUser && acts(s, 4))
                .map(u -> String.valueOf(u.id)).collect(Collectors.joining(","));
    }

    /** The Order bean, steps as JSON text with each step's Args as JSON text. */
    static JsonObject json(Order o, User viewer) {
        JsonObject j = State.tree(o).getAsJsonObject();
        String stepUsers = stepUsers(o);
        j.addProperty("stepCount", o.steps.size());
        j.addProperty("visibleUserIds", Stream.of(o.ownerUserId, db.user(o.ownerUserId).customerUserRootSalesUserId, o.engineerId)
                .filter(id -> id != 0).map(String::valueOf).collect(Collectors.joining(",")));
        j.addProperty("stepUserId", stepUsers);
        JsonArray steps = new JsonArray();
        for (int i = 0; i < o.steps.size(); i++) {
            Step s = o.steps.get(i);
            boolean current = !o.isEnd && i == o.stepIndex;
            JsonObject k = new JsonObject();
            k.addProperty("Type", s.Type);
            k.addProperty("Name", s.Name);
            k.addProperty("State", i < o.stepIndex ? 1 : 0);
            k.addProperty("IsOwnerCancel", current && o.ownerUserId == viewer.id && s.Type != 4);
            k.addProperty("IsStepUserCancel", current && List.of(stepUsers.split(",")).contains(String.valueOf(viewer.id)));
            k.addProperty("Args", s.Args.toString());
            steps.add(k);
        }
        j.addProperty("steps", steps.toString());
        return j;
    }

    private static Object list(Req q) {
        boolean end = q.b("isEnd");
        return State.page(db.orders.stream().filter(o -> o.isEnd == end && visible(o, q))
                        .sorted(Comparator.comparing((Order o) -> o.startDateTime).reversed()).toList(), q)
                .stream().map(o -> json(o, q.user)).toList();
    }

    private static long num(JsonObject a, String key) {
        return a.get(key).getAsLong(); // a number, or a number as text
    }

    static Order newOrder(int type, User owner, JsonObject args) {
        Order o = new Order();
        o.id = db.next();
        o.type = type;
        o.typeName = TYPE_NAMES[type];
        o.number = PREFIX[type] + now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
        o.startDateTime = now();
        o.ownerUserId = owner.id;
        o.steps = template(type);
        args.addProperty("datetime", time());
        o.steps.get(0).Args = args;
        o.stepIndex = 1;
        db.orders.add(o);
        return o;
    }

    private static Object create(Req q, int type) {
        JsonObject a = q.args();
        for (String k : REQUIRED[type].split(" "))
            if (!a.has(k) || a.get(k).isJsonNull() || a.get(k).getAsString().isBlank()) throw new Fail("订单信息不完整", k);
        long machine = num(a, "machineid"); // a model for an install, else the customer's device
        Device d = type == 1 ? null : Api.own(q, machine);
        Model m = db.model(d == null ? machine : d.equipmentModelId);
        if (type == 1 && (m == null || !m.isSales)) throw new Fail("设备型号不存在");
        Order o = newOrder(type, q.user, a);
        o.modelId = m.id;
        o.equipmentId = d == null ? 0 : d.id;
        return advanced(o, q.user, "已提交");
    }

    private static Order order(Req q) {
        Order o = db.orders.stream().filter(x -> x.id == q.l("id") && visible(x, q)).findFirst().orElse(null);
        if (o == null) throw new Fail("订单不存在");
        if (o.isEnd) throw new Fail("订单已结束");
        if (q.l("stepIndex") != o.stepIndex) throw new Fail("订单已更新，请刷新");
        return o;
    }

    /** A cancel request: an approval step (type 4) before the current step. */
    private static Object cancel(Req q) {
        Order o = order(q);
        int type = o.steps.get(o.stepIndex).Type;
        if (type == 4 || type == 13) throw new Fail("订单正在取消审批");
        Step s = step(4);
        s.Args = q.args();
        s.Args.addProperty("datetime", time());
        o.steps.add(o.stepIndex, s);
        return advanced(o, q.user, "申请取消");
    }

    private static Object dispose(Req q) {
        Order o = order(q);
        Step s = o.steps.get(o.stepIndex);
        if (!acts(s, q.role) || ACTOR[s.Type] == 0 && o.ownerUserId != q.user.id
                || ACTOR[s.Type] == 2 && o.engineerId != q.user.id) throw new Fail("无权处理该步骤");
        JsonObject a = q.args();
        boolean pass = a.has("pass") && a.get("pass").getAsString().equalsIgnoreCase("true");
        boolean end = false;
        switch (s.Type) {
            case 2 -> {
                if (pass) o.engineerId = engineer(a).id;
                else end = true;
            }
            case 4 -> end = pass; // not passed: the interrupted step follows
            case 11 -> {
                if (pass) o.steps.removeIf(x -> x.Type == 12); // solved on the phone: no visit
                else {
                    User e = engineer(a);
                    o.engineerId = e.id;
                    o.steps.get(o.stepIndex + 1).Args.addProperty("name", e.surName);
                    o.steps.get(o.stepIndex + 1).Args.addProperty("mobile", e.phoneNumber);
                }
            }
            case 5 -> {
                if (o.type == 1) install(o, a.get("serialnumber").getAsString());
            }
            case 8 -> {
                if (o.type == 3 && db.device(o.equipmentId) != null) db.device(o.equipmentId).ownerId = 0;
            }
            case 6 -> {
                if (num(a, "score") < 1 || num(a, "score") > 5) throw new Fail("评分应为1-5星");
            }
            default -> {
            }
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : a.entrySet()) s.Args.add(e.getKey(), e.getValue());
        s.Args.addProperty("datetime", time());
        if (ACTOR[s.Type] == 2 && !s.Args.has("mobile")) s.Args.addProperty("mobile", q.user.phoneNumber);
        if (!end && o.stepIndex < o.steps.size() - 1) o.stepIndex++;
        else {
            o.steps.subList(o.stepIndex + 1, o.steps.size()).clear();
            o.stepIndex = o.steps.size();
            o.isEnd = true;
            o.endDateTime = now();
        }
        return advanced(o, q.user, s.Name + "已处理");
    }

    /** Sets the status line and tells the owner. */
    private static JsonObject advanced(Order o, User viewer, String what) {
        o.stepRemark = !o.isEnd ? "等待" + o.steps.get(o.stepIndex).Name
                : o.steps.get(o.stepIndex - 1).Type == 6 ? "已完成" : o.steps.get(o.stepIndex - 1).Type == 4 ? "订单已取消" : "审批未通过";
        db.msg(o.ownerUserId, "您的" + o.typeName + o.number + what + "，" + o.stepRemark);
        return json(o, viewer);
    }

    private static User engineer(JsonObject a) {
        User e = db.user(num(a, "engineerid"));
        if (e == null || !e.isEngineerUser) throw new Fail("工程师不存在");
        return e;
    }

    /** The installed device (by serial number or MAC) becomes the customer's. */
    private static void install(Order o, String serial) {
        Device d = db.devices.stream().filter(x -> serial.equals(x.factorySerialNumber) || serial.equalsIgnoreCase(x.mac))
                .findFirst().orElseThrow(() -> new Fail("设备不存在"));
        if (d.ownerId != 0 && d.ownerId != o.ownerUserId) throw new Fail("设备已被他人绑定");
        if (d.equipmentModelId != o.modelId) throw new Fail("设备型号与订单不符");
        d.ownerId = o.ownerUserId;
        if (d.name == null) d.name = db.model(o.modelId).name;
        d.installDateTime = d.activeDateTime = now();
        o.equipmentId = d.id;
    }

    private static Object customerSales(Req q) {
        User c = db.user(q.l("customerId"));
        User s = c == null ? null : db.user(c.customerUserRootSalesUserId);
        return Map.of("name", s == null ? "" : s.surName, "mobile", s == null ? "" : s.phoneNumber,
                "remark", s == null ? "" : "销售码" + s.salesRegisterCode);
    }

    /** The engineers serving an area ("省-市-区"), with their fee for the order type. */
    private static Object engineers(String areaName, long modelId, int priceType) {
        String code = db.areaDivisions().stream().filter(a -> a.get("name").getAsString().equals(areaName))
                .map(a -> a.get("code").getAsString()).findFirst().orElse("");
        Model m = db.model(modelId);
        BigDecimal price = m == null ? BigDecimal.ZERO : switch (priceType) {
            case 1 -> m.equipmentInstallBonus;
            case 2 -> m.equipmentMoveBonus;
            case 3 -> m.equipmentRecoveryBonus;
            case 4 -> m.equipmentRepairBonus;
            default -> BigDecimal.ZERO;
        };
        List<JsonObject> l = new ArrayList<>();
        for (User u : db.users)
            if (u.isEngineerUser && (u.engineerUserAreaCode.equals("0000") || code.startsWith(u.engineerUserAreaCode))) {
                User sales = db.user(u.engineerUserRootSalesUserId);
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("surname", u.surName);
                o.addProperty("areaName", db.areas.stream().filter(a -> a[0].startsWith(u.engineerUserAreaCode))
                        .map(a -> a[1]).findFirst().orElse("全国"));
                o.addProperty("price", price);
                o.addProperty("equipmentOrderCount", db.orders.stream().filter(x -> !x.isEnd && x.engineerId == u.id).count());
                o.addProperty("engineerRootSalesSurname", sales == null ? "" : sales.surName);
                l.add(o);
            }
        return l;
    }

    // ---- install requests from the web, for approvers and the call centre

    private static <T> T staff(Req q, T result) {
        if (q.role < 3) throw new Fail("无权操作");
        return result;
    }

    private static JsonObject web(Req q) {
        return staff(q, db.webOrders.stream().filter(w -> w.get("id").getAsLong() == q.l("id")).findFirst()
                .orElseThrow(() -> new Fail("申请不存在")));
    }

    private static Object edit(Req q) {
        JsonObject w = web(q);
        JsonObject area = db.areaDivisions().stream().filter(a -> a.get("code").getAsString().equals(q.s("areaCode")))
                .findFirst().orElseThrow(() -> new Fail("区域不存在"));
        Model m = db.model(q.l("equipmentModelId"));
        if (m == null) throw new Fail("设备型号不存在");
        w.addProperty("name", q.s("name"));
        w.addProperty("mobile", q.s("mobile"));
        w.addProperty("area", area.get("name").getAsString());
        w.addProperty("address", q.s("address"));
        w.addProperty("equipmentModelId", m.id);
        w.addProperty("equipmentModelName", m.name);
        return null;
    }

    /** Approved: an install order for the customer (a new account if asked), approval done. */
    private static Object approve(Req q) {
        JsonObject w = web(q);
        String mobile = w.get("mobile").getAsString();
        if (!q.b("approve")) {
            if (q.b("notice")) db.sms.put(mobile, "您的净水器安装申请未通过：" + q.opt("remark"));
            db.webOrders.remove(w);
            return null;
        }
        JsonObject approval = new JsonObject();
        approval.addProperty("engineerid", q.s("engineerId"));
        User engineer = engineer(approval), customer = db.byName(mobile);
        if (customer == null && !q.b("createCustomerAccount")) throw new Fail("客户账号不存在");
        if (customer == null) {
            String password = String.valueOf(100000 + (int) (Math.random() * 900000));
            customer = Api.newUser(mobile, mobile, password, 0);
            customer.surName = w.get("name").getAsString();
            User sharer = Api.sharer(w.get("customerShareCode").getAsString());
            if (sharer != null)
                customer.customerUserRootSalesUserId = sharer.isSalesUser ? sharer.id : sharer.customerUserRootSalesUserId;
            db.sms.put(mobile, "您的净水账号已开通，登录密码：" + password);
        }
        JsonObject a = new JsonObject();
        a.addProperty("contact", w.get("name").getAsString());
        a.addProperty("mobile", mobile);
        a.addProperty("areaname", w.get("area").getAsString());
        a.addProperty("address", w.get("address").getAsString());
        a.addProperty("machineid", w.get("equipmentModelId").getAsLong());
        a.addProperty("machinename", w.get("equipmentModelName").getAsString());
        a.addProperty("share", w.get("customerShareCode").getAsString());
        a.addProperty("remark", w.get("salesRemark").getAsString());
        Order o = newOrder(1, customer, a);
        o.modelId = w.get("equipmentModelId").getAsLong();
        o.engineerId = engineer.id;
        approval.addProperty("id", q.user.id);
        approval.addProperty("name", q.user.surName);
        approval.addProperty("pass", true);
        approval.addProperty("price", q.opt("engineerPrice"));
        approval.addProperty("remark", q.opt("remark"));
        approval.addProperty("datetime", time());
        o.steps.get(1).Args = approval;
        o.stepIndex = 2;
        db.webOrders.remove(w);
        advanced(o, q.user, "已受理");
        return null;
    }
}
