/*
 * Fills a TabLayout with one tab per tab bean, each with a custom view holding a title and an
 * underline. When the selection changes, it restyles those views and then forwards the event to an
 * optional callback. getTabView reads the bean list that initView stores, so initView must assign
 * the list before it builds any tab. A null context makes getTabView return no view, and then
 * changeTabStatus has nothing to restyle.
 */
package com.pelrerel.educationsapp.post.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.post.beans.CommentsTabBean;
import com.pelrerel.educationsapp.post.interfaces.OnTablayoutSelectCallback;

import java.util.ArrayList;
import java.util.List;

public class CommentsTabLayoutUtils {
    private Context context;
    private TabLayout mTabLayout;
    private List<CommentsTabBean> tabBeanList;
    public CommentsTabLayoutUtils(Context context) {
        this.context = context;
        tabBeanList = new ArrayList<>();
    }
    public void initView(final TabLayout mTabLayout, List<CommentsTabBean> tabBeanList, final OnTablayoutSelectCallback callback) {
        // Both fields are set before the null check, so getTabView inside the loop sees this list.
        // A null TabLayout returns before any tab or listener is added.
        this.tabBeanList = tabBeanList;
        this.mTabLayout = mTabLayout;
        if(mTabLayout == null)
            return;
        if(tabBeanList != null && !tabBeanList.isEmpty()) {

            for (int i = 0; i < tabBeanList.size(); i++) {
                TabLayout.Tab tab = mTabLayout.newTab();
                if(i == 0) {
                    tab.select();

                }
                tab.setText(tabBeanList.get(i).getName());
                // The custom view also carries the title; if context is null it is null, and
                // changeTabStatus later returns early for that tab.
                tab.setCustomView(getTabView(i));
                mTabLayout.addTab(tab);
            }

        }
        // The listener is added after the tabs, so selections made while they are being added
        // reach neither changeTabStatus nor the callback. The first tab's selected look comes from
        // getTabView instead. Calling initView again on the same layout adds one more listener.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab,true);
                if(callback  != null) {
                    callback.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab,false);
                if(callback  != null) {
                    callback.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(callback  != null) {
                    callback.onTabReselected(tab);
                }
            }
        });
    }

    /**
     * Builds a detached tab view (no parent) with the bean's name as its title. Position 0 gets
     * the selected underline and dark title colour; other positions keep the layout's defaults.
     */
    public View getTabView(int position) {
        if(context == null)
            return null;
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_subuniversity_tab,null);
        View v_tab_line = view.findViewById(R.id.v_tab_line);
        TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);

        if(tabBeanList != null && !tabBeanList.isEmpty()) {
            // An out-of-range position, such as -1 or the list size, leaves the layout's default
            // title text.
            if(position >= 0 && position < tabBeanList.size()) {

                tv_tab_title.setText(tabBeanList.get(position).getName());

            }

        }
        if(position == 0) {

            v_tab_line.setVisibility(View.VISIBLE);
            tv_tab_title.setTextColor(context.getResources().getColor(R.color.text_black_12));
        }
        return view;
    }
    /**
     * Selected tabs show the underline and an 18sp dark title; unselected tabs get a 14sp light
     * title and an INVISIBLE underline. INVISIBLE still keeps the underline's space in the layout.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect  ) {
        View customView = tab.getCustomView();
        if(customView == null)
            return;
        TextView tv_tab_title = (TextView) customView.findViewById(R.id.tv_tab_title);
        View v_tab_line = customView.findViewById(R.id.v_tab_line);
        if(isSelect) {
            if(v_tab_line != null) {

                v_tab_line.setVisibility(View.VISIBLE);
            }
            if(tv_tab_title != null) {
                if(context == null)
                    return;

                tv_tab_title.setTextColor(context.getResources().getColor(R.color.text_black_12));
                tv_tab_title.setTextSize(18);
            }
        } else {
            if(tv_tab_title != null) {
                // With a null context this returns before the underline is hidden, so only the
                // colour and size change is skipped and the line stays visible.
                if(context == null)
                    return;
                tv_tab_title.setTextColor(context.getResources().getColor(R.color.text_black_light));
                tv_tab_title.setTextSize(14);
            }
            if(v_tab_line != null) {

                v_tab_line.setVisibility(View.INVISIBLE);
            }

        }
    }
}
