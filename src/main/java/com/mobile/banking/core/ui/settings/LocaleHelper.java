/*
 * Keeps one process-wide LanguageConfig and uses it to choose, store and apply the app's language
 * to a Context. initialize must run first. Every other public method except getLocaleByTag checks
 * this and otherwise throws NullPointerException with an explanatory message. wrapContext reads
 * the saved tag and passes it to wrapContextWithTag. That method saves the tag again and then
 * applies it both to the context's configuration and to the JVM default Locale.
 */
package com.mobile.banking.core.ui.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.mobile.banking.core.util.components.AppSettings;

import java.util.Locale;
import java.util.Objects;

public class LocaleHelper {

    /**
     * Key under which AppSettings stores the chosen language tag.
     */
    private static String PreSaveLanguage = "LVRtuBgV";

    private static LocaleHelper instance;

    private final LanguageConfig languageConfig;

    private LocaleHelper(LanguageConfig languageConfig) {
        this.languageConfig = languageConfig;
    }

    /**
     * Only the first call installs a config, and later calls are ignored even if they pass a
     * different config. A null argument throws before anything is stored.
     */
    public static void initialize(LanguageConfig languageConfig) {
        Objects.requireNonNull(languageConfig);

        if (instance == null) {
            synchronized (LocaleHelper.class) {
                if (instance == null) {
                    instance = new LocaleHelper(languageConfig);
                }
            }
        }
    }

    public static Context wrapContext(Context context) {
        checkInitialized();

        return wrapContextWithTag(
                context,
                getSavedLanguageTag(context)
        );
    }
    private static void checkInitialized() {
        Objects.requireNonNull(
                instance,
                "LocaleHelper should be initialized before use of this method."
        );
    }
    public static Context wrapContextWithTag(Context context, String languageTag){
        checkInitialized();
        // Saves the tag before applying it, so the next wrapContext call reuses this tag.
        persistLanguageTag(context, languageTag);

        return applyConfiguration(context, languageTag);
    }

    private static void persistLanguageTag(Context context, String languageTag){
        AppSettings.saveString(context, PreSaveLanguage, languageTag);
    }

    /**
     * Also changes Locale.getDefault for the whole process. That changes what
     * isMainLanguageSelected and isSecondLanguageSelected return afterwards.
     */
    private static Context applyConfiguration(Context context, String languageTag){
        Locale locale = getLocaleByTag(languageTag);

        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);

        // Font scale is forced to 1.0, so the system font size setting does not apply to contexts
        // wrapped here. The layout direction then follows the locale.
        config.fontScale = 1.0f;

        config.setLayoutDirection(locale);


        // On Android N and later, a new configuration context is returned, and the caller must use
        // it. On older versions the existing Resources are updated in place and the same context
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);
        } else {
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return context;
    }

    /**
     * Splits on the underscore, so "en_GB" gives language "en" and country "GB". A tag with no
     * underscore throws ArrayIndexOutOfBoundsException, and anything after a second underscore is
     * dropped.
     */
    public static Locale getLocaleByTag(String tag) {
        String[] parts = tag.split("_");
        String languageCode = parts[0];
        String countryCode = parts[1];

        return new Locale(languageCode, countryCode);
    }

    /**
     * When nothing is saved yet, the fallback depends on the current default locale. If its
     * language already matches the main locale, the fallback is getMainLanguageTag. Otherwise it
     * is the tag given to the LanguageConfig constructor.
     */
    public static String getSavedLanguageTag(Context context){
        checkInitialized();
        return AppSettings.loadString(context,
                PreSaveLanguage, isMainLanguageSelected() ? getMainLanguageTag() : instance.languageConfig.getMainLanguageTagValue());
    }

    public static boolean isMainLanguageSelected(){
        checkInitialized();
        // Compares only the language part, so en_GB and en_US both count as a match.
        return Locale.getDefault().getLanguage().equals(getMainLocale().getLanguage());
    }

    public static boolean isSecondLanguageSelected(){
        checkInitialized();
        return Locale.getDefault().getLanguage().equals(getSecondLocale().getLanguage());
    }

    private static Locale getMainLocale() {
        checkInitialized();
        return instance.languageConfig.getMainLocale();
    }

    private static Locale getSecondLocale() {
        checkInitialized();
        return instance.languageConfig.getSecondLocale();
    }

    public static String getMainLanguageTag(){
        checkInitialized();
        return instance.languageConfig.getMainLanguageTag();
    }

    public static String getSecondLanguageTag(){
        checkInitialized();
        return instance.languageConfig.getSecondLanguageTag();
    }

    public static String getMainLanguageName(){
        checkInitialized();
        return instance.languageConfig.getMainLanguageName();
    }

    public static String getSecondLanguageName(){
        checkInitialized();
        return instance.languageConfig.getSecondLanguageName();
    }
}
