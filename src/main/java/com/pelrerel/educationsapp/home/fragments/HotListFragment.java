/*
 * Shows a pull-to-refresh, load-more list whose first row is a banner holder, followed by posts
 * fetched from the network, and opens a post detail screen when a post is tapped. A refresh
 * rebuilds the list with a fresh banner row, shows a loading dialog and requests banner pictures;
 * only when that request answers or fails does it request the first batch of posts. listData is
 * the one list shared by every callback and handed back to the adapter after each change, and
 * every posts response ends the widget's refresh or load state.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.activitys.PostDetailsActivity;
import com.pelrerel.educationsapp.home.adapters.HotListApater;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import http.HttpCallback;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Use the {@link HotListFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
@Deprecated
public class HotListFragment extends BaseFragement implements PullLoadMoreRecyclerView.PullLoadMoreListener,OnPostItemViewClickListener<HomeBean,PostListPicturesBean>,ItemViewClickListener<PostListPicturesBean> {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned by HotListFragment_ViewBinding and set back to null by its unbind, which is why the
     * network callbacks check it before use.
     */
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Created in initView; the callbacks skip list updates while it is still null.
     */
    private HotListApater adapter;
    //当前页数
    private int page = 1;
    /**
     * Row 0 is the banner holder put there by onRefresh, and posts follow it; the same list object
     * is passed to the adapter on every update.
     */
    private List<HomeBean> listData;

    /**
     * The banner row; onRefresh replaces it with a new object so the pictures from the next banner
     * request land in a fresh row.
     */
    private HomeBean bannerBean = new HomeBean();
    /**
     * Scratch list reused for each response's kept posts before they are appended to listData.
     */
    private List<HomeBean> newList = null;

    public HotListFragment() {
    }


    /**
     * Stores both argument keys with null values.
     */
    public static HotListFragment newInstance() {
        return newInstance(null,null);
    }


    public static HotListFragment newInstance(String param1, String param2) {
        HotListFragment fragment = new HotListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the list widget, attaches the adapter and both listeners, then starts the first
     * refresh so the responses find the adapter ready.
     */
    @Override
    public void initView(View sourceView) {

        listData = new ArrayList<>();

        // Turning off change animations stops rows flashing when setListData redraws them; the
        // cast assumes the recycler's animator is a SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        mPullLoadMoreRecyclerView.setLinearLayout();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new HotListApater();

        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        adapter.setBannerlistener(this);
        adapter.setOnItemViewClickListener(this);
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_hot_list;
    }

    @Override
    public void onResumeFragment(BaseActivity baseActivity) {

    }


    /**
     * Runs on pull-down and once from initView. It clears all posts and leaves just a new empty
     * banner row, so the list is [banner] until the responses arrive.
     */
    @Override
    public void onRefresh() {
        page = 1;

        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        bannerBean = new HomeBean();
        listData.add(0,bannerBean);
        // Only the posts callbacks dismiss this dialog, so it stays up across both the banner and
        // the posts request.
        DialogUtils.showLoading(getActivity(), "数据加载中");
        getHomeBannerData();
    }

    @Override
    public void onLoadMore() {
        // page grows but is not sent with the request; the offset in getHomeData comes from
        // listData's size.
        page++;
        getHomeData(true);
    }

    /**
     * Fetches one batch of posts and always appends it to listData; a refresh starts from just the
     * banner row only because onRefresh cleared the list first.
     */
    private void getHomeData(boolean isLoadMore) {
        // The load-more offset is the number of posts shown (the list minus the banner row). For
        // example, a banner plus 20 posts gives 21 - 1 = 20. A refresh always starts at 0.
        RequestUtils.getHotListData(isLoadMore ? listData.size()-1:0, new HttpCallback<HomeBean>() {
            @Override
            public void onResponse(Call call, HomeBean response, String from) {
                DialogUtils.dismissLoading();
                // A null response or null data skips the list update, but the refresh or load
                // state below is still ended.
                if (adapter != null && response != null && response.getData() != null) {

                    if (newList == null) {
                        newList = new ArrayList<>();
                    } else {
                        newList.clear();
                    }

                    // getData is cast through a raw List to a list of HomeBean, an unchecked cast.
                    for (HomeBean bean : (List<HomeBean>) (List) response.getData()) {
                        // On load-more an item is dropped only when it has a comment list and
                        // is_rolling is true. For example, rolling with comments is dropped, and
                        // rolling with a null comment list is kept. A refresh keeps every item.
                        if (isLoadMore) {
                            if (bean.getComment_list() == null || !bean.isIs_rolling()) {
                                newList.add(bean);
                            }
                        } else {
                            newList.add(bean);
                        }
                    }

                    listData.addAll(newList);
                    adapter.setListData(listData);
                }

                // The widget field is null after unbind, so a response that arrives once the view
                // is gone skips this.
                if (mPullLoadMoreRecyclerView != null) {
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }

            }

            @Override
            public void onFail(Call call, Exception error) {
                DialogUtils.dismissLoading();
                if (mPullLoadMoreRecyclerView != null) {
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }


    /**
     * Fetches banner pictures, stores them in the banner row, then starts the first posts request
     * whether this one answers or fails.
     */
    private void getHomeBannerData() {
        RequestUtils.getHomeBannerData(new HttpCallback<PostListPicturesBean>() {
            @Override
            public void onResponse(Call call, PostListPicturesBean response, String from) {
                if (adapter!=null && response!=null&&response.getData()!=null){
                    if (listData == null) {
                        listData = new ArrayList<>();
                        bannerBean.setBannerList((List) response.getData());
                        listData.add(0,bannerBean);
                        adapter.setListData(listData);
                    } else {
                        // The banner row is written back to index 0 only when the list has a row;
                        // an empty list is left as it is.
                        if (listData.size()>=1){
                            bannerBean.setBannerList((List) response.getData());
                            listData.set(0,bannerBean);
                            adapter.setListData(listData);
                        }
                    }

                }

                // Chaining the posts request here means the two requests never run at once.
                getHomeData(false);
            }

            @Override
            public void onFail(Call call, Exception error) {
                getHomeData(false);
            }
        });
    }

    @Override
    public void onItemViewClick(View view, int position, PostListPicturesBean bean) {
        switch (view.getId()){
            case R.id.autoTurnViewPager:
                ToastUtils.showToast("点击了banner");
                break;
        }
    }


    @Override
    public void onItemViewClick(boolean mIsSelectModel, View view, int position, HomeBean bean, int sub, PostListPicturesBean subBean) {
        switch (view.getId()){
            case R.id.rv_itemHotList_picture:
                Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                intent.putExtra("post_id",bean.getId());
                startActivity(intent);
                break;
            case R.id.iv_itemPictures_pic:
                Intent pictureIntent = new Intent(getContext(), PostDetailsActivity.class);
                pictureIntent.putExtra("post_id",bean.getId());
                startActivity(pictureIntent);
                break;
            case R.id.cl_itemHotList_root:
                AppLog.debug("hotFragment","onItemViewClick点击了帖子");
                Intent clitemIntent = new Intent(getContext(), PostDetailsActivity.class);
                clitemIntent.putExtra("post_id",bean.getId());
                startActivity(clitemIntent);
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
