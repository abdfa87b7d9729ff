/*
 * View holder for a university banner: the constructor looks up the icon, name, rank hint, rank
 * and top-info container once, and the class exposes each of them through a getter and setter
 * pair. It overrides no binding method, so the data in these views comes from whoever holds the
 * holder.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;

//大学Banner
public class UniversityBannerViewHolder extends BaseRvViewHolder {

    private Context context;
    EaseImageView ivUniversityIcon;
    TextView tvUniversityName;
    TextView tvUniversityRankHint;
    TextView tvUniversityRank;
    RelativeLayout rlUniversityTopInfo;

    /**
     * Each getView result is cast to the type expected here, so the layout must use these view
     * types for these ids or construction fails with a ClassCastException.
     */
    public UniversityBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ivUniversityIcon = (EaseImageView) getView(R.id.iv_university_icon);
        tvUniversityName = (TextView) getView(R.id.tv_university_name);
        tvUniversityRankHint = (TextView) getView(R.id.tv_university_rankHint);
        tvUniversityRank = (TextView) getView(R.id.tv_university_rank);
        rlUniversityTopInfo = (RelativeLayout) getView(R.id.rl_university_topInfo);
    }

    public EaseImageView getIvUniversityIcon() {
        return ivUniversityIcon;
    }

    /**
     * Each setter replaces only the stored reference; the earlier view stays in the layout, and
     * later getter calls return the new one.
     */
    public void setIvUniversityIcon(EaseImageView ivUniversityIcon) {
        this.ivUniversityIcon = ivUniversityIcon;
    }

    public TextView getTvUniversityName() {
        return tvUniversityName;
    }

    public void setTvUniversityName(TextView tvUniversityName) {
        this.tvUniversityName = tvUniversityName;
    }

    public TextView getTvUniversityRankHint() {
        return tvUniversityRankHint;
    }

    public void setTvUniversityRankHint(TextView tvUniversityRankHint) {
        this.tvUniversityRankHint = tvUniversityRankHint;
    }

    public TextView getTvUniversityRank() {
        return tvUniversityRank;
    }

    public void setTvUniversityRank(TextView tvUniversityRank) {
        this.tvUniversityRank = tvUniversityRank;
    }

    public RelativeLayout getRlUniversityTopInfo() {
        return rlUniversityTopInfo;
    }

    public void setRlUniversityTopInfo(RelativeLayout rlUniversityTopInfo) {
        this.rlUniversityTopInfo = rlUniversityTopInfo;
    }
}
