// Stand-in for ShareSDK's WeChat app-extend payload: the custom text that came with a message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
