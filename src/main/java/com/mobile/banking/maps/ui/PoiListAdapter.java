/*
 * Shows POIs in a sectioned RecyclerView list. The section adapter base asks this subclass for
 * item, header and footer holders. Items are PoiListItem views, headers are SectionHeader views
 * that are never bound, and the footer is a pagination progress row. Tapping an item hands its POI
 * to the OnItemClickListener passed at construction.
 */
package com.mobile.banking.maps.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;
import com.mobile.banking.maps.ui.poi.Poi;

public class PoiListAdapter extends SectionAdapter<Poi> {

  private OnItemClickListener listener;

  public PoiListAdapter(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    return new PoiViewHolder(new PoiListItem(parent.getContext()));
  }

  @Override
  protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
    return new HeaderViewHolder(new SectionHeader(parent.getContext()));
  }

  @Override
  protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so that the RecyclerView can attach the footer row itself.
    return new FooterViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.pagination_progress_footer, parent, false));
  }

  @Override
  protected void onBindItemViewHolder(ListSection section,
                                      ItemViewHolder holder, Poi row) {
    // A null row is skipped, and the holder keeps whatever it showed before.
    if (row != null) {
      ((PoiViewHolder) holder).bind(row);
    }
  }

  @Override
  protected void onBindHeaderViewHolder(ListSection section,
                                        HeaderViewHolder header) {
    // no-op
  }

  /**
   * Declared as an inner class so that its click handling can reach the adapter's listener.
   */
  public class PoiViewHolder extends ItemViewHolder {

    private PoiListItem item;

    public PoiViewHolder(PoiListItem itemView) {
      super(itemView);
      item = itemView;
    }

    public void bind(Poi poi) {
      item.bind(poi);

      // The listener is set on every bind, so a recycled view reports the POI it currently shows
      // rather than the one it held before.
      item.setOnClickListener((SafeClickListener) () -> handleClick(poi));
    }

    private void handleClick(Poi poi) {
      listener.onItemClick(poi);
    }
  }

  /**
   * Receives the POI of the tapped row.
   */
  public interface OnItemClickListener {
    void onItemClick(Poi poi);
  }
}
