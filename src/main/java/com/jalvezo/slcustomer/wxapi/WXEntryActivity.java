/*
 * Receives WeChat callbacks through ShareSDK's handler activity: a request from WeChat relaunches
 * this app, and an app-extend message shows its extInfo as a toast.
 */
package com.jalvezo.slcustomer.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message，这里只是打开本应用
	 */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null) {
			// The package's own launch intent opens the app at its launcher entry.
			Intent iLaunchMyself = getPackageManager()
					.getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}
    }

	/**
	 * 处理微信向第三方应用发起的消息，这里将附带的自定义信息用Toast展示出来
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Only app-extend media carries extInfo; any other message is ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
