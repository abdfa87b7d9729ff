/*
 * Shows a university's post feed: a banner row built from the launch extras sits at list index 0,
 * followed by posts fetched through RequestUtils.getPostList. Pull-to-refresh and load-more both
 * go through getData, which works out an offset, rebuilds or extends the shared listData and hands
 * the whole list to the adapter. Tapping a post opens its details screen along with its list
 * position. A DetailsToListRefreshEvent that comes back with that position raises the post's view
 * count in place. Clicks on the add button pass through AspectDispatcher's around advice before
 * performOnViewClicked opens the new-post screen.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.post.adapters.PosterListAdapter;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListResqBean;
import com.pelrerel.educationsapp.university.otherbeans.UniversityBannerBean;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.ui.tab.BaseEvent;

import listener.OnPostItemViewClickListener;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.ToastUtils;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

/**
 * 大学
 */

public class UniversityActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Static join point for onViewClicked, set once in the static initializer and reused by every
     * click to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private PosterListAdapter adapter;
    private List<PostListBean> listData;
    /**
     * Incremented on load-more and reset on refresh, but the request itself is selected by offset.
     */
    private int page = 1;
    /**
     * Offset sent with the last request, held as the String that getPostList is called with.
     */
    private String offset = "0";
    @BindView(R.id.iv_university_add)
    ImageView ivUniversityAdd;
    /**
     * Header data for the banner row; getData reads its university id, so it must be filled in
     * before the first request.
     */
    private UniversityBannerBean universityBannerBean;
    /**
     * Main-thread handler, used here only to cancel the empty load-more toast after a delay.
     */
    private Handler handler = new Handler();

    static {
        ajc$preClinit();
    }

    // 为onViewClicked的切面织入准备静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("UniversityActivity.java", UniversityActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.activitys.UniversityActivity",
                        "android.view.View", "view", "", "void"), 187);
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        // The placeholder at index 0 stands for the banner row until the first response replaces
        // it, so a load-more fired before then computes offset 1 - 1 = 0.
        listData = new ArrayList<>();
        listData.add(new PostListBean());

        ((SimpleItemAnimator) mPullLoadMoreRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // setNestedScrollingEnabled exists on View only from Lollipop on, so older versions skip
        // the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPullLoadMoreRecyclerView.setNestedScrollingEnabled(false);
        }
        mPullLoadMoreRecyclerView.addItemDecoration(new LinearLayoutDivider(this, LinearLayout.VERTICAL,
                (int) getResources().getDimension(R.dimen.dp_8), getResources().getColor(R.color.line_gray_f7)));
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);

        adapter = new PosterListAdapter(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        // Both groups of view ids open the same details screen, and clicks on any other id are
        // ignored. The position sent as POST_POSITION is later used by onEventMainThread to index
        // listData, so it counts the banner row.
        adapter.setOnItemViewClickListener(new OnPostItemViewClickListener<PostListBean, PostListPicturesBean>() {
            @Override
            public void onItemViewClick(boolean isInnerViewClick, View view, int itemPosition, PostListBean itemData, int picPosition, PostListPicturesBean pictureData) {
                Intent intent;
                switch (view.getId()){
                    case R.id.cl_postList_root:
                    case R.id.cl_itemHotList_root:
                        intent = new Intent();
                        intent.setClass(UniversityActivity.this, PosterDetailsNewActivity.class);
                        intent.putExtra("post_id", itemData.getId());
                        //调用地方的界面位置(大学界面内)
                        intent.putExtra("POST_POSITION", itemPosition);
                        startActivity(intent);
                        break;
                    case R.id.iv_itemPictures_pic:
                    case R.id.fl_itemPictures_more:
                    case R.id.cl_itemHotList_text:
                        intent = new Intent();
                        intent.setClass(UniversityActivity.this, PosterDetailsNewActivity.class);
                        intent.putExtra("post_id", itemData.getId());
                        //调用地方的界面位置(大学界面)
                        intent.putExtra("POST_POSITION", itemPosition);
                        startActivity(intent);
                        break;
                }
            }
        });
        //由启动参数构建列表头部的大学信息
        universityBannerBean = new UniversityBannerBean();
        // Missing extras leave the draw type at 0 and the string fields null.
        universityBannerBean.setCheckBackDrawType(getIntent().getIntExtra("check_back_draw_type",0));

        universityBannerBean.setUniversityType(getIntent().getStringExtra("universityKey_type"));
        universityBannerBean.setUniversityId(getIntent().getStringExtra("universityKey_id"));
        universityBannerBean.setUniversityName(getIntent().getStringExtra("universityKey_name"));
        universityBannerBean.setUniversityIcon(getIntent().getStringExtra("universityKey_icon"));
        universityBannerBean.setUniversityRank(getIntent().getStringExtra("universityKey_ranking"));

        universityBannerBean.setCollegesId(getIntent().getStringExtra("collegesKey_id"));
        universityBannerBean.setCollegesName(getIntent().getStringExtra("collegesKey_name"));
        universityBannerBean.setCollegesIcon(getIntent().getStringExtra("collegesKey_Icon"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_university;
    }

    /**
     * Runs when the around advice proceeds with the closure. Only the add button is handled: it
     * opens NewAddPostActivity with the university id, and puts the university name under the
     * collegesKey_name key.
     */
    static final void performOnViewClicked(UniversityActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.iv_university_add:
                Intent intent = new Intent(activity, NewAddPostActivity.class);
                intent.putExtra("universityKey_id",activity.universityBannerBean.getUniversityId());
                intent.putExtra("collegesKey_name",activity.universityBannerBean.getUniversityName());
                activity.startActivity(intent);
                break;
        }

    }

    @OnClick(R.id.iv_university_add)
    public void onViewClicked(View view) {
        try {
            // The join point carries this activity as both this and target, with the clicked view
            // as its single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // Order matters here: the closure's run reads index 0 as the activity, 1 as the view
            // and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            // The closure given to the dispatcher's around advice is what calls
            // performOnViewClicked, so the click is handled only if that advice runs the closure.
            dispatcher.aroundJoinPoint(new UniversityActivity$OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; writing throw in front of it only satisfies Java's
            // flow rules that the method ends here.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void initData() {
        // The first load takes the same path as a pull-to-refresh, starting from offset "0".
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData(true);

    }

    /**
     * Pages are requested by offset, not by page. Load-more sends the number of posts held, not
     * counting the banner row: a banner plus 10 posts sends "10".
     */
    private void getData(final boolean isLoadMore) {
        // If listData is null, the previous offset is sent again.
        if (isLoadMore) {
            if (listData != null) {
                offset = listData.size() - 1 + "";
            }
        } else {
            offset = "0";

        }
        RequestUtils.getPostList(activity, universityBannerBean.getUniversityId(), "", offset, new HttpCallback<PostListResqBean>() {
            @Override
            public void onResponse(Call call, PostListResqBean response, String jsonStr) {
                // The loading dialog is dismissed on any response, even one without data.
                DialogUtils.dismissLoading();
                if (response != null && response.getData() != null) {
                    if (adapter != null) {
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        // A refresh starts from an empty list, so it falls into the else branch
                        // below and gets a fresh banner row.
                        if (!isLoadMore) {
                            listData.clear();
                        }
                        // On load-more, the old index 0 is swapped for a new banner row built from
                        // the current universityBannerBean. This keeps one banner at the head
                        // before the new posts are appended.
                        if (!listData.isEmpty()) {
                            if (listData.size() >= 1) {
                                listData.remove(0);
                                listData.add(0, new PostListBean(universityBannerBean));
                            }
                        } else {
                            listData.add(0, new PostListBean(universityBannerBean));
                        }
                        listData.addAll(response.getData());
                        adapter.setDataListNotifiyAll(listData);
                        // An empty load-more page shows a hint toast, which is cancelled after
                        // 1000 ms rather than left for its normal duration.
                        if ((response.getData() == null || response.getData().isEmpty()) && isLoadMore) {
                            final Toast toast = ToastUtils.showAndReturnToast(getString(R.string.university_loadmore_hint) + "");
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
                    // Ends the pull or load-more indicator once the data has been applied.
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // A failed refresh or load-more ends its loading state.
                if (adapter != null && mPullLoadMoreRecyclerView != null) {
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });

    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        if (baseEvent instanceof DetailsToListRefreshEvent) {
            DetailsToListRefreshEvent event = (DetailsToListRefreshEvent) baseEvent;
            if (event != null && event.getType() == 5 && event.getPosition() != -3) {//DetailsToListRefreshEvent事件如果是所要监听到事件，那么就进行列表的数据更新
                // The bounds check drops any position outside the current list, for example one
                // sent before a refresh shortened it.
                if (adapter != null && listData != null && event.getPosition() >= 0 && event.getPosition() < listData.size()) {//EVENT 事件的pposition在所需要的范围之内
                    PostListBean itemData = listData.get(event.getPosition());//获取事件对应的实体类
                    if (itemData != null) {
                        itemData.setViews(itemData.getViews() + 1);//对浏览量进行操作
                    }
                    listData.set(event.getPosition(), itemData);//替换事件对应实体类中的内容
                    adapter.setDataListNotifiyAll(listData);//数据重新设置给adapter
                }
            }
        }
    }

    // 将切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, is thrown as it is
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
