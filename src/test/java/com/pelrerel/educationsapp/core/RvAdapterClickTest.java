/*
 * Checks that a tap on a list row reaches the item-click listener with the row view, its position
 * and its item. Both BaseRvAdapter and BaseLoadMoreRvAdapter are covered. Each test builds its
 * adapter with null data and the item_loaderror row layout. The shared helper installs the
 * listener, lays out a three-item list at a fixed size, taps the second row and returns it for
 * comparison.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RvAdapterClickTest {

    /**
     * Each click adds its view, position and item flat, so one tap yields three entries, compared
     * as a list.
     */
    private final List<Object> clicks = new ArrayList<>();

    @Test
    public void aRowTapOfAPlainListReachesOnItemViewClick() {
        // Starts with null data; the rows come later from setListData in the helper.
        BaseRvAdapter<String> adapter = new BaseRvAdapter<String>(null, R.layout.item_loaderror) {
            @Override
            protected void convert(BaseRvViewHolder holder, String s, int position) {
            }
        };
        View row = secondRow(adapter);
        assertEquals(Arrays.asList(row, 1, "b"), clicks);
    }

    @Test
    public void aRowTapOfALoadMoreListReachesOnItemViewClick() {
        BaseLoadMoreRvAdapter<String> adapter = new BaseLoadMoreRvAdapter<String>(null) {
            @Override
            public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return BaseRvViewHolder.createViewHolder(context, parent, R.layout.item_loaderror);
            }

            @Override
            protected void convert(BaseRvViewHolder holder, String s, int position) {
            }
        };
        View row = secondRow(adapter);
        assertEquals(Arrays.asList(row, 1, "b"), clicks);
    }

    /** Shows a, b, c in a list and taps b's row. */
    private View secondRow(BaseRvAdapter<String> adapter) {
        adapter.setOnItemViewClickListener((view, position, item) -> clicks.addAll(Arrays.asList(view, position, item)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A fixed 1080x1920 size gives the list room to lay out all three rows.
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        adapter.setListData(Arrays.asList("a", "b", "c"), false);
        // Measuring and laying out by hand creates the row views as children right away, before
        // the tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(1);
        // Confirms child 1 is the holder at layout position 1, the row for "b", so the expected
        // position 1 and item "b" hold.
        assertSame(row, list.findViewHolderForLayoutPosition(1).itemView);
        row.performClick();
        return row;
    }
}
