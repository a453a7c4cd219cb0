package com.mobile.banking.wearcore.utils;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.mobile.banking.wearcore.ui.splash.SplashScreenActivity;
import com.mobile.banking.wearcore.utils.base.BaseApplication;

import java.util.Locale;

/**
 * Shows the watch app in the language the phone asked for: when it differs from the language on
 * screen, the app switches to it and starts again from the splash, so every screen is built in it.
 * An empty tag means the app's own flavor locale.
 */
public final class AppNavigator {

    private AppNavigator() {
    }

    public static void navigate(BaseApplication application, String languageTag) {
        Locale locale = languageTag == null || languageTag.isEmpty()
                ? Locale.forLanguageTag(application.getFlavor().replace('_', '-'))
                : Locale.forLanguageTag(languageTag.replace('_', '-'));
        Resources resources = application.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.getLanguage().equals(configuration.getLocales().get(0).getLanguage())) {
            return;
        }
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        application.startActivity(new Intent(application, SplashScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
