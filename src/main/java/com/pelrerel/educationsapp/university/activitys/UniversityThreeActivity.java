/*
 * Shows the posts of one university as a pull-to-refresh, load-more list whose first row is a
 * header of the university's colleges, with a search box above it. initData calls onRefresh, which
 * starts two requests at once: getTopCollegeData puts a PostListBean wrapping topCollegeBean at
 * index 0, and getData fetches posts for an offset and the search text. Both callbacks write the
 * shared listData, where initView seeds index 0 with a placeholder so the header slot exists
 * whichever response arrives first. Clicks on the back, search and add views go through
 * onViewClicked, which hands a closure to AspectDispatcher, and the branching itself lives in
 * onViewClicked_aroundBody0. A DetailsToListRefreshEvent of type 5 adds one view to the row at the
 * event's position.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.post.adapters.PosterListThreeAdapter;
import com.pelrerel.educationsapp.university.otherbeans.CollegeListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListResqBean;
import com.pelrerel.educationsapp.university.otherbeans.TopCollegeBean;
import com.pelrerel.educationsapp.university.otherbeans.UniversityDataRespBean;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.ui.tab.BaseEvent;

import listener.OnPostItemViewClickListener;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.ToastUtils;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

import http.HttpCallback;

/**
 * 描述：校园搜索三级页面
 */
public class UniversityThreeActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Static part for executions of onViewClicked, set once by ajc$preClinit and combined with
     * this, the view and the argument in onViewClicked to build each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.left_searchBar_image)
    ImageView mIvLeftBack;
    @BindView(R.id.tv_searchBar_search)
    TextView mTvSearch;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.iv_university_add)
    ImageView ivUniversityAdd;

    /**
     * 用户数据
     */
    private UserInfo userInfo;
    /**
     * Read from the "universityKey_id" extra; sent with both requests and passed on to
     * NewAddPostActivity.
     */
    private String universityId;
    private String universityName;
    /**
     * Adapter rows: index 0 is the header (placeholder until the colleges arrive), posts follow. A
     * refresh replaces this list with a new one rather than clearing it.
     */
    private List<PostListBean> listData;
    private PosterListThreeAdapter adapter;

    /**
     * Reset to 1 by onRefresh, raised by onLoadMore and lowered again when a load-more request
     * fails.
     */
    private int page = 1;


    /**
     * Offset string sent to getPostList: "0" for a refresh or search, the number of posts already
     * held for a load-more.
     */
    private String offset = "0";
    /**
     * Carries the check_back_draw_type and university id extras; getTopCollegeData fills in its
     * college list before it is wrapped as the header row.
     */
    private TopCollegeBean topCollegeBean;
    /**
     * Used only to cancel the end-of-list toast one second after it is shown.
     */
    private Handler handler = new Handler();

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready for the first click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UniversityThreeActivity.java", UniversityThreeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.pelrerel.educationsapp.university.activitys.UniversityThreeActivity",
                        "android.view.View", "view", "", "void"), 194);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_university_three;
    }

    @Override
    protected void initView() {
        // The title bar's left control finishes this activity.
        appTitleBar.setLeftLayoutFinishOnClick(this);
        universityId = getIntent().getStringExtra("universityKey_id");
        universityName = getIntent().getStringExtra("universityKey_name");


        // The placeholder keeps the header slot: getTopCollegeData swaps index 0 and a refresh in
        // getData keeps only subList(0, 1), so posts never land at index 0.
        listData = new ArrayList<>();
        PostListBean bean = new PostListBean();
        listData.add(bean);
        /**
         * SimpleItemAnimator.setSupportsChangeAnimations(boolean supportsChangeAnimations)#
         * 如果这个参数设置为false,那在局部刷新(notifyItemChanged)时就不会屏幕闪烁
         */
        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // setNestedScrollingEnabled on a View exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(this, DividerItemDecoration.VERTICAL,
                (int) getResources().getDimension(R.dimen.dp_8), getResources().getColor(R.color.line_gray_f7)));
        // Enabling both directions lets the listener set below drive onRefresh (pull down) and
        // onLoadMore (push up).
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        adapter = new PosterListThreeAdapter(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // A click on any of the five post views opens PosterDetailsNewActivity with the post id
        // and the adapter position; long clicks take the same path, and clicks on other views do
        // nothing.
        adapter.setOnItemViewClickListener(new OnPostItemViewClickListener<PostListBean, PostListPicturesBean>() {
            @Override
            public void onItemViewClick(boolean isLongClick, View view, int position, PostListBean bean,
                                        int imgPosition, PostListPicturesBean postListPicturesBean) {
                switch (view.getId()) {
                    case R.id.cl_postList_root:
                    case R.id.cl_itemHotList_root:
                    case R.id.fl_itemPictures_more:
                    case R.id.cl_itemHotList_text:
                    case R.id.iv_itemPictures_pic:
                        Intent intent = new Intent();
                        intent.setClass(UniversityThreeActivity.this, PosterDetailsNewActivity.class);
                        intent.putExtra("post_id", bean.getId());
                        intent.putExtra("POST_POSITION", position);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        topCollegeBean = new TopCollegeBean();
        topCollegeBean.setCheckBackDrawType(getIntent().getIntExtra("check_back_draw_type", 0));
        // Reads the same extra as universityId.
        topCollegeBean.setUniversityId(getIntent().getStringExtra("universityKey_id"));

        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new first-page search; returning
                // false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData(false);
                }
                return false;
            }
        });
    }

    /**
     * 注释：获取TopCollegeBean数据
     */
    private void getTopCollegeData(String universityId, final boolean isLoadMore) {
        // The loading dialog appears only for load-more and only while the activity is not
        // finishing; onRefresh calls this with false.
        if (!isFinishing() && isLoadMore) {
            DialogUtils.showLoadingDialog(UniversityThreeActivity.this, "数据加载中", true);
        }
        RequestUtils.getUniversityData(UniversityThreeActivity.this, universityId, new HttpCallback<UniversityDataRespBean>() {
            @Override
            public void onResponse(Call call, UniversityDataRespBean response, String msgInfo) {
                if (response != null && response.getData() != null) {
                    UniversityDataRespBean bean = response.getData();
                    if (bean != null && adapter != null) {
                        List<CollegeListBean> topCollegeBeanList = bean.getColleges();
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        if (topCollegeBean != null) {
                            topCollegeBean.setTopCollegeList(topCollegeBeanList);
                        }
                        // Replaces whatever is at index 0, placeholder or older header, with a
                        // fresh header; for example [placeholder, p1, p2] becomes [header, p1,
                        // p2]. An empty list just gets the header inserted.
                        if (!listData.isEmpty()) {
                            listData.remove(0);
                            listData.add(0, new PostListBean(topCollegeBean));
                        } else {
                            listData.add(0, new PostListBean(topCollegeBean));
                        }
                        adapter.setDataListNotifiyAll(listData);
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception error) {

            }
        });

    }

    /**
     * Static and given the activity explicitly because the closure calls it: back finishes, search
     * reloads from offset 0, and add opens NewAddPostActivity with the university id and name, the
     * name under "collegesKey_name".
     */
    static final void onViewClicked_aroundBody0(UniversityThreeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.left_searchBar_image:
                activity.finish();
                break;
            //搜索
            case R.id.tv_searchBar_search:
                activity.getData(false);
                break;
            case R.id.iv_university_add:
                Intent intent = new Intent(activity, NewAddPostActivity.class);
                intent.putExtra("universityKey_id", activity.universityId);
                intent.putExtra("collegesKey_name", activity.universityName);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Packs this, the view and a join point into the closure's state and lets
     * AspectDispatcher.aroundJoinPoint decide whether it runs; when run, the closure calls
     * onViewClicked_aroundBody0.
     */
    @OnClick({R.id.left_searchBar_image, R.id.tv_searchBar_search, R.id.iv_university_add})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher aspect = AspectDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new UniversityThreeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ rethrows the original Throwable, checked or not, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected void initData() {
        // The first load is the same as a pull-to-refresh.
        onRefresh();
    }

    /**
     * 注释：下拉刷新监听
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Neither request waits for the other, so the header and the posts may arrive in either
        // order.
        getTopCollegeData(universityId, false);
        getData(false);
    }

    /**
     * 注释：上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request; onFail lowers it again for a load-more.
        page++;
        getData(true);
    }

    /**
     * 注释：获取搜索结果
     */
    private void getData(final boolean isLoadMore) {
        if (isLoadMore) {
            if (listData != null) {
                // Load-more sends the number of posts, header row not counted. For example, a
                // header plus 20 posts sends "20".
                offset = listData.size() - 1 + "";
            }
        } else {
            // A refresh or a search always starts from the first post.
            offset = "0";
        }
        // The search box text goes as the keyword; it is null only if getText returns null.
        RequestUtils.getPostList(activity, universityId, "", offset,
                mEtSearchContent.getText() == null ? null : mEtSearchContent.getText().toString(), new HttpCallback<PostListResqBean>() {
                    @Override
                    public void onResponse(Call call, PostListResqBean response, String msgInfo) {
                        if (response != null && response.getData() != null) {
                            if (adapter != null) {
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }
                                // A refresh keeps only the header and appends the new page:
                                // [header, p1..p20] with 20 results becomes [header, q1..q20]. A
                                // list holding only the header, or a load-more, takes the else
                                // branch and appends.
                                if (!isLoadMore && listData.size() > 1) {
                                    listData = new ArrayList<>(listData.subList(0, 1));  //如果isLoadMore为false,意思需要刷新
                                    listData.addAll(response.getData());
                                    AppLog.debug(TAG, "getPostList===" + listData.size());
                                } else {
                                    listData.addAll(response.getData());
                                }
                                AppLog.debug(TAG, "getPostList==next=" + listData.size());
                                adapter.setDataListNotifiyAll(listData);
                                // An empty load-more page shows a hint toast that the handler
                                // cancels after 1000 ms; an empty refresh shows nothing.
                                if (response.getData() == null || response.getData().isEmpty()) {
                                    if (isLoadMore) {
                                        final Toast toast = ToastUtils.showAndReturnToast(""
                                                + UniversityThreeActivity.this.getString(R.string.university_loadmore_hint));
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (toast != null) {
                                                    toast.cancel();
                                                }
                                            }
                                        }, 1000);
                                    }
                                }

                            }
                        }
                        // Runs even when the response or its data is null, so the refresh or
                        // load-more indicator always stops.
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                        // Closes any loading dialog, including the one getTopCollegeData shows for
                        // load-more.
                        DialogUtils.dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(Call call, Exception error) {
                        // A failed refresh or load-more completes the list view. A failed
                        // load-more also steps the page counter back.
                        if (isLoadMore) {
                            page--;
                        }
                        if (adapter != null && mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                        DialogUtils.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof DetailsToListRefreshEvent) {
            DetailsToListRefreshEvent refreshEvent = (DetailsToListRefreshEvent) event;
            if (refreshEvent != null && refreshEvent.getType() == 5) {
                // The position indexes listData directly, header included, and must lie in [0,
                // size) and not be -3. For example, position 2 with 14 views becomes 15 and the
                // whole list is redrawn.
                if (refreshEvent.getPosition() != -3 && adapter != null && listData != null) {
                    if (refreshEvent.getPosition() >= 0 && refreshEvent.getPosition() < listData.size()) {
                        PostListBean postListBean = listData.get(refreshEvent.getPosition());
                        if (postListBean != null) {
                            postListBean.setViews(postListBean.getViews() + 1);
                        }
                        listData.set(refreshEvent.getPosition(), postListBean);
                        adapter.setDataListNotifiyAll(listData);
                    }

                }

            }
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable passes without a
     * throws clause, and the return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
