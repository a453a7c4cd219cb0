/*
 * Stand-in for the zakariya sticky-headers library, which no registry serves: a vertical
 * LinearLayoutManager that lays the SectioningAdapter's rows out one under another and draws the
 * header of the section at the top of the list over it, pushed up by the next section's rows.
 */
package org.zakariya.stickyheaders;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * In this stub a plain vertical LinearLayoutManager draws the sticky header as an item decoration,
 * so the pinned copy takes no touches and is bound again on every frame. The library's manager
 * instead extends RecyclerView.LayoutManager and places the header as a real child view.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private final StickyHeader stickyHeader = new StickyHeader();

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager keeps no reference to the context
        super(null, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(stickyHeader);
        view.addItemDecoration(stickyHeader);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(stickyHeader);
        super.onDetachedFromWindow(view, recycler);
    }

    private final class StickyHeader extends RecyclerView.ItemDecoration {
        private SectioningAdapter.ViewHolder header;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (!(parent.getAdapter() instanceof SectioningAdapter)) {
                return;
            }
            SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();
            int first = findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION || first >= adapter.getItemCount()) {
                return;
            }
            int section = adapter.locate(first)[0];
            int headerPosition = adapter.headerPosition(section);
            if (headerPosition < 0) {
                return;
            }
            int top = parent.getPaddingTop();
            View headerRow = findViewByPosition(headerPosition);
            if (headerRow != null && headerRow.getTop() >= top) {
                // The header is in its own place in the list
                return;
            }
            if (header == null) {
                header = adapter.createViewHolder(parent, SectioningAdapter.TYPE_HEADER);
            }
            adapter.bindViewHolder(header, headerPosition);
            View view = header.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
            int y = top;
            int nextStart = adapter.sectionStart(section + 1);
            View next = nextStart < 0 ? null : findViewByPosition(nextStart);
            if (next != null && next.getTop() < y + view.getHeight()) {
                y = next.getTop() - view.getHeight();
            }
            canvas.save();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getPaddingLeft() + width, parent.getHeight() - parent.getPaddingBottom());
            canvas.translate(parent.getPaddingLeft(), y);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
