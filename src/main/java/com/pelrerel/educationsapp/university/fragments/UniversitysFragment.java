/*
 * Shows the home tab for the user's first and second chosen universities: a horizontal list of
 * colleges, a list of forum posts and two tribe cards, all filled from one network request per
 * university id. initView wires views, adapters and the refresh layout and copies the first
 * university's name, icon and rank from UserManager. getData then requests a university and, on
 * the response, refills collegeListBeans and forumListBeans and the tribe badges. Resume,
 * pull-to-refresh and PersonInfoChangeEvent reload data through the same paths. Clicks bound by
 * ButterKnife enter onViewClicked, which hands a ViewClickClosure to AspectDispatcher; running
 * that closure calls the static handleViewClick. handleViewClick switches tabs or starts
 * activities using the universityId, universityName, universityIcon and universityRank fields left
 * by the last tab selection.
 */
package com.pelrerel.educationsapp.university.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.common.weiget.refreshlayout.MaterialHeader;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.activitys.AiDataWebActivity;
import com.pelrerel.educationsapp.university.activitys.ExperienceActivity;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListThreeActivity;
import com.pelrerel.educationsapp.university.activitys.TribeActivity;
import com.pelrerel.educationsapp.university.activitys.UniversityActivity;
import com.pelrerel.educationsapp.university.activitys.UniversityThreeActivity;
import com.pelrerel.educationsapp.university.adapters.CollegeListAdapter;
import com.pelrerel.educationsapp.university.adapters.UniversityForumListAdapter;
import com.pelrerel.educationsapp.university.otherbeans.CollegeListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.university.otherbeans.UniversityDataRespBean;
import com.pelrerel.educationsapp.user.events.PersonInfoChangeEvent;

import app.ui.tab.BaseEvent;

import app.util.AppConfig;
import app.util.DialogUtils;
import app.util.ToastUtils;
import util.ViewTextHelper;

import listener.ItemViewClickListener;
import http.HttpCallback;

import imageloader.ImageLoader;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UniversitysFragment extends BaseFragement implements OnRefreshLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Id of the university last requested; getData assigns it. It stays empty until the first
     * request, which makes onRefresh do nothing, and every launched activity receives it as
     * universityKey_id.
     */
    private String universityId = "";
    /**
     * Name, icon and rank of the selected university, copied from UserInfo when a tab is chosen;
     * rank is kept as a string by concatenating it onto an empty string.
     */
    private String universityName = "";
    private String universityIcon = "";
    private String universityRank = "";

    Unbinder unbinder;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder viewUnbinder;
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.tv_university_tribeNumbs)
    TextView tvUniversityTribeNumbs;

    @BindView(R.id.rv_university_list)
    RecyclerView rvUniversityList;
    @BindView(R.id.cl_buluo_content)
    ConstraintLayout mClBuluo;
    @BindView(R.id.tv_buluo_title)
    TextView tvBuluoTitle;
    @BindView(R.id.tv_buluo_unread)
    TextView tvBuluoUnread;
    @BindView(R.id.iv_buluo_person)
    ImageView mIvPerson;
    @BindView(R.id.iv_buluo_moon)
    ImageView mIvMoon;
    @BindView(R.id.iv_buluo_starts)
    ImageView mIvStarts;
    @BindView(R.id.iv_buluo_gif)
    ImageView mIvPersonGif;
    @BindView(R.id.tv_buluo_name)
    TextView tvBuluoName;
    @BindView(R.id.iv_university_more)
    ImageView mCollageMore;

    @BindView(R.id.rl_university_other)
    RelativeLayout rlUniversityOther;
    @BindView(R.id.iv_university_other)
    ImageView ivUniversityOther;
    @BindView(R.id.tv_university_other)
    TextView tvUniversityOther;
    @BindView(R.id.tv_university_subother)
    TextView tvUniversitySubother;

    @BindView(R.id.rv_university_forumList)
    RecyclerView rvUniversityForumList;
    @BindView(R.id.tv_university_fraction)
    TextView tvUniversityFraction;
    @BindView(R.id.iv_university_fraction)
    ImageView ivUniversityFraction;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout freshLayout;

    /**
     * Backing list handed to the forum adapter; each response clears it before refilling it, so
     * posts never accumulate across universities.
     */
    private List<PostListBean> forumListBeans;

    private CollegeListAdapter collegeListAdapter;
    private UniversityForumListAdapter universityForumListAdapter;
    @BindView(R.id.tv_university_1)
    TextView tvUniversity1;
    @BindView(R.id.tv_university_2)
    TextView tvUniversity2;
    @BindView(R.id.tv_university_ai)
    TextView tvUniversityAi;
    @BindView(R.id.tv_university_experience)
    TextView tvUniversityExperience;

    @BindView(R.id.tv_university_tribe)
    TextView tvUniversityTribe;
    @BindView(R.id.rl_university_aiData)
    RelativeLayout rlUniversityAiData;

    @BindView(R.id.rl_university_experience)
    RelativeLayout rlUniversityExperience;
    @BindView(R.id.tv_university_name)
    TextView tvUniversityName;
    @BindView(R.id.btn_university_more)
    Button vtnUniversityK;

    @BindView(R.id.ll_university_bottom1)
    LinearLayout llUniversityBottom1;
    @BindView(R.id.rl_university_tribe)
    RelativeLayout rlUniversityTribe;
    @BindView(R.id.tv_tribe_unread)
    TextView tvTribeUnread;
    @BindView(R.id.iv_tribe_thumb)
    ImageView ivTribeThumb;
    @BindView(R.id.tv_tribe_title)
    TextView tvTribeTitle;
    @BindView(R.id.tv_tribe_name)
    TextView tvTribeName;
    @BindView(R.id.iv_university_tribe)
    ImageView ivUniversityTribe;
    @BindView(R.id.tv_university_subtribe)
    TextView tvUniversitySubtribe;
    @BindView(R.id.btn_university_tribe_more)
    TextView btnUniversityTribeMore;
    @BindView(R.id.iv_university_experience)
    ImageView ivUniversityExperience;
    @BindView(R.id.tv_university_subexperience)
    TextView tvUniversitySubexperience;

    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;

    @BindView(R.id.ll_university_searchBar)
    LinearLayout mLlSearchBar;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private UserInfo userInfo;
    /**
     * Data from the last successful response; handleViewClick reads the tribe id and name from it
     * and tolerates it being null before the first response.
     */
    private UniversityDataRespBean bean;
    @BindView(R.id.cl_tribe_content_three)
    ConstraintLayout clTribeContentThree;

    /**
     * Backing list for the college adapter; more than 4 entries turns on the pulsing "more" hint.
     */
    private List<CollegeListBean> collegeListBeans;

    /**
     * Read by collegeMoreAni's top loop after every fade; clearing it lets the current fade finish
     * and then stops the loop.
     */
    private boolean isNeedCollegeMoreAni = false;

    public static UniversitysFragment newInstance() {
        // Both argument strings are null here.
        return newInstance(null, null);
    }

    public static UniversitysFragment newInstance(String param1, String param2) {
        UniversitysFragment fragment = new UniversitysFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        tvUniversity1.setVisibility(View.VISIBLE);
        tvUniversity2.setVisibility(View.VISIBLE);
        tvTopTitle.setText("院校");

        tvUniversity1.setSelected(true);
        userInfo = UserManager.getInstance().getUserInfo();

        // Only the header and the name, icon and rank fields are filled here; universityId stays
        // empty until getData runs.
        if (userInfo != null) {
            if (userInfo.getUniversity1() != null) {
                tvUniversityName.setText(userInfo.getUniversity1().getName());
                universityName = userInfo.getUniversity1().getName();
                universityIcon = userInfo.getUniversity1().getImg_url();
                universityRank = "" + userInfo.getUniversity1().getRank();
            }
        }

        freshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        freshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh is active while load-more is switched off, so the empty onLoadMore
        // callback is not triggered by the footer.
        freshLayout.setEnableAutoLoadMore(true);
        freshLayout.setEnableLoadMore(false);
        freshLayout.setOnRefreshLoadMoreListener(this);


        // collegeList
        collegeListBeans = new ArrayList<>();
        rvUniversityList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvUniversityList.addItemDecoration(new LinearLayoutDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                (int) getResources().getDimension(R.dimen.dp_10), getResources().getColor(R.color.white)));
        collegeListAdapter = new CollegeListAdapter(getContext(), R.layout.item_collegelist, new ItemViewClickListener<CollegeListBean>() {
            @Override
            public void onItemViewClick(View view, int position, CollegeListBean data) {
                // The adapter must put an Integer drawable id on the clicked view as its tag, or
                // this unboxing cast throws. The three known drawables map to checkType 2, 3 and 4
                // and any other tag keeps 1; for example a tag of ic_school_bk_college03 sends
                // check_back_draw_type 3.
                int type = (int) view.getTag();
                Intent intent = new Intent(getContext(), UniversityActivity.class);
                int checkType = 1;
                switch (type) {
                    case R.drawable.ic_school_bk_college02:
                        checkType = 2;
                        break;
                    case R.drawable.ic_school_bk_college03:
                        checkType = 3;
                        break;
                    case R.drawable.ic_school_bk_college04:
                        checkType = 4;
                        break;
                }
                intent.putExtra("check_back_draw_type", checkType);
                intent.putExtra("universityKey_id", universityId);
                // The value universityKey_type_2 marks a launch from a single college, unlike the
                // universityKey_type_1 used by handleViewClick.
                intent.putExtra("universityKey_type", "universityKey_type_2");
                intent.putExtra("universityKey_name", universityName);
                intent.putExtra("universityKey_icon", universityIcon);
                intent.putExtra("universityKey_ranking", universityRank);
                intent.putExtra("collegesKey_id", data.getId());
                intent.putExtra("collegesKey_name", data.getName());
                intent.putExtra("collegesKey_Icon", data.getImg_url());

                // This is the intent that is started, with the extras above. The version flag
                // picks which list activity opens.
                Intent intent1 = new Intent();
                // putExtras copies every extra gathered on the first intent; the first intent
                // itself is never started and only serves as a holder for them.
                intent1.putExtras(intent);
                if (AppConfig.isThreeVersion) {
                    intent1.setClass(UniversitysFragment.this.getContext(), SubUniversityListThreeActivity.class);

                } else {
                    intent1.setClass(UniversitysFragment.this.getContext(), SubUniversityListActivity.class);

                }
                // Child tabs are passed as their toString form, and only when the list has
                // entries.
                if (data.getChildren() != null && !data.getChildren().isEmpty()) {
                    intent1.putExtra("childTabListStr", data.getChildren().toString());
                }
                // The college id is sent again as a string under a second key.
                intent1.putExtra("collegeId", data.getId() + "");
                intent1.putExtra("title", data.getName());
                UniversitysFragment.this.startActivity(intent1);
            }
        });
        rvUniversityList.setAdapter(collegeListAdapter);
        rvUniversityList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The hint is only managed when there are more than 4 colleges, the same threshold
                // getData uses to show it.
                if (null == collegeListBeans || collegeListBeans.size() <= 4) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) rvUniversityList.getLayoutManager();
                // Position 0 means the first college is fully in view; -1 means no item is fully
                // visible.
                int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                layoutManager.findLastCompletelyVisibleItemPosition();
                // Scrolling toward later items (dx > 0) hides the hint and ends its loop.
                // Scrolling back until the first item is fully visible, or none is, shows it again
                // and restarts the fade; for example dx = -12 with firstItem 0 restarts it.
                if (dx > 0) {
                    isNeedCollegeMoreAni = false;
                    mCollageMore.setVisibility(View.GONE);
                } else if (firstItem == 0 || firstItem == -1) {
                    isNeedCollegeMoreAni = true;
                    mCollageMore.setVisibility(View.VISIBLE);
                    collegeMoreAni(true, mCollageMore, 1, 0.3f);
                }
            }
        });
        // ForumList
        forumListBeans = new ArrayList<>();
        rvUniversityForumList.setLayoutManager(new LinearLayoutManager(getContext()));

        universityForumListAdapter = new UniversityForumListAdapter(getContext(), R.layout.item_university_forum);
        universityForumListAdapter.setOnItemViewClickListener(new ItemViewClickListener<PostListBean>() {
            @Override
            public void onItemViewClick(View view, int position, PostListBean data) {
                // Opens the post detail screen by post id alone.
                Intent intent = new Intent();
                intent.setClass(getContext(), PosterDetailsNewActivity.class);
                intent.putExtra("post_id", data.getId());
                startActivity(intent);
            }
        });
        rvUniversityForumList.setAdapter(universityForumListAdapter);

        // Moon and star icons use isTop false, so their fades swap direction after every second
        // with no stop condition.
        if (null != mIvMoon) {
            collegeMoreAni(false, mIvMoon, 1, 0.3f);
        }
        if (null != mIvStarts) {
            collegeMoreAni(false, mIvStarts, 1, 0.3f);
        }
        if (null != mIvPersonGif) {
            ImageLoader.getInstance().display(getContext(), R.drawable.ic_buluo_1, mIvPersonGif);
        }
        if (null != ivTribeThumb) {
            ImageLoader.getInstance().display(getContext(), R.drawable.ic_tribe_icon, ivTribeThumb);
        }
    }


    /**
     * Shows the loading dialog only when the fragment is visible, its activity exists and is not
     * finishing, and the caller asked for one. universityId is assigned before the request is
     * sent, so a later refresh reuses the id whether or not this request succeeds.
     */
    private void getData(String id, boolean isShowLoading) {
        if (isVisible() && null != getActivity() && !getActivity().isFinishing() && isShowLoading) {
            DialogUtils.showLoadingDialog(getActivity(), "数据加载中", true);
        }
        universityId = id;
        RequestUtils.getUniversityData(getActivity(), id, new HttpCallback<UniversityDataRespBean>() {
            @Override
            public void onResponse(Call call, UniversityDataRespBean response, String msg) {
                // Responses arriving after the view is gone, or carrying no data, are dropped
                // before any bound view is touched.
                if (getView() == null || response == null || response.getData() == null) {
                    return;
                }
                bean = response.getData();
                if (bean != null) {
                    if (collegeListBeans != null) {
                        if (collegeListAdapter != null) {
                            // The shared list is cleared and refilled in place rather than
                            // replaced, so the adapter is handed the same list instance on every
                            // response.
                            collegeListBeans.clear();
                            collegeListBeans.addAll(bean.getColleges());
                            collegeListAdapter.setDataListNotifiyAll(collegeListBeans);
                            // For example 6 colleges start the pulsing hint; 3 hide it and clear
                            // the loop flag.
                            if (collegeListBeans.size() > 4) {
                                isNeedCollegeMoreAni = true;
                                mCollageMore.setVisibility(View.VISIBLE);
                                collegeMoreAni(true, mCollageMore, 1, 0.3f);
                            } else {
                                isNeedCollegeMoreAni = false;
                                mCollageMore.setVisibility(View.GONE);
                            }
                        }
                    }
                    // A missing or empty post list clears the forum list, so posts from the
                    // previously shown university do not remain on screen.
                    if (bean.getPost_list() != null && !bean.getPost_list().isEmpty()) {
                        if (forumListBeans != null) {
                            if (universityForumListAdapter != null) {
                                forumListBeans.clear();
                                forumListBeans.addAll(bean.getPost_list());
                                universityForumListAdapter.setDataListNotifiy(forumListBeans);
                            }
                        }
                    } else {
                        if (forumListBeans != null) {
                            if (universityForumListAdapter != null) {
                                if (null == forumListBeans) {
                                    forumListBeans = new ArrayList<>();
                                }
                                forumListBeans.clear();
                                universityForumListAdapter.setDataListNotifiy(forumListBeans);
                            }
                        }
                    }

                    // The same unread rule drives both tribe badges: a count of 0 or less hides
                    // the badge, 1 to 99 shows the number, and anything above 99 shows 99+. For
                    // example 7 shows "7" and 150 shows "99+".
                    if (bean.getTribe() != null) {
                        if (bean.getTribe().getContents() >= 1) {
                            if (bean.getTribe().getContents() > 99) {
                                tvBuluoUnread.setText("99+");
                            } else {
                                tvBuluoUnread.setText("" + bean.getTribe().getContents());
                            }
                            tvBuluoUnread.setVisibility(View.VISIBLE);
                        } else {
                            tvBuluoUnread.setVisibility(View.GONE);
                        }
                        // An empty tribe name leaves the previous name in place.
                        if (!TextUtils.isEmpty(bean.getTribe().getName())) {
                            tvBuluoName.setText(bean.getTribe().getName());
                        }
                        if (bean.getTribe().getContents() >= 1) {
                            if (bean.getTribe().getContents() > 99) {
                                tvTribeUnread.setText("99+");
                            } else {
                                tvTribeUnread.setText("" + bean.getTribe().getContents());
                            }
                            tvTribeUnread.setVisibility(View.VISIBLE);
                        } else {
                            tvTribeUnread.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bean.getTribe().getName())) {
                            tvTribeName.setText(bean.getTribe().getName());
                            // The sub-tribe line is prefixed with ViewTextHelper.getPrefix of
                            // whichever university tab is selected, followed by the tribe name.
                            tvUniversitySubtribe.setText(ViewTextHelper.getPrefix(tvUniversity2.isSelected() ? tvUniversity2 : tvUniversity1) + bean.getTribe().getName());
                        }
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception exception) {
            }
        });
    }

    @Override
    public void onResumeFragment(BaseActivity parentActivity) {
        // Reloads the selected university's tab on every resume.
        handleViewClick(this, tvUniversity2.isSelected() ? tvUniversity2 : tvUniversity1, null);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only personal-info changes reload data, and a change of type 3 is skipped entirely.
        if (event instanceof PersonInfoChangeEvent) {
            PersonInfoChangeEvent personInfoChangeEvent = (PersonInfoChangeEvent) event;
            if (personInfoChangeEvent != null) {
                if (personInfoChangeEvent.isPersonalChange()) {
                    if (personInfoChangeEvent.getType() == 3) {
                        return;
                    }
                    setUniversityData(true);
                }
            }
        }
    }

    /**
     * Re-reads UserInfo first so the reload picks up the changed profile. With tab 2 selected it
     * delegates to the tab-2 branch of handleViewClick; otherwise it refreshes the header and
     * requests university 1, always with the loading dialog.
     */
    private void setUniversityData(boolean isShowLoading) {
        userInfo = UserManager.getInstance().getUserInfo();
        if (tvUniversity2.isSelected()) {
            handleViewClick(this, tvUniversity2, null);
            return;
        }
        if (userInfo != null) {
            if (userInfo.getUniversity1() != null) {
                tvUniversityName.setText(UserManager.getInstance().getUserInfo().getUniversity1().getName());
                universityName = userInfo.getUniversity1().getName();
                universityIcon = userInfo.getUniversity1().getImg_url();
                universityRank = "" + userInfo.getUniversity1().getRank();
                getData(userInfo.getUniversity1().getId() + "", true);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick method to the view returned by
        // the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view references after the view hierarchy is torn down.
        viewUnbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_universitys;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the host.
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the currently selected university. The refresh indicator is finished at once
        // rather than when the response arrives.
        if (!TextUtils.isEmpty(universityId)) {
            getData(universityId, true);
        }
        freshLayout.finishRefresh();
    }


    // Fades the view back and forth; the top hint stops once isNeedCollegeMoreAni is cleared.
    private void collegeMoreAni(final boolean isTop, final View v, float start, float end) {
        // Each call runs a one-second alpha fade from start to end, and on its end calls itself
        // with the two values swapped; from the arguments used here that gives 1 to 0.3, then 0.3
        // to 1, and so on.
        Animation animation = new AlphaAnimation(start, end);
        animation.setDuration(1000);
        v.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The top hint only continues while isNeedCollegeMoreAni is set; the moon and star
                // icons (isTop false) continue unconditionally.
                if (isTop) {
                    if (isNeedCollegeMoreAni) {
                        collegeMoreAni(isTop, v, end, start);
                    }
                } else {
                    collegeMoreAni(isTop, v, end, start);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // AspectJ join point describing the execution of onViewClicked(View).
    private static JoinPoint.StaticPart ON_VIEW_CLICKED_JOIN_POINT;

    static {
        // The join point must exist before any click arrives, because onViewClicked passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onViewClicked as a public void method taking one View named view; the
        // arguments, including the final number, are passed through exactly as written.
        Factory factory = new Factory("UniversitysFragment.java", UniversitysFragment.class);
        ON_VIEW_CLICKED_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.university.fragments.UniversitysFragment", "android.view.View", "view", "", "void"), 354);
    }

    /**
     * Static and given the fragment explicitly, so that both the closure and direct callers can
     * reach it. The join point argument is not read. Ids that are not listed below do nothing.
     */
    static final void handleViewClick(UniversitysFragment object, View view, JoinPoint thisJoinPoint) {

        switch (view.getId()) {
            // All four tribe entry points open the same screen; the tribe id and name are added
            // only once a response with a tribe has arrived.
            case R.id.btn_university_tribe_more:
            case R.id.cl_buluo_content:
            case R.id.cl_tribe_content_three:
            case R.id.rl_university_tribe:
                Intent intent3 = new Intent(object.getContext(), TribeActivity.class);
                if (object.bean != null && object.bean.getTribe() != null) {
                    intent3.putExtra("tribe_id", object.bean.getTribe().getId());
                    intent3.putExtra("tribe_name", object.bean.getTribe().getName());
                }
                object.startActivity(intent3);
                break;
            // Opens the university screen for the university itself, with the college keys filled
            // from the university's own id and name.
            case R.id.btn_university_more:
                Intent intent = new Intent();
                if (AppConfig.isThreeVersion) {
                    intent.setClass(object.getContext(), UniversityThreeActivity.class);
                } else {
                    intent.setClass(object.getContext(), UniversityActivity.class);
                }
                intent.putExtra("universityKey_type", "universityKey_type_1");
                intent.putExtra("universityKey_id", object.universityId);
                intent.putExtra("universityKey_name", object.universityName);
                intent.putExtra("universityKey_icon", object.universityIcon);
                intent.putExtra("universityKey_ranking", object.universityRank);
                intent.putExtra("collegesKey_id", object.universityId + "");
                intent.putExtra("collegesKey_name", object.universityName);
                object.startActivity(intent);
                break;
            case R.id.ll_university_searchBar:
                Intent intent1 = new Intent();
                // The three-version screen receives only type, id and name; the other screen also
                // receives icon, rank and the college keys.
                if (AppConfig.isThreeVersion) {
                    intent1.setClass(object.getContext(), UniversityThreeActivity.class);
                } else {
                    intent1.setClass(object.getContext(), UniversityActivity.class);
                    intent1.putExtra("universityKey_icon", object.universityIcon);
                    intent1.putExtra("universityKey_ranking", object.universityRank);
                    intent1.putExtra("collegesKey_id", object.universityId + "");
                    intent1.putExtra("collegesKey_name", object.universityName);
                }

                intent1.putExtra("universityKey_type", "universityKey_type_1");
                intent1.putExtra("universityKey_id", object.universityId);
                intent1.putExtra("universityKey_name", object.universityName);
                object.startActivity(intent1);
                break;
            // The tribe name set here is still the previous university's, because getData answers
            // asynchronously; its answer sets it again for the new one.
            case R.id.tv_university_1:
                // Selection state and background are swapped together; getPrefix and
                // onResumeFragment both read isSelected to know which tab is active.
                object.tvUniversity2.setSelected(false);
                object.tvUniversity2.setBackgroundResource(R.color.transparent);
                object.tvUniversity1.setSelected(true);
                object.tvUniversity1.setBackgroundResource(R.drawable.ic_bg_university_small);
                if (object.bean != null && object.bean.getTribe() != null
                        && !TextUtils.isEmpty(object.bean.getTribe().getName())) {
                    object.tvUniversitySubtribe.setText(ViewTextHelper.getPrefix(object.tvUniversity1) + object.bean.getTribe().getName());
                }
                if (object.userInfo != null) {
                    if (object.userInfo.getUniversity1() != null) {
                        // getData sets universityId synchronously, and the name, icon and rank are
                        // updated just after it, before any response can arrive. Without a first
                        // university, the tab switches but the ids and shown data stay as they
                        // were.
                        object.getData(object.userInfo.getUniversity1().getId() + "", true);
                        object.universityName = object.userInfo.getUniversity1().getName();
                        object.universityIcon = object.userInfo.getUniversity1().getImg_url();
                        object.universityRank = "" + object.userInfo.getUniversity1().getRank();
                    }
                }
                break;
            case R.id.tv_university_2:
                object.tvUniversity1.setSelected(false);
                object.tvUniversity1.setBackgroundResource(R.color.transparent);
                object.tvUniversity2.setSelected(true);
                object.tvUniversity2.setBackgroundResource(R.drawable.ic_bg_university_small);
                if (object.bean != null && object.bean.getTribe() != null
                        && !TextUtils.isEmpty(object.bean.getTribe().getName())) {
                    object.tvUniversitySubtribe.setText(ViewTextHelper.getPrefix(object.tvUniversity2) + object.bean.getTribe().getName());
                }
                if (object.userInfo != null) {
                    if (object.userInfo.getUniversity2() != null) {
                        // If the user has no second university, selecting this tab leaves the
                        // first university's data and ids in place.
                        object.getData(object.userInfo.getUniversity2().getId() + "", true);
                        object.universityName = object.userInfo.getUniversity2().getName();
                        object.universityIcon = object.userInfo.getUniversity2().getImg_url();
                        object.universityRank = "" + object.userInfo.getUniversity2().getRank();
                    }
                }
                break;
            case R.id.rl_university_aiData:
                // The AI data page receives only the university id.
                Intent intent2 = new Intent(object.getContext(), AiDataWebActivity.class);
                intent2.putExtra("universityKey_id", object.universityId);
                object.startActivity(intent2);
                break;
            case R.id.rl_university_experience:
                Intent intent5 = new Intent(object.getContext(), ExperienceActivity.class);
                intent5.putExtra("universityKey_id", object.universityId);
                intent5.putExtra("universityKey_name", object.universityName);
                intent5.putExtra("universityKey_icon", object.universityIcon);
                intent5.putExtra("universityKey_ranking", object.universityRank);
                object.startActivity(intent5);
                break;
            case R.id.rl_university_other:
                // This entry shows a toast and opens nothing.
                ToastUtils.showToastIfNotEmpty("我们正在努力的开发中，敬请期待");
                break;
        }
    }

    @OnClick({R.id.tv_university_1, R.id.tv_university_2, R.id.btn_university_more, R.id.rl_university_aiData, R.id.rl_university_tribe, R.id.rl_university_experience, R.id.rl_university_other, R.id.cl_buluo_content, R.id.ll_university_searchBar, R.id.btn_university_tribe_more, R.id.cl_tribe_content_three})
    public void onViewClicked(View view) {
        try {
            // Packs the fragment, the clicked view and a join point built from the static part
            // into the closure's state array, in the order that ViewClickClosure.run reads them;
            // the flag value passed to linkClosureAndJoinPoint is used as written. The dispatcher
            // then decides when and whether the closure runs.
            ProceedingJoinPoint viewClickClosure = new ViewClickClosure(
                    new Object[]{this, view, Factory.makeJP(ON_VIEW_CLICKED_JOIN_POINT, this, this, view)}).
                    linkClosureAndJoinPoint(69648);

            AspectDispatcher.getInstance().dispatch(viewClickClosure);
        } catch (Throwable throwable) {
            // Any Throwable from the dispatch is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any Throwable raised by the advice without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable
        // propagates as-is; the RuntimeException return type lets the call site be written as a
        // throw statement.
        throw (T) thrown;
    }
}
