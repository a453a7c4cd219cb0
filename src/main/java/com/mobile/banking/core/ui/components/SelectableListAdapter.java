/*
 * RecyclerView adapter for a single-choice list in which the selected row shows a check mark. The
 * selection is kept as a pair of the chosen item and the check view currently showing it. The
 * constructor starts the pair with no view, and binding the matching item fills one in. A click
 * hides the previous check, records the clicked row, then calls onItemClick. The last row also
 * shows a transparent view.
 */
package com.mobile.banking.core.ui.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import kotlin.Pair;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

public final class SelectableListAdapter<T extends Selectable2> extends RecyclerView.Adapter<SelectableListAdapter<T>.ItemViewHolder> {
    private List<? extends T> items;
    private Function1<? super T, Unit> onItemClick;
    /**
     * The second element stays null until the selected item is bound or a row is clicked.
     */
    private Pair<T, View> selection;

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        private HashMap viewCache;
        private final View containerView;

        public ItemViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        public final void bind(final T itemModel, final Function1<? super T, Unit> onItemClick) {
            TextView textView = (TextView) findCachedViewById(R.id.itemContent);
            textView.setText(itemModel.getId());
            View transparentView = findCachedViewById(R.id.transparentView);
            // The transparent view appears only on the last row.
            transparentView.setVisibility(SelectableListAdapter.this.isLastItem(itemModel) ? View.VISIBLE : View.GONE);
            ImageView imageView = (ImageView) findCachedViewById(R.id.itemCheck);
            // The check is hidden first because recycled holders may still show a check from an
            // earlier item; markIfSelected turns it back on only for the selected item.
            ViewExtensions.invisible(imageView);
            ImageView imageView2 = (ImageView) findCachedViewById(R.id.itemCheck);
            markIfSelected(itemModel, imageView2);
            ((MaterialRippleLayout) findCachedViewById(R.id.item)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The old row's check disappears before this row's appears, and onItemClick
                    // runs only after the selection pair has been updated.
                    hideSelectedCheck();
                    ItemViewHolder itemViewHolder = ItemViewHolder.this;
                    T item = itemModel;
                    ImageView imageView3 = (ImageView) itemViewHolder.findCachedViewById(R.id.itemCheck);
                    itemViewHolder.select(item, imageView3);
                    onItemClick.invoke(itemModel);
                }
            });
        }

        private final void markIfSelected(T item, View view) {
            // areEqual is null-safe and uses equals, so with a null initial selection no non-null
            // item is marked.
            if (Intrinsics.areEqual(item, SelectableListAdapter.this.selection.getFirst())) {
                select(item, view);
            }
        }

        private final void select(T item, View view) {
            ViewExtensions.visible(view);
            SelectableListAdapter.this.selection = new Pair<>(item, view);
        }

        private final void hideSelectedCheck() {
            // There is nothing to hide while no check view has been recorded.
            View second = SelectableListAdapter.this.selection.getSecond();
            if (second != null) {
                ViewExtensions.invisible(second);
            }
        }

        public View findCachedViewById(int i) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View v = (View) this.viewCache.get(Integer.valueOf(i));
            if (v == null) {
                View containerView = getContainerView();
                if (containerView == null) {
                    return null;
                }
                v = containerView.findViewById(i);
                this.viewCache.put(Integer.valueOf(i), v);
            }
            return v;
        }
    }

    public SelectableListAdapter(List<? extends T> items, Function1<? super T, Unit> onItemClick, T selectedItem) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.selection = new Pair<>(selectedItem, null);
    }

    @Override
    public SelectableListAdapter<T>.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(SelectableListAdapter<T>.ItemViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public SelectableListAdapter<T>.ItemViewHolder createItemViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches each row itself; the viewType
        // argument is not used, so every row shares one layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_simple_item_list, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    private final boolean isLastItem(T t) {
        // indexOf searches by equals from the start, so each bind takes time linear in the list
        // size; with 5 items, only the item at index 4 matches.
        return this.items.indexOf(t) == getItemCount() - 1;
    }

    public void bindItem(SelectableListAdapter<T>.ItemViewHolder holder, int i) {
        holder.bind(this.items.get(i), this.onItemClick);
    }
}
