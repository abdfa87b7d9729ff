/*
 * Reuses the parent's view lookups and bindData unchanged; only the layout passed in differs.
 */
package com.pelrerel.educationsapp.user.viewholder;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 私信 对方发的消息（与我发的消息同样绑定，布局不同）
 */
public class MyMsgOtherViewHolder extends MyMsgMyViewHolder {

    public MyMsgOtherViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
