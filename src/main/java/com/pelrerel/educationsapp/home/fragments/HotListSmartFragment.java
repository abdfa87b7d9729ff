/*
 * Shows a pull-to-refresh hot list screen made of three parts: a banner carousel, a header card
 * for a rolling topic with a scrolling comment barrage, and a paged list of posts. Every load
 * starts in getHomeBannerData, which fetches banners and then, whether it succeeds or fails, calls
 * getHomeData(false) for the first page. Load-more calls getHomeData(true) with loadedCount as the
 * offset. The response handlers share listData, loadedCount, isFirstLoad and barragePostId. After
 * each list response, an ad page stored in UserManager may open a web view, and events from the
 * detail screen raise a row's view count.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.common.weiget.refreshlayout.MaterialHeader;
import com.pelrerel.educationsapp.home.adapters.HotBarrageAdapter;
import com.pelrerel.educationsapp.home.adapters.HotListSmartAdapter;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.home.viewholder.NetworkImageHolderView;
import com.pelrerel.educationsapp.home.widgets.barrage.BarrageLayout;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.config.ApiUrls;

import listener.OnPostItemViewClickListener;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.ScreenUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.util.NetworkUtils;

import app.ui.tab.BaseEvent;

import http.HttpCallback;

import imageloader.ImageLoader;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment to show the hot list data.
 */
public class HotListSmartFragment extends BaseFragement implements OnRefreshLoadMoreListener, OnPostItemViewClickListener<HomeBean, PostListPicturesBean> {
    /**
     * Keys under which newInstance stores its two string arguments in the fragment's arguments
     * Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "HotListSmartFragment";
    @BindView(R.id.ll_post_top)
    LinearLayout llPostTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_home_convenientBanner)
    ConvenientBanner mBanner;
    @BindView(R.id.ip_banner_indicator)
    DefaultPageIndicator mIndicator;
    @BindView(R.id.fl_hotlist_content)
    FrameLayout mContentRoot;
    @BindView(R.id.cl_itemHotList_root)
    ConstraintLayout clItemHotListRoot;
    @BindView(R.id.eiv_itemHotList_pic)
    EaseImageView eivItemHotListPic;
    @BindView(R.id.tv_item_nums)
    TextView tvItemNums;
    @BindView(R.id.tv_itemHotList_title)
    TextView tvItemHotListTitle;
    @BindView(R.id.ll_itemHotList_topicNumbs)
    LinearLayout llItemHotListTopicNumbs;
    @BindView(R.id.fl_itemHotList_label)
    FrameLayout flItemHotListLabel;
    @BindView(R.id.bl_itemHotList_barrage)
    BarrageLayout mBarrageLayout;
    @BindView(R.id.nScrollView_hotList)
    NestedScrollView mScrollView;

    /**
     * Scratch list that is cleared and refilled on each list response with only the items meant
     * for the RecyclerView, then appended to listData.
     */
    List<HomeBean> newList;
    /**
     * Comments of the rolling topic that feed the barrage; it is replaced by that item's own
     * comment list on each first-page response.
     */
    List<CommentsListBean> commentList;
    HotListSmartAdapter listSmartAdapter;
    private List<PostListPicturesBean> bannerList;
    /**
     * Everything the adapter shows. A refresh resets it and a load-more appends to it, and the
     * positions carried by detail events index into it.
     */
    List<HomeBean> listData;
    /**
     * Count of items the server has returned since the last refresh, header topics and null
     * entries included, used as the next load-more offset. Example: a first page of 20 gives 20,
     * and a load-more of 15 then gives 35.
     */
    private int loadedCount;
    VaryViewHelper viewHelper;
    /**
     * Stays true until the first successful list response; while true, refreshes use the
     * full-screen loading view instead of a loading dialog.
     */
    boolean isFirstLoad = true;
    /**
     * Used only to cancel the load-more hint toast after a delay.
     */
    Handler handler = new Handler();
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_university_1)
    TextView tvUniversity1;
    @BindView(R.id.tv_university_2)
    TextView tvUniversity2;
    private int screenWidth;
    /**
     * Indicator drawables, unselected then focused, handed to setPageIndicator.
     */
    private int[] indicatorGrouop = new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused};

    /**
     * Id of the post shown in the header card, set by the last first-page response; the card click
     * opens it, and it is 0 before any response.
     */
    int barragePostId;
    String barragePostType;

    public HotListSmartFragment() {
        // Required empty public constructor
    }

    /**
     * Delegates with both arguments null.
     */
    public static HotListSmartFragment newInstance() {
        return newInstance(null, null);
    }

    public static HotListSmartFragment newInstance(String param1, String param2) {
        HotListSmartFragment fragment = new HotListSmartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the refresh layout, the list and the header card size, then starts the
     * banner-then-list loading chain. The header image is the screen width minus 26dp wide and
     * width/2.238 high. Example: a 1080px screen at density 3 gives 1080-78=1002 wide and
     * (int)(1002/2.238)=447 high.
     */
    @Override
    public void initView(View rootView) {
        bannerList = new ArrayList<>();
        listData = new ArrayList<>();
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the RecyclerView moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        listSmartAdapter = new HotListSmartAdapter(getContext());

        recyclerView.setNestedScrollingEnabled(false);
        listSmartAdapter.setShowStatu(false);
        listSmartAdapter.setOnItemSubViewClickListener(this);
        recyclerView.setAdapter(listSmartAdapter);

        commentList = new ArrayList<>();

        screenWidth = ScreenUtils.getScreenWidth(getContext());


        ViewGroup.LayoutParams layoutParams = eivItemHotListPic.getLayoutParams();
        layoutParams.width = screenWidth - ScreenUtils.dp2px(26, getContext());
        layoutParams.height = (int) (layoutParams.width / 2.238f);
        eivItemHotListPic.setLayoutParams(layoutParams);


        tvTopTitle.setText("热榜");
        // Swaps mContentRoot between loading, error and data views for the first-page load.
        viewHelper = new VaryViewHelper(mContentRoot);

        if (isFirstLoad == true) {
            viewHelper.showLoadingView();
        }

        getHomeBannerData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotlist_smart;
    }


    /**
     * Opens the post taken from the header card's rolling topic.
     */
    @OnClick({R.id.cl_itemHotList_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_itemHotList_root:
                PosterDetailsNewActivity.startPosterDetailsNew(getContext(), barragePostId);

                break;
            default:
                break;
        }
    }


    /**
     * 初始化轮播图
     */
    private void initAutoBanner() {
        // The banner is the screen width minus 30dp wide and width/2.101 high. Example: 1080px at
        // density 3 gives 990 by 471. The size is computed before the null check but is applied
        // only when the banner exists.
        float bannerWidth = screenWidth - ScreenUtils.dp2px(30f, getContext());
        float bannerHeight = bannerWidth / 2.101f;
        if (mBanner == null) {
            return;
        }
        List<String> networkImages = new ArrayList<>();
        for (PostListPicturesBean bean : bannerList
        ) {
            // Banner image paths are relative, so each is prefixed with SITE_BASE_URL.
            String imgUrl = ApiUrls.SITE_BASE_URL + bean.getImg_url();
            networkImages.add(imgUrl);
        }


        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = (int) bannerWidth;
        layoutParams.height = (int) bannerHeight;
        mBanner.setLayoutParams(layoutParams);

        mBanner.setVisibility(View.VISIBLE);
        // Keeps three pages loaded on each side of the current one and spaces pages 8dp apart.
        mBanner.getViewPager().setOffscreenPageLimit(3);
        mBanner.getViewPager().setPageMargin(ScreenUtils.dp2px(8, getContext()));
        // Rebuilds the pages from the current URLs and turns them automatically every 5 seconds;
        // onPause stops the turning and onResumeFragment restarts it.
        mBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                .setPageIndicator(indicatorGrouop)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

                .startTurning(5_000)

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {


                        // Guards against a position outside the current bannerList before indexing
                        // it.
                        if (bannerList != null && !bannerList.isEmpty() && position >= 0 && position < bannerList.size()) {
                            PostListPicturesBean bannerBean = bannerList.get(position);
                            // A "link" target opens the web view with the banner's link. A "post"
                            // target with a non-empty post_id opens that post. Any other target is
                            // only logged.
                            if (bannerBean != null && TextUtils.equals("link", bannerBean.getTarget())) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), CommonWebViewActivity.class);
                                intent.putExtra("webUrl", bannerBean.getLink());
                                startActivity(intent);
                            } else if (bannerBean != null && TextUtils.equals("post", bannerBean.getTarget()) && !TextUtils.isEmpty(bannerBean.getPost_id())) {
                                PosterDetailsNewActivity.startPosterDetailsNew(getContext(), Integer.parseInt(bannerBean.getPost_id()));
                            }

                            AppLog.debug(TAG, "banner---onItemClick=" + bannerBean.getUrl());
                        }

                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getHomeData(true);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (viewHelper != null && isFirstLoad == true) {
            viewHelper.showLoadingView();
        } else {
            DialogUtils.showLoading(getActivity(), "数据加载中", true);
        }
        getHomeBannerData();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }


    /**
     * On a response with data, replaces bannerList and rebuilds the carousel; otherwise the old
     * banners stay. Either way, the first page of the list is loaded next, so banners are always
     * requested before the list.
     */
    final void getHomeBannerData() {

        RequestUtils.getHomeBannerData(new HttpCallback<PostListPicturesBean>() {
            @Override
            public void onResponse(Call call, PostListPicturesBean response, String message) {
                if (response != null && response.getData() != null) {
                    bannerList = response.getData();
                    initAutoBanner();
                }

                getHomeData(false);

            }

            @Override
            public void onFail(Call call, Exception e) {
                getHomeData(false);
            }
        });
    }

    private void getHomeData(boolean isLoadMore) {
        // Load-more asks for the page starting after every item the server has sent (header
        // topics included), and a refresh starts at 0.
        RequestUtils.getHotListData(isLoadMore ? loadedCount : 0, new HttpCallback<HomeBean>() {
            @Override
            public void onResponse(Call call, HomeBean response, String message) {
                if (viewHelper != null) {
                    viewHelper.showDataView();
                }

                isFirstLoad = false;
                DialogUtils.dismissLoading();
                if (refreshLayout != null && isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
                if (listSmartAdapter != null && response != null && response.getData() != null) {
                    // Counts every returned item, including the header topic and null entries, so
                    // the offset follows the server's order. A refresh restarts the count from 0.
                    loadedCount = (isLoadMore ? loadedCount : 0) + response.getData().size();
                    if (newList == null) {
                        newList = new ArrayList<HomeBean>();
                    } else {
                        newList.clear();
                    }
                    // On a first page, a rolling topic with a cover image fills the header card
                    // instead of becoming a row, and all other items become rows. During
                    // load-more, such topics are dropped. When a page holds several rolling
                    // topics, the last one processed sets the card.
                    for (int i = 0; i < response.getData().size(); i++) {
                        HomeBean item = response.getData().get(i);
                        if (item != null) {
                            if (isLoadMore) {
                                // the rolling topic item is shown in the header, not in the list
                                if (item.isIs_rolling() && item.isIs_topic() && !TextUtils.isEmpty(item.getCover_img())) {
                                } else {
                                    newList.add(item);
                                }
                            } else {
                                if (item.isIs_topic() && item.isIs_rolling() && !TextUtils.isEmpty(item.getCover_img())) {
                                    if (item.getComment_list() != null && mBarrageLayout != null) {

                                        // A rolling topic with an empty comment list hides the
                                        // barrage; a null list leaves the barrage as it was.
                                        if (!item.getComment_list().isEmpty()) {
                                            if (!isLoadMore) {
                                                if (commentList != null) {
                                                    commentList.clear();
                                                }
                                                commentList = item.getComment_list();
                                                mBarrageLayout.setVisibility(View.VISIBLE);
                                                HotBarrageAdapter barrageAdapter = new HotBarrageAdapter();
                                                // Shows at most three comments at once, fewer when
                                                // fewer exist. Example: two comments gives a maximum
                                                // of 2.
                                                if(commentList.size()>=3){
                                                    mBarrageLayout.setShowMaxCont(3);
                                                }else {
                                                    mBarrageLayout.setShowMaxCont(commentList.size());
                                                }
                                                mBarrageLayout.setAdapter(barrageAdapter,commentList);
                                                mBarrageLayout.start(1500);
                                            }



                                        } else {
                                            mBarrageLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    barragePostId = item.getId();
                                    barragePostType = item.getType();

                                    // Shows the hot count formatted by formatCount, but only when
                                    // the comment count is non-negative.
                                    if (item.getComments() >= 0) {
                                        if (tvItemNums != null) {
                                            tvItemNums.setText(StringUtils2.formatCount(item.getHots()));
                                        }
                                    }

                                    if (!TextUtils.isEmpty(item.getTitle())) {
                                        if (tvItemHotListTitle != null) {
                                            tvItemHotListTitle.setText(item.getTitle());
                                        }
                                    }
                                    if (!TextUtils.isEmpty(item.getCover_img())) {
                                        ImageLoader.getInstance().displayImage(getContext(), item.getCover_img(), eivItemHotListPic);
                                    }
                                    if (clItemHotListRoot != null) {
                                        clItemHotListRoot.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Hides the card only when the first item is a normal post. A
                                    // rolling topic later on the page shows the card again, and a
                                    // null first item leaves it unchanged.
                                    if (i == 0 && clItemHotListRoot != null) {
                                        clItemHotListRoot.setVisibility(View.GONE);
                                    }
                                    if (newList != null) {
                                        newList.add(item);
                                    }
                                }
                            }


                        }
                    }
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    // A load-more that yields no rows shows a hint toast that is cancelled after
                    // one second. A refresh clears listData first, so the new page replaces the
                    // old rows instead of being appended.
                    if (isLoadMore) {
                        if (newList == null || newList.isEmpty()) {
                            String hintLoadData = "" + getString(R.string.hotList_loadmore_hint);
                            Toast toast = ToastUtils.showAndReturnToast("" + hintLoadData);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                }
                            }, 1_000);
                        }
                    } else {
                        listData.clear();

                    }
                    // The adapter always receives the whole accumulated list, not just the new
                    // page.
                    listData.addAll(newList);
                    listSmartAdapter.setDataListNotifiyAll(listData);
                }

                // A pending ad page is stored as "id,url". It is checked after every list
                // response, and jumpAdPager clears it once the page opens.
                String adPageData = UserManager.getInstance().getAdPageData();

                AppLog.debug(TAG, "gethomelist=adPageData=" + adPageData);
                if (!TextUtils.isEmpty(adPageData) && adPageData.contains(",")) {
                    jumpAdPager(adPageData);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                DialogUtils.dismissLoading();
                if (viewHelper != null && !isLoadMore) {
                    // Uses a network-specific message when there is no connection. Both retry
                    // buttons restart the whole banner-then-list chain.
                    if (!new NetworkUtils(getContext()).isNetworkConnected()) {
                        viewHelper.showErrorView("网络不可用请确保您已连接可用的网络", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (viewHelper != null) {
                                    viewHelper.showLoadingView();
                                }
                                getHomeBannerData();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }


                            }
                        });

                    } else {
                        viewHelper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (viewHelper != null) {
                                    viewHelper.showLoadingView();
                                }
                                getHomeBannerData();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                    }
                }

                if (listSmartAdapter != null) {
                    listSmartAdapter.setLoadError(true);
                }
                if (refreshLayout != null && isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    @Override
    public void onItemViewClick(boolean isItemChild, View v, int listPosition, HomeBean home, int childPosiotin,
                                PostListPicturesBean post) {
        switch (v.getId()) {
            case R.id.cl_itemHotList_text:
                itemClickJump(isItemChild, v, listPosition, home);
                break;
            case R.id.iv_itemPictures_pic:
                itemClickJump(isItemChild, v, listPosition, home);
                break;
            case R.id.fl_itemPictures_more:
                itemClickJump(isItemChild, v, listPosition, home);
                break;
            case R.id.cl_itemHotList_root:
                itemClickJump(isItemChild, v, listPosition, home);
                break;
            case R.id.rv_itemHotList_picture:
                itemClickJump(isItemChild, v, listPosition, home);
                break;
            default:
                break;
        }
    }

    /**
     * 实现条目点击跳转
     */
    private void itemClickJump(boolean isItemChild, View v, int listPosition, HomeBean home) {
        AppLog.debug("hotFragment", "onItemViewClick点击了帖子");
        // Opens the post by the id of home, which therefore must be non-null, and passes the row
        // position along.
        PosterDetailsNewActivity.startPosterDetailsNew(getContext(), home.getId(), listPosition);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the barrage and the banner while the fragment is not in the foreground.
        mBarrageLayout.pause();
        if (mBanner != null) {
            mBanner.stopTurning();
        }

    }

    @Override
    public void onResumeFragment(BaseActivity activity) {
        // Restarts the barrage only while it reports status 2, and resumes the banner at the same
        // 5-second interval used in initAutoBanner.
        if (mBarrageLayout.getCurrentStatus() == 2) {
            mBarrageLayout.start();
        }
        if (mBanner != null) {
            mBanner.startTurning(5_000);
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof DetailsToListRefreshEvent) {
            DetailsToListRefreshEvent event1 = (DetailsToListRefreshEvent) event;
            if (event1 != null) {
                if (event1.getType() == 5) {
                    if (event1.getPosition() != -3) {
                        if (listSmartAdapter != null && listData != null) {
                            if (event1.getPosition() >= 0 && event1.getPosition() < listData.size()) {

                                HomeBean data = listData.get(event1.getPosition());
                                if (data != null) {
                                    data.setViews(data.getViews() + 1);
                                }
                                listData.set(event1.getPosition(), data);

                                listSmartAdapter.setDataListNotifiyAll(listData);
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Expects "id,url" and uses the first two comma-separated parts; the id is used only in the
     * log. Example: "7,page" opens the web view with "page". "7," splits to one part and returns
     * early without clearing, so the value is tried again after the next list response.
     */
    final void jumpAdPager(String adPageData) {
        if (TextUtils.isEmpty(adPageData)) {
            return;
        }

        if (!adPageData.contains(",")) {
            return;
        }
        String[] strings = adPageData.split(",");
        if (strings == null || strings.length < 2) {
            return;
        }
        String id = strings[0];
        String url = strings[1];


        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        AppLog.debug(TAG, "onItemClick==id==" + adPageData + "+++++" + id + "====" + url);
        Intent intent = new Intent();
        intent.setClass(getContext(), CommonWebViewActivity.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
        // Clears the stored value so the same ad page is not opened again by the next list
        // response.
        UserManager.getInstance().setAdPageData("");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
