/*
 * Wraps one RecyclerView row view, finds its children by id with each lookup cached in a
 * SparseArray, and sets TextView text in a chained style. The static factories build a holder
 * either from an existing view or by inflating a layout for the given parent. Subclasses can
 * override the empty onConvert, which receives a bean, its position and a post item click
 * listener.
 */
package com.pelrerel.educationsapp.common.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrerel.commonlibs.bean.BaseBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import listener.OnPostItemViewClickListener;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the view found under itemView; getView fills it lazily.
     */
    private SparseArray<View> mViews;

    public BaseRvViewHolder(@NonNull View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    public static BaseRvViewHolder createViewHolder(Context context, View itemView) {
        BaseRvViewHolder holder = new BaseRvViewHolder(itemView);
        return holder;
    }

    public static BaseRvViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        BaseRvViewHolder holder = new BaseRvViewHolder(itemView);
        return holder;
    }

    /**
     * set container tv text
     */
    public BaseRvViewHolder setText(int viewId, String text) {
        // A negative id or empty text returns at once, so an empty string never clears text
        // already shown; ids that are not TextViews are skipped without error, and this lookup
        // bypasses the mViews cache.
        if(viewId<0||TextUtils.isEmpty(text)||itemView==null) {return this;}
        View item = itemView.findViewById(viewId);
        if(item instanceof TextView) {
            ((TextView) item).setText(text);
        }
        return this;
    }

    /**
     * get view
     */
    public <T extends View> T getView(int viewId) {
        // A lookup that finds nothing stores null, which SparseArray.get reports as a miss, so
        // that id is searched again next call; the cast is unchecked, so asking for the wrong type
        // fails where the result is used.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T) view;
    }

    /**
     * 子类实现当前holder显示逻辑
     * @param bean pojo bean
     */
    public void onConvert(BaseBean bean, int position, OnPostItemViewClickListener<PostListBean, PostListPicturesBean> onPostItemViewClickListener) {

    }
}
