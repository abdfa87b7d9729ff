/*
 * Feeds a two-level expandable list from a list of beans: each bean is a group, and the bean's
 * getChildren() list holds that group's child rows. Callers hand in data through setDataList,
 * which triggers a refresh. The list view then pulls counts, items and row views through the
 * adapter callbacks. The type string chosen at construction only affects the location icon on the
 * first group row. Group and child rows are inflated once and then reused through holders stored
 * in each view's tag.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import java.util.List;

public class ChaseCityOrMajorAdapter extends BaseExpandableListAdapter {

    private List<ChoseCityandMajorBean> dataList;
    /**
     * Defaults to empty, so the no-argument constructor leaves the location icon hidden on every
     * group, because getGroupView only matches "universitys" or "city".
     */
    private String type = "";

    public ChaseCityOrMajorAdapter() {
    }

    public ChaseCityOrMajorAdapter(String type) {
        this.type = type;
    }

    //给adapter传入数据的方法
    public void setDataList(List<ChoseCityandMajorBean> data) {
        this.dataList = data;
        // The refresh makes the list re-query getGroupCount and rebuild the visible rows;
        // replacing the list without it would leave the old rows on screen.
        notifyDataSetChanged();
    }


    //获取一级菜单的数量
    @Override
    public int getGroupCount() {
        // Null-checked so the list can be attached before setDataList is called; an unset or empty
        // list shows no groups.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * 获取一级菜单中二级菜单的数量
     *
     * @param groupPosition 一级菜单的索引
     * @return 一级菜单中二级菜单的数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires dataList to be set, and requires a non-null children list for any non-null
        // group; only a null group entry counts as zero children.
        return dataList.get(groupPosition) == null ? 0 : dataList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; a child id is unique only
        // together with its group position.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A new row is inflated and its views are looked up once; the holder then rides on the
        // view's tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_majors_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_majorGroup_title);
            holder.tvChildNums = convertView.findViewById(R.id.tv_majorGroup_nums);
            holder.mLocation = convertView.findViewById(R.id.iv_majors_location);
            holder.mArraw = convertView.findViewById(R.id.iv_itemMajor_other);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // With no data set, binding is skipped entirely, so a recycled row keeps whatever it
        // showed last.
        if (dataList != null && !dataList.isEmpty()) {
            holder.tvTitle.setText(dataList.get(groupPosition).getName());
            if (dataList.get(groupPosition) != null && dataList.get(groupPosition).getChildren() != null) {
                // The count is the size of the children list, for example a group with 12 children
                // reads "12"; a null children list leaves the previous text in place.
                holder.tvChildNums.setText(dataList.get(groupPosition).getChildren().size() + "");
            }

            // Only the first group can show the location icon, and only for the two matching
            // types; every other case sets GONE explicitly so a recycled first-group view does not
            // carry the icon over.
            if (groupPosition == 0) {
                if (TextUtils.equals("universitys", type) || TextUtils.equals("city", type)) {
                    holder.mLocation.setVisibility(View.VISIBLE);
                } else {
                    holder.mLocation.setVisibility(View.GONE);
                }
            } else {
                holder.mLocation.setVisibility(View.GONE);
            }

            // The arrow follows the expansion state the list passes in, switching between the
            // pack-up and pack-down icons on every bind.
            if (isExpanded) {
                holder.mArraw.setImageResource(R.drawable.ic_pack_up);
            } else {
                holder.mArraw.setImageResource(R.drawable.ic_pack_down);
            }
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_majors_sub, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_itemMajor_title);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Assumes the group entry is non-null; an empty or null children list skips binding,
        // leaving a recycled row's earlier title.
        if (dataList != null && dataList.get(groupPosition).getChildren() != null && !dataList.get(groupPosition).getChildren().isEmpty()) {
            holder.tvTitle.setText(dataList.get(groupPosition).getChildren().get(childPosition).getName());
        }
        return convertView;
    }

    /*子列表是否可选中*/
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events to its listener.
        return true;
    }

    /**
     * 一级菜单的ViewHolder
     */
    class GroupViewHolder {
        private TextView tvTitle;    //一级菜单专业的标题
        private TextView tvChildNums;    //一级菜单专业下的专业的数量
        private ImageView mLocation;
        private ImageView mArraw;    //展开/收起箭头
    }

    /**
     * 二级菜单的ViewHolder
     */
    class ChildViewHolder {
        TextView tvTitle;
    }
}
