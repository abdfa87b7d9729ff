/*
 * Feeds a home list in which position 0 is always a banner carousel and every other position is a
 * post row. onCreateViewHolder and onBindViewHolder both branch on the type from getItemViewType,
 * so the casts in onBindViewHolder match the holder that was created. Banner clicks go to
 * bannerlistener with the clicked PostListPicturesBean. Post rows get the post listener through
 * PostListViewHolder. setListData replaces the list and redraws everything.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wenld.wenldbanner.AutoTurnViewPager;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.wenld.wenldbanner.OnPageClickListener;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.weiget.CardTransformer;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.home.viewholder.PostListViewHolder;
import com.pelrerel.educationsapp.home.viewholder.WenldBannerGallertViewHolder;

import com.wenld.wenldbanner.helper.UIContact;

import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import app.util.DensityUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HotListApater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * TYPEBANNER is returned only for position 0. Every other position uses TYPE_POSTLIST.
     */
    private int TYPEBANNER = 1;
    private int TYPE_TOPICLIST = 2;
    private int TYPE_POSTLIST = 3;
    /**
     * Handed to the banner's page indicator in setData.
     */
    private int[] indicatorGrouop = new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused};
    private List<HomeBean> dataList = new ArrayList<>();

    public HotListApater() {

    }

    /**
     * Keeps the given list itself, so the caller's later changes show up only after another
     * notify. A null list gives zero items.
     */
    public void setListData(List<HomeBean> homeBeans) {
        dataList = homeBeans;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than TYPEBANNER gets a post-row holder.
        if (viewType == TYPEBANNER) {
            return new TopBannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_topbanner, viewGroup, false));
        } else {
            return new PostListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postlist, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The row's HomeBean is taken by index. Row 0 gets the banner listener and all others get
        // the post listener.
        if (viewHolder.getItemViewType() == TYPEBANNER) {
            ((TopBannerViewHolder) viewHolder).setData(dataList.get(i), i, bannerlistener);
        } else {
            ((PostListViewHolder) viewHolder).setData(dataList.get(i), i, listener);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The banner is tied to position 0, so the HomeBean at index 0 must carry the banner list.
        if (position == 0) {
            return TYPEBANNER;
        } else {
            return TYPE_POSTLIST;
        }
    }

    private class TopBannerViewHolder extends RecyclerView.ViewHolder {
        private AutoTurnViewPager autoTurnViewPager;
        private DefaultPageIndicator mIndicator;
        private FrameLayout mFlTopicLabel;

        private final int screenWidth;

        public TopBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            autoTurnViewPager = itemView.findViewById(R.id.autoTurnViewPager);
            mIndicator = itemView.findViewById(R.id.ip_banner_indicator);
            screenWidth = ScreenUtils.getScreenWidth(itemView.getContext());

        }

        public void setData(HomeBean homeBean, final int position, final ItemViewClickListener<PostListPicturesBean> listener) {
            if (homeBean != null) {
                // 头部导航图
                if (homeBean.getBannerList() != null && !homeBean.getBannerList().isEmpty()) {
                    ViewGroup.LayoutParams layoutParams = autoTurnViewPager.getLayoutParams();
                    // The width is 300 dp converted to pixels.
                    float bannerWidth = DensityUtils.dpToPx(itemView.getContext(), 300);
                    layoutParams.width = (int) bannerWidth;
                    // The height keeps a 15:7 ratio. If 300 dp comes to 900 px, the height is 900
                    // / (15/7) = 420 px.
                    layoutParams.height = (int) (float) (bannerWidth / (15.0 / 7));
                    autoTurnViewPager.setLayoutParams(layoutParams);
                    autoTurnViewPager.setVisibility(View.VISIBLE);
                    autoTurnViewPager.setPages(new WenldBannerGallertViewHolder()).setCanTurn(true).setAutoTurnTime(2000).setCanLoop(true);
                    autoTurnViewPager.setOffscreenPageLimit(3);
                    autoTurnViewPager.setPageMargin(45);

                    autoTurnViewPager.setPageTransformer(false, new CardTransformer(290, 0.08f));

                    mIndicator.setPageIndicator(indicatorGrouop);
                    // Binds the banner pages and the indicator to the same list.
                    UIContact.with(autoTurnViewPager, mIndicator).setData(homeBean.getBannerList());
                    if (listener != null) {
                        // With a null listener no click listener is set on the carousel here.
                        autoTurnViewPager.setOnItemClickListener(new OnPageClickListener() {
                            @Override
                            public void onItemClick(int itemPosition) {
                                // The banner list is read again at click time and indexed by the
                                // clicked page.
                                listener.onItemViewClick(autoTurnViewPager, itemPosition, homeBean.getBannerList().get(itemPosition));
                            }
                        });
                    }
                } else {
                    autoTurnViewPager.setVisibility(View.GONE);
                }

            } else {
                autoTurnViewPager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handed to every post row in onBindViewHolder, so it takes effect on rows bound after it is
     * set.
     */
    private OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener;

    public void setOnItemViewClickListener(OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener) {
        this.listener = listener;
    }

    /**
     * Used only by the banner row at position 0.
     */
    private ItemViewClickListener<PostListPicturesBean> bannerlistener;
    public void setBannerlistener(ItemViewClickListener<PostListPicturesBean> bannerlistener) {
        this.bannerlistener = bannerlistener;
    }



    /**
     * Returns the adapter's own list reference, or null if setListData was given null.
     */
    public List<HomeBean> getDataList() {
        return dataList;
    }
}
