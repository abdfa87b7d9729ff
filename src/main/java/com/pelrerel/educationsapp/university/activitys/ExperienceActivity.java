/*
 * Shows a university's experience posts in a pull-to-refresh, load-more list. initView wires the
 * title bar, adapter and listener from the universityKey_name and universityKey_id extras, and
 * initData triggers a first refresh. Refresh and load-more share getData, which requests posts by
 * offset and hands the rows to the adapter. Row clicks open either the author's profile or the
 * post details.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.content.Intent;
import android.view.View;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.university.adapters.ExperienceDataListAdapter;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListResqBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.util.DialogUtils;
import http.HttpCallback;
import listener.ItemViewClickListener;
import okhttp3.Call;

/**
 * 经验：大学的经验帖列表
 */
public class ExperienceActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, ItemViewClickListener<PostListBean> {
    EaseTitleBar appTitleBar;
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private ExperienceDataListAdapter adapter;
    /**
     * Read once in initView and sent with every page request. It is null if the extra is missing.
     */
    private String universityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience;
    }

    @Override
    protected void initView() {
        appTitleBar = findViewById(R.id.appTitleBar);
        mPullLoadMoreRecyclerView = findViewById(R.id.pullLoadMoreRecyclerView);
        appTitleBar.setLeftLayoutFinishOnClick(this);
        appTitleBar.setTitle(getIntent().getStringExtra("universityKey_name"));
        universityId = getIntent().getStringExtra("universityKey_id");
        mPullLoadMoreRecyclerView.setLinearLayout();
        adapter = new ExperienceDataListAdapter(this);
        adapter.setOnItemViewClickListener(this);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load is simply a refresh, so it starts at offset 0.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Override
    public void onLoadMore() {
        getData(true);
    }

    //按偏移量分页，加载更多从已有条数开始
    private void getData(final boolean isLoadMore) {
        // For example, with 20 rows shown the next request sends offset "20". The offset always
        // travels as a string.
        String offset = isLoadMore ? adapter.getDataList().size() + "" : "0";
        RequestUtils.getPostList(activity, universityId, "", offset, new HttpCallback<PostListResqBean>() {
            @Override
            public void onResponse(Call call, PostListResqBean response, String jsonStr) {
                // Dismisses any loading dialog before the rows change.
                DialogUtils.dismissLoading();
                // A null response or null data leaves the list as it was, but the list's loading
                // state is still ended below.
                if (response != null && response.getData() != null) {
                    // Passes the same isLoadMore flag that chose the offset, so appending and
                    // replacing stay consistent with the request.
                    adapter.setListData(response.getData(), isLoadMore);
                }
                // Called on success and failure alike, so the pull or load indicator is always
                // finished after a request.
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onFail(Call call, Exception e) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onItemViewClick(View view, int position, PostListBean data) {
        Intent intent;
        switch (view.getId()) {
            case R.id.eIv_itemExperience_avatar:
            case R.id.tv_itemExperience_name:
                // Without a member there is no profile id, so the tap is ignored.
                if (data.getMember() == null) {
                    return;
                }
                intent = new Intent(this, OtherPersonalActivity.class);
                // Profile ids and post_id are sent as strings built by concatenation.
                intent.putExtra("id_key", "" + data.getMember().getId());
                intent.putExtra("post_id", "" + data.getId());
                intent.putExtra("showtpe_key", "post");
                startActivity(intent);
                break;
            case R.id.cl_itemExperience_root:
                intent = new Intent(this, ExperienceDetailsActivity.class);
                // Here post_id is put as an int, not the string form used for the profile screen,
                // so the receiver must read it with the matching type. POST_POSITION passes the
                // row position.
                intent.putExtra("post_id", data.getId());
                intent.putExtra("POST_POSITION", position);
                startActivity(intent);
                break;
        }
    }
}
