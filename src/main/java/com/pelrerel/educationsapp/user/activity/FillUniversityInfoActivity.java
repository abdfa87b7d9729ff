/*
 * Screen where a user fills in exam and university details and submits them. Clicks on the bound
 * fields go from onViewClicked through AspectDispatcher.aroundClick and ViewClickedClosure into
 * onViewClickedBody, which opens picker activities, a month picker or a grade popup. Picker
 * results return through onActivityResult and are kept in fields (cityId, undergraduate_id,
 * university1Id, majorId, dataList) that the submit branch validates before submitInfo sends them.
 * The add-university dialog shares dataList and the university id fields with
 * AddUniversitiesOkListener, which is why those fields are package-visible.
 */
package com.pelrerel.educationsapp.user.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.SelectPopupWindow;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.FillandChoseContentView;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.user.adapters.AddUniversityAdapter;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import listener.ItemViewClickListener;

import app.util.AppLog;
import util.DateUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import user.UserManager;

import org.aspectj.runtime.reflect.Factory;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

/**
 * 填写院校信息页面
 */
public class FillUniversityInfoActivity extends BaseActivity {
    /**
     * Static description of onViewClicked, created by initJoinPoints during class initialization
     * and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onViewClickedPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.iv_fillInfo_topImg)
    ImageView ivCodeTopImg;

    @BindView(R.id.tv_fillInfo_hint)
    TextView tvFillInfoHint;
    @BindView(R.id.fc_fillUniversity_address)
    FillandChoseContentView fcFillUniversityAddress;

    @BindView(R.id.fc_fillUniversity_examUniversity)
    FillandChoseContentView fcFillUniversityExamUniversity;
    @BindView(R.id.fc_fillUniversity_major)
    FillandChoseContentView fcFillUniversityMajor;
    @BindView(R.id.fc_fillUniversity_grade)
    FillandChoseContentView fcFillUniversityGrade;
    @BindView(R.id.fc_fillUniversity_university)
    FillandChoseContentView fcFillUniversityUniversity;
    @BindView(R.id.btn_info_ok)
    Button btnInfoOk;

    /**
     * City id from a 213 result; it is 0 until then and -1 if the id extra was missing, so the
     * submit check cityId > 0 rejects both.
     */
    private int cityParentId;
    private int cityId;
    /**
     * Cleared to empty whenever a new target university arrives, so the submit check forces a
     * fresh major choice.
     */
    private String majorId;
    /**
     * 0 before any choice and -1 when the undergraduate result lacks the id extra; submit needs a
     * positive value.
     */
    private int undergraduate_id;//本科院校

    @BindView(R.id.fc_fillUniversity_years)
    FillandChoseContentView fcFillUniversityYears;
    @BindView(R.id.fc_fillUniversity_job)
    FillandChoseContentView fcFillJob;


    /**
     * Recreated by each shoAddUniversityDialog call; the dialog's delete handler refreshes the
     * list through this field.
     */
    private AddUniversityAdapter universityAdapter;
    private String getUniversity1Name;

    private String university2Name;

    /**
     * Held as strings because submitInfo sends them as text; "" + id turns id 0 into "0", which
     * passes the isEmpty checks. university2Id is set only by AddUniversitiesOkListener and is
     * passed to submitInfo even if still null.
     */
    String university1Id;
    String university2Id;


    private static void initJoinPoints() {
        Factory factory = new Factory("FillUniversityInfoActivity.java", FillUniversityInfoActivity.class);
        onViewClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.user.activity.FillUniversityInfoActivity", "android.view.View", "view", "", "void"), 123);
    }

    @Override
    protected void initView() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        if (screenWidth > 0) {
            // Banner height is width / 1.889 truncated; for example a 1080 px screen gives 571 px.
            int height = (int) (screenWidth / 1.889f);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCodeTopImg.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
            // setLayoutParams is called only for heights above 100, that is for screens at least
            // 191 px wide.
            if (height > 100) {
                ivCodeTopImg.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Target universities picked so far, in choice order: entries 0 and 1 become university1Id and
     * university2Id when the dialog's OK is pressed. onActivityResult recreates it if null.
     */
    List<ChoseCityandMajorBean> dataList;

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
    }

    /**
     * Runs only through ViewClickedClosure.run, so whether it executes depends on
     * AspectDispatcher.aroundClick. Each picker is started with a request code, but
     * onActivityResult dispatches on the result code instead.
     */
    static final void onViewClickedBody(FillUniversityInfoActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.fc_fillUniversity_address://所在省份 城市

                Intent addressIntent = new Intent(activity, ChoseUniversityListActivity.class);
                // This screen passes type 3 for the location picker; the undergraduate picker
                // below passes 4 and the target-university picker passes no type.
                addressIntent.putExtra("choseUniversityKey_Type", 3);
                activity.startActivityForResult(addressIntent, 113);

                break;
            case R.id.fc_fillUniversity_years://考研年份
                activity.showyears(activity);

                break;
            case R.id.fc_fillUniversity_examUniversity://报考大学
                Intent examUniversityIntent = new Intent(activity, ChoseUniversityListActivity.class);
                activity.startActivityForResult(examUniversityIntent, 111);

                break;

            case R.id.fc_fillUniversity_major://报考专业
                // The major list is keyed by the first target university, so it cannot open before
                // one is chosen.
                if (TextUtils.isEmpty(activity.university1Id)) {

                    ToastUtils.showToastIfNotEmpty("请先选择报考院校");
                    return;
                }

                Intent majorIntent = new Intent(activity, MajorsStepOneListActivity.class);
                majorIntent.putExtra("choseUniversityKey_id", activity.university1Id);
                activity.startActivityForResult(majorIntent, 110);

                break;
            case R.id.fc_fillUniversity_grade://现在年级
                activity.showSelectData(Arrays.asList(activity.getResources().getStringArray(R.array.grade)), "grade", activity.fcFillUniversityGrade.getContextTextView());
                break;
            case R.id.fc_fillUniversity_university://本科院校
                Intent undergraduateIntent = new Intent(activity, ChoseUniversityListActivity.class);
                undergraduateIntent.putExtra("choseUniversityKey_Type", 4);
                activity.startActivityForResult(undergraduateIntent, 112);

                break;

            case R.id.btn_info_ok://提交

                // Checks run in form order and stop at the first failure with a toast;
                // university2Id and the job field are not required.
                if (activity.cityId <= 0) {
                    ToastUtils.showToastIfNotEmpty("请填写所在地区");
                    return;
                }
                if (TextUtils.isEmpty(activity.fcFillUniversityYears.getContentText())) {
                    ToastUtils.showToastIfNotEmpty("请填写考研年份");
                    return;
                }

                if (TextUtils.isEmpty(activity.fcFillUniversityGrade.getContentText())) {
                    ToastUtils.showToastIfNotEmpty("请填写现在大几");
                    return;
                }
                if (activity.undergraduate_id <= 0) {
                    ToastUtils.showToastIfNotEmpty("请填写本科院校");
                    return;
                }
                if (TextUtils.isEmpty(activity.university1Id)) {
                    ToastUtils.showToastIfNotEmpty("请填写报考院校");
                    return;
                }
                if (TextUtils.isEmpty(activity.majorId)) {
                    ToastUtils.showToastIfNotEmpty("请填写报考专业");
                    return;
                }

                activity.submitInfo();

                break;
        }
    }

    @OnClick({R.id.btn_info_ok, R.id.fc_fillUniversity_address, R.id.fc_fillUniversity_examUniversity, R.id.fc_fillUniversity_major
            , R.id.fc_fillUniversity_grade, R.id.fc_fillUniversity_university, R.id.fc_fillUniversity_years})
    public void onViewClicked(View view) {
        try {
            //交由切面处理点击
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPoint, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // State order activity, view, joinPoint matches the casts in ViewClickedClosure.run.
            Object[] args = new Object[]{this, view, joinPoint};
            dispatcher.aroundClick(new ViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Month picker limited to January 2014 through five years from now. The choice is stored as
     * "yyyy-MM", for example 2019-03.
     */
    private void showyears(Context context) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 with day 1 makes the range start 1 January
        // 2014.
        selectedDate.set(2014, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The range end is the current moment plus five years, so the upper bound moves with the
        // device clock.
        endDate.add(Calendar.YEAR, 5);
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                fcFillUniversityYears.setContentText(DateUtils.formatDate(date, "yyyy-MM"));
            }
        })/*年月日时分秒 的显示与否*/.setType(new boolean[]{true, true, false, false, false, false})
        .setCancelText("取消")
        .setSubmitText("完成")
        .setSubmitColor(ContextCompat.getColor(context, R.color.orange_light))
        .setCancelColor(ContextCompat.getColor(context, R.color.text_gray_light))
        .isCenterLabel(false)
        .setRangDate(selectedDate, endDate)//起始终止年月日设定
        .build();
        pvTime.setDate(Calendar.getInstance());//弹出时选中当前时间
        pvTime.show();
    }

    /**
     * 选择学校
     */
    public void shoAddUniversityDialog(final Context context) {

        // The cast requires context to be an Activity; a null context or a finishing activity
        // shows nothing.
        if (context != null && !((Activity) context).isFinishing()) {

            final Dialog dialog = new Dialog(context, R.style.common_dialog);
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            View dialogView = View.inflate(context, R.layout.dialog_adduniversity, null);
            ImageView imgtv_addUniversity_close = (ImageView) dialogView.findViewById(R.id.iv_addUniversity_close);//关闭
            RecyclerView rv_add_universitys = (RecyclerView) dialogView.findViewById(R.id.rv_add_universitys);
            rv_add_universitys.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // Each call replaces the adapter field, and the handlers below refresh it with
            // setMyDataList(dataList).
            universityAdapter = new AddUniversityAdapter(context, R.layout.item_adduniversity_normal);
            universityAdapter.setOnItemViewClickListener(new ItemViewClickListener() {
                @Override
                public void onItemViewClick(View view, int position, Object itemData) {

                    AppLog.debug("FillUniversityInfoActivity", "shoAddUniversityDialog=" + view.getId() + "---" + R.id.iv_addUniversity_delete2);

                    if (view.getId() == R.id.iv_addUniversity_delete2) {//删除学校
                        // The bounds check keeps a stale position from throwing; removal shifts
                        // later entries down, so removing entry 0 makes the old second choice the
                        // first.
                        if (universityAdapter != null && dataList != null && position >= 0 && position < dataList.size() && dataList.size() >= 1) {

                            dataList.remove(position);
                            universityAdapter.setMyDataList(dataList);
                        }
                    } else if (view.getId() == R.id.ll_addUniversity_add) {//添加学校

                        Intent intent = new Intent(context, ChoseUniversityListActivity.class);
                        // Passes the current majorId and, if any, the first chosen university's
                        // id; the pick returns through the 211 branch of onActivityResult, which
                        // appends to dataList.
                        intent.putExtra("chosemajorkey_id", majorId);
                        if (dataList != null && !dataList.isEmpty()) {
                            intent.putExtra("choseUniversityKey_id", dataList.get(0).getId());

                        }
                        startActivityForResult(intent, 111);
                    }
                }
            });

            rv_add_universitys.setAdapter(universityAdapter);

            universityAdapter.setMyDataList(dataList);//添加数据

            Button btn_addUniversity_ok = (Button) dialogView.findViewById(R.id.btn_addUniversity_ok);
            imgtv_addUniversity_close.setOnClickListener(new DismissDialogListener(this, dialog));
            btn_addUniversity_ok.setOnClickListener(new AddUniversitiesOkListener(this, dialog));

            dialog.setContentView(dialogView);
            // The dialog cannot be cancelled with the back key; the close icon and OK button
            // listeners set above dismiss it.
            dialog.setCancelable(false);
            dialog.show();
            // Window attributes are set after show(): full screen width, content height, anchored
            // to the bottom.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a picker closes without returning data, ends here with no field
        // changed.
        if (data == null) {

            return;
        }

        // Branches on resultCode, not requestCode: 210 major, 211 target university, 212
        // undergraduate school, 213 location; any other code is ignored.
        if (resultCode == 210) {//报考专业
            // A missing extra makes majorId null, which the submit check treats as empty.
            majorId = data.getStringExtra("chosemajorkey_id");
            String chosemajorkeyTitle = data.getStringExtra("chosemajorkey_title");
            if (!TextUtils.isEmpty(chosemajorkeyTitle)) {
                fcFillUniversityMajor.setContentText(chosemajorkeyTitle);
            }
            return;
        } else if (resultCode == 211) {//报考学校

            ChoseCityandMajorBean universitysBean = new ChoseCityandMajorBean();
            universitysBean.setChoseType(2);
            universitysBean.setId(data.getIntExtra("choseUniversityKey_id", -1));
            universitysBean.setName(data.getStringExtra("choseUniversityKey_Name"));
            universitysBean.setImg_url(data.getStringExtra("choseUniversityKey_icon"));
            // Ids below 0, such as the -1 default for a missing extra, are dropped. For example id
            // 57 is appended to dataList and becomes university1Id "57", and the major is cleared
            // because the major picker is keyed by university1Id.
            if (universitysBean.getId() >= 0) {
                if (dataList == null) {

                    dataList = new ArrayList<>();
                }

                dataList.add(universitysBean);
                university1Id = universitysBean.getId() + "";
                // "" + name shows the text "null" when the name extra is absent.
                fcFillUniversityExamUniversity.setContentText(universitysBean.getName() + "");
                fcFillUniversityMajor.setContentText("");
                majorId = "";
            }

            return;
        }
        //本科院校
        else if (resultCode == 212) {
            // -1 when the id extra is missing, which the submit check rejects.
            undergraduate_id = data.getIntExtra("choseUniversityKey_id", -1);
            String choseUniversityKey_Name = data.getStringExtra("choseUniversityKey_Name");
            if (fcFillUniversityUniversity != null) {
                fcFillUniversityUniversity.setContentText(choseUniversityKey_Name);

            }

            return;
        }


        //地点
        else if (resultCode == 213) {
            cityId = data.getIntExtra("choseUniversityKey_id", -1);
            cityParentId = data.getIntExtra("chose_address_key_provinceid", -1);
            String cityName = data.getStringExtra("choseUniversityKey_Name");
            String provinceName = data.getStringExtra("chose_address_key_provinceName");
            String showAddressName = "";

            if (!TextUtils.isEmpty(provinceName)) {
                // Shows only the province with a leading space, or nothing when the province name
                // is empty.
                showAddressName = " " + provinceName;
            }

            if (fcFillUniversityAddress != null) {

                fcFillUniversityAddress.setContentText(showAddressName);
            }
            return;
        }

    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Ids are sent as decimal strings; university2Id may still be null if the dialog's OK was
        // never pressed with two choices.
        RequestUtils.submitUniversityInfo("" + cityId, fcFillUniversityYears.getContentText(), fcFillUniversityGrade.getContentText(), undergraduate_id + "", majorId, university1Id, university2Id, fcFillJob.getContentText(), new HttpCallback() {

            @Override
            public void onFail(Call call, Exception e) {

            }

            @Override
            public void onResponse(Call call, BaseRespBean baseRespBean, String message) {

                // onResponse does not read baseRespBean or message: it marks registration complete
                // on the saved user info, if any, and on the manager, then opens MainActivity and
                // finishes so back does not return to this form.
                UserManager userManager = UserManager.getInstance();
                UserInfo info = userManager.getUserInfo();
                if (info != null) {

                    info.setRegister_status("complete");
                    info.setSHowInterested(true);
                    userManager.saveUserInfo(info);
                }
                userManager.setRegisterStatus("complete");
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_fill_university_info;
    }


    /**
     * Null or empty options show no popup. The SelectDataListener carries type so its handler
     * knows which field the popup serves, and the popup appears at the bottom, anchored on
     * tvTextView.
     */
    protected void showSelectData(List<String> strings, final String type, TextView tvTextView) {

        if (strings == null || strings.isEmpty()) {

            return;
        }
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this, strings, null);
        selectPopupWindow.setOnSelectListener(new SelectDataListener(this, type), tvTextView);

        selectPopupWindow.showAtLocation(tvTextView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same rethrow as the listener classes: the Throwable goes out unchanged, and the return type
     * only satisfies throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
