/*
 * View holder for a row that shows a university's top colleges as a horizontal list. The
 * constructor builds the list, its divider and one CollegeListAdapter whose click handler opens a
 * college screen. onConvert stores the university id and swaps the adapter's data. That click
 * handler reads universityId when tapped, so it uses the id from the latest bind.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrerel.commonlibs.bean.BaseBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListThreeActivity;
import com.pelrerel.educationsapp.university.adapters.CollegeListAdapter;
import com.pelrerel.educationsapp.university.otherbeans.CollegeListBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import listener.OnPostItemViewClickListener;
import listener.ItemViewClickListener;

import app.util.AppConfig;

import java.util.List;

public class UniversityBannerThreeViewHolder extends BaseRvViewHolder {

    private Context context;
    private RecyclerView mRvCollectList;
    /**
     * Created once per holder and reused across binds; only its data list is replaced.
     */
    private final CollegeListAdapter collegeListAdapter;
    /**
     * Written in onConvert and read by the college click handler, so taps use the most recently
     * bound university.
     */
    private String universityId;

    public UniversityBannerThreeViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        mRvCollectList = (RecyclerView) getView(R.id.rv_university_collectList);
        mRvCollectList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The divider width comes from the dp_10 dimension, cast to int, so any fraction is
        // dropped.
        mRvCollectList.addItemDecoration(new LinearLayoutDivider(itemView.getContext(), 0, (int) itemView.getContext().getResources().getDimension(R.dimen.dp_10), itemView.getContext().getResources().getColor(R.color.white)));
        collegeListAdapter = new CollegeListAdapter(itemView.getContext(), R.layout.item_collegelist, new ItemViewClickListener<CollegeListBean>() {
            @Override
            public void onItemViewClick(View view, int position, CollegeListBean item) {
                Intent intent = new Intent();
                // AppConfig.isThreeLevelUniversity chooses which of the two list screens opens.
                if (AppConfig.isThreeLevelUniversity) {
                    intent.setClass(itemView.getContext(), SubUniversityListThreeActivity.class);
                } else {
                    intent.setClass(itemView.getContext(), SubUniversityListActivity.class);
                }
                // childTabListStr is added only for a non-empty child list and holds that list's
                // toString text.
                if(item.getChildren()!=null&&!item.getChildren().isEmpty()){
                    intent.putExtra("childTabListStr", item.getChildren().toString());
                }
                // The empty-string concatenation turns the id into a String extra.
                intent.putExtra("collegeId", "" + item.getId());
                intent.putExtra("universityKey_id", universityId);
                intent.putExtra("title", item.getName());
                itemView.getContext().startActivity(intent);
            }
        });
        mRvCollectList.setAdapter(collegeListAdapter);
    }

    @Override
    public void onConvert(BaseBean listbean, int position, OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener) {
        super.onConvert(listbean, position, listener);
        // Beans that are not PostListBean are ignored, so the adapter keeps its previous data.
        if (listbean instanceof PostListBean) {
            PostListBean bean = (PostListBean) listbean;
            if (bean != null && bean.getTopCollegeBean() != null) {
                List<CollegeListBean> collegeListBeans = bean.getTopCollegeBean().getTopCollegeList();
                universityId = bean.getTopCollegeBean().getUniversityId();
                if (collegeListAdapter != null) {
                    collegeListAdapter.setDataListNotifiyAll(collegeListBeans);
                }
            } else {
                if (collegeListAdapter != null) {
                    collegeListAdapter.setDataListNotifiyAll(null);
                }
            }
        }
    }
}
