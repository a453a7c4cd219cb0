/*
 * Shows one event row in the list. bind writes the model's title and message into text views,
 * shows the model's icon or hides a default one, and wires a click on the whole row to the
 * listener through ClickCallback. Views are fetched through findCachedViewById, which keeps each
 * found view in a map keyed by id, so later binds of the same holder skip findViewById.
 */
package com.mobile.banking.core.ui.home.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.android.extensions.LayoutContainer;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import java.util.HashMap;

public final class EventViewHolder extends ItemViewHolder implements LayoutContainer {

    /**
     * Created on the first lookup. It maps boxed view ids to the views found for them.
     */
    private HashMap viewCache;

    private final View containerView;

    public EventViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    public final void bind(EventItemModel itemModel, EventsAdapter.OnEventClickListener listener) {

        TextView eventTitle = (TextView) findCachedViewById(R.id.eventTitle);
        eventTitle.setText(itemModel.getTitle());

        TextView eventMessage = (TextView) findCachedViewById(R.id.eventMessage);
        eventMessage.setText(itemModel.getMessage());

        // getIcon can be null, so it is a boxed resource id, and it is unboxed when passed to
        // setImageResource.
        if (itemModel.getIcon() != null) {
            ((ImageView)findCachedViewById(R.id.eventIcon)).setImageResource(itemModel.getIcon());
            // Visibility is set again because an earlier bind of this holder to an event without
            // an icon leaves the icon hidden.
            findCachedViewById(R.id.eventIcon).setVisibility(View.VISIBLE);
        } else {
            showPlaceholderIcon();
        }
        // The callback captures the listener and model given to this bind.
        ViewClicks.setBlockingClickListener(getContainerView(),
                new ClickCallback(listener,itemModel));
    }

    private void showPlaceholderIcon() {
        ImageView view = (ImageView) findCachedViewById(R.id.eventIcon);
        view.setImageResource(R.drawable.event_icon_default);
        // The default image is set before hiding, and only the icon branch of bind shows the view
        // again.
        ViewExtensions.invisible(view);
    }

    // Looks the view up in the container once and caches it by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from the map can mean either an unseen id or one cached as null, and in both
        // cases the container is searched again.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View container = getContainerView();
            // With no container, null is returned without caching anything, so a later call can
            // still succeed.
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Constructed with arity 0 so it can serve as a no-argument Kotlin function, and invoke
     * returns Unit.INSTANCE as a Unit-returning function must.
     */
    static final class ClickCallback extends Lambda implements Function0 {
        final EventsAdapter.OnEventClickListener listener;
        final EventItemModel itemModel;

        ClickCallback(EventsAdapter.OnEventClickListener listener,
                      EventItemModel itemModel) {
            super(0);
            this.listener = listener;
            this.itemModel = itemModel;
        }

        public Object invoke() {
            notifyClick();
            return Unit.INSTANCE;
        }

        public final void notifyClick() {
            EventsAdapter.OnEventClickListener listener = this.listener;
            // With a null listener, clicks do nothing.
            if (listener != null) {
                listener.onEventClick(this.itemModel);
            }
        }
    }

}
