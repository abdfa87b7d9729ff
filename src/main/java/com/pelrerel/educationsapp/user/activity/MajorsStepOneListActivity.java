/*
 * Shows the top-level majors for the university id passed in the launching intent, fetched once
 * from the network into a RecyclerView. Tapping an item opens MajorsListActivity with that item's
 * children, under request code 110. When that screen comes back with result code 210, this
 * activity copies the chosen id and title into its own result with the same code and finishes. The
 * selection therefore reaches whoever started this screen as if it had been picked here directly.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import http.HttpCallback;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.adapters.MajorsOneListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import listener.ItemViewClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

import okhttp3.Call;

public class MajorsStepOneListActivity extends BaseActivity implements ItemViewClickListener<ChoseCityandMajorBean> {
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.iv_majorsOne_searchTop)
    ImageView ivMajorsOneSearchTop;
    @BindView(R.id.et_majorsOne_search)
    EditText etMajorsOneSearch;
    @BindView(R.id.rv_majorsOne_list)
    RecyclerView rvMajorsOneList;
    private String universityId;

    private List<ChoseCityandMajorBean> dataList;
    private MajorsOneListAdapter adapter;

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        // May be null if the launching intent lacks the extra; it is passed on unchanged to
        // getMajorsList, next to a null first argument.
        universityId = getIntent().getStringExtra("choseUniversityKey_id");
        dataList = new ArrayList<>();
        adapter = new MajorsOneListAdapter(this);
        rvMajorsOneList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemViewClickListener(this);
        rvMajorsOneList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_majors_stepone_list;
    }

    @Override
    protected void initData() {
        getDataList();
    }

    private void getDataList() {
        RequestUtils.getMajorsList(null, universityId, new HttpCallback<ChoseCityandMajorBean>() {
            @Override
            public void onResponse(Call call, ChoseCityandMajorBean response, String errorMsg) {
                if (adapter == null) return;
                // An empty or failed payload leaves the list as it was, and errorMsg is not
                // consulted.
                if (response == null || response.getData() == null) return;
                adapter.setListData(response.getData(), false);
            }

            @Override
            public void onFail(Call call, Exception e) {
                // A network failure only shows a toast, and the list keeps whatever it already
                // held.
                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
            }
        });
    }

    @OnClick(R.id.iv_majorsOne_searchTop)
    public void onViewClicked() {
        // The search button has no action of its own.
    }

    @Override
    public void onItemViewClick(View itemView, int position, ChoseCityandMajorBean item) {
        if (item != null) {
            Intent intent = new Intent(this, MajorsListActivity.class);
            // The cast requires getChildren to return a Serializable object; any other type throws
            // ClassCastException here, before the activity starts.
            intent.putExtra("submajorsdatakey", (Serializable) item.getChildren());
            // onActivityResult never checks this request code; only the result code decides what
            // happens.
            startActivityForResult(intent, 110);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the sub list finishes without a result intent, nothing is forwarded and this screen
        // stays open.
        if (data == null) return;
        // Pass the major chosen in the sub list back to the caller
        if (resultCode == 210) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("chosemajorkey_id", data.getStringExtra("chosemajorkey_id"));
            resultIntent.putExtra("chosemajorkey_title", data.getStringExtra("chosemajorkey_title"));
            // The same code 210 is reused, so the caller sees the same result whether the pick
            // came from one level or two.
            setResult(210, resultIntent);
            finish();
        }
    }
}
