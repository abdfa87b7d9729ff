// Stand-in for WenldBanner (com.wenld.wenldbanner): gives the pager its data and lets the indicator follow it.
package com.wenld.wenldbanner.helper;

import com.wenld.wenldbanner.AutoTurnViewPager;
import com.wenld.wenldbanner.DefaultPageIndicator;

import java.util.List;

public class UIContact {
    private final AutoTurnViewPager pager;
    private final DefaultPageIndicator indicator;

    private UIContact(AutoTurnViewPager pager, DefaultPageIndicator indicator) {
        this.pager = pager;
        this.indicator = indicator;
    }

    public static UIContact with(AutoTurnViewPager pager, DefaultPageIndicator indicator) {
        return new UIContact(pager, indicator);
    }

    public void setData(List<?> datas) {
        pager.setmDatas(datas);
        indicator.follow(pager, datas.size());
    }
}
