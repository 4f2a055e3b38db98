// Stand-in for the web pages of the app's backend, written from the app's callers: the user
// agreement and user guide its WebViews open.
package backend;

final class Pages {
    static String page(String path) {
        return switch (path) {
            case "/notes/UserAgreement", "/notes/Agreement" -> html("用户协议",
                    "<p>欢迎使用净水器租赁服务。注册即表示您同意本协议：您提供的手机号码、地址等信息仅用于账号、"
                            + "设备与服务订单；租金按所选天数预付，到期前可续费；设备归出租方所有，请勿自行拆机。</p>"
                            + "<p>我们保护您的个人信息，不向第三方出售。</p>");
            case "/notes/UserGuide" -> html("使用说明",
                    "<p>开机：点击电源键。加热：开机后点击加热键。滤芯寿命与剩余租期显示在首页；"
                            + "租期到期后设备停止出水，请在“充值”中续费。设备离线时可使用离线充值。</p>"
                            + "<p>常见故障：不出水请检查进水阀与租期；漏水请关闭进水阀并申请维修。</p>");
            default -> null;
        };
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }
}
