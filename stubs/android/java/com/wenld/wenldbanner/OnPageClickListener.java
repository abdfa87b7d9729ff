// Stand-in for WenldBanner (com.wenld.wenldbanner).
package com.wenld.wenldbanner;

public interface OnPageClickListener {
    void onItemClick(int position);
}
