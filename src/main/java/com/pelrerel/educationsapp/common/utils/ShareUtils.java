/*
 * Shares web links or images to WeChat and WeChat Moments through the Umeng share SDK.
 * showShareDialog shows a bottom sheet whose buttons lead to appShare. appShare fills in missing
 * share data from a WebView, loads an optional image with Glide and passes everything to
 * TransferUMengShare. TransferUMengShare builds the Umeng image or web media and calls uMengShare,
 * which either opens the platform chooser or shares straight to one platform. The dialog's
 * listener is kept in a static field and receives start and cancel events from the shared Umeng
 * callback, so the most recently shown dialog's listener gets events for every later share.
 */
package com.pelrerel.educationsapp.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.educationsapp.R;

import listener.ItemViewClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.util.ScreenUtils;
import app.util.StringEmptyUtils;

import app.share.WeChatHelper;

public class ShareUtils {
    /**
     * Overwritten by each showShareDialog call and read by shareListener. It stays set after the
     * dialog closes.
     */
    private static ItemViewClickListener shareCallBack;

    /**
     * @param activity   页面
     * @param json       参数对象
     */
    public static void showShareDialog(boolean isNeedHome, final Activity activity, final JSONObject json, ItemViewClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        ImageView iv_share_weChat = (ImageView) view.findViewById(R.id.iv_share_weChat);
        ImageView iv_share_weChatFriends = (ImageView) view.findViewById(R.id.iv_share_weChatFriends);
        ImageView iv_share_close = (ImageView) view.findViewById(R.id.iv_share_close);
        final Dialog mDialog = new Dialog(activity, R.style.common_dialog);
        mDialog.setContentView(view);
        // Stored before the dialog is shown, so the start and cancel codes 2 and 3 reach this
        // listener.
        shareCallBack = listener;
        ShareDialogListener l = new ShareDialogListener(json, listener, mDialog);
        iv_share_close.setOnClickListener(l);
        iv_share_weChat.setOnClickListener(l);
        iv_share_weChatFriends.setOnClickListener(l);
        Window dialogWindow = mDialog.getWindow();
        // Clearing the decor padding together with a MATCH_PARENT width lets the sheet span the
        // full screen width. The height is 250 dp converted to pixels for this screen, and the
        // gravity pins the sheet to the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.dipToPx(250.0F, activity);
        attributes.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(attributes);
        mDialog.show();
    }

    public static void appShare(@Nullable WebView mWebView, final boolean isNeedHome, final SHARE_MEDIA share_media, JSONObject jsonObject) {
        // Null or empty JSON falls back to the WebView's URL and title with an empty msgtype, so
        // that case needs a non-null WebView.
        if (jsonObject == null || jsonObject.length() < 1) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("desc", StringEmptyUtils.nullToEmpty(mWebView.getUrl()));
                jsonObject.put("title", mWebView.getTitle());
                jsonObject.put("link", mWebView.getUrl());
                jsonObject.put("msgtype", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final JSONObject finalShareJO = jsonObject;
        final String msgtype;
        try {
            // A missing msgtype key throws, which is caught below and ends the share silently.
            msgtype = jsonObject.getString("msgtype");//取出分享的类型
            String imgUrl = "";
            // The image key here is lowercase imgurl, which is separate from the imageUrl key read
            // later for the web thumbnail.
            if (jsonObject.has("imgurl"))
                imgUrl = jsonObject.getString("imgurl");
            if (StringEmptyUtils.isEmpty(imgUrl)) {
                TransferUMengShare(isNeedHome, share_media, null, msgtype, finalShareJO);
            } else {
                //加载图片
                Glide.with(MyApplication.getInstance().getBaseContext()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        TransferUMengShare(isNeedHome, share_media, resource, msgtype, finalShareJO);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Bitmap和用户数据组装，给uMengShare使用
     *
     * @param isNeedHome
     * @param share_media
     * @param bitmap
     * @param msgtype
     * @param jsonObject
     */
    public static void TransferUMengShare(boolean isNeedHome, SHARE_MEDIA share_media, Bitmap bitmap, String msgtype, JSONObject jsonObject) {
        // Uses whichever activity the app manager reports as current, not the caller's. If there
        // is none, the share is dropped.
        Activity currentActivity = MyApplication.getInstance().appManager.currentActivity();
        if (currentActivity == null) {
            currentActivity = MyApplication.getInstance().appManager.currentActivity();
            if (currentActivity == null) return;
        }
        boolean weChatInstalled = WeChatHelper.getInstance().isWeChatInstalled(currentActivity);
        // Without WeChat installed, only a toast is shown, because both supported platforms are
        // WeChat.
        if (!weChatInstalled) {
            Toast.makeText(currentActivity, "请先下载微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        UMImage image;
        // Without a downloaded bitmap, the launcher icon is used as both the image and its
        // thumbnail.
        if (bitmap == null) {
            image = new UMImage(currentActivity, R.mipmap.ic_launcher);//分享默认标题图片
        } else {
            image = new UMImage(currentActivity, bitmap);
        }
        UMImage thumb = bitmap == null ? new UMImage(currentActivity, R.mipmap.ic_launcher) : new UMImage(currentActivity, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.QUALITY;//压缩格式设置压缩类型
        image.compressFormat = Bitmap.CompressFormat.PNG;//设置分享图片保存格式
        // A msgtype of "image" shares the picture alone. Any other value, including the empty
        // fallback, shares a web link.
        if ("image".equals(msgtype)) {//分享图片
            uMengShare(currentActivity, isNeedHome, share_media, image, null);
        } else {
            try {//分享链接
                String desc = "";
                // A missing desc, title, link or imageUrl key defaults to an empty string instead
                // of throwing.
                if (jsonObject.has("desc"))
                    desc = jsonObject.getString("desc");
                String title = "";
                if (jsonObject.has("title"))
                    title = jsonObject.getString("title");
                String link = "";
                if (jsonObject.has("link"))
                    link = jsonObject.getString("link");
                String imageUrl = "";
                if (jsonObject.has("imageUrl"))
                    imageUrl = jsonObject.getString("imageUrl");

                //web网页链接
                UMWeb web = new UMWeb(link);
                web.setTitle(title);//标题
                // A non-empty imageUrl is handed to Umeng as a remote thumbnail. Otherwise the
                // link reuses the bitmap or the launcher-icon image.
                if (!StringEmptyUtils.isEmpty(imageUrl)) {
                    UMImage imgU = new UMImage(currentActivity, imageUrl);//封面图片处理
                    web.setThumb(imgU);
                } else web.setThumb(image);
                web.setDescription(desc);//描述
                uMengShare(currentActivity, isNeedHome, share_media, image, web);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void uMengShare(Activity currentActivity, final boolean isNeedHome, final SHARE_MEDIA share_media, final UMImage IMAGE, final UMWeb WEB) {
        if (Build.VERSION.SDK_INT >= 23) {
            ShareAction shareAction = new ShareAction(currentActivity);
            // With no web media, the image alone is attached. When web is set, it replaces the
            // image as the shared media.
            if (WEB == null)
                shareAction = shareAction.withMedia(IMAGE);
            else
                shareAction = shareAction.withMedia(WEB);
            // When isNeedHome is true, the chooser is limited to WeChat and Moments, open() shows
            // it, and share_media is ignored. When false, share() targets share_media directly.
            if (isNeedHome) {//是否需要微信和朋友圈显示
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else shareAction.setPlatform(share_media);
            shareAction.setCallback(shareListener);
            if (isNeedHome) {//是否需要微信和朋友圈显示
                shareAction.open();
            } else {
                shareAction.share();
            }
        } else {
            ShareAction shareAction = new ShareAction(currentActivity);
            if (WEB == null)
                shareAction = shareAction.withMedia(IMAGE);
            else
                shareAction = shareAction.withMedia(WEB);
            if (isNeedHome) {//是否需要微信和朋友圈显示
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else shareAction.setPlatform(share_media);
            shareAction.setCallback(shareListener);
            if (isNeedHome) {//是否需要微信和朋友圈显示
                shareAction.open();
            } else {
                shareAction.share();
            }
        }
    }

    /**
     * 友盟分享的回调函数
     * 处理开始和取消事件
     */
    static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Code 2 reports that sharing started and code 3 that it was cancelled. Results and
            // errors are not reported to the listener.
            if (shareCallBack != null)
                shareCallBack.onItemViewClick(null, 2, null);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareCallBack != null)
                shareCallBack.onItemViewClick(null, 3, null);
        }
    };
}
