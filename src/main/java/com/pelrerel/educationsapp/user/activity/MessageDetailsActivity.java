/*
 * Shows one message conversation, chosen by the "messageId" intent extra, as a scrolling list with
 * an input box for sending messages. The first load replaces the list. One second later, handler
 * message 3 starts a looper thread that fetches rows past the last row's id every second and hands
 * them to the main-thread handler, which merges them without repeating ids and scrolls to the end.
 * A pull-down refresh requests rows keyed on the first row's id and prepends them through the same
 * handler. Sending clears the box, posts the text and asks the poller for one extra fetch. A new
 * intent with another id clears the list and starts this cycle again, and finishing or destroying
 * the screen clears pending handler messages and quits the poller's looper.
 */
package com.pelrerel.educationsapp.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import http.HttpCallback;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.widget.ActionSheetDialog;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.adapters.MessageDetailsAdapter;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;
import com.pelrerel.educationsapp.user.otherbeans.MyMessageListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ItemViewClickListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.ToastUtils;

/**
 * 功能描述：消息详情
 */

public class MessageDetailsActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, ItemViewClickListener<MyMessageListBean> {

    @BindView( R.id.appTitleBar )
    EaseTitleBar appTitleBar;
    @BindView( R.id.mPullLoadMoreRecyclerView )
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView( R.id.et_tribe_comment )
    EditText etTribeComment;
    @BindView( R.id.iv_postDetails_comments )
    ImageView ivPostDetailsComments;
    @BindView( R.id.iv_postDetails_likes )
    ImageView ivPostDetailsLikes;
    /**
     * Inner RecyclerView of the pull widget, kept for scrolling to the last row after loads, polls
     * and sends.
     */
    private RecyclerView recyclerView;
    private MessageDetailsAdapter adapter;
    private InputMethodManager inputMethodManager;
    /**
     * Last picture selection, stored by onActivityResult and handed back to the selector as
     * preselected media on the next pick.
     */
    private List<LocalMedia> selectList;
    RxPermissions permissions;
    /**
     * Created on the poller thread inside GetMsgThread.run and bound to its looper; the main
     * thread sends it message 2 after a send, and onNewIntent removes message 1 from it. It stays
     * null until the first poller has run.
     */
    Handler threadHandler;

    /**
     * Rows on screen, created lazily as a CopyOnWriteArrayList by the response handlers; the
     * poller thread reads it through getLastId while the main thread changes it.
     */
    private List<MyMessageListBean> listData;
    private GetMsgThread getMsgThread;
    private boolean isFirstLoad = false;  //列表是否首次加载
    /**
     * True from the start of a pull-down until handler message 2 has run or the request fails;
     * while it is true, polled rows do not scroll the list to the end.
     */
    private boolean isPullRefreshing = false;
    private int messageId;//消息ID
    /**
     * Cursor for getListData: the last row's id for a load-more, the first row's id for a
     * pull-down, and "" on an empty list.
     */
    private String lastId = "";//用于上拉加载更多

    private String type;//"front" 表示上拉加载更多，“after”表示下拉刷新


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            int messageIdStr = intent.getIntExtra("messageId", -1);
            if (listData != null && adapter != null && messageIdStr != messageId) {
                messageId = messageIdStr;
                listData.clear();
                if (null != threadHandler) {
                    // Removing message 1 ends the poller's one-second loop; the loop comes back
                    // when this reload's response sends message 3, which replaces the thread.
                    threadHandler.removeMessages(1);//获取线程移除
                }
                this.type = "after";
                // If the new intent has no id (-1), getListData returns at once, so the list stays
                // empty and no poller is restarted.
                getListData(true, true);
            }
        }
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        appTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        messageId = getIntent().getIntExtra("messageId", -1);
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        if (Build.VERSION.SDK_INT >= 21) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);//刷新
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);//加载更多
        adapter = new MessageDetailsAdapter();
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        recyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//输入法管理
        etTribeComment.setHint("请输入消息");
        etTribeComment.setHorizontallyScrolling(false);
        // Only the IME send action submits. Blank or whitespace-only text shows a toast and
        // returns false, and every other case returns true so the action counts as handled. The
        // check trims, but the untrimmed text is what gets sent.
        etTribeComment.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(etTribeComment.getText().toString().trim())) {
                    ToastUtils.showToastIfNotEmpty(getResources().getString(R.string.submit_Empty) + "");
                    return false;
                }
                submitMessageData(v);

            }
            return true;
        });
        ivPostDetailsComments.setImageResource(R.drawable.ic_express);
        ivPostDetailsComments.setVisibility(View.GONE);
        ivPostDetailsLikes.setImageResource(R.drawable.ic_photo);
        ivPostDetailsLikes.setVisibility(View.GONE);
        permissions = new RxPermissions(this);

    }

    @Override
    protected void initData() {


        // With isLoadMore and isFirstLoad both true, the load-more branch is taken: the cursor is
        // "" on an empty list, a loading dialog shows, and the response replaces the list and
        // schedules message 3.
        this.type = "after";
        getListData(true, true);


    }


    @OnClick( {R.id.iv_postDetails_comments,
            R.id.iv_postDetails_likes})
    public void onViewClicked(View view) {
        // Only the picture icon opens the chooser; the other bound icon falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_postDetails_likes://选择图片
                chosePictureDialog(this);
                break;

        }
    }


    /**
     * Nothing is sent for a missing conversation id. The input is cleared before the request and
     * its text is put back if the request fails.
     */
    private void submitMessageData(TextView v) {
        if (messageId <= 0 || v.getText() == null) {
            return;
        }
        // The text is captured before the box is cleared, so onFail can put it back.
        String contentStr = v.getText().toString();

        etTribeComment.setText("");
        RequestUtils.sendMyMessage(messageId + "", contentStr, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean resp, String responseStr) {
                DialogUtils.dismissLoading();
                // Message 2 makes the poller fetch once, outside its one-second loop. Before the
                // first poller starts this is null and no extra fetch happens.
                if (threadHandler != null) {
                    threadHandler.sendEmptyMessage(2);
                }
                // Scrolls to the current last row; the fetched rows arrive later through handler
                // message 1, which scrolls again.
                if (recyclerView != null && listData != null && !listData.isEmpty()) {
                    recyclerView.scrollToPosition(listData.size() - 1);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                DialogUtils.dismissLoading();
                if (etTribeComment != null) {
                    etTribeComment.setText(contentStr);
                }
            }
        });
    }

    @Override
    public void onItemViewClick(View itemView, int position, final MyMessageListBean bean) {

    }


    //下拉
    @Override
    public void onRefresh() {
        // The flag is set before the request so polled rows stop scrolling the list while the user
        // is at the top.
        this.type = "after";
        isPullRefreshing = true;
        getListData(false, false);
    }

    //上拉
    @Override
    public void onLoadMore() {
        // "front" with the last row's id as cursor, and the response replaces the list like a
        // first load.
        this.type = "front";
        getListData(true, false);
    }


    /**
     * isLoadMore picks both the cursor and how the response is applied: true replaces the list
     * with the response rows and scrolls to the end, and false passes the rows to handler message
     * 2 to be prepended. isFirstLoad also schedules message 3 after either a response or a
     * failure.
     */
    private void getListData(final boolean isLoadMore, final boolean isFirstLoad) {
        if (messageId <= 0) {
            return;
        }
        if (isLoadMore) {//上拉
            if (listData != null && listData.size() > 0) {
                this.lastId = listData.get(listData.size() - 1).getId() + "";
            } else {
                this.lastId = "";
            }
            DialogUtils.showLoading(this, "数据加载中", true);

        } else if (isFirstLoad) {
            this.lastId = "";

        } else {//下拉刷新
            // On an empty list the cursor keeps whatever value it had before.
            if (listData != null && listData.size() > 0) {
                this.lastId = listData.get(0).getId() + "";
            }

        }
        RequestUtils.getMyMessageDetailsList(this.messageId > 0 ? this.messageId + "" : "", this.type, lastId, false, new HttpCallback<MyMessageListBean>() {

            @Override
            public void onResponse(Call call, MyMessageListBean respBean, String responseStr) {
                if (mPullLoadMoreRecyclerView != null) {
                    // The indicator is completed on every response, including ones with no data.
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
                if (respBean.getData() != null && adapter != null) {
                    if (listData == null) {
                        listData = new CopyOnWriteArrayList<>();
                    }
                    if (!isLoadMore) {//下拉刷新
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = respBean;
                        handler.sendMessage(msg);
                        // Set again after queuing; handler case 2 clears it when it runs, so
                        // polled rows do not scroll the list before the prepended rows are in.
                        isPullRefreshing = true;
                    } else {//上拉加载更多
                        // The DetailsToListRefreshEvent(1, true) goes out on the default EventBus
                        // before the list is replaced.
                        EventBus.getDefault().post(new DetailsToListRefreshEvent(1, true));
                        // After the clear, getSingleList compares against an empty list, so every
                        // non-null response row is kept.
                        listData.clear();
                        getSingleList((List) respBean.getData());
                        adapter.setListData(listData, isLoadMore, isFirstLoad);

                        if (recyclerView != null && listData != null) {

                            recyclerView.scrollToPosition(listData.size() - 1);
                        }
                    }


                }
                // Scheduled on both response and failure, so polling starts even when the first
                // load fails.
                if (isFirstLoad) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(3, 1000);//相当于启线程
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                if (mPullLoadMoreRecyclerView != null) {
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
                // A failed pull-down clears the flag so polled rows scroll the list again.
                if (!isLoadMore) {
                    isPullRefreshing = false;
                }
                if (isFirstLoad) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(3, 1000);
                    }
                }
            }
        });
    }

    /**
     * Appends the rows of data whose id is not yet in listData, skipping nulls and keeping
     * response order. Example: listData ids [5, 6] and data [6, 7, null] append only 7, giving [5,
     * 6, 7]. Rows are compared only with listData as it was on entry, so two rows with the same id
     * inside data both go in; positionLeft serves only as a found flag.
     */
    private void getSingleList(List<MyMessageListBean> data) {
        if (listData == null || data == null) {
            return;
        }
        List<MyMessageListBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MyMessageListBean bean = data.get(i);
            if (bean == null) {
                continue;
            }
            int positionLeft = -1;
            for (int j = 0; j < listData.size(); j++) {
                MyMessageListBean beanAll = listData.get(j);
                if (beanAll == null) {
                    continue;
                }
                if (beanAll.getId() == bean.getId()) {
                    positionLeft = i;
                    break;
                }
            }
            if (positionLeft < 0) {
                list.add(bean);
            }
        }
        // One addAll means the CopyOnWriteArrayList copies its array once per call, not once per
        // row.
        listData.addAll(list);
    }

    @SuppressLint( "HandlerLeak" )
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Rows polled for a conversation that a new intent has since replaced are dropped.
                    if (msg.obj instanceof MyMessageListBean && msg.arg1 == messageId) {
                        MyMessageListBean task2 = (MyMessageListBean) msg.obj;
                        if (task2 != null && task2.getData() != null && adapter != null && !task2.getData().isEmpty()) {
                            if (listData == null) {
                                listData = new CopyOnWriteArrayList<>();
                            }

                            getSingleList((List) task2.getData());
                            adapter.setListData(listData, true, false);
                            // A pull-down in progress keeps the view where the user is reading.
                            if (!isPullRefreshing && recyclerView != null) {
                                recyclerView.scrollToPosition(listData.size() - 1);
                            }
                        }

                    }

                    break;
                case 2:

                    if (msg.obj instanceof MyMessageListBean) {
                        MyMessageListBean task4 = (MyMessageListBean) msg.obj;
                        // listData is not null here, because getListData creates it before sending
                        // message 2.
                        AppLog.debug(TAG, "handleMessage--task：111--" + task4 + "\n" + listData.size());
                        if (task4 != null && task4.getData() != null && adapter != null && !task4.getData().isEmpty()) {
                            // Rows are prepended as they came, with no id check: list [5, 6] and
                            // response [3, 4] give [3, 4, 5, 6].
                            listData.addAll(0, (List) task4.getData());
                            adapter.setListData(listData, true, false);
                        }

                        // Cleared even when the response held no rows, as long as obj is a
                        // MyMessageListBean.
                        isPullRefreshing = false;
                    }

                    break;
                case 3:
                    // A first load that answers after the screen finished or was destroyed starts
                    // no poller.
                    if (!isFinishing() && !isDestroyed()) {
                        intGetMessageListOnThread();
                    }
                    break;
            }
        }
    };


    /**
     * Offers camera and album; each item asks for permissions before opening the picture selector.
     */
    public void chosePictureDialog(Context context) {
        new ActionSheetDialog(context).builder()
                .setTitle("选择")
                .setCancelable(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new TakePhotoListener(this, context))
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ChoosePhotoListener(this, context))
                .show();

    }

    /**
     * Holds the activity explicitly as a static nested class. It asks for storage write and camera
     * access and opens the camera only when onNext delivers true; a denial or an error does
     * nothing.
     */
    static class TakePhotoListener implements ActionSheetDialog.OnSheetItemClickListener {

        final MessageDetailsActivity activity;
        final Context context;

        TakePhotoListener(MessageDetailsActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onClick(int which) {
            if (activity.permissions != null) {
                activity.permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)//拍照需要拍照权限
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                                if (aBoolean) {
                                    activity.takePhoto(context);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        }
    }

    /**
     * The album needs only storage write access; a denial or an error does nothing.
     */
    static class ChoosePhotoListener implements ActionSheetDialog.OnSheetItemClickListener {

        final MessageDetailsActivity activity;
        final Context context;

        ChoosePhotoListener(MessageDetailsActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onClick(int which) {
            if (activity.permissions != null) {
                activity.permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                                if (aBoolean) {
                                    activity.chosePhoto(context);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        }
    }

    /**
     * 调起相机
     */
    final void takePhoto(Context context) {
        // The cast works because chosePictureDialog passes the activity itself. Compressed images
        // go under getPath(), and the result returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(300, 300)// 长宽
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(false)// 是否裁剪后可继续裁剪
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)
                .minimumCompressSize(100)
                .cropWH(400, 400)//裁剪长宽
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }


    /**
     * 选择相册
     */
    final void chosePhoto(Context context) {
        // Uses the same request code as the camera, so onActivityResult cannot tell the two apart
        // and either one overwrites selectList.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(300, 300)// 长宽
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片

                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(false)// 是否裁剪后可继续裁剪
                .circleDimmedLayer(false)
                .isDragFrame(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)
                .minimumCompressSize(100)
                .cropWH(400, 400)//裁剪长宽
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Both branches return the same path; mkdirs returns false both when the directory exists
     * already and when it cannot be made.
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
        // Only an OK result for CHOOSE_REQUEST is kept; a cancelled pick leaves the previous
        // selectList in place.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList
                                = PictureSelector.obtainMultipleResult(data);
                        break;
                }
                break;
        }
    }


    /**
     * Runs its own Looper so threadHandler's delayed messages, and the fetches they start, run off
     * the main thread.
     */
    private class GetMsgThread extends Thread {
        public void run() {
            super.run();
            Looper.prepare();//开启线程消息循环
            threadHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:
                            getThreadListData(true);
                            AppLog.debug(TAG, "message--thread");
                            // Message 1 re-posts itself one second after each getThreadListData
                            // call, so polling goes on until message 1 is removed or the looper
                            // quits.
                            sendEmptyMessageDelayed(1, 1000);

                            break;
                        // A one-shot fetch that does not re-post, so it adds one request without
                        // changing the loop's timing.
                        case 2:
                            getThreadListData(true);
                            AppLog.debug(TAG, "message--thread");
                            break;
                    }
                }
            };
            // The 2 ms delay starts the loop almost at once; loop() below then blocks until quit.
            threadHandler.sendEmptyMessageDelayed(1, 2);//相当于启线程
            Looper.loop();
        }

        /**
         * Interrupts the thread, then removes message 1 and quits its looper, so no further fetch runs.
         * This happens only if the thread is not already interrupted.
         */
        public void desTroyThread() {
            // Interrupting alone would not end Looper.loop; quit discards pending messages and
            // lets loop() return, so run ends.
            if (!isInterrupted()) {
                interrupt();
                if (threadHandler != null) {
                    threadHandler.removeMessages(1);
                    threadHandler.getLooper().quit();
                }
            }

        }
    }


    /**
     * Runs on the poller thread. requestedId is captured before the request so handler case 1 can
     * drop rows for a conversation that a new intent has replaced. Example: a last row id of 42
     * sends "front" with "42"; an empty list or an id of 0 sends "".
     */
    private void getThreadListData(boolean isLoadMore) {
        if (messageId <= 0) {
            return;
        }
        final int requestedId = messageId;

        RequestUtils.getMyMessageDetailsList(this.messageId > 0 ? this.messageId + "" : "", "front", getLastId("front") == 0 ? "" : "" + getLastId("front"), true, new HttpCallback<MyMessageListBean>() {
            @Override
            public void onResponse(Call call, MyMessageListBean respBean, String responseStr) {

                AppLog.debug(TAG, "handleMessage--task：result--" + responseStr);


                // Empty responses send nothing, and failures are ignored; the next tick of the
                // loop tries again.
                if (respBean != null && respBean.getData() != null && !respBean.getData().isEmpty()) {


                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = respBean;
                    msg.arg1 = requestedId;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    /**
     * 开启轮询消息的线程
     */
    private void intGetMessageListOnThread() {
        // Called from handler message 3 after each first load; any earlier poller is stopped
        // before the new one starts.
        if (getMsgThread != null) {
            getMsgThread.desTroyThread();
        }
        getMsgThread = new GetMsgThread();
        getMsgThread.start();
    }

    /**
     * "after" gives the first row's id and any other type the last row's; 0 means the list is null
     * or empty. The poller thread calls this for its cursor.
     */
    public int getLastId(String type) {//获取type;
        synchronized (Object.class) {
            if (listData != null && !listData.isEmpty()) {
                if (TextUtils.equals("after", type)) {
                    return listData.get(0).getId();
                } else {
                    return listData.get(listData.size() - 1).getId();
                }

            }
            return 0;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the main handler also drops a pending message 3, so no poller starts after
        // finishing; the reference is set to null so onDestroy does not stop the thread again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != getMsgThread) {
            getMsgThread.desTroyThread();
            getMsgThread = null;
        }
    }

    /**
     * Destroyed without finish (a rotation or another recreation), the poller is stopped here too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != getMsgThread) {
            getMsgThread.desTroyThread();
            getMsgThread = null;
        }
    }
}
