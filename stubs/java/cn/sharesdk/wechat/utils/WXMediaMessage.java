// Stand-in for ShareSDK's WeChat media message: the payload of a request from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
