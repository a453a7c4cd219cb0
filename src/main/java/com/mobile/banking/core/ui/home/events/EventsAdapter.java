/*
 * Groups events into dated sections for a sectioned list. addEvents files each event under the
 * string that ValueFormatter.normalizeDate returns for it, then rebuilds every section from the
 * whole map, so later calls append to existing dates. Section titles are the today or yesterday
 * strings when a key matches DateRangeHelper, and the raw key otherwise. Rows are EventViewHolder
 * items, and the footer inflates a pagination progress layout.
 */
package com.mobile.banking.core.ui.home.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventsAdapter extends SectionAdapter<EventItemModel> {

    private final OnEventClickListener listener;
    private final Context context;
    private final DateRangeHelper relativeDays;

    /**
     * Insertion order keeps sections in the order their dates were first seen, not sorted, and
     * events within a date stay in arrival order.
     */
    private final Map<String, ArrayList<EventItemModel>> eventsByDate = new LinkedHashMap();
    private final ValueFormatter dateFormatter;

    public EventsAdapter(Context context, DateRangeHelper relativeDays, ValueFormatter formatter, OnEventClickListener listener) {
        super();
        this.context = context;
        this.relativeDays = relativeDays;
        this.listener = listener;
        dateFormatter = formatter;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View eventView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_recycler_element, parent, false);
        return new EventViewHolder(eventView);
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        SectionHeader view = new SectionHeader(parent.getContext());
        return new HeaderViewHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(ListSection section, HeaderViewHolder headerViewHolder) {
        // The label is looked up by id inside the SectionHeader built in onCreateHeaderViewHolder.
        TextView recentsText = headerViewHolder.getHeaderView().findViewById(R.id.greyHeaderLabel);
        recentsText.setText(section.getTitle());
    }

    @Override
    protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View footerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pagination_progress_footer, parent, false);
        return new FooterViewHolder(footerView);

    }

    /**
     * The cast holds because onCreateItemViewHolder creates only EventViewHolder items.
     */
    @Override
    protected void onBindItemViewHolder(ListSection section, ItemViewHolder itemViewHolder, EventItemModel eventItemModel) {
        ((EventViewHolder)itemViewHolder).bind(eventItemModel, listener);
    }

    public void addEvents(List<EventItemModel> eventsList) {

        for (final EventItemModel event : eventsList) {

            // Events whose normalized strings are equal share one section.
            String date = dateFormatter.normalizeDate(event.getDate());

            // For events dated A, B, A the map becomes {A: [e1, e3], B: [e2]}, which gives two
            // sections.
            if (eventsByDate.keySet().contains(date)) {
                eventsByDate.get(date).add(event);
            } else {
                // An anonymous ArrayList subclass starts the new date's list holding this event.
                eventsByDate.put(date, new ArrayList<EventItemModel>() {
                    {
                        this.add(event);
                    }
                });
            }
        }

        // Clearing before rebuilding replaces the earlier sections instead of duplicating them,
        // and a later page with an already-seen date extends that date's section.
        getSections().clear();
        addSections();
    }
    
    public void clearEvents() {
        // The map must be cleared too, or the next addEvents would rebuild the old events into
        // sections again.
        eventsByDate.clear();
        getSections().clear();
    }

    private void addSections() {
        for (Map.Entry<String, ArrayList<EventItemModel>> date : eventsByDate.entrySet()) {
            addSection(new ListSection<>(labelFor(date.getKey()), date.getValue()));
        }
    }

    private String labelFor(String key) {

        // A match needs the key in the same format as the helper's strings, so with any other
        // format the key itself becomes the title.
        if (key.equals(relativeDays.currentDateString())) {
            return context.getString(R.string.all_today);
        } else if (key.equals(relativeDays.yesterdayDateString())) {
            return context.getString(R.string.all_yesterday);
        }
        return key;
    }

    /**
     * The listener given to the constructor may be null, and rows then ignore clicks.
     */
    public interface OnEventClickListener {
        void onEventClick(EventItemModel item);
    }
}
