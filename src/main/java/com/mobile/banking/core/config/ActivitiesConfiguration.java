package com.mobile.banking.core.config;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.banking.core.ui.home.presentationModel.EventItemModel;

import java.util.Optional;

/**
 * Which activity opens a feature whose screen lives outside the core screens.
 */
public interface ActivitiesConfiguration {

    Config getConfig();

    /** Activity that shows an event, or empty when the event has none. */
    Optional<Class<? extends AppCompatActivity>> getEventActivity(EventItemModel event);

    /** Same as getEventActivity. */
    Optional<Class<? extends AppCompatActivity>> resolveActivity(EventItemModel event);

    Class<? extends Activity> operationDetailsActivityClass();

    final class Config {
        private final boolean atmEnabled;
        private final Class<? extends Activity> atmActivity;

        public Config(boolean atmEnabled, Class<? extends Activity> atmActivity) {
            this.atmEnabled = atmEnabled;
            this.atmActivity = atmActivity;
        }

        /** The ATM and branch map is offered in the drawers. */
        public boolean isAtmEnabled() {
            return atmEnabled;
        }

        public Class<? extends Activity> getAtmActivity() {
            return atmActivity;
        }
    }
}
