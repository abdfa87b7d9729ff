/*
 * Screen that previews a file named by intent extras. It downloads the file to local storage,
 * shows Office and PDF files in an embedded TbsReaderView, and hands other types to
 * QbSdk.openFileReader. initView reads the extras and shows a loading view. initWeb sets up the
 * QbSdk environment when needed and then reaches loadData, which checks the network before
 * downloadFile starts a FileDownloadAsyncTask whose callback chooses the viewer. helper switches
 * the reader area between loading, error and data states, and the retry listeners on the error
 * views call loadData again.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.asynctasks.FileDownloadAsyncTask;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;

import app.util.AppConfig;
import app.util.AppLog;
import app.util.FileUtils2;
import app.util.NetworkUtils;

import http.HttpCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看文档 用X5内核里的FileReader
 */
public class FilePreViewWebViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback, TbsListener {

    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.pb_find_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.web_filePreView_web)
    WebView webView;
    @BindView(R.id.fl_filePreView_reader)
    FrameLayout flFilePreViewReader;
    /**
     * These fields come from intent extras read in initView. fileUrl is required to start loading,
     * fileName names the saved file and sets the reader type, and fileId and showType only control
     * the server call in displayFile.
     */
    private String fileUrl;
    private String fileName;
    private String fileId;
    private String showType;
    private TbsReaderView mTbsReaderView;
    /**
     * Package-private so the inner callback classes can reach it; it is built around
     * mTbsReaderView in initView.
     */
    VaryViewHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filepreview_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        appTitleBar.setTitle("文件预览");
        appTitleBar.setTitleColor(R.color.text_black);
        fileUrl = getIntent().getStringExtra("fileUrl");
        fileName = getIntent().getStringExtra("fileName");
        fileId = getIntent().getStringExtra("fileId");
        showType = getIntent().getStringExtra("showType");
        // The reader view must be created and added before helper, because helper is built around
        // it.
        mTbsReaderView = new TbsReaderView(this, this);
        flFilePreViewReader.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        helper = new VaryViewHelper(mTbsReaderView);
        if (helper != null) {
            helper.showLoadingView();
        }
        // With no URL there is nothing to download, so the error view is shown with a listener
        // created here.
        if (!TextUtils.isEmpty(fileUrl)) {
            initWeb();
        } else {
            if (helper != null) {
                helper.showErrorView(new FilePreViewWebViewActivity$1(this));
            }
        }
    }

    private void initWeb() {
        // QbSdk setup runs only when the application has not marked the kernel as initialised and
        // no file has been opened yet in this process. Otherwise loading starts at once.
        if (!MyApplication.getInstance().isX5init && !AppConfig.fileOpened) {
            QbSdk.setTbsListener(this);
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                    // x5内核初始化完成的回调
                    AppLog.debug("app", " onViewInitFinished is " + arg0);
                    // In the setup branch, this callback is the only place loading starts.
                    loadData();
                }

                @Override
                public void onCoreInitFinished() {
                    AppLog.debug("app", " onCoreInitFinished is ");
                }
            };
            //x5内核初始化接口
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(getApplicationContext(), cb);
            QbSdk.setDownloadWithoutWifi(true);
            // The kernel download starts only when the SDK reports that one is needed and the
            // device is connected.
            if (TbsDownloader.needDownload(this, TbsDownloader.DOWNLOAD_OVERSEA_TBS)) {
                if (new NetworkUtils(this).isNetworkConnected()) {
                    TbsDownloader.startDownload(this);
                }
            }
        } else {
            loadData();
        }
    }

    final void loadData() {
        // When offline, the error view is posted to the UI thread with a retry that calls this
        // method again. If helper is null, nothing is shown.
        if (new NetworkUtils(this).isNetworkConnected()) {
            downloadFile(fileUrl);
        } else {
            if (helper != null) {
                runOnUiThread(new FilePreViewWebViewActivity$3(this));
            }
        }
    }

    /**
     * 打开我们自己的文档阅读器
     */
    final void displayFile(String filePath, String fileName) {
        // An empty path returns early, so no reader is opened, no flag is set and no server call
        // is made.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // The reader gets the file path plus a temp subfolder of the poster temp directory.
        bundle.putString("tempPath", FileUtils2.getPosterTempDir(this) + File.separator + "temp");
        // It is recreated if null; a view created here is not added to flFilePreViewReader.
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(this, this);
        }
        String fileType = getFileType(fileName);
        AppLog.debug(TAG, "displayFile==" + fileName + "====" + fileType);
        // preOpen gets the extension taken from fileName, so "report.docx" gives "docx". If it
        // returns false the file is not opened, but the rest of the method still runs.
        boolean result = mTbsReaderView.preOpen(fileType, false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
        // This is set even when preOpen failed. Once true, later visits skip the QbSdk setup in
        // initWeb.
        AppConfig.fileOpened = true;
        // The server is notified only when showType is not "tribe" and fileId is non-empty; both
        // callbacks ignore the result.
        if (!TextUtils.equals("tribe", showType)) {
            if (TextUtils.isEmpty(fileId)) {
                return;
            }
            RequestUtils.downloadPosterFile(fileId, new HttpCallback() {
                @Override
                public void onResponse(Call call, BaseRespBean response, String rawResponse) {
                }

                @Override
                public void onFail(Call call, Exception e) {
                }
            });
        }
    }

    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // Returns the text after the last dot: "a.b.pdf" gives "pdf", "notes" gives "", and
        // "file." gives "".
        int index = fileName.lastIndexOf('.');
        if (index <= -1) {
            return "";
        }
        return fileName.substring(index + 1);
    }

    /**
     * These ReaderCallback and TbsListener hooks are empty; reader actions and kernel download or
     * install results are not acted on.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    public void onDownloadFinish(int i) {
    }

    @Override
    public void onDownloadProgress(int i) {
    }

    @Override
    public void onInstallFinish(int i) {
    }

    /**
     * The download callback passes the full local path as fileName. The file opens in QbSdk's file
     * reader with "local" set to "true", and the result callback ignores the value.
     */
    public void openFileReader(Context context, String fileName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("local", "true");
        JSONObject localInfo = new JSONObject();
        try {
            localInfo.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        params.put("menuData", null);
        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, fileName, params, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * 下载文件
     */
    private void downloadFile(String fileLnk) {
        if (TextUtils.isEmpty(fileLnk)) {
            return;
        }
        // The same folder goes to the task and to the callback, so the toast names the folder the
        // task was given.
        final String rootFilesPath = FileUtils2.getPosterDir(this);
        FileDownloadAsyncTask task = new FileDownloadAsyncTask(this, rootFilesPath, new FilePreViewWebViewActivity$6(this, rootFilesPath));
        // The arguments are the URL, null and the display name; their meaning is set by
        // FileDownloadAsyncTask.
        task.execute(fileLnk, null, fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader, then clears the global listener that initWeb may have set, so QbSdk no
        // longer calls back into this finished activity.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        QbSdk.setTbsListener(null);
    }
}
