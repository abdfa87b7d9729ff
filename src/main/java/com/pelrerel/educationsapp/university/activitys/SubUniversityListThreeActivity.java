/*
 * Shows the posts of one college's sub-colleges in tabs, with a pull-to-refresh list, a search box
 * and a button for writing a new post. initView reads the tab list and title from the intent,
 * builds a tab per sub-college and loads the first tab's posts; tab changes, searches, refreshes
 * and load more all go through getPostList, whose PostListCallback writes back into listData,
 * postListAdapter, helper and isFirstLoad. Those package-private fields are the state shared with
 * the callback and the retry listeners. Clicks on the bound views pass through AspectJ around
 * advice before handleViewClick runs.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import listener.OnPostItemViewClickListener;

import app.util.AppLog;
import app.util.DialogUtils;

import user.UserManager;

import org.aspectj.runtime.reflect.Factory;

import app.ui.tab.BaseEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class SubUniversityListThreeActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Declared before the static block so its null initializer runs first and initJoinPoints's
     * value is kept.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SubUniversityListThreeActivity.java", SubUniversityListThreeActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.activitys.SubUniversityListThreeActivity", "android.view.View", "view", "", "void"), 263);
    }

    @BindView(R.id.left_searchBar_image)
    ImageView mIvLeftBack;
    @BindView(R.id.tv_searchBar_search)
    TextView mTvSearch;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.tb_subUniversity_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.rv_subUniversity_list)
    RecyclerView mRVPostList;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLayout;
    @BindView(R.id.fl_subUniversity_add)
    FrameLayout mFladd;
    @BindView(R.id.iv_university_add)
    ImageView mIvAdd;

    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    /**
     * Switches the list area between loading, data, empty and error views; getPostList and
     * PostListCallback both drive it.
     */
    VaryViewHelper helper;
    /**
     * Rows shown by postListAdapter; its size is the offset for load more.
     */
    List<PostListBean> listData;
    PosterListAdapter postListAdapter;
    /**
     * True until a request returns data; decides between the full-screen loading and error views
     * and the loading dialog.
     */
    boolean isFirstLoad = true;
    private String collegeId;
    private UserInfo.University1Bean university1;
    private List<CollegeListBean> childCollegeList;
    /**
     * Id of the selected tab's sub-college, sent with each request; stays empty when there are no
     * tabs.
     */
    private String currentSubCollegeId = "";
    /**
     * True when there are no sub-college tabs; onRefresh and onLoadMore then only stop the spinner
     * instead of requesting.
     */
    private boolean isNoData = false;
    private String title;
    private CollegeListBean currentCollegeBean;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_sub_university_list_three;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(SubUniversityListThreeActivity.this);
        // JSON array of CollegeListBean for the tabs; empty or absent means no tabs.
        String childTabListStr=getIntent().getStringExtra("childTabListStr");
        title=getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            appTitleBar.setTitle(title);
        }

        // collegeId is the tapped college's university; without it getPostList shows the error
        // view instead of making a request.
        if (UserManager.getInstance().getUserInfo() != null
                && UserManager.getInstance().getUserInfo().getUniversity1() != null) {
            university1 = UserManager.getInstance().getUserInfo().getUniversity1();
            collegeId = getIntent().getStringExtra("universityKey_id");
        }

        // The keyboard's search key reloads from offset 0 with the box text as the query;
        // returning false does not consume the action.
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();
                }
                return false;
            }
        });
        if(!TextUtils.isEmpty(childTabListStr)){
            // TypeToken keeps the List element type so Gson builds CollegeListBean objects rather
            // than maps.
            Type type=new TypeToken<List<CollegeListBean>>(){
            }.getType();
            childCollegeList=new Gson().fromJson(childTabListStr,type);

        }
        // Created before any request so the callback and the load-more offset find a list.
        listData = new ArrayList<>();

        ((SimpleItemAnimator) mPullLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

        mPullLayout.setLinearLayout();
        mPullLayout.getRecyclerView().addItemDecoration(new LinearLayoutDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_8), getResources().getColor(R.color.line_gray_f7)));
        // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mPullLayout.setNestedScrollingEnabled(false);
        }
        mPullLayout.setPullRefreshEnable(true);
        mPullLayout.setPushRefreshEnable(true);

        postListAdapter = new PosterListAdapter(this);
        mPullLayout.setAdapter(postListAdapter);
        mPullLayout.setOnPullLoadMoreListener(this);
        // One Intent is reused for every item click; each click overwrites its class and extras
        // before starting the details screen.
        final Intent detailsbnew = new Intent();
        postListAdapter.setOnItemViewClickListener(new OnPostItemViewClickListener<PostListBean, PostListPicturesBean>() {
            @Override
            public void onItemViewClick(boolean isLongClick, View v, int position, PostListBean parentDataBean, int childPositon, PostListPicturesBean childDataBean) {
                // Tapping a picture or the row root both open the post's details with its id and
                // list position; onEventMainThread treats an event's position as an index into
                // listData.
                switch (v.getId()) {
                    case R.id.iv_itemPictures_pic:
                        detailsbnew.setClass(SubUniversityListThreeActivity.this, PosterDetailsNewActivity.class);
                        detailsbnew.putExtra("post_id", parentDataBean.getId());
                        detailsbnew.putExtra("POST_POSITION", position);
                        startActivity(detailsbnew);
                        break;
                    case R.id.cl_postList_root:
                        detailsbnew.setClass(SubUniversityListThreeActivity.this, PosterDetailsNewActivity.class);
                        detailsbnew.putExtra("post_id", parentDataBean.getId());
                        detailsbnew.putExtra("POST_POSITION", position);
                        startActivity(detailsbnew);
                        break;

                }
            }
        });
        //错误布局
        helper = new VaryViewHelper(mPullLayout.getRecyclerView());
        // The tab listener is registered only after this block, so selecting tab 0 here triggers
        // no onTabSelected and the explicit getPostList below makes the initial load.
        if(childCollegeList!=null&&!childCollegeList.isEmpty()){
            for (int i = 0; i < childCollegeList.size(); i++) {
                TabLayout.Tab tab1 = mTabLayout.newTab();
                if(i==0){
                    tab1.select();
                }
               tab1.setText(childCollegeList.get(i).getName());
                // Custom view built for position i; changeTabStatus later restyles it when
                // selection changes.
                tab1.setCustomView(getTabView(i));
                mTabLayout.addTab(tab1);
            }
            mTabLayout.setVisibility(View.VISIBLE);
            currentCollegeBean = childCollegeList.get(0);
            currentSubCollegeId = childCollegeList.get(0).getId() + "";
            getPostList(false);
            isNoData = false;
            mFladd.setVisibility(View.VISIBLE);
        }else{
            mTabLayout.setVisibility(View.GONE);
            isNoData = true;
            // With no tabs nothing is requested; the empty view stays and the add button is
            // hidden.
            helper.showEmptyView();
            mFladd.setVisibility(View.GONE);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(childCollegeList!=null&&!childCollegeList.isEmpty()){
                    // Tab position indexes childCollegeList because tabs were added in list order;
                    // switching tabs reloads from offset 0.
                    currentSubCollegeId = childCollegeList.get(tab.getPosition()).getId() + "";
                    currentCollegeBean=childCollegeList.get(tab.getPosition());
                    getPostList(false);
                }
                changeTabStatus(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Inflates one tab's custom view: title from childCollegeList when the position is in range,
     * and for position 0 the underline and dark text colour of the selected style, since that tab
     * starts selected.
     */
    public View getTabView(int currentPosition) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_subuniversity_tab, null);
        View v_tab_line=view.findViewById(R.id.v_tab_line);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
        if(childCollegeList!=null&&!childCollegeList.isEmpty()) {
            if(currentPosition>=0&&currentPosition<childCollegeList.size())
            textView.setText(childCollegeList.get(currentPosition).getName());
        }
        if (currentPosition == 0) {
            v_tab_line.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.text_black_12));
        }
        return view;
    }

    /**
     * Restyles a tab's custom view: selected shows the underline and dark 18sp text; unselected
     * hides the underline (INVISIBLE, so it keeps its space) and uses light 14sp text. A tab with
     * no custom view is left alone.
     */
    private void changeTabStatus(TabLayout.Tab tab,boolean isSelected) {
        View customView=tab.getCustomView();
        if(customView==null){
            return;
        }
        TextView textView=(TextView)customView.findViewById(R.id.tv_tab_title);
        View v_tab_line=customView.findViewById(R.id.v_tab_line);
        if(isSelected){
            if(v_tab_line!=null){
                v_tab_line.setVisibility(View.VISIBLE);
            }
            if(textView!=null){
                textView.setTextColor(getResources().getColor(R.color.text_black_12));
                textView.setTextSize(18);
            }

        }else{
            if(textView!=null){
                textView.setTextColor(getResources().getColor(R.color.text_black_light));
                textView.setTextSize(14);
            }
            if(v_tab_line!=null){
                v_tab_line.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Click body, run through the aspect's around advice
    static final void handleViewClick(SubUniversityListThreeActivity activity, View view, JoinPoint joinPoint) {
        // Runs once the around advice proceeds through ViewClickClosure: back finishes, search
        // reloads with the typed query, add opens NewAddPostActivity.
        switch (view.getId()) {
            case R.id.left_searchBar_image:
                activity.finish();
                break;
            case R.id.tv_searchBar_search:
                activity.onRefresh();
                break;
            case R.id.iv_university_add:
                // Without the user's university there is no key for the new post, so the tap does
                // nothing.
                if (activity.university1 == null) {
                    break;
                }
                Intent intent = new Intent(activity, NewAddPostActivity.class);
                intent.putExtra("universityKey_id", activity.university1.getId() + "");
                // Posts to the selected sub-college when a tab exists; otherwise the university's
                // own name and id stand as the college.
                if(activity.currentCollegeBean!=null){
                    intent.putExtra("collegesKey_name", activity.currentCollegeBean.getName());
                    intent.putExtra("collegesKey_id", activity.currentCollegeBean.getId() + "");
                    AppLog.debug(activity.TAG,"onViewClicked=发布帖子="+activity.currentCollegeBean.getId()+"----"+activity.currentCollegeBean.getName());
                }else{
                    intent.putExtra("collegesKey_name", activity.university1.getName());
                    intent.putExtra("collegesKey_id", activity.university1.getId() + "");
                }
                activity.startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.left_searchBar_image, R.id.tv_searchBar_search,R.id.iv_university_add})
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its argument.
            JoinPoint jp = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            AspectDispatcher.getInstance().dispatch(new ViewClickClosure(new Object[] {
                    this, view, jp
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows unchanged so throwables from the dispatcher need not be declared.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRefresh() {
        // With no tabs there is nothing to fetch; stopping the spinner keeps the pull gesture from
        // hanging.
        if (!isNoData) {
            getPostList(false);
        } else {
            mPullLayout.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onLoadMore() {
        // Passing true makes the request start at the current list size and the callback append.
        if (!isNoData) {
            getPostList(true);
        } else {
            mPullLayout.setPullLoadMoreCompleted();
        }
    }

    private void getPostList(final boolean isLadMore) {
        // Full-screen loading view only for a first refresh; load more and later refreshes use the
        // loading dialog instead.
        if (isFirstLoad && helper != null && !isLadMore) {
            helper.showLoadingView();
        } else {
            DialogUtils.showLoading(this, "数据加载中", true);
        }
        // For load more, 20 posts already loaded gives an offset of "20".
        int offSet = isLadMore ? listData.size() : 0;
        // Without collegeId no request is made, so the dialog and spinner are stopped here since
        // no callback will do it, and the retry view shows on a first load.
        if (!TextUtils.isEmpty(collegeId)) {
            // The offset travels as a string; a null text sends a null query, an empty box an
            // empty one.
            RequestUtils.getSubPostList(offSet + "", collegeId, currentSubCollegeId,
                            mEtSearchContent.getText() == null ? null : mEtSearchContent.getText().toString(),
                            new PostListCallback(this, isLadMore));
        } else {
            DialogUtils.dismissLoading();
            mPullLayout.setPullLoadMoreCompleted();
            if (helper != null && isFirstLoad) {
                // The retry listener calls onRefresh, which repeats this check.
                helper.showErrorView(new RetryClickListener(this));
            }
        }


    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        // Only type-5 events whose position is not -3 and lies inside listData update a row; other
        // positions are ignored.
        if (baseEvent instanceof DetailsToListRefreshEvent) {
            DetailsToListRefreshEvent event = (DetailsToListRefreshEvent) baseEvent;
            if ( event != null && event.getType() == 5 && event.getPosition() != -3) {
                if ( postListAdapter != null && listData != null && !(event.getPosition() < 0 || event.getPosition() >= listData.size())) {
                    PostListBean itemBean = listData.get(event.getPosition());
                    if (itemBean != null) {
                        // Adds one to the row's view count locally and redraws, without fetching
                        // the list again.
                        itemBean.setViews(itemBean.getViews() + 1);
                    }
                    listData.set(event.getPosition(), itemBean);
                    postListAdapter.setDataListNotifiyAll(listData);
                }
            }
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
