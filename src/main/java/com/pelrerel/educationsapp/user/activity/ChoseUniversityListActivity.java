/*
 * Lets the user pick one entry from a grouped list supplied by the server and returns it to the
 * calling screen as an activity result. The intent's type extra decides which list is loaded. Type
 * 4 loads an undergraduate list without coordinates. Type 3 loads cities, and any other value
 * loads universities for majorId; both of these first get a location fix through getLocationData.
 * Every response is appended to dataList, which backs both the expandable list and the text search
 * that swaps in a flat recycler view of matching children. VaryViewHelper switches between
 * loading, empty, error and data views, and its error views carry retry listeners that call back
 * into getLocationData or showGPSHintDialog.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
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

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.permissions.RxPermissions;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.location.AMapLocationClientUtils;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.recycle.VaryViewHelper;
import com.pelrerel.educationsapp.user.adapters.ChaseCityOrMajorAdapter;
import com.pelrerel.educationsapp.user.adapters.ChoseMajorsListAdapter;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import app.ui.tab.BaseEvent;

import listener.DialogClickListener;
import listener.ItemViewClickListener;

import http.HttpCallback;

import app.util.DialogUtils;
import app.util.NetworkStatusUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own listener for child, group and search-item clicks; every accepted pick calls
 * setResult with 211, 212 or 213 and then finishes.
 */
public class ChoseUniversityListActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ItemViewClickListener<ChoseCityandMajorBean> {

    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Defaults to -1 when the extra is absent; only a positive value blocks picking the same
     * university again.
     */
    private int isChosedUniversityId;//之前已选的学校的id
    /**
     * Read from choseUniversityKey_Type with default 2; 3 and 4 are handled separately, and every
     * other value takes the university branch.
     */
    int chosetype;
    private String majorId;
    /**
     * Reused by filter and cleared on each call; holds the children whose names match the search
     * text.
     */
    private List<ChoseCityandMajorBean> searchList;
    private ChoseMajorsListAdapter choseMajorsListAdapter;
    private AMapLocationClientUtils locationClientUtils;//定位相关
    @BindView(R.id.el_university_list)
    ExpandableListView elUniversityList;//列表
    @BindView(R.id.iv_university_searchTop)
    ImageView ivSearchTop;//搜索
    @BindView(R.id.et_majors_search)
    EditText etMajorsSearch;
    /**
     * Built in initData with a mode argument that depends on chosetype.
     */
    ChaseCityOrMajorAdapter listAdapter;
    @BindView(R.id.rv_universityList)
    RecyclerView rvUniversityList;
    /**
     * Groups whose children are the selectable entries; stays null until the first successful
     * response, and the search watcher does nothing while it is null.
     */
    List<ChoseCityandMajorBean> dataList;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    private RxPermissions permissions;
    protected String[] needPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    private boolean isNeedCheck = true;
    private double longitude, latitude;
    private InputMethodManager inputMethodManager;
    /**
     * Wraps the expandable list so that loading, empty, error and data states can replace it;
     * created in initData before any request starts.
     */
    VaryViewHelper helper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_university_list;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        // The flat search list stays hidden until filter produces results.
        rvUniversityList.setVisibility(View.GONE);
        choseMajorsListAdapter = new ChoseMajorsListAdapter(this);
        rvUniversityList.setLayoutManager(new LinearLayoutManager(this));
        // Taps on search results arrive in onItemViewClick.
        choseMajorsListAdapter.setOnItemViewClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etMajorsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Before any data has loaded, typing has no effect.
                if (dataList != null) {
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        filter(editable.toString().trim());
                    } else {
                        // Clearing the box restores the grouped list, swaps the search field back
                        // to its icon and hides the keyboard.
                        if (elUniversityList != null) {
                            elUniversityList.setVisibility(View.VISIBLE);
                        }
                        if (rvUniversityList != null) {
                            rvUniversityList.setVisibility(View.GONE);
                        }
                        ivSearchTop.setVisibility(View.VISIBLE);
                        etMajorsSearch.setVisibility(View.INVISIBLE);
                        inputMethodManager.hideSoftInputFromWindow(etMajorsSearch.getWindowToken(), 0);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The default of 2 means a caller that sends no type gets the university list.
        chosetype = getIntent().getIntExtra("choseUniversityKey_Type", 2);
        majorId = getIntent().getStringExtra("chosemajorkey_id");
        isChosedUniversityId = getIntent().getIntExtra("choseUniversityKey_id", -1);
        // Must exist before getLocationData runs, because that method uses it to show the loading
        // view.
        helper = new VaryViewHelper(elUniversityList);
        if (chosetype == 4) {
            listAdapter = new ChaseCityOrMajorAdapter();
            elUniversityList.setAdapter(listAdapter);
            // dataList is still null at this point; the adapter receives the real list in the
            // response callbacks.
            listAdapter.setDataList(dataList);
            elUniversityList.setOnGroupClickListener(this);
            elUniversityList.setOnChildClickListener(this);
            // getUndergraduateList turns zero coordinates into empty strings, so this branch needs
            // no location fix and makes no network check first.
            getUndergraduateList(0,0);
        } else if (chosetype == 3) {
            listAdapter = new ChaseCityOrMajorAdapter("city");
            elUniversityList.setAdapter(listAdapter);
            listAdapter.setDataList(dataList);
            elUniversityList.setOnGroupClickListener(this);
            elUniversityList.setOnChildClickListener(this);
            // With no network the screen stays empty, and no request or message is issued.
            if (!NetworkStatusUtils.isNetworkAvailable(this)) {
                return;
            }
            // A location request starts only when location services are on; otherwise the user is
            // asked to turn them on.
            if (!NetworkStatusUtils.isLocationEnabled(this)) {
                showGPSHintDialog();
            } else {
                getLocationData();
            }
        } else {
            listAdapter = new ChaseCityOrMajorAdapter("universitys");
            elUniversityList.setAdapter(listAdapter);
            listAdapter.setDataList(dataList);
            elUniversityList.setOnGroupClickListener(this);
            elUniversityList.setOnChildClickListener(this);
            if (!NetworkStatusUtils.isNetworkAvailable(this)) {
                return;
            }
            if (!NetworkStatusUtils.isLocationEnabled(this)) {
                showGPSHintDialog();
            } else {
                getLocationData();
            }
        }
    }

    /**
     * Shows a loading state, then starts an AMap location request. On a fix it loads the city list
     * for type 3 or the university list otherwise. Every retry listener re-enters the flow here.
     */
    final void getLocationData() {
        if (helper != null) {
            helper.showLoadingView();
        } else {
            DialogUtils.showLoadingDialog(this, "数据加载中...", true);
        }
        locationClientUtils = new AMapLocationClientUtils();
        locationClientUtils.initLocation(this, new AMapLocationClientUtils.OnLocationResultCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // These locals shadow the latitude and longitude fields, which are never set.
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    if (chosetype == 3) {
                        getCityList(latitude, longitude);
                    } else {
                        getDataList(latitude, longitude);
                    }
                } else {
                    // A null location is treated as a failure; its retry runs the whole location
                    // step again.
                    if (helper != null) {
                        helper.showErrorView("定位失败请重试", new LocationFailRetryListener(ChoseUniversityListActivity.this));
                    } else {
                        ToastUtils.showToastIfNotEmpty("定位失败请尝试重新打开此页面");
                    }
                    DialogUtils.dismissLoadingDialog();
                }
            }

            @Override
            public void onFaile(String s) {
                DialogUtils.dismissLoadingDialog();
                if (helper != null) {
                    helper.showErrorView("定位失败,请检查您的网络是否可用并重试", new NetworkFailRetryListener(ChoseUniversityListActivity.this));
                } else {
                    ToastUtils.showToastIfNotEmpty("定位失败,请检查您的网络是否可用并重试");
                }
            }
        });
        locationClientUtils.start();
    }

    /**
     * Asks the user to turn on location. Confirming opens the system location settings; declining
     * leaves an error view whose retry checks location services again.
     */
    final void showGPSHintDialog() {
        DialogUtils.showDialog(this, "", "需要打开定位功能，请先打开定位功能", "去打开", "取消", new DialogClickListener() {
            @Override
            public void onBottonYesClick() {
                NetworkStatusUtils.openLocationSettings(ChoseUniversityListActivity.this);
            }

            @Override
            public void onBottonNoClick() {
                if (helper != null) {
                    helper.showErrorView("定位权限获取失败请重试", new GpsRetryListener(ChoseUniversityListActivity.this));
                }
            }
        });
    }

    @OnClick(R.id.iv_university_searchTop)
    public void onViewClicked(View view) {
        // Replaces the search icon with the search box and opens the keyboard on it; typing then
        // drives filter through the text watcher.
        if (view.getId() == R.id.iv_university_searchTop) {
            ivSearchTop.setVisibility(View.INVISIBLE);
            etMajorsSearch.setVisibility(View.VISIBLE);
            etMajorsSearch.requestFocus();
            inputMethodManager.showSoftInput(etMajorsSearch, 0);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning false lets the list expand and collapse groups itself.
        return false;
    }

    final void getDataList(double lat, double lng) {
        // A coordinate of zero or below is sent as an empty string: lng 116.39 becomes "116.39",
        // and lng -3.5 becomes "".
        RequestUtils.getUniversList(null, majorId, lng <= 0 ? "" : lng + "", lat <= 0 ? "" : lat + "", new HttpCallback<ChoseCityandMajorBean>() {
            @Override
            public void onResponse(Call call, ChoseCityandMajorBean bean, String errorMsg) {
                // The data view is shown first and may then be replaced by the empty view below.
                if (helper != null) {
                    helper.showDataView();
                }
                if (listAdapter != null && bean != null && bean.getData() != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // Groups are appended rather than replaced, so loading the same data twice
                    // lists every group twice.
                    dataList.addAll(bean.getData());
                    // An empty list after appending means neither this response nor any earlier
                    // one brought groups.
                    if (dataList.size() <= 0) {
                        if (helper != null) {
                            helper.showEmptyView();
                        } else {
                            ToastUtils.showToastIfNotEmpty("还没有数据");
                        }
                    }
                    listAdapter.setDataList(dataList);
                } else {
                    if (helper != null) {
                        helper.showEmptyView();
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                // Retry goes through getLocationData, so a new fix is taken before the list is
                // requested again.
                if (helper != null) {
                    helper.showErrorView("数据获取失败请重试", new DataErrorRetryListener(ChoseUniversityListActivity.this));
                }
            }
        });
    }

    final void getCityList(double lat, double lng) {
        // Unlike getDataList, only an exact zero becomes an empty string here; a negative
        // coordinate is sent as a number.
        RequestUtils.getCityList(null, lng == 0 ? "" : lng + "", lat == 0 ? "" : lat + "", new HttpCallback<ChoseCityandMajorBean>() {
            @Override
            public void onResponse(Call call, ChoseCityandMajorBean bean, String errorMsg) {
                if (helper != null) {
                    helper.showDataView();
                }
                if (listAdapter != null && bean != null && bean.getData() != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    dataList.addAll(bean.getData());
                    if (dataList.size() <= 0) {
                        if (helper != null) {
                            helper.showEmptyView();
                        } else {
                            ToastUtils.showToastIfNotEmpty("还没有数据");
                        }
                    }
                    listAdapter.setDataList(dataList);
                } else {
                    if (helper != null) {
                        helper.showEmptyView();
                    }

                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                if (helper != null) {
                    helper.showErrorView("数据获取失败请重试", new CityErrorRetryListener(ChoseUniversityListActivity.this));
                }
            }
        });
    }

    private void getUndergraduateList(double lat, double lng) {
        // Called with 0,0, so both coordinates are sent as empty strings. A null bean or null data
        // still switches to the data view, but nothing is added.
        RequestUtils.getUndergraduateList(this, lng == 0 ? "" : lng + "", lat == 0 ? "" : lat + "", new HttpCallback<ChoseCityandMajorBean>() {
            @Override
            public void onResponse(Call call, ChoseCityandMajorBean bean, String errorMsg) {
                if (helper != null) {
                    helper.showDataView();
                }
                if (listAdapter != null && bean != null && bean.getData() != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    dataList.addAll(bean.getData());
                    if (dataList.size() <= 0) {
                        if (helper != null) {
                            helper.showEmptyView();
                        } else {
                            ToastUtils.showToastIfNotEmpty("还没有数据");
                        }
                    }
                    listAdapter.setDataList(dataList);
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }

    /**
     * 根据搜索文本过滤数据源
     *
     * @param filterStr 搜索文本
     */
    private void filter(final String filterStr) {
        if (TextUtils.isEmpty(filterStr)) return;
        // One list is reused across searches, so each keystroke starts from an empty result.
        if (searchList == null) {
            searchList = new ArrayList<>();
        } else {
            searchList.clear();
        }
        // Only child entries are searched, so group names never match. Matching is a
        // case-sensitive substring test. A group without a child list is skipped.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getChildren() == null) {
                continue;
            }
            for (int j = 0; j < dataList.get(i).getChildren().size(); j++) {
                ChoseCityandMajorBean entities = dataList.get(i).getChildren().get(j);
                if (entities != null) {
                    if (!TextUtils.isEmpty(entities.getName())) {
                        String str = entities.getName();
                        if (str.contains(filterStr)) {
                            // Stamping the group's id and name onto the matching child lets
                            // onItemViewClick return the province for type 3 without needing the
                            // group.
                            entities.setParentId(dataList.get(i).getId());
                            entities.setParentName(dataList.get(i).getName());
                            searchList.add(entities);
                        }
                    }
                }
            }
        }
        // A list size is never negative, so the flat list replaces the grouped one even when
        // nothing matches.
        if (searchList.size() >= 0) {
            if (elUniversityList != null) {
                elUniversityList.setVisibility(View.GONE);
            }
            if (rvUniversityList != null) {
                rvUniversityList.setVisibility(View.VISIBLE);
                choseMajorsListAdapter.setListData(searchList, false);
                rvUniversityList.setAdapter(choseMajorsListAdapter);
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        // i is the group position and i1 the child position. A tap on a missing child list or
        // child is ignored but still consumed.
        if (dataList != null && dataList.get(i).getChildren() != null && dataList.get(i).getChildren().get(i1) != null) {
            Intent intent = new Intent();
            intent.putExtra("choseUniversityKey_id", dataList.get(i).getChildren().get(i1).getId());
            intent.putExtra("choseUniversityKey_Name", dataList.get(i).getChildren().get(i1).getName());
            intent.putExtra("choseUniversityKey_icon", dataList.get(i).getChildren().get(i1).getImg_url());
            // The result code tells the caller what kind of pick it got: 212 for type 4, 213 for
            // type 3 with the group's id and name as the province, and 211 otherwise.
            if (chosetype == 4) {
                setResult(212, intent);
            } else if (chosetype == 3) {
                intent.putExtra("chose_address_key_provinceid", dataList.get(i).getId());
                intent.putExtra("chose_address_key_provinceName", dataList.get(i).getName());
                setResult(213, intent);
            } else {
                // Picking the already chosen university (id > 0) keeps the screen open and shows a
                // toast; with the default -1, any pick passes.
                if (isChosedUniversityId > 0 && isChosedUniversityId == dataList.get(i).getChildren().get(i1).getId()) {
                    ToastUtils.showToastIfNotEmpty("您已选择该学校，请选择其他的");
                    return true;
                }
                setResult(211, intent);
            }
            finish();
        }
        return true;
    }

    @Override
    public void onItemViewClick(View view, int i, ChoseCityandMajorBean entity) {
        if (null != entity) {
            Intent intent = new Intent();
            intent.putExtra("choseUniversityKey_id", entity.getId());
            intent.putExtra("choseUniversityKey_Name", entity.getName());
            intent.putExtra("choseUniversityKey_icon", entity.getImg_url());
            if (chosetype == 4) {
                setResult(212, intent);
            } else if (chosetype == 3) {
                intent.putExtra("chose_address_key_provinceid", entity.getParentId());
                intent.putExtra("chose_address_key_provinceName", entity.getParentName());
                setResult(213, intent);
            } else {
                if (isChosedUniversityId > 0 && isChosedUniversityId == entity.getId()) {
                    ToastUtils.showToastIfNotEmpty("您已选择该学校，请选择其他的");
                    return;
                }
                setResult(211, intent);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 206 checks location services again and either loads the data or asks again.
        if (requestCode == 206) {
            if (NetworkStatusUtils.isLocationEnabled(this)) {
                getLocationData();
            } else {
                showGPSHintDialog();
            }
        } else if (requestCode == 1003) {
            // For 1003, RESULT_OK repeats the network and location checks from initData; any other
            // result shows an error view whose retry does the same.
            if (resultCode == RESULT_OK) {
                if (!NetworkStatusUtils.isNetworkAvailable(this)) {
                    return;
                }
                if (!NetworkStatusUtils.isLocationEnabled(this)) {
                    showGPSHintDialog();
                } else {
                    getLocationData();
                }
            } else {
                if (helper != null) {
                    helper.showErrorView("定位权限获取失败请重试", new PermissionRetryListener(ChoseUniversityListActivity.this));
                }
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // An empty grantResults array for request 106 is ignored.
        if(requestCode==106 && grantResults.length > 0){
            boolean isAllGranted = NetworkStatusUtils.isAllPermissionsGranted(grantResults);
            if (isAllGranted) {
                if (!NetworkStatusUtils.isLocationEnabled(this)) {
                    showGPSHintDialog();
                } else {
                    getLocationData();
                }
            } else {
                // If any permission is denied, the user is sent to the app settings screen instead
                // of being asked again.
                NetworkStatusUtils.openAppSettings(this);
            }
        }
    }

}
