// Stand-in for the web pages of the app's backend, written from the app's callers: the user
// agreement and user guide its WebViews open, and the /Share page its QR codes point at, where a
// friend asks for an installation (an install request that approvers see in the app).
package backend;

import backend.Backend.Req;
import backend.State.Model;
import backend.State.User;
import com.google.gson.JsonObject;

import java.util.stream.Collectors;

import static backend.State.db;

final class Pages {
    static String page(String path, Req q) {
        return switch (path) {
            case "/notes/UserAgreement", "/notes/Agreement" -> html("用户协议",
                    "<p>欢迎使用净水器租赁服务。注册即表示您同意本协议：您提供的手机号码、地址等信息仅用于账号、"
                            + "设备与服务订单；租金按所选天数预付，到期前可续费；设备归出租方所有，请勿自行拆机。</p>"
                            + "<p>我们保护您的个人信息，不向第三方出售。</p>");
            case "/notes/UserGuide" -> html("使用说明",
                    "<p>开机：点击电源键。加热：开机后点击加热键。滤芯寿命与剩余租期显示在首页；"
                            + "租期到期后设备停止出水，请在“充值”中续费。设备离线时可使用离线充值。</p>"
                            + "<p>常见故障：不出水请检查进水阀与租期；漏水请关闭进水阀并申请维修。</p>");
            case "/Share" -> share(q);
            default -> null;
        };
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The referral page: a form for an installation; posting it files an install request. */
    private static String share(Req q) {
        String code = q.opt("customerShareCode");
        User sharer = Api.sharer(code);
        if (sharer == null) return html("分享", "<p>分享码无效。</p>");
        if (q.ex.getRequestMethod().equals("POST")) {
            JsonObject area = db.areaDivisions().stream().filter(a -> a.get("code").getAsString().equals(q.opt("areaCode")))
                    .findFirst().orElse(null);
            Model m = db.model(q.opt("equipmentModelId").matches("\\d+") ? Long.parseLong(q.opt("equipmentModelId")) : 0);
            if (q.opt("name").isEmpty() || !q.opt("mobile").matches("\\d{11}") || area == null || m == null
                    || q.opt("address").isEmpty()) return html("申请安装", "<p>请完整填写信息。</p>");
            JsonObject w = new JsonObject();
            w.addProperty("id", db.next());
            w.addProperty("name", q.opt("name"));
            w.addProperty("mobile", q.opt("mobile"));
            w.addProperty("area", area.get("name").getAsString());
            w.addProperty("address", q.opt("address"));
            w.addProperty("equipmentModelId", m.id);
            w.addProperty("equipmentModelName", m.name);
            w.addProperty("customerShareCode", code);
            w.addProperty("salesRemark", "推荐人：" + sharer.surName);
            w.addProperty("tip", "网页申请");
            w.addProperty("date", State.date7(State.now()));
            db.webOrders.add(w);
            return html("申请安装", "<p>提交成功，我们会尽快与您联系。</p>");
        }
        return html("申请安装", "<p>" + esc(sharer.surName) + "邀请您体验净水器租赁。</p><form method=\"post\">"
                + "<input type=\"hidden\" name=\"customerShareCode\" value=\"" + esc(code) + "\">"
                + "<p>姓名 <input name=\"name\"></p><p>手机 <input name=\"mobile\"></p><p>区域 <select name=\"areaCode\">"
                + db.areaDivisions().stream().map(a -> "<option value=\"" + a.get("code").getAsString() + "\">"
                + a.get("name").getAsString() + "</option>").collect(Collectors.joining())
                + "</select></p><p>地址 <input name=\"address\"></p><p>型号 <select name=\"equipmentModelId\">"
                + db.models.stream().filter(m -> m.isSales).map(m -> "<option value=\"" + m.id + "\">" + esc(m.name)
                + "</option>").collect(Collectors.joining()) + "</select></p><p><button>申请安装</button></p></form>");
    }
}
