/*
 * Chooses the screen for an event by testing the runtime class of the event's details data, and
 * gives fixed classes for the ATM map and operation details screens. resolveActivity only calls
 * getEventActivity, so a subclass that overrides getEventActivity changes both answers.
 */
package com.mobile.banking.core.config;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent;
import com.mobile.banking.core.data.model.servicesModel.events.pages.AutomaticNotification;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsActivity;
import com.mobile.banking.core.ui.home.events.EventDetailsActivity;
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;
import com.mobile.banking.maps.ui.MapActivity;
import com.mobile.banking.offers.ui.BannerDetailsActivity;

import java.util.Optional;

/**
 * The ATM map opens MapActivity. A marketing event opens the offer banner, an automatic
 * notification opens the event details; any other event opens nothing.
 */
public class DefaultActivitiesConfiguration implements ActivitiesConfiguration {

    /**
     * Built once per instance, so getConfig returns the same object on each call; true switches
     * the ATM entry on.
     */
    private final Config config = new Config(true, MapActivity.class);

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public Optional<Class<? extends AppCompatActivity>> getEventActivity(EventItemModel event) {
        // A null event throws NullPointerException here. Null details data passes neither
        // instanceof test and ends in Optional.empty().
        Object content = event.getDetailsData();
        // This test runs first, so details data that were of both kinds would open the banner.
        if (content instanceof ContextualMarketingContent) {
            return Optional.of(BannerDetailsActivity.class);
        }
        if (content instanceof AutomaticNotification) {
            return Optional.of(EventDetailsActivity.class);
        }
        return Optional.empty();
    }

    @Override
    public Optional<Class<? extends AppCompatActivity>> resolveActivity(EventItemModel event) {
        return getEventActivity(event);
    }

    @Override
    public Class<? extends Activity> operationDetailsActivityClass() {
        return OperationDetailsActivity.class;
    }
}
