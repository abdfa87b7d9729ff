// Stand-in for WenldBanner (com.wenld.wenldbanner): the served ViewPager with holder pages, turned by a timer.
package com.wenld.wenldbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.wenld.wenldbanner.helper.Holder;
import com.wenld.wenldbanner.helper.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoTurnViewPager extends ViewPager {
    private List<?> datas = new ArrayList<>();
    private OnPageClickListener clickListener;
    private boolean canTurn;
    private boolean canLoop;
    private long autoTurnTime = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            if (next < datas.size() || canLoop) setCurrentItem(datas.isEmpty() ? 0 : next % datas.size());
            postDelayed(this, autoTurnTime);
        }
    };

    public AutoTurnViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTurnViewPager setPages(final Holder holder) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ViewHolder viewHolder = holder.createView(getContext(), container, position, holder.getViewType(position));
                holder.UpdateUI(getContext(), viewHolder, position, datas.get(position));
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onItemClick(position);
                    }
                });
                container.addView(viewHolder.itemView);
                return viewHolder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public void setmDatas(List<?> datas) {
        this.datas = datas;
        getAdapter().notifyDataSetChanged();
    }

    public AutoTurnViewPager setCanTurn(boolean canTurn) {
        this.canTurn = canTurn;
        removeCallbacks(turn);
        if (canTurn) postDelayed(turn, autoTurnTime);
        return this;
    }

    public AutoTurnViewPager setAutoTurnTime(long time) {
        autoTurnTime = time;
        return setCanTurn(canTurn);
    }

    // Looping turns from the last page back to the first.
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void stopTurning() {
        setCanTurn(false);
    }

    public void setOnItemClickListener(OnPageClickListener listener) {
        clickListener = listener;
    }
}
