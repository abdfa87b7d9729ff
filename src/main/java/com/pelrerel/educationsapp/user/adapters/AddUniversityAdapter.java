/*
 * Lists the chosen universities, followed by an add tile while fewer than two are chosen.
 * setMyDataList copies the given list and appends a null row as that tile. convert shows the tile
 * text for the null row, and the name plus a delete button for real rows. Taps on add or delete go
 * to the item click listener.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.content.Context;
import android.view.View;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选报考院校（最多两所），末尾是“添加”格子
 */
public class AddUniversityAdapter extends BaseRvAdapter<ChoseCityandMajorBean> {

    public AddUniversityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * The chosen universities; a null row at the end stands for the add tile while fewer than two are chosen.
     */
    public void setMyDataList(List<ChoseCityandMajorBean> list) {
        List<ChoseCityandMajorBean> rows = new ArrayList<>();
        if (list != null) {
            rows.addAll(list);
        }
        // For example, zero chosen gives one row, the tile, and one chosen gives two rows. Two
        // chosen gives just the two names. Three or more are kept whole with no tile.
        if (rows.size() < 2) {
            rows.add(null);
        }
        setDataListNotifiyAll(rows);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, final ChoseCityandMajorBean item, final int position) {
        View add = holder.getView(R.id.ll_addUniversity_add);
        View delete = holder.getView(R.id.iv_addUniversity_delete2);
        holder.setText(R.id.tv_addUniversity_name, item == null ? "+ 添加" : item.getName());
        delete.setVisibility(item == null ? View.GONE : View.VISIBLE);
        // Real rows clear the add listener. Holders are reused, so a row recycled from the tile
        // would otherwise keep the tile's listener.
        add.setOnClickListener(item != null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The add tile passes null as the item, while delete passes the chosen
                    // university.
                    listener.onItemViewClick(v, position, null);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(v, position, item);
                }
            }
        });
    }
}
