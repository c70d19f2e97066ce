/*
 * Public methods pick a target and a kind of content. WeChat shares wrap a webpage (url, title,
 * description) or a local image path in a WXMediaMessage. They go through send, which checks that
 * WeChat is installed and sets the chat or Moments scene. Weibo shares build an ACTION_SEND intent
 * pinned to the Weibo package and go through startWeibo. A missing app is reported with a toast,
 * not an exception.
 */
package com.peldetec.shop.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.peldetec.shop.Bean.ShareContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

/**
 * Shares a link or a picture to WeChat (a chat or Moments, through the WeChat SDK) or to Weibo
 * (through Android's share intent).
 */
public class ShareUtils {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public void toWechat(ShareContent content, Context context) {
        sendWebpage(content, context, SendMessageToWX.Req.WXSceneSession);
    }

    public void toWechatMoment(ShareContent content, Context context) {
        sendWebpage(content, context, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void toWeibo(ShareContent content, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Weibo gets one line of text: the title, a space, then the link.
        intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + " " + content.getUrl());
        startWeibo(intent, context);
    }

    public void picToWechat(ShareContent content, Context context) {
        sendImage(content, context, SendMessageToWX.Req.WXSceneSession);
    }

    public void picToMoment(ShareContent content, Context context) {
        sendImage(content, context, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void picToWeibo(ShareContent content, Context context) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // in a directory it exposes; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.peldetec.shop.fileProvider", new File(content.getImagePath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startWeibo(intent, context);
    }

    private void sendWebpage(ShareContent content, Context context, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(content.getUrl()));
        message.title = content.getTitle();
        message.description = content.getDescription();
        send(message, context, scene);
    }

    private void sendImage(ShareContent content, Context context, int scene) {
        WXImageObject image = new WXImageObject();
        // The picture goes by its file path, not as bytes in the message.
        image.setImagePath(content.getImagePath());
        send(new WXMediaMessage(image), context, scene);
    }

    private void send(WXMediaMessage message, Context context, int scene) {
        // A new WeChatHelper, which registers the app id again, is made for every share.
        WeChatHelper helper = new WeChatHelper(context);
        if (!helper.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请安装微信客户端");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each request a distinct transaction value, so one request can be
        // told from another.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        helper.sendReq(req);
    }

    private void startWeibo(Intent intent, Context context) {
        intent.setPackage(WEIBO_PACKAGE);
        // NEW_TASK lets a context that isn't an activity start the Weibo screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "请安装微博客户端");
        }
    }
}
