/*
 * Lists posts for the user's university, split into sub-college tabs parsed from a JSON intent
 * extra. initView sets up the pull-to-refresh list, adapter and tabs, selects the first tab and
 * loads its posts. Tab changes, pull refresh and load-more all go through getPostList, which sends
 * the offset, university id and selected sub-college id and passes the reply to
 * SubUniversityListActivity$5. listData, helper and isFirstLoad are shared with that callback and
 * the retry listeners, and isFirstLoad chooses between the full-page loading and error views and a
 * dialog. The add button opens NewAddPostActivity through AspectDispatcher.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.post.adapters.PosterListAdapter;
import com.pelrerel.educationsapp.university.otherbeans.CollegeListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.ui.tab.BaseEvent;

import org.aspectj.runtime.reflect.Factory;

import listener.OnPostItemViewClickListener;

import user.UserManager;

import app.util.AppLog;
import app.util.DialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class SubUniversityListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The request callback clears this on a refresh and appends to it on a load-more. Its size is
     * the next load-more offset.
     */
    List<PostListBean> listData;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.tb_subUniversity_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.rv_subUniversity_list)
    RecyclerView mRVPostList;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLayout;
    @BindView(R.id.iv_university_add)
    ImageView mIvAdd;
    @BindView(R.id.fl_subUniversity_add)
    FrameLayout mFladd;
    /**
     * Parsed from the childTabListStr extra. Tab position i indexes element i, so the tabs and
     * this list must stay in the same order.
     */
    private List<CollegeListBean> childCollegeList;
    PosterListAdapter postListAdapter;
    VaryViewHelper helper;
    /**
     * Set only when the logged-in user has a university1.
     */
    private String collegeId;
    private String title;
    /**
     * Stays true until a page with data arrives. While it is true, a refresh shows the helper's
     * loading view and a failure shows the error view. Otherwise a dialog is used and failures
     * only end the pull.
     */
    boolean isFirstLoad = true;
    private String currentSubCollegeId = "";//当前选中的子院列表ID
    /**
     * True when there are no sub-college tabs. Refresh and load-more then only end the pull and
     * send no request.
     */
    private boolean isNoData=false;

    private UserInfo.University1Bean university1;
    /**
     * The selected tab's bean. It stays null when there are no tabs, and the add screen then falls
     * back to the university.
     */
    private CollegeListBean currentCollegeBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SubUniversityListActivity.java", SubUniversityListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity", "android.view.View", "view", "", "void"), 247);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_university_list;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        String childTabList = getIntent().getStringExtra("childTabListStr");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            appTitleBar.setTitle(title);
        }
        // collegeId is the tapped college's university; without it getPostList shows the error
        // view instead of requesting.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getUniversity1() != null) {
            university1 = UserManager.getInstance().getUserInfo().getUniversity1();
            collegeId = getIntent().getStringExtra("universityKey_id");
        }
        if (!TextUtils.isEmpty(childTabList)) {
            Type listType = new TypeToken<List<CollegeListBean>>() {
            }.getType();
            // The TypeToken keeps the CollegeListBean element type, which Gson would lose with a
            // raw List class.
            childCollegeList = new Gson().fromJson(childTabList, listType);
        }
        listData = new ArrayList<PostListBean>();
        ((SimpleItemAnimator) mPullLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLayout.setLinearLayout();
        mPullLayout.getRecyclerView().addItemDecoration(new LinearLayoutDivider(this, 1, (int) getResources().getDimension(R.dimen.dp_8), getResources().getColor(R.color.line_gray_f7)));
        // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mPullLayout.setNestedScrollingEnabled(false);
        }
        mPullLayout.setPullRefreshEnable(true);
        mPullLayout.setPushRefreshEnable(true);
        postListAdapter = new PosterListAdapter(this);
        mPullLayout.setAdapter(postListAdapter);
        mPullLayout.setOnPullLoadMoreListener(this);
        // A single Intent is reused for every item click; each click overwrites the class and both
        // extras before starting it.
        final Intent detailsbnew = new Intent();

        // A tap on the whole post or on a picture opens the same detail screen with the post id
        // and its list position.
        postListAdapter.setOnItemViewClickListener(new OnPostItemViewClickListener<PostListBean, PostListPicturesBean>() {
            @Override
            public void onItemViewClick(boolean isClick, View itemView, int position, PostListBean thisBean, int primaryPicposition, PostListPicturesBean thisPicturesBean) {
                switch (itemView.getId()) {
                    case R.id.cl_postList_root://点击整个帖子
                        detailsbnew.setClass(SubUniversityListActivity.this, PosterDetailsNewActivity.class);
                        detailsbnew.putExtra("post_id", thisBean.getId());
                        detailsbnew.putExtra("POST_POSITION", position);
                        startActivity(detailsbnew);
                        break;
                    case R.id.iv_itemPictures_pic://点击图片
                        detailsbnew.setClass(SubUniversityListActivity.this, PosterDetailsNewActivity.class);
                        detailsbnew.putExtra("post_id", thisBean.getId());
                        detailsbnew.putExtra("POST_POSITION", position);
                        startActivity(detailsbnew);
                        break;
                }
            }
        });
        // Created before the first getPostList so its loading, empty and error calls find it.
        helper = new VaryViewHelper(mPullLayout.getRecyclerView());
        // With no sub-colleges, the tabs and add button are hidden, no request is sent and only
        // the empty view shows.
        if (childCollegeList == null || childCollegeList.isEmpty()) {
            mTabLayout.setVisibility(View.GONE);
            isNoData=true;//判断是否是么有tab的
            helper.showEmptyView();
            mFladd.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < childCollegeList.size(); i++) {
                TabLayout.Tab tab = mTabLayout.newTab();
                if (i == 0) {//默认选中第一项
                    tab.select();
                }
                tab.setText(childCollegeList.get(i).getName());
                // getTabView gives tab 0 the visible line and dark text, matching its default
                // selection.
                tab.setCustomView(getTabView(i));
                mTabLayout.addTab(tab);
            }
            mTabLayout.setVisibility(View.VISIBLE);
            currentCollegeBean = childCollegeList.get(0);
            currentSubCollegeId = childCollegeList.get(0).getId() + "";//默认选中第一个子圈圈
            // The first tab is loaded directly because the tab listener is attached only
            // afterwards, so adding and selecting tabs in this loop never reaches it.
            getPostList(false);
            isNoData=false;//判断时候有子tab
            mFladd.setVisibility(View.VISIBLE);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (childCollegeList == null || childCollegeList.isEmpty()) {
                } else {
                    // The tab position indexes childCollegeList, and each selection reloads from
                    // offset 0.
                    currentSubCollegeId = childCollegeList.get(tab.getPosition()).getId() + "";
                    currentCollegeBean = childCollegeList.get(tab.getPosition());
                    getPostList(false);
                }
                // The tab's look is updated even when there is no list to load.
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates one tab's view. The name is set only for a position inside childCollegeList. Only
     * position 0 starts with the line shown and the dark text, the look changeTabStatus gives a
     * selected tab.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_subuniversity_tab, null);
        View viewLine = view.findViewById(R.id.v_tab_line);
        TextView tvTabName = (TextView) view.findViewById(R.id.tv_tab_title);
        if (childCollegeList != null && !childCollegeList.isEmpty() && position >= 0 && position < childCollegeList.size()) {
            tvTabName.setText(childCollegeList.get(position).getName());
        }
        if (position == 0) {
            viewLine.setVisibility(View.VISIBLE);
            tvTabName.setTextColor(getResources().getColor(R.color.text_black_12));
        }
        return view;
    }

    /**
     * When b is true the tab gets the selected look: line visible and dark 18sp text. When false
     * it gets light 14sp text and an invisible line, which still keeps its space so the tab does
     * not resize.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean b) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvTabName = (TextView) customView.findViewById(R.id.tv_tab_title);
        View viewLine = customView.findViewById(R.id.v_tab_line);
        if (b) {
            if (viewLine != null) {
                viewLine.setVisibility(View.VISIBLE);
            }
            if (tvTabName != null) {
                tvTabName.setTextColor(getResources().getColor(R.color.text_black_12));
                tvTabName.setTextSize(18);
            }
        } else {
            if (tvTabName != null) {
                tvTabName.setTextColor(getResources().getColor(R.color.text_black_light));
                tvTabName.setTextSize(14);
            }
            if (viewLine != null) {
                viewLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The add-post click body run by the closure. It does nothing unless the view is the add
     * button and the user has a university1. The new-post screen gets the university id plus
     * either the selected sub-college or, with no tab, the university's own name and id.
     */
    static final void onViewClicked_aroundBody0(SubUniversityListActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_university_add) {//添加帖子
            if (activity.university1 == null) {
                return;
            }
            Intent postsIntent = new Intent(activity, NewAddPostActivity.class);
            postsIntent.putExtra("universityKey_id", activity.university1.getId() + "");
            if (activity.currentCollegeBean != null) {
                postsIntent.putExtra("collegesKey_name", activity.currentCollegeBean.getName());
                postsIntent.putExtra("collegesKey_id", activity.currentCollegeBean.getId() + "");
                AppLog.debug(activity.TAG,"onViewClicked=发布帖子="+activity.currentCollegeBean.getId()+"----"+activity.currentCollegeBean.getName());
            } else {
                postsIntent.putExtra("collegesKey_name", activity.university1.getName());
                postsIntent.putExtra("collegesKey_id", activity.university1.getId() + "");
            }
            activity.startActivity(postsIntent);
        }
    }

    /**
     * Butter Knife calls this on an add-button click. The click is wrapped in a join point and
     * closure and handed to AspectDispatcher, not run here.
     */
    @OnClick(R.id.iv_university_add)
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // The order {this, view, joinPoint} must match the indexes
            // SubUniversityListActivity$AjcClosure1.run casts back.
            dispatcher.dispatch(new SubUniversityListActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onRefresh() {
        // With no tabs there is nothing to request, so the pull indicator is just ended.
        if (!isNoData) {
            getPostList(false);
        } else {
            mPullLayout.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onLoadMore() {
        if (!isNoData) {
            getPostList(true);
        } else {
            mPullLayout.setPullLoadMoreCompleted();
        }
    }

    /**
     * Requests one page for the selected sub-college. isLoadMore picks the offset and tells the
     * callback whether to append or replace.
     */
    private void getPostList(boolean isLoadMore) {
        // Only a refresh while isFirstLoad holds uses the full-page loading view; load-more and
        // later refreshes use the dialog.
        if (isFirstLoad&&helper!=null&&!isLoadMore) {//第一次加载
            helper.showLoadingView();
        } else {
            DialogUtils.showLoadingDialog(this, "数据加载中", true);
        }
        int start = 0;
        if (isLoadMore) {
            // The paging offset is the current size, e.g. 20 loaded items send start "20". A
            // refresh always sends "0".
            start = listData.size();
        }
        // With no college id no request is sent. The dialog and pull are closed, and on first load
        // the error view offers SubUniversityListActivity$4 as retry.
        if (TextUtils.isEmpty(collegeId)) {
            DialogUtils.dismissLoadingDialog();
            mPullLayout.setPullLoadMoreCompleted();
            if (helper != null && isFirstLoad) {
                helper.showErrorView(new SubUniversityListActivity$4(this));
            }
            return;
        }
        // The offset is sent as a string. The callback captures isLoadMore so it knows whether to
        // clear listData.
        RequestUtils.getSubPostList("" + start, collegeId, currentSubCollegeId, new SubUniversityListActivity$5(this, isLoadMore));
    }
    //从帖子详情返回时同步帖子浏览数
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof DetailsToListRefreshEvent) {
            DetailsToListRefreshEvent detailsToListRefreshEvent = (DetailsToListRefreshEvent) event;
            // Only events of type 5 whose position is not -3 change the list.
            if (detailsToListRefreshEvent != null && detailsToListRefreshEvent.getType() == 5 && detailsToListRefreshEvent.getPosition() != -3) {
                if (postListAdapter == null || listData == null) {
                    return;
                }
                // Positions outside the current list are ignored; for example, position 12 with 10
                // items does nothing.
                if (detailsToListRefreshEvent.getPosition() >= 0 && detailsToListRefreshEvent.getPosition() < listData.size()) {
                    PostListBean detailBean = listData.get(detailsToListRefreshEvent.getPosition());
                    if (detailBean != null) {
                        // The post's view count rises by one locally; no request is made.
                        detailBean.setViews(detailBean.getViews()+1);
                    }
                    listData.set(detailsToListRefreshEvent.getPosition(), detailBean);
                    postListAdapter.setDataListNotifiyAll(listData);
                }
            }
        }
    }

    /**
     * Throws any Throwable through the generic cast so checked exceptions escape onViewClicked
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
