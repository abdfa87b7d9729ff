/*
 * Lets the user pick one item from a two-level list of groups and their children, or from a flat
 * search result. The list arrives through the intent under submajorsdatakey, and initData loads
 * the groups into an ExpandableListView. Tapping the search icon swaps the icon for a text field
 * and shows the keyboard. Each non-blank text change collects every child in every group whose
 * name contains the text into searchList and shows them in a RecyclerView. Clearing the text
 * brings back the grouped list and hides the field and the keyboard. Picking a child in either
 * list returns its id as a string and its name with result code 210, then closes the screen.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.user.adapters.ChaseCityOrMajorAdapter;
import com.pelrerel.educationsapp.user.adapters.ChoseMajorsListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import listener.ItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业，地区等类别选择
 */
public class MajorsListActivity extends BaseActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, ItemViewClickListener<ChoseCityandMajorBean> {
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.iv_majors_searchTop)
    ImageView ivSearchTop;
    @BindView(R.id.et_majors_search)
    EditText etMajorsSearch;
    @BindView(R.id.el_major_list)
    ExpandableListView elMajorList;
    /**
     * Holds the group list from the intent; it stays null if the extra is absent, which turns off
     * searching and child selection.
     */
    private List<ChoseCityandMajorBean> dataList;
    @BindView(R.id.rv_majorsList)
    RecyclerView rvMajorsList;
    private ChoseMajorsListAdapter choseMajorsListAdapter;
    /**
     * Reused buffer of search matches; it is created in initData and cleared at the start of each
     * filter run.
     */
    private List<ChoseCityandMajorBean> searchList;
    private InputMethodManager inputMethodManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_majors_list;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);

        //初始化搜索结果的列表数据
        rvMajorsList.setVisibility(View.GONE);
        // The results list starts hidden and gets its adapter only when filter first runs.
        choseMajorsListAdapter = new ChoseMajorsListAdapter(this);
        rvMajorsList.setLayoutManager(new LinearLayoutManager(this));
        choseMajorsListAdapter.setOnItemViewClickListener(this);

        //获取软键盘对象
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //输入关键字过滤
        etMajorsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes are ignored until the intent data has been loaded.
                if (dataList != null) {
                    // Input made only of whitespace counts as empty and resets the screen to the
                    // grouped list.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        filter(s.toString().trim());
                    } else {
                        if (elMajorList != null)
                            elMajorList.setVisibility(View.VISIBLE);
                        if (rvMajorsList != null)
                            rvMajorsList.setVisibility(View.GONE);
                        ivSearchTop.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the field's space in the layout while
                        // the search icon shows again.
                        etMajorsSearch.setVisibility(View.INVISIBLE);
                        //隐藏键盘
                        inputMethodManager.hideSoftInputFromWindow(etMajorsSearch.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    //搜索过滤
    private void filter(String filterStr) {
        // These two guards make filter do nothing when called with blank text or before initData
        // has created searchList.
        if (TextUtils.isEmpty(filterStr))
            return;
        if (searchList == null)
            return;
        searchList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            // Only children are searched, never group names, and the match is a case-sensitive
            // substring test: 'Math' matches 'Applied Math' but 'math' does not.
            for (int k = 0; k < dataList.get(i).getChildren().size(); k++) {
                ChoseCityandMajorBean choseCityandMajorBean = dataList.get(i).getChildren().get(k);
                if (choseCityandMajorBean != null && !TextUtils.isEmpty(choseCityandMajorBean.getName()) && choseCityandMajorBean.getName().contains(filterStr)) {
                    searchList.add(choseCityandMajorBean);
                }
            }
        }
        if (searchList.size() >= 0) {
            if (elMajorList != null)
                elMajorList.setVisibility(View.GONE);
            if (rvMajorsList != null) {
                rvMajorsList.setVisibility(View.VISIBLE);
                // Setting the adapter again on every run makes the RecyclerView show the refilled
                // searchList, even when it holds no matches.
                choseMajorsListAdapter.setListData(searchList, false);
                rvMajorsList.setAdapter(choseMajorsListAdapter);
            }
        }
    }

    @Override
    protected void initData() {
        searchList = new ArrayList<>();
        // Unchecked cast: the extra must be a serializable List of ChoseCityandMajorBean groups,
        // each carrying its children.
        dataList = (List<ChoseCityandMajorBean>)getIntent().getSerializableExtra("submajorsdatakey");
        if (dataList != null) {
            ChaseCityOrMajorAdapter chaseCityOrMajorAdapter = new ChaseCityOrMajorAdapter();
            elMajorList.setAdapter(chaseCityOrMajorAdapter);
            //设置数据
            chaseCityOrMajorAdapter.setDataList(dataList);

            // Listeners are set only when data exists, so taps on an empty list do nothing.
            elMajorList.setOnGroupClickListener(this);
            elMajorList.setOnChildClickListener(this);

        }

    }

    @OnClick({R.id.iv_majors_searchTop})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_majors_searchTop) {
            ivSearchTop.setVisibility(View.INVISIBLE);
            etMajorsSearch.setVisibility(View.VISIBLE);
            etMajorsSearch.requestFocus();
            // Focus is requested first so the keyboard attaches to the search field.
            inputMethodManager.showSoftInput(etMajorsSearch, 0);
        }
    }

    //子条目点击事件
    @Override
    public boolean onChildClick(ExpandableListView parent, View clickView, int groupPosition, int childPosition, long id) {
        if (dataList != null && dataList.get(groupPosition).getChildren() != null && dataList.get(groupPosition).getChildren().get(childPosition) != null) {
            Intent intent = new Intent();
            // The id is sent as a String, so the caller must read it with getStringExtra.
            intent.putExtra("chosemajorkey_id", dataList.get(groupPosition).getChildren().get(childPosition).getId() + "");
            intent.putExtra("chosemajorkey_title", dataList.get(groupPosition).getChildren().get(childPosition).getName());
            setResult(210, intent);
            finish();
        }
        // Returning true marks the child tap as handled.
        return true;
    }

    //父类条目点击事件
    @Override
    public boolean onGroupClick(ExpandableListView parent, View clickView, int groupPosition, long id) {
        // Returning false lets the ExpandableListView expand or collapse the tapped group itself.
        return false;
    }

    //搜索列表点击数据返回
    @Override
    public void onItemViewClick(View clickView, int position, ChoseCityandMajorBean data) {
        // Uses the same result keys and code as onChildClick, so the caller cannot tell which list
        // the choice came from.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("chosemajorkey_id", data.getId() + "");
            intent.putExtra("chosemajorkey_title", data.getName());
            setResult(210, intent);
            finish();
        }
    }
}
