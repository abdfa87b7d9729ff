/*
 * Shows one tribe's message list, first loading it with a request and then polling for newer
 * messages on a background looper thread. initData makes the first load. Its callback schedules
 * what 3 on the main handler after 8 seconds, whether the request succeeded or failed, and what 3
 * starts GetMsgThread. That thread's handler repeats tick 1 about once a second. Each tick calls
 * getThreadListData, which requests "front" messages after getLastId's cursor and posts any
 * non-empty batch back as what 1 to be appended. Pull-to-refresh posts its batch as what 2, which
 * is prepended. finish stops both handlers.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.university.adapters.TribeMsgAdapter;
import com.pelrerel.educationsapp.university.otherbeans.TribeMsgsListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.ItemViewClickListener;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.AppLog;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

/**
 * The pull layout calls back into onRefresh and onLoadMore, and the adapter reports row taps
 * through onItemViewClick.
 */
public class TribeActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener,ItemViewClickListener<TribeMsgsListBean> {

    @BindView(R.id.left_layout)
    RelativeLayout mRlTitleBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.et_tribe_comment)
    TextView etTribeComment;
    @BindView(R.id.mPullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.right_layout)
    RelativeLayout mRlTitleFileList;
    private RecyclerView recyclerView;
    private TribeMsgAdapter adapter;
    private List<TribeMsgsListBean> listData;//加载的数据
    /**
     * While this is true, polled batches handled as what 1 are appended without scrolling to the
     * end. It is set to false when what 2 is handled or when a refresh request fails.
     */
    private boolean isPullRefreshing = false;//是否是下拉刷新加载数据
    private long tribeId;//部落id
    private String tribeName;//部落名字
    /**
     * Sent as the direction argument of every getListData request, so each caller sets it before
     * calling.
     */
    private String type ;//s是 ： front/after
    /**
     * Cursor sent with getListData requests: "" on a first load, the last item's id on load-more,
     * and the first item's id on refresh.
     */
    private String lastId ="";//获取列表的最后一项id
    private InputMethodManager inputMethodManager;
    private GetMsgThread getMsgThread ;//获取消息监听子线程

    /**
     * 获取数据的
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 appends polled messages, what 2 prepends refreshed messages, and what 3
            // starts polling. Empty batches leave the list unchanged.
            switch (msg.what) {
                case 1:
                    if(msg.obj instanceof TribeMsgsListBean){
                        TribeMsgsListBean list = (TribeMsgsListBean) msg.obj;
                        AppLog.debug(TAG,"handleMessage--task："+111+"--"+list+"\n"+listData.size());
                        if (list != null && list.getData() != null) {

                            if (adapter != null && !list.getData().isEmpty()) {
                                if (listData == null) {
                                    listData = new CopyOnWriteArrayList<>();
                                }
                                    // The list is a CopyOnWriteArrayList, so getLastId can copy it
                                    // on the polling thread while this main-thread code appends to
                                    // it.
                                    listData.addAll(list.getData());
                                adapter.setListData(listData, true, false);

                                if(!isPullRefreshing&&recyclerView!=null){
                                    // Scrolls to the newest message. With 20 items, this is
                                    // position 19.
                                    recyclerView.scrollToPosition(listData.size()-1);
                                }
                            }
                        }
                    }

                    break;
                case 2:
                    if(msg.obj instanceof TribeMsgsListBean){
                        TribeMsgsListBean list = (TribeMsgsListBean) msg.obj;
                        AppLog.debug(TAG,"handleMessage--task："+111+"--"+list+"\n"+listData.size());
                        if (list != null && list.getData() != null) {

                            if (adapter != null && !list.getData().isEmpty()) {
                                if (listData == null) {
                                    listData = new CopyOnWriteArrayList<>();
                                }
                              // Inserting at index 0 places the whole batch ahead of the current
                              // items and keeps the batch's own order.
                              listData.addAll(0,list.getData());
                                adapter.setListData(listData, true, false);
                            }
                        }
                        isPullRefreshing = false;
                    }
                    break;
                case 3:
                    // The polling thread starts only from here, and this message is sent only by
                    // first-load callbacks.
                    intGetMessageListOnThread();//获取消息
                    break;
                default:
                    break;
            }
        }
    };
    Handler threadHandler ;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null){
            // A different tribe id reloads the list as a first load.
            long currentIdPass = intent.getLongExtra("tribe_id",-1);
            if(listData!=null&&adapter!=null&&currentIdPass!=tribeId){
                tribeId = currentIdPass;
                // A first load with loadMore set keeps lastId unchanged, so it is reset here to
                // stop the old tribe's cursor from being sent for the new tribe.
                lastId = "";
                if(threadHandler!=null){
                    // Each tick re-posts the next one, so removing the pending tick stops polling.
                    // The first-load callback then schedules what 3, which starts a fresh thread.
                    threadHandler.removeMessages(1);
                }
                type = "after";
                getListData(true, true);
            }
        }
    }

    @Override
    protected void initView() {
        // -1 when the extra is missing. getListData and getThreadListData return at once for any
        // id of 0 or less.
        tribeId = getIntent().getLongExtra("tribe_id", -1);
        tribeName = getIntent().getStringExtra("tribe_name");
        AppLog.debug(TAG,"title="+tribeName);
        if(!TextUtils.isEmpty(tribeName)){
            mTvTitle.setText(tribeName);
        }
        listData = new CopyOnWriteArrayList<>();
        SimpleItemAnimator animator = (SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView()
                .getItemAnimator();
        // Item changes then redraw in place without the change cross-fade.
        animator.setSupportsChangeAnimations(false);
        recyclerView = mPullLoadMoreRecyclerView.getRecyclerView();

        mPullLoadMoreRecyclerView.setLinearLayout();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        // Only pull-down refresh is enabled, and push-up loading is switched off.
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        adapter = new TribeMsgAdapter();
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Lets the comment text wrap onto several lines instead of scrolling sideways.
        etTribeComment.setHorizontallyScrolling(false);
        etTribeComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitMessageData(view);//提交数据
                }
                // Returning true consumes every editor action, not only the send action.
                return true;
            }
        });
    }

    private void submitMessageData(TextView view) {
    }

    @Override
    protected void initData() {
        type = "after";
        // loadMore and first load: a loading dialog is shown, lastId keeps its initial "", and the
        // response replaces the list, then schedules polling.
        getListData(true,true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tribe;
    }

    @OnClick({R.id.left_layout, R.id.et_tribe_comment,R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
                case R.id.right_layout:
                TribeFileListActivity.startTribeFileListActivity(this, String.valueOf(tribeId));
                break;
            // The comment field is clickable, and a tap only shows a fixed toast.
            case R.id.et_tribe_comment:
                ToastUtils.showToastIfNotEmpty("您的阳光值不足，无法发表评论");
                break;
        }
    }

    @Override
    public void onItemViewClick(View view, int position, TribeMsgsListBean newsData) {
        switch (view.getId()) {
            case R.id.cl_itemMsg_top:
                // Rows without a member, or with a member id of 0 or less, do not open a profile.
                if(newsData.getMember()==null||newsData.getMember().getId()<=0){
                    return;
                }
                Intent intent = new Intent(this, OtherPersonalActivity.class);
                // The ids are passed as strings, for example member 12 becomes "12".
                intent.putExtra("id_key", "" + newsData.getMember().getId());
                intent.putExtra("post_id", "" + tribeId);
                intent.putExtra("showtpe_key", "tribe");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        type = "after";

        isPullRefreshing = true;
        // Not loadMore and not a first load, so lastId becomes the first item's id, and the result
        // is prepended through what 2.
        getListData(false,false);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        type = "front";
        // loadMore and not a first load, so lastId becomes the last item's id, and the response
        // replaces the whole list.
        getListData(true,false);

    }




    /**
     * 请求图文列表,加载更多的时候需要传递最后一条数据的id
     * @param loadMore 是否需要判断最后一条数据
     */
    private void getListData(boolean loadMore,  boolean isFristLoad) {
        // On a refresh of items with ids 30, 31 and 32, lastId becomes "30", and on a load-more it
        // becomes "32".
        if (tribeId <= 0) return;
        if (loadMore) {
            if (listData != null) {
                // For example, with 3 items whose last id is 57, lastId is "57". With an empty
                // list, or on a first load, lastId keeps its previous value.
                if(listData.size() > 0 && !isFristLoad)

                lastId = listData.size() > 0 ? listData.get(listData.size() - 1).getId()+"" : "";

            }
            // The loading dialog is shown only on the load-more path, including first loads.
            DialogUtils.showLoadingDialog(this, "数据加载中");
        } else {
            if(isFristLoad){
                lastId = "";
            }else {
                if (listData != null && listData.size() > 0) {
                    lastId = listData.get(0).getId()+"";
                }
            }
        }
        // Always tribeId as text here, since ids of 0 or less have already returned.
        String idTemp  = tribeId > 0 ? tribeId + "" : "";
        RequestUtils.getTrbeMessageList(idTemp, type,lastId,
                false, new HttpCallback<TribeMsgsListBean>() {

                    @Override
                    public void onResponse(Call call, TribeMsgsListBean TribeMsgsListBean, String result) {
                        // Ends the pull indicator on success, and onFail does the same below.
                        if(mPullLoadMoreRecyclerView!=null){
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }


                        if (TribeMsgsListBean.getData() != null && adapter != null) {
                            if (listData == null) {
                                listData = new CopyOnWriteArrayList<>();
                            }

                            // The refresh result goes through the main handler as what 2, which
                            // prepends it and clears isPullRefreshing.
                            if(!loadMore){//下拉刷新

                                Message message = new Message();
                                message.what = 2;
                                message.obj = TribeMsgsListBean;
                                handler.sendMessage(message);
                                isPullRefreshing = true;

                            }else{
                                // On a load-more, the response replaces the whole list and then
                                // scrolls to its last item.
                                listData.clear();
                                listData.addAll(TribeMsgsListBean.getData());
                                adapter.setListData(listData,loadMore,isFristLoad);
                                if(recyclerView!=null&&listData!=null){
                                    recyclerView.scrollToPosition(listData.size()-1);
                                }
                            }

                        }

                        // Only first loads, from initData and onNewIntent, arm polling. It starts
                        // 8000 ms after the response.
                        if (isFristLoad) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(3, 8000);
                            }
                        }
                    }


                    @Override
                    public void onFail(Call call, Exception e) {
                        if(mPullLoadMoreRecyclerView!=null){
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                        // A failed refresh never posts what 2, so the flag is cleared here.
                        if (!loadMore) {
                            isPullRefreshing = false;
                        }
                        // Polling is armed even when the first load fails, so newer messages can
                        // still arrive.
                        if (isFristLoad) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(3, 8000);
                            }
                        }
                    }
                });
    }

    /**
     * 在子线程中轮询获取最新的消息
     */
    private void getThreadListData(final boolean loadMore) {
        if (tribeId <= 0) return;
        String idTemp  = tribeId > 0 ? tribeId + "" : "";

        // The cursor is the last item's id, or 0 when the list is empty, so the thread asks for
        // messages after the newest one it holds.
        RequestUtils.getTrbeMessageList(idTemp, "front","" + getLastId("front") ,
                true, new HttpCallback<TribeMsgsListBean>() {

                    @Override
                    public void onResponse(Call call, TribeMsgsListBean listBeanTribeMsgsListBean, String result) {
                        AppLog.debug(TAG,"handleMessage--task："+"result--"+result );


                        // Only non-empty batches reach the main handler, because the main thread
                        // owns the list and the adapter.
                        if (listBeanTribeMsgsListBean != null && listBeanTribeMsgsListBean.getData() != null&&!listBeanTribeMsgsListBean.getData().isEmpty()) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = listBeanTribeMsgsListBean;
                            handler.sendMessage(message);

                        }



                    }

                    // Failures are ignored, and the next tick about a second later requests again.
                    @Override
                    public void onFail(Call call, Exception e) {


                    }
                });
    }

    /**
     * 启动获取消息的子线程
     */
    private void intGetMessageListOnThread(){
        // Stopping the previous thread first means this field refers to at most one running
        // poller.
        if (getMsgThread != null) {
            getMsgThread.desTroyThread();
        }
        getMsgThread = new GetMsgThread();
        getMsgThread.start();
    }



    /**
     * 添加数据的时候获取第一条或最后一条数据的id
     */
    public long getLastId(String beforeOrAfter){
        // Works on a copy of the list and returns 0 when the list is null or empty. The first
        // item's id is returned only when the argument matches the literal compared below. Any
        // other value, including "front", gives the last item's id. For example, with ids 5, 6 and
        // 9, "front" gives 9.
        synchronized (Object.class) {
            List<TribeMsgsListBean> current = listData;
            List<TribeMsgsListBean> snapshot = current == null ? null : new ArrayList<>(current);
            if (null == snapshot || snapshot.isEmpty())
                return 0L;
            if (TextUtils.equals("after ", beforeOrAfter))
                return snapshot.get(0).getId();
            else
                return snapshot.get(snapshot.size() - 1).getId();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removing pending messages includes a queued what 3, so polling cannot restart after
        // finish.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(getMsgThread!=null){
            getMsgThread.desTroyThread();
            getMsgThread = null;
        }
    }

    /**
     * 获取子线程一直监听的新数据子线程
     */
    private class GetMsgThread extends Thread{
        @Override
        public void run() {
            super.run();
            // prepare must come before the Handler is created so that the handler binds to this
            // thread's looper. loop() then blocks until quit is called.
            Looper.prepare();
            // Written on this thread and read from the main thread by onNewIntent and
            // desTroyThread.
            threadHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if(msg.what==1){
                        //获取消息
                        getThreadListData(true);
                        AppLog.debug(TAG,"message--thread" );

                        // Each handled tick schedules the next one, so polling continues until
                        // tick 1 is removed or the looper quits.
                        this.sendEmptyMessageDelayed(1,1000);
                    }
                }
            };
            threadHandler.sendEmptyMessageDelayed(1,1000);
            Looper.loop();
        }

        public void desTroyThread(){
            if(!this.isInterrupted()){
                // Interrupting does not end loop(). Removing message 1 stops the polling ticks,
                // and quitting the looper ends the thread.
                this.interrupt();
                // threadHandler is null until run has executed, so a very early stop only sets the
                // interrupt flag.
                if(threadHandler!=null){
                    threadHandler.removeMessages(1);
                    threadHandler.getLooper().quit();
                }

            }
        }
    }

}
