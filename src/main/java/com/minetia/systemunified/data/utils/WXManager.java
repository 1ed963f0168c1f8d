/*
 * Wraps a Bitmap in a WeChat image message and sends it through the app-wide App.iwxapi handle.
 * The single instance holds no state of its own, so every share goes out through that one handle.
 */
package com.minetia.systemunified.data.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares a picture to WeChat through App.iwxapi.
 */
public class WXManager {
    private static WXManager instance;

    /**
     * The first call creates the instance and every later call returns that same one.
     */
    public static WXManager getInstance(Context context) {
        if (instance == null) {
            instance = new WXManager();
        }
        return instance;
    }

    /**
     * scene: 0 = 朋友圈 (WXSceneTimeline), 1 = 好友 (WXSceneSession), as the share buttons label them.
     */
    public void shareBitmap(Bitmap bmp, int scene) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" followed by the current time in milliseconds, which gives each
        // request its own tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 0 goes to the session target, so 1 and 5 both share to a friend.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        App.iwxapi.sendReq(req);
    }
}
