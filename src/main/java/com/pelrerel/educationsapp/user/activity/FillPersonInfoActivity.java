/*
 * Registration screen that collects a name, an avatar picture and a sex, then uploads them and
 * moves on to FillUniversityInfoActivity. Clicks reach onViewClicked, which wraps the call in a
 * JoinPoint and closure for AspectDispatcher; the dispatched body branches on the view id. The
 * avatar path is camera or gallery through PictureSelector, returning with request code 188 to
 * onActivityResult, which stores the compressed path in avatarUrl and shows the bitmap. next
 * checks name, avatarUrl and the sex label, sends them, then marks the stored user as "step_2".
 * The fields sex, avatarUrl and selectList are shared between these steps.
 */
package com.pelrerel.educationsapp.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.CameraPhotoDialog;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.commonlibs.widget.OptionPopup;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;

import callback.PhotoDialogListener;

import http.HttpCallback;
import http.RequestResultListener;

import app.util.AppLog;
import app.util.NetworkStatusUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import user.UserManager;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

public class FillPersonInfoActivity extends BaseActivity {
    @BindView(R.id.iv_fillInfo_avatar)
    EaseImageView ivFillInfoAvatar;
    @BindView(R.id.tv_fillInfo_avatar)
    TextView tvFillInfoAvatar;
    @BindView(R.id.et_fillInfo_name)
    EditText etFillInfoName;
    @BindView(R.id.tv_fillInfo_nameHint)
    TextView tvFillInfoNameHint;
    @BindView(R.id.btn_fillInfo_next)
    Button btnFillInfoNext;
    @BindView(R.id.tv_fillInfo_hint)
    TextView tvFillInfoHint;
    @BindView(R.id.iv_fillInfo_man_icon)
    ImageView ivFillInfoManIcon;
    @BindView(R.id.iv_fillInfo_man_btn)
    ImageView ivFillInfoManBtn;
    @BindView(R.id.ll_fillinfo_man)
    LinearLayout llFillinfoMan;
    @BindView(R.id.iv_fillInfo_wom_icon)
    ImageView ivFillInfoWomIcon;
    @BindView(R.id.iv_fillInfo_wom_btn)
    ImageView ivFillInfoWomBtn;
    @BindView(R.id.ll_fillinfo_wom)
    LinearLayout llFillinfoWom;
    @BindView(R.id.iv_login_topImg)
    ImageView ivLoginTopImg;
    /**
     * The latest picker result. Only the first entry is used, since both pickers use single
     * selection.
     */
    private List<LocalMedia> selectList;

    private int themeId;
    /**
     * Package-private so FillPersonInfoActivity$4 can write it. The man and woman toggles also set
     * it, but next overwrites it from the mTvSex label before uploading.
     */
    String sex = "male";
    @BindView(R.id.tv_title_sex)
    TextView mTvSex;
    @BindView(R.id.ll_fillInfo_choseSex)
    LinearLayout mLlChoseSex;
    /**
     * Instance field, so it lives and dies with this activity.
     */
    private RxPermissions permissions;
    /**
     * Static part describing onViewClicked for join points, filled once by the static block below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FillPersonInfoActivity.java", FillPersonInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.user.activity.FillPersonInfoActivity",
                        "android.view.View", "view", "", "void"), 137);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_fill_person_info;
    }

    @Override
    protected void initView() {
        // Must come before any bound field is used, including the ones just below.
        ButterKnife.bind(this);
        themeId = R.style.picture_default_style;
        // 新注册，默认选中男
        ivFillInfoManBtn.setSelected(true);
        // 顶部图片宽高比 1.889
        int width = ScreenUtils.getScreenWidth(this);
        // Skips resizing when the screen width is not positive, so the layout's own size stays.
        if (width > 0) {
            // Height follows the 1.889 ratio, for example width 1080 gives 1080 / 1.889 = 571.7,
            // truncated to 571 px.
            int height = (int) (width / 1.889f);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivLoginTopImg.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
            // The new params are applied only when the computed height is over 100 px.
            if (height > 100) {
                ivLoginTopImg.setLayoutParams(layoutParams);
            }
        }
        // The permission helper is created here, with the activity already set up.
        permissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Empty until onActivityResult stores a compressed path. next refuses to continue while it is
     * empty.
     */
    private String avatarUrl = "";

    // 点击事件的实际处理，由切面调用
    static final void onViewClicked_aroundBody0(FillPersonInfoActivity activity, View view, JoinPoint joinPoint) {
        // The activity is passed in explicitly because this body is static and is called from the
        // closure, not on an instance.
        if (view.getId() == R.id.iv_fillInfo_avatar) {
            // 网络不好时，不提交
            if (!NetworkStatusUtils.checkNetwork(activity)) {
                return;
            }
            // The picker dialog opens only when the network check passes; otherwise the click does
            // nothing here.
            activity.chosePictureDialog(activity);
        } else if (view.getId() == R.id.ll_fillInfo_choseSex) {
            // Options come from the R.array.sex resource, and the chosen one is shown in mTvSex by
            // the popup.
            List<String> sex = Arrays.asList(activity.getResources().getStringArray(R.array.sex));
            activity.showSelectData(sex, null, activity.mTvSex);
        } else if (view.getId() == R.id.ll_fillinfo_man) {
            // Selecting man updates sex and swaps both icons and selected states, so exactly one
            // side appears chosen.
            activity.sex = "male";
            activity.ivFillInfoManIcon.setImageResource(R.drawable.ic_fillinfo_man_true);
            activity.ivFillInfoManBtn.setSelected(true);
            activity.ivFillInfoWomIcon.setImageResource(R.drawable.ic_fillinfo_wom_false);
            activity.ivFillInfoWomBtn.setSelected(false);
        } else if (view.getId() == R.id.ll_fillinfo_wom) {
            activity.sex = "female";
            activity.ivFillInfoWomIcon.setImageResource(R.drawable.ic_fillinfo_wom_true);
            activity.ivFillInfoWomBtn.setSelected(true);
            activity.ivFillInfoManIcon.setImageResource(R.drawable.ic_fillinfo_man_false);
            activity.ivFillInfoManBtn.setSelected(false);
        } else if (view.getId() == R.id.btn_fillInfo_next) {
            activity.next();
        }
    }

    /**
     * All five ids share this handler. The args array order this, view, joinPoint must match
     * FillPersonInfoActivity$AjcClosure1.run. Anything thrown inside is passed through rethrow$
     * unchanged.
     */
    @OnClick({R.id.iv_fillInfo_avatar, R.id.ll_fillInfo_choseSex, R.id.ll_fillinfo_man, R.id.ll_fillinfo_wom,
            R.id.btn_fillInfo_next})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatch(new FillPersonInfoActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 修改头像
     */
    public void chosePictureDialog(final Context context) {
        // The first dialog option opens the camera and the second opens the gallery.
        final CameraPhotoDialog dialog = new CameraPhotoDialog(context);
        dialog.showDialog(new PhotoDialogListener() {
            @Override
            public void clickOne() {
                takePhoto(context);
            }

            @Override
            public void clickTwo() {
                chosePhoto(context);
            }
        });
    }

    private void takePhoto(Context context) {
        // The context is cast to Activity, so it must be one. The result returns through
        // onActivityResult with request code 188 and is a single square-cropped, compressed image
        // saved under getPath.
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .imageFormat(".jpg")
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(300, 300)// glide 加载宽高
                .withAspectRatio(300, 300)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)    // 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);
    }

    private void chosePhoto(Context context) {
        // Uses the same crop and compress settings as takePhoto but opens the gallery with its
        // camera button hidden, so both routes give the same kind of result.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .imageFormat(".jpg")
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(300, 300)// glide 加载宽高
                .withAspectRatio(300, 300)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)    // 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);
    }

    private void uploadImage() {
        File avatarFile = new File("");
        RequestUtils.sendFileToServer(this, avatarFile, new RequestResultListener() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }

    private void next() {
        AppLog.debug("showToastPass", "showToastPass+----rsult=" + etFillInfoName.getText().toString());
        // Checks run in order name, avatar, sex, and only the first missing field is reported in a
        // toast.
        if (TextUtils.isEmpty(etFillInfoName.getText().toString())) {
            ToastUtils.showToastIfNotEmpty("请填写姓名");
        } else if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.showToastIfNotEmpty("请选择头像");
        } else if (TextUtils.isEmpty(mTvSex.getText())) {
            ToastUtils.showToastIfNotEmpty("请选择性别");
        } else {
            // sex is taken from the label text here, so the label wins over the man and woman
            // toggles. "女" gives "female"; any other text gives "male".
            if (TextUtils.equals("女", mTvSex.getText())) {
                sex = "female";
            } else {
                sex = "male";
            }
            // Sends sex, the entered name and the local compressed avatar path.
            RequestUtils.upLoadPersonInfo(FillPersonInfoActivity.this, sex,
                    etFillInfoName.getText().toString(), avatarUrl, 3, new HttpCallback() {
                        @Override
                        public void onResponse(Call call, BaseRespBean baseRespBean, String result) {
                            AppLog.debug(TAG, "upLoadPersonInfo+----rsult=" + result);
                            // 删除图片资源
                            PictureFileUtils.deleteCacheDirFile(FillPersonInfoActivity.this);
                            UserManager instance = UserManager.getInstance();
                            UserInfo userInfo = instance.getUserInfo();
                            // When no user info is stored, only updateRegisterStatus records the
                            // step.
                            if (userInfo != null) {
                                userInfo.setRegister_status("step_2");
                                instance.saveUserInfo(userInfo);
                            }
                            instance.updateRegisterStatus("step_2");
                            startActivity(FillUniversityInfoActivity.class);
                            // finish stops the back button from returning to this step.
                            finish();
                        }

                        @Override
                        public void onFail(Call call, Exception exception) {

                        }
                    });
        }
    }

    /*** 压缩后输出文件夹*/
    private static String getPath() {
        // Builds a folder path under external storage and tries to create it. The same path is
        // returned whether or not mkdirs created anything.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 188 are handled; cancels and other codes are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Needs at least one result and a bound avatar view before it changes
                    // anything.
                    if (selectList != null && selectList.size() >= 1 && ivFillInfoAvatar != null) {
                        // Stores the compressed file's path, which is what next requires and
                        // uploads.
                        avatarUrl = selectList.get(0).getCompressPath();
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving the
                        // decoded bitmap's memory.
                        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(avatarUrl, bmOptions);
                        // decodeFile returns null when the file can't be decoded, and the current
                        // avatar image is then kept.
                        if (bitmap != null) {
                            ivFillInfoAvatar.setImageBitmap(bitmap);
                        }
                        if (tvFillInfoAvatar != null) {
                            // Hides the avatar hint once a picture has been chosen.
                            tvFillInfoAvatar.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 105 is handled here.
        if (requestCode == 105) {
            if (grantResults.length >= 0) {
                boolean isAll = true;
                // Any single denied entry makes isAll false, and network settings are then opened.
                for (int i = 0; i < grantResults.length; ++i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAll = false;
                    }
                }
                if (!isAll) {
                    NetworkStatusUtils.openNetworkSettings(FillPersonInfoActivity.this);
                }
            } else {
                chosePictureDialog(this);
            }
        }
    }

    /**
     * Does nothing for a null or empty option list. Otherwise it shows a bottom popup anchored on
     * text.
     */
    protected void showSelectData(List<String> selectData, List<String> checkedSelectType, TextView text) {
        if (selectData == null || selectData.isEmpty()) {
            return;
        }
        final OptionPopup popup = new OptionPopup(this,
                selectData, checkedSelectType);
        // The listener writes the chosen sex back into this activity's sex field.
        popup.setOnOptionClickListener(new FillPersonInfoActivity$4(this), text);
        popup.showAtLocation(text, Gravity.BOTTOM, 0, 0);
    }

    // 不声明地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Lets the checked Throwable from the dispatch in onViewClicked escape without being
        // declared. Its return type lets the caller write throw rethrow$(...).
        throw (T) thrown;
    }
}
