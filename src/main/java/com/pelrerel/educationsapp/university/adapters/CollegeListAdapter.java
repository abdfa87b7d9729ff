package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.CollegeListBean;

import listener.ItemViewClickListener;

import imageloader.ImageLoader;

public class CollegeListAdapter extends BaseRvAdapter<CollegeListBean> {
    public CollegeListAdapter(Context mContext) {
        super(mContext);
    }
    /**
     * Sets the inherited listener field, which convert checks before wiring row clicks.
     */
    public CollegeListAdapter(Context mContext, int layoutRes, ItemViewClickListener<CollegeListBean> listener) {
        super(mContext, layoutRes);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseRvViewHolder holder, CollegeListBean data, int position) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        holder.setText(R.id.tv_colleges_name, data.getName());
        if (!TextUtils.isEmpty(data.getImg_url())){
            ImageLoader.getInstance().loadImage(mContext, data.getImg_url(), (ImageView) holder.getView(R.id.iv_colleges_icon));
        }
        holder.getView(R.id.fl_itemCollege_root).setBackgroundResource(getBackgroudResId(position));
        // Background and tag both come from getBackgroudResId, so for any row they hold the same
        // drawable id.
        holder.getView(R.id.fl_itemCollege_root).setTag(getBackgroudResId(position));
        if (listener != null) {
            holder.itemView.setOnClickListener(new CollegeListAdapter$1(this, position));

        }
    }

    private int[] bgResouses = {R.drawable.ic_school_bk_college01, R.drawable.ic_school_bk_college02, R.drawable.ic_school_bk_college03, R.drawable.ic_school_bk_college04};

    /**
     * Cycles through the four drawables by position. For example, position 5 gives 5 % 4 = 1, the
     * second drawable. Negative positions fall back to the first drawable.
     */
    private int getBackgroudResId(int position) {
        if (bgResouses == null || position < 0) {
            return R.drawable.ic_school_bk_college01;
        }
        int index = position % bgResouses.length;
        return bgResouses[index];
    }
}
