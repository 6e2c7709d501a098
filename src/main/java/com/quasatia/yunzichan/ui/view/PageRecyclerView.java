/*
 * RecyclerView that lays items out in horizontal pages of spanRow rows by spanColumn columns and
 * snaps to a whole page when scrolling stops. A private layout manager keeps a pixel offset and
 * places only the cells that overlap the visible width. It reports scroll offset, extent and range
 * in page widths, which the view uses to pick the nearest page when idle and to update an optional
 * dot indicator. The indicator receives its dots only when setAdapter runs with it already set,
 * using the page size in effect at that moment.
 */
package com.quasatia.yunzichan.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向翻页的宫格：每页 spanRow 行 spanColumn 列，按行排列，停下时对齐到整页
 */
public class PageRecyclerView extends RecyclerView {
    /**
     * Both spans default to 1, so each item fills a whole page until setPageSize is called.
     */
    private int spanRow = 1;
    private int spanColumn = 1;
    /**
     * Total gap between neighbouring cells; each cell is inset by half of it on every side.
     */
    private int pageMargin;
    private PageIndicatorView indicator;

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new PageLayoutManager());
    }

    /**
     * 设置每页的行数和列数
     */
    public void setPageSize(int spanRow, int spanColumn) {
        this.spanRow = spanRow;
        this.spanColumn = spanColumn;
    }

    /**
     * 设置 item 之间的间距
     */
    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    /**
     * Ceiling division of items by cells per page. Example: 10 items on 2x4 pages give (10 + 7) /
     * 8 = 2 pages; 0 items give 0.
     */
    private int getPageCount() {
        return (getAdapter().getItemCount() + spanRow * spanColumn - 1) / (spanRow * spanColumn);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (indicator != null) {
            indicator.initIndicator(getPageCount());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The width check keeps the page division away from a zero width before the first layout.
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            int offset = computeHorizontalScrollOffset();
            // Rounds to the nearest page. With a width of 1000, an offset of 1450 gives page 1 and
            // scrolls by -450; an offset of 1600 gives page 2 and scrolls by +400.
            int page = Math.round((float) offset / getWidth());
            // An offset already on a page boundary needs no scroll. The snap scroll ends aligned,
            // so the next idle state does not trigger another one.
            if (offset != page * getWidth()) {
                smoothScrollBy(page * getWidth() - offset, 0);
            }
            if (indicator != null) {
                indicator.setSelectedPage(page);
            }
        }
    }

    /**
     * PageAdapter hands view creation, binding and both click kinds to this callback.
     */
    public interface CallBack {
        ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(ViewHolder holder, int position);

        void onItemClickListener(View itemView, int position);

        void onItemLongClickListener(View itemView, int position);
    }

    public class PageAdapter extends Adapter<ViewHolder> {
        private List<?> dataList;
        private CallBack mCallBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            this.dataList = dataList;
            this.mCallBack = callBack;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mCallBack.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            mCallBack.onBindViewHolder(holder, position);
            // Listeners are set again on every bind, so a recycled view reports the position of
            // the item now bound to it.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onItemClickListener(v, position);
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mCallBack.onItemLongClickListener(v, position);
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list is used only for the item count; binding data is left to the callback.
            return dataList.size();
        }
    }

    /**
     * 第 i 项在第 i / (行*列) 页，页内按行从左到右排列
     */
    private class PageLayoutManager extends LayoutManager {
        /**
         * Horizontal scroll in pixels from the start of page 0, kept between 0 and (pages - 1) *
         * width.
         */
        private int offset;

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            // Re-clamps after item or size changes, e.g. when removing items drops the last page.
            // With 0 pages the upper bound is 0.
            offset = Math.min(offset, Math.max(0, (getPageCount() - 1) * getWidth()));
            fill(recycler);
        }

        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            // Clamps dx so the offset stays in range. With width 1000, 3 pages, offset 1800 and dx
            // +500, only 200 is consumed. Returning less than dx tells RecyclerView the edge was
            // reached.
            int consumed = Math.max(-offset, Math.min(dx, (getPageCount() - 1) * getWidth() - offset));
            offset += consumed;
            fill(recycler);
            return consumed;
        }

        @Override
        public int computeHorizontalScrollOffset(State state) {
            return offset;
        }

        @Override
        public int computeHorizontalScrollExtent(State state) {
            // One page width is visible at a time, matching the range of pageCount * width.
            return getWidth();
        }

        @Override
        public int computeHorizontalScrollRange(State state) {
            return getPageCount() * getWidth();
        }

        /**
         * 只摆放落在屏幕内的项，其余回收
         */
        private void fill(Recycler recycler) {
            // Every attached view is scrapped first; visible cells are then re-added, and leftover
            // scrap is recycled at the end.
            detachAndScrapAttachedViews(recycler);
            int pageSize = spanRow * spanColumn;
            // Cell size uses integer division, so any leftover pixels stay empty at the right and
            // bottom edges.
            int width = getWidth() / spanColumn;
            int height = getHeight() / spanRow;
            for (int i = 0; i < getItemCount(); i++) {
                // Page start plus column minus scroll. Example: 2x3 pages, width 900, so cells are
                // 300 wide; item 7 is on page 1, column 1, so left = 900 + 300 - offset, which is
                // 300 at offset 900.
                int left = i / pageSize * getWidth() + i % spanColumn * width - offset;
                // Cells entirely left or right of the view are skipped and never requested from
                // the recycler.
                if (left + width <= 0 || left >= getWidth()) {
                    continue;
                }
                // Row within the page: item 7 with 6 per page gives 7 % 6 / 3 = row 0.
                int top = i % pageSize / spanColumn * height;
                View view = recycler.getViewForPosition(i);
                addView(view);
                // Each view is measured to exactly its cell minus the margin, then placed inset by
                // half the margin on every side.
                view.measure(MeasureSpec.makeMeasureSpec(width - pageMargin, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - pageMargin, MeasureSpec.EXACTLY));
                layoutDecorated(view, left + pageMargin / 2, top + pageMargin / 2,
                        left + width - pageMargin / 2, top + height - pageMargin / 2);
            }
            // The scrap list is copied because recycleView removes entries from it during the
            // loop.
            for (ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                recycler.recycleView(holder.itemView);
            }
        }
    }
}
