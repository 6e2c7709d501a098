/*
 * Row of square dot views centred in a LinearLayout, one per page. The current page's dot uses the
 * selected colour and the others the normal colour.
 */
package com.quasatia.yunzichan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.quasatia.yunzichan.R;

/**
 * 翻页指示：每页一个圆点，当前页高亮
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int pages) {
        removeAllViews();
        // The dot side is 8dp in pixels, e.g. 16 px at density 2.0. Margins are half that on the
        // left and right and the full size above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            addView(new View(getContext()), params);
        }
        // Page 0 is marked after every rebuild. A page number outside the range leaves every dot
        // in the normal colour.
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == page ? R.color.indicator_selected : R.color.indicator_normal);
        }
    }
}
