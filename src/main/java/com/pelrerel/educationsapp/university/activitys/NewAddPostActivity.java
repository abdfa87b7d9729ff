/*
 * Screen for writing a post to a college: a title, content text, compressed images from
 * PictureSelector and one attached document under 2 MB. initView reads the university and college
 * ids from the intent and wires the title bar, the image grid and the title length watcher. Clicks
 * on the publish controls and the attach icon pass through AspectDispatcher's around advice and
 * then into onViewClickedBody or publishPostClick. Publishing goes from publishPostClick
 * (validation and the sensitive-word check) to picturesHint (an optional prompt to add images) to
 * publishPost, which sends everything through RequestUtils. Picker results return through
 * onActivityResult by request code and update the shared selectList, chosePicturesBeans and
 * fileList.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.widget.CameraPhotoDialog;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.university.adapters.ChosePiactureAdapter;
import com.pelrerel.educationsapp.university.interfaces.OnItemViewClickPicListener;
import com.pelrerel.educationsapp.university.otherbeans.ChosePicturesBean;

import callback.PhotoDialogListener;
import listener.DialogClickListener;

import app.util.DialogUtils;
import app.util.AppLog;
import app.util.FileUtils2;
import app.util.NetworkStatusUtils;
import utils.SensitiveWordUtils;
import app.util.ToastUtils;

import org.aspectj.runtime.reflect.Factory;

import http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

/**
 * 描述:发帖
 */

public class NewAddPostActivity extends BaseActivity {
    private static final String DOC = "application/msword";
    private static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    private static final String M3U8 = "application/x-mpegURL";
    private static final String MP4 = "video/mp4";
    private static final String PDF = "application/pdf";
    private static final String PPT = "application/vnd.ms-powerpoint";
    private static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    private static final String XLS = "application/vnd.ms-excel";
    private static final String XLS1 = "application/x-excel";
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /**
     * Written once by the static initializer and read by every onViewClicked call to build its
     * join point.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;   
    @BindView(R.id.et_newAdd_title)
    EditText mEtPostTitle;
    @BindView(R.id.tv_newAdd_publish)
    TextView tvNewAddPublish;
    @BindView(R.id.rv_newAdd_pictures)
    RecyclerView rvNewAddPictures;
    private ChosePiactureAdapter chosePiactureAdapter;
    /**
     * This is the same list instance that the adapter was given. It is cleared and refilled in
     * place, then handed back through setDataList. Its entries follow selectList in order, one
     * compressed path per picked image.
     */
    private List<ChosePicturesBean> chosePicturesBeans;

    private String universityId;
    private String collegeName;
    private String collegeId;
    //权限相关
    private RxPermissions permissions;
    /**
     * Null until the first picker result arrives. It is replaced wholesale by each result and
     * shortened by the delete icon. It is also passed back to the pickers so they open with the
     * current selection.
     */
    private List<LocalMedia> selectList;

    /**
     * Request code for a chooser result whose URI is resolved to a path with getRealFilePath in
     * onActivityResult.
     */
    private final int openFilecode = 0x112;
    @BindView(R.id.tv_newAdd_title)
    TextView tvNewAddTitle;
    @BindView(R.id.et_newAdd_content)
    EditText etNewAddContent;  
    @BindView(R.id.iv_newAdd_fileIcon)
    ImageView mIvFileImage;
    @BindView(R.id.tv_newAdd_fileName)
    TextView mTvFileName;
    @BindView(R.id.ll_newAdd_files)
    LinearLayout mLlFile;
    @BindView(R.id.iv_newadd_post_files)
    ImageView mIvAddFile;

    /**
     * Passed to the file picker in opFileManager. onActivityResult matches the literal 1000, so
     * the two values must stay equal.
     */
    final int REQUESTCODE_FROM_ACTIVITY = 1000;
    String[] fileSuffix = new String[]{".pptx", ".ppt", ".xls", ".xlsx", ".doc", ".docx", ".pdf", ".txt"};
 
    /**
     * Null until a file passes setchoseFileContent. After that it holds exactly one file, because
     * each accepted file replaces the list.
     */
    private List<File> fileList;

    static {
        // Must run before any onViewClicked call, because makeJP reads viewClickedStaticPart.
        initStaticParts();
    }

    // Builds the join point description used when onViewClicked goes through the aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("NewAddPostActivity.java", NewAddPostActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.activitys.NewAddPostActivity",
                        "android.view.View", "view", "", "void"), 211);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newadd_post;
    }

    @Override
    protected void initView() {
        // Any of these extras may be null. collegeName only affects the header text, but both ids
        // are sent unchanged with the post.
        universityId = getIntent().getStringExtra("universityKey_id");
        collegeName = getIntent().getStringExtra("collegesKey_name");
        collegeId = getIntent().getStringExtra("collegesKey_id");

        AppLog.debug(TAG, "initView=" + collegeName + "----" + collegeId);
        appTitleBar.setLeftLayoutFinishOnClick(this);
        appTitleBar.setRightText("发布");
        appTitleBar.setRightTextColor(R.color.orange);
        // The title bar's right text publishes through the same publishPostClick as the publish
        // TextView, by way of its own aspect-wrapped listener.
        appTitleBar.setRightTextClickListener(new NewAddPostActivity$1(this));
        permissions = new RxPermissions(this);
        chosePicturesBeans = new ArrayList<>();
        chosePiactureAdapter = new ChosePiactureAdapter(this);
        // Grid of three columns, so a fourth image starts a second row.
        rvNewAddPictures.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewAddPictures.setAdapter(chosePiactureAdapter);
        chosePiactureAdapter.setDataList(chosePicturesBeans);
        chosePiactureAdapter.setOnItemViewClickListener(new OnItemViewClickPicListener<ChosePicturesBean>() {
            @Override
            public void onItemViewClick(View v, boolean isPlus, int position, ChosePicturesBean data) {
                // isPlus marks the add tile, which opens the camera or gallery dialog. Other taps
                // either delete the image or preview it.
                if (isPlus) {
                    // When offline the tap is ignored without any message.
                    if (!NetworkStatusUtils.isNetworkAvailable(NewAddPostActivity.this)) {
                        return;
                    }
                    chosePictureDialog(NewAddPostActivity.this);                  
                } else {
                    if (v.getId() == R.id.iv_chosePicture_del) {
                        if (chosePiactureAdapter != null && selectList != null && selectList.size() >= 1) {
                            // The index is checked against selectList, not the adapter list. With
                            // three images, position 3 is ignored and position 2 removes the last
                            // one.
                            if (position >= 0 && position < selectList.size()) {
                                selectList.remove(position);
                                if (chosePicturesBeans == null) {
                                    chosePicturesBeans = new ArrayList<ChosePicturesBean>();
                                } else {
                                    // Clearing in place keeps the list instance that the adapter
                                    // already holds.
                                    chosePicturesBeans.clear();
                                }
                                for (LocalMedia med : selectList) {
                                    ChosePicturesBean chosePicturesBean = new ChosePicturesBean();
                                    // The compressed path is what later gets uploaded as the image
                                    // URL in publishPost.
                                    chosePicturesBean.setImgUrl(med.getCompressPath());
                                    chosePicturesBeans.add(chosePicturesBean);
                                }
                                chosePiactureAdapter.setDataList(chosePicturesBeans);
                            }
                        }
                    } else {
                        // Any tap other than the delete icon previews the whole selection,
                        // starting at the tapped image.
                        PictureSelector.create(NewAddPostActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                }
            }
        });
        // With no college name the header keeps its layout text.
        if (!TextUtils.isEmpty(collegeName)) {
            tvNewAddTitle.setText("发布到" + collegeName);
        }

        mEtPostTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only warns and does not cut the text. Once the title has 100 or more
                // characters, every further edit, deletions included, shows the toast again.
                if (s != null && s.toString().length() >= 100) {
                    ToastUtils.showLongToast("标题输入超过最大字数限制");
                }
            }
        });
    }

    /**
     * Shared body for the annotated clicks. The publish TextView goes straight to
     * publishPostClick. The attach icon opens the file picker only while the network is available,
     * and otherwise returns without a message. Other ids do nothing.
     */
    static final void onViewClickedBody(NewAddPostActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_newAdd_publish:
                activity.publishPostClick();
                break;
            case R.id.iv_newadd_post_files:
                if (!NetworkStatusUtils.isNetworkAvailable(activity)) {
                    return;
                }
                activity.opFileManager();
                break;
        }

    }

    @OnClick({R.id.tv_newAdd_publish, R.id.iv_newadd_post_files})
    public void onViewClicked(View view) {
        // The click body runs through the aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // The element order must match the casts in ViewClickClosure.run: activity, then view,
            // then join point.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundJoinPoint(new NewAddPostActivity$ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The caught throwable is rethrown unchanged, so it reaches the click dispatcher
            // exactly as the advice or body threw it.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Title and content must be non-blank after trimming, and each failure stops with its own
     * toast. Both texts then go through SensitiveWordUtils, and the post proceeds only when both
     * results are empty. Otherwise a warning dialog is shown and nothing is sent.
     */
    final void publishPostClick() {

        if (TextUtils.isEmpty(mEtPostTitle.getText().toString().trim())) {
            ToastUtils.showToastIfNotEmpty("请填写帖子标题");
            return;
        }

        if (TextUtils.isEmpty(etNewAddContent.getText().toString().trim())) {
            ToastUtils.showToastIfNotEmpty("请填写帖子内容");
            return;
        }

        //过滤敏感词汇
        final String userTitle = SensitiveWordUtils.findSensitiveWords(mEtPostTitle.getText().toString().trim());
        final String userContent = SensitiveWordUtils.findSensitiveWords(etNewAddContent.getText().toString().trim());

        if (TextUtils.isEmpty(userContent) && TextUtils.isEmpty(userTitle)) {
            // The trimmed content, not the sensitive-word result, is what gets published.
            picturesHint(etNewAddContent.getText().toString().trim());
            return;
        }
        // Neither button does anything further, so the user stays on the screen to edit the text.
        DialogUtils.showDialog(this, "敏感词提示", "您输入的内容含有敏感词汇,请检查后重新发布", null, null, new DialogClickListener() {
            @Override
            public void onBottonYesClick() {
                
            }

            @Override
            public void onBottonNoClick() {                
            }
        });
    }

    /**
     * With no images chosen, the dialog offers to add some (the picture dialog) or to publish
     * without them. With images already chosen it publishes directly. Choosing to add images does
     * not publish; the user has to tap publish again afterwards.
     */
    private void picturesHint(final String userContent) {
        if (chosePicturesBeans == null || chosePicturesBeans.isEmpty()) {
            DialogUtils.showDialog(this, "", getResources().getString(R.string.newPost_Hint_NoPicture), getResources().getString(R.string.newPost_Hint_NoPicture_add), getResources().getString(R.string.newPost_Hint_NoPicture_refuse), new DialogClickListener() {
                @Override
                public void onBottonYesClick() {
                    chosePictureDialog(NewAddPostActivity.this);                    
                }

                @Override
                public void onBottonNoClick() {
                    publishPost(userContent);
                }
            });
        } else {
            publishPost(userContent);
        }
    }

    /**
     * The first option opens the camera and the second opens the gallery. Both report back to
     * onActivityResult with request code 188.
     */
    public void chosePictureDialog(final Context context) {
        CameraPhotoDialog cameraPhotoDialog = new CameraPhotoDialog(context);
        cameraPhotoDialog.showDialog(new PhotoDialogListener() {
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

    /**
     * The context is cast to Activity, so callers must pass an Activity, as every caller here
     * does. Shots are compressed into getPath() without cropping, and the existing selectList is
     * passed so the new result includes the earlier picks.
     */
    private void takePhoto(Context context) {
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(2)
                .enableCrop(false)
                .compress(true)
                .glideOverride(300, 300)
                .hideBottomControls(true)
                .isGif(false)
                .compressSavePath(getPath())
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100)
                .cropWH(400, 400)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(188);
    }

    /**
     * Same setup as takePhoto but on the gallery. The in-gallery camera is hidden and scaling is
     * enabled. The result also replaces selectList through request code 188.
     */
    private void chosePhoto(Context context) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(2)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(300, 300)
                .hideBottomControls(false)
                .isGif(false)
                .compressSavePath(getPath())
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .isDragFrame(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100)
                .cropWH(400, 400)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Returns the same external-storage path whether or not mkdirs created the folder just now.
     */
    private static String getPath() {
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
        // Cancelled results are ignored, so images and any attached file stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker result replaces the whole selection. It is not appended to the
                    // old one.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty result leaves the adapter list showing the previous
                    // thumbnails, even though selectList itself has been replaced.
                    if (selectList != null && selectList.size() >= 1 && chosePiactureAdapter != null) {
                        if (chosePicturesBeans == null) {
                            chosePicturesBeans = new ArrayList<ChosePicturesBean>();
                        } else {
                            chosePicturesBeans.clear();
                        }
                        for (LocalMedia med : selectList) {
                            ChosePicturesBean chosePicturesBean = new ChosePicturesBean();
                            chosePicturesBean.setImgUrl(med.getCompressPath());
                            chosePicturesBeans.add(chosePicturesBean);
                        }
                        chosePiactureAdapter.setDataList(chosePicturesBeans);
                    }
                    break;
                case openFilecode:
                    // The returned URI is turned into a file path before the size and type checks
                    // in setchoseFileContent.
                    String filePath = getRealFilePath(this, data.getData());
                    setchoseFileContent(filePath);
                    AppLog.debug(TAG, "onactivityreuslt=" + filePath);
                    break;
                case 1000:
                    // The list of paths is read only for its size in the log. The single "path"
                    // extra is the file that gets attached.
                    List<String> stringArrayListExtra = data.getStringArrayListExtra("paths");
                    AppLog.debug(TAG, "选中了" + stringArrayListExtra.size() + "个文件");
                    String scanedPath = data.getStringExtra("path");
                    setchoseFileContent(scanedPath);

                    AppLog.debug(TAG, "选中的路径为" + scanedPath);
                    break;
            }
        }
    }

    /**
     * Blank paths, missing files, empty files and files over 2 MB are rejected. An accepted file
     * updates the name, icon and visibility of the file row, then becomes the only entry in
     * fileList.
     */
    private void setchoseFileContent(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        AppLog.debug(TAG, "onactivityreuslt=" + filePath + "---" + file.length() + "===" + (file.length() <= 1024 * 1024 * 2));
        // The limit is 2,097,152 bytes. A 2,097,152-byte file passes, while a 0-byte or
        // 2,097,153-byte file gets the size toast and is not attached.
        if (file.length() <= 0 || file.length() > 1024 * 1024 * 2) {
            ToastUtils.showToastIfNotEmpty("请选择小于2M的文件");
            return;
        }
        if (mTvFileName != null) {
            mTvFileName.setText(file.getName());
        }
        // Only the four type names listed change the icon. Any other value returned by getFileType
        // leaves the previous icon in place.
        switch (FileUtils2.getFileType(file.getName())) {
            case "word":
                mIvFileImage.setImageResource(R.drawable.ic_file_word);
                break;
            case "excel":
                mIvFileImage.setImageResource(R.drawable.ic_file_excel);
                break;
            case "ppt":
                mIvFileImage.setImageResource(R.drawable.ic_file_ppt);
                break;
            case "other":
                mIvFileImage.setImageResource(R.drawable.ic_file_other);
                break;
        }
        if (mLlFile != null) {
            mLlFile.setVisibility(View.VISIBLE);
        }

        fileList = new ArrayList<>();
        fileList.add(file);

        // Hiding the attach icon after a file is accepted is what limits a post to one file.
        if (fileList != null && fileList.size() > 0 && mIvAddFile != null) {
            mIvAddFile.setVisibility(View.GONE);
        }
    }

    /**
     * Image URLs are sent in grid order. fileList is null when no file was attached. The title is
     * sent as typed, while the content arrives already trimmed from publishPostClick.
     */
    private void publishPost(final String content) {
        String[] chooseImgs = new String[]{};
        if (chosePicturesBeans != null) {
            chooseImgs = new String[chosePicturesBeans.size()];
        }
        for (int i = 0; i < chosePicturesBeans.size(); i++) {
            chooseImgs[i] = chosePicturesBeans.get(i).getImgUrl();
        }
        RequestUtils.publishPost(this, universityId, collegeId, chooseImgs, mEtPostTitle.getText().toString(), content, fileList, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean bean, String data) {
                ToastUtils.showToastIfNotEmpty("帖子发布成功，正在等待审核");
                // The screen closes only on success. On failure it stays open with all input kept,
                // so the user can publish again.
                NewAddPostActivity.this.finish();
            }

            @Override
            public void onFail(Call call, Exception ex) {
                ToastUtils.showToastIfNotEmpty("帖子发布失败，请重试");
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 105 is handled. If any single permission in the result was not
        // granted, the permission-denied message is shown.
        if (requestCode == 105) {
            if (grantResults.length >= 0) {
                boolean flag = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        flag = false;
                    }
                }
                if (!flag) {
                    NetworkStatusUtils.showPermissionDenied(NewAddPostActivity.this);
                }
            } else {
                chosePictureDialog(NewAddPostActivity.this);
            }

        }

    }

    /**
     * Single-file picker using fileSuffix and request code 1000. If launching it throws, the stack
     * trace is printed and no result arrives.
     */
    private void opFileManager() {
        try {
            new com.leon.lfilepickerlibrary.LFilePicker()
                    .withActivity(this)
                    .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                    .withStartPath("/storage/emulated/0")
                    .withIsGreater(false)
                    .withFileSize(5 * 1024 * 1024L)
                    .withMutilyMode(false)
                    .withFileFilter(fileSuffix)
                    .withChooseMode(true)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Above Android N it builds a content URI through the FileProvider named
     * "<package>.fileprovider". Otherwise, including SDK_INT 24 itself, it returns a plain file
     * URI.
     */
    private Uri parUri(File file) {
        Uri uri;
        String packageName = getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(NewAddPostActivity.this, packageName, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Returns null for a null URI and for any scheme other than none, file or content. For file
     * URIs or URIs with no scheme it returns the URI path. For content URIs it reads the DATA
     * column of the first row, giving null when the query returns no row or no such column.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        String path = null;
        if (null == uri) return path;
        final String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
