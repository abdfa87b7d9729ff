/*
 * Shows a post's pictures in an auto-turning, card-style pager with an "n/total" counter, and
 * opens a full-screen PictureSelector preview when a picture is tapped. setBannerData makes the
 * pager square and builds the page beans. It also builds a LocalMedia list in the same order with
 * absolute URLs, then wires the click and page-change listeners. preViewSingleImage reuses that
 * shared media list, starting from the first picture, and stopBanner stops auto-turning and drops
 * the pager reference.
 */
package com.pelrerel.educationsapp.post.utils;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wenld.wenldbanner.AutoTurnViewPager;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.wenld.wenldbanner.OnPageClickListener;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.weiget.CardTransformer;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.university.viewholders.PostDetailsBannerGallertViewHolder;

import app.config.ApiUrls;

import app.util.DensityUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PosterBannerUtils {
    private Activity context;
    private AutoTurnViewPager autoTurnViewPager;
    private DefaultPageIndicator indicator;
    private EaseImageView eivSinglePicture;
    private TextView tvBannerNumbs;
    /**
     * Shared by the pager click listener and preViewSingleImage. It is refilled by every non-empty
     * setBannerData call and left untouched by an empty one, so a preview can still show the
     * pictures from an earlier call.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Kept in a field so the next setBannerData call can remove it before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PosterBannerUtils(Activity context) {
        this.context = context;
    }
    public void setBannerData(AutoTurnViewPager autoTurnViewPager, DefaultPageIndicator indicator, EaseImageView eivSinglePicture, TextView tvBannerNumbs, final List<String> images) {
        this.autoTurnViewPager = autoTurnViewPager;
        this.indicator = indicator;
        this.eivSinglePicture = eivSinglePicture;
        this.tvBannerNumbs = tvBannerNumbs;

        ViewGroup.LayoutParams layoutParams = autoTurnViewPager.getLayoutParams();

        // The pager is as wide as the screen minus 60dp and just as tall. For example, a 1080px
        // screen at density 3 loses 180px, giving a 900 by 900 pager.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int dp2px = DensityUtils.dp2px(context, 60.0F);
        layoutParams.width = screenWidth - dp2px;
        layoutParams.height = layoutParams.width;
        autoTurnViewPager.setLayoutParams(layoutParams);
        // Banner mode is used for even a single image; the single-picture view is hidden in both
        // branches.
        if(images != null && images.size() >= 1) {  // 开启banner模式

            eivSinglePicture.setVisibility(View.GONE);
            autoTurnViewPager.setVisibility(View.VISIBLE);
            tvBannerNumbs.setVisibility(View.VISIBLE);
            // The counter starts at the first page; five images give "1/5".
            tvBannerNumbs.setText(1 + "/" + images.size());
            // Auto-turns every 2000 ms and loops back to the start after the last page.
            autoTurnViewPager.setPages(new PostDetailsBannerGallertViewHolder(2))
                    .setCanTurn(true)
                    .setAutoTurnTime(2000)
                    .setCanLoop(true)
            ;
            // Keeps up to three pages on each side of the current one alive and puts a 40px gap
            // between pages.
            autoTurnViewPager.setOffscreenPageLimit(3);
            autoTurnViewPager.setPageMargin(40);

            autoTurnViewPager.setPageTransformer(false, new CardTransformer(290, 0.08f));

            List<PostListPicturesBean>  datas = new ArrayList<>();

            // Page beans are built from the raw strings, before the base URL is added below, so
            // pages and previews can receive different strings for a relative path.
            for (String image : images) {
                PostListPicturesBean postBean = new PostListPicturesBean(image);
                datas.add(postBean);
            }
            autoTurnViewPager.setmDatas(datas);

            if(medias == null) {
                medias = new ArrayList<>();
            } else {

                medias.clear();
            }
            for (String image : images) {
                LocalMedia media = new LocalMedia();
                // Only strings that do not start with "http" get SITE_BASE_URL in front; "https"
                // addresses also start with "http" and are kept as they are. A null entry stays
                // null.
                if (image != null && !image.startsWith("http")) {
                    image = ApiUrls.SITE_BASE_URL + image;
                }
                // The same URL is used as the compressed, cut and original path of the media
                // entry.
                media.setCompressPath(image);
                media.setCutPath(image);
                media.setPath(image);
                medias.add(media);
            }
            autoTurnViewPager.setOnItemClickListener(new OnPageClickListener() {
                @Override
                public void onItemClick(int position) {

                    // medias is read when the click happens, so the preview uses the list from the
                    // latest call. A position outside that list is ignored.
                    if (medias != null && !medias.isEmpty()) {
                        if (position >= 0 && position < medias.size()) {

                            PictureSelector.create(context)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, medias);

                        }
                    }
                }
            });
            // Each call to setBannerData replaces the page listener added by the previous call.
            if (pageChangeListener != null) {
                autoTurnViewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so the third page of five shows "3/5". The total
                    // comes from the images list captured in this call.
                    tvBannerNumbs.setText(position + 1 + "/" + images.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            autoTurnViewPager.addOnPageChangeListener(pageChangeListener);

        } else {

            // With no images the pager, the counter and the single-picture view are all hidden;
            // listeners from a previous call stay attached to the pager.
            eivSinglePicture.setVisibility(View.GONE);
            autoTurnViewPager.setVisibility(View.GONE);
            tvBannerNumbs.setVisibility(View.GONE);

        }

    }

    /**
     * 需要在生命周期中停止
     */
    public void stopBanner() {

        // Nulling the pager makes a second call do nothing until setBannerData supplies a pager
        // again.
        if(autoTurnViewPager!=null) {

            autoTurnViewPager.stopTurning();
            autoTurnViewPager = null;
        }
    }
    /**
     * 点击图片预览
     */
    public void preViewSingleImage() {

        // Does nothing before the first non-empty setBannerData or when the context is null;
        // otherwise the preview opens at the first picture.
        if (medias != null && !medias.isEmpty()) {
            if (context != null) {

                PictureSelector.create(context)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, medias);
            }
        }
    }
}
