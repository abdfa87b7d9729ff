package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.university.interfaces.OnItemViewClickPicListener;
import com.pelrerel.educationsapp.university.otherbeans.ChosePicturesBean;

import imageloader.ImageOptions;

import java.util.List;

public class ChosePiactureAdapter extends RecyclerView.Adapter<ChosePiactureAdapter.ChosePictureViewHolder> {

    private Context context;
    private List<ChosePicturesBean> dataList;
    /**
     * Read directly by the click listener classes in this package. While it is null,
     * onBindViewHolder attaches no click listeners.
     */
    OnItemViewClickPicListener<ChosePicturesBean> listener;

    public ChosePiactureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then asks RecyclerView to rebind every
     * row.
     */
    public void setDataList(List<ChosePicturesBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChosePictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row, the add cell included, uses the same layout; viewType is not used.
        return new ChosePictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chosepicture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChosePictureViewHolder holder, int position) {
        if (dataList == null || dataList.size() < 0) {
            return;
        }
        // Below nine, positions 0 to size-1 are pictures and position size is the add cell,
        // matching getItemCount's size+1. For example, three pictures fill rows 0 to 2 and the add
        // cell sits at row 3.
        if (dataList.size() < 9) {
            if (position == dataList.size()) {
                // A recycled holder may have shown a picture, so the add icon is set explicitly.
                holder.mIvPicture.setImageResource(R.drawable.ic_chosepicture_add);
                if (listener != null) {
                    holder.mIvPicture.setOnClickListener(new ChosePiactureAdapter$1(this, position));
                }
                // INVISIBLE rather than GONE keeps the delete icon's space, so the add cell keeps
                // the same layout as picture cells.
                holder.mIvDelete.setVisibility(View.INVISIBLE);
            } else {
                holder.mIvDelete.setVisibility(View.VISIBLE);
                final ChosePicturesBean chosePicturesBean = dataList.get(position);
                if (chosePicturesBean != null) {
                    // URLs starting with http load straight into the ImageView. Any other
                    // non-empty string is decoded as a Bitmap with ImageOptions.defaultOptions()
                    // and set when ready. A null or empty URL loads nothing.
                    if (!TextUtils.isEmpty(chosePicturesBean.getImgUrl()) && chosePicturesBean.getImgUrl().startsWith("http")) {
                        Glide.with(context).load(chosePicturesBean.getImgUrl()).into(holder.mIvPicture);
                    } else if (!TextUtils.isEmpty(chosePicturesBean.getImgUrl())) {
                        // The anonymous target writes the decoded bitmap into this holder's
                        // mIvPicture when Glide delivers it.
                        Glide.with(context).asBitmap().load(chosePicturesBean.getImgUrl()).apply(ImageOptions.defaultOptions()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                holder.mIvPicture.setImageBitmap(resource);
                            }
                        });
                    }

                }
                // Picture and delete clicks report the same position and bean; only the clicked
                // view differs.
                if (listener != null) {
                    holder.mIvPicture.setOnClickListener(new ChosePiactureAdapter$3(this, position, chosePicturesBean));
                    holder.mIvDelete.setOnClickListener(new ChosePiactureAdapter$4(this, position, chosePicturesBean));
                }
            }

        } else if (dataList.size() == 9) {
            // At exactly nine there is no add cell, and getItemCount returns 9, so this check
            // holds for rows 0 to 8.
            if (position < dataList.size()) {
                holder.mIvDelete.setVisibility(View.VISIBLE);
                final ChosePicturesBean chosePicturesBean = dataList.get(position);
                if (chosePicturesBean != null) {
                    if (!TextUtils.isEmpty(chosePicturesBean.getImgUrl()) && chosePicturesBean.getImgUrl().startsWith("http")) {
                        Glide.with(context).load(chosePicturesBean.getImgUrl()).into(holder.mIvPicture);
                    } else if (!TextUtils.isEmpty(chosePicturesBean.getImgUrl())) {
                        Glide.with(context).asBitmap().load(chosePicturesBean.getImgUrl()).apply(ImageOptions.defaultOptions()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                holder.mIvPicture.setImageBitmap(resource);
                            }
                        });
                    }
                }
                if (listener != null) {
                    // Same wiring as below nine, through ChosePiactureAdapter$6 for the picture
                    // and $7 for delete.
                    holder.mIvPicture.setOnClickListener(new ChosePiactureAdapter$6(this, position, chosePicturesBean));
                    holder.mIvDelete.setOnClickListener(new ChosePiactureAdapter$7(this, position, chosePicturesBean));
                }
            }

        }
    }

    /**
     * Gives size plus one below nine and caps at nine. For example, no list or an empty list gives
     * 1, eight pictures give 9, and nine or more give 9.
     */
    @Override
    public int getItemCount() {

        if (dataList == null) {
            return 1;
        } else if (dataList.size() >= 0 && dataList.size() < 9) {
            return dataList.size() + 1;
        } else if (dataList.size() >= 9) {
            return 9;
        }

        return 1;
    }

    /**
     * Only rows bound after this call get click listeners, because onBindViewHolder checks the
     * field at bind time.
     */
    public void setOnItemViewClickListener(OnItemViewClickPicListener<ChosePicturesBean> listener) {

        this.listener = listener;
    }


    /**
     * Looks up the picture and delete ImageViews once per inflated row, so binding reuses them.
     */
    class ChosePictureViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvPicture;
        private ImageView mIvDelete;

        public ChosePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvPicture = itemView.findViewById(R.id.iv_chosePicture_pic);
            mIvDelete = itemView.findViewById(R.id.iv_chosePicture_del);
        }
    }

}
