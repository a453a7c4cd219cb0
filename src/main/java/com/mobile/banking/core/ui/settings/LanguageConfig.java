/*
 * Describes the app's two supported languages. Subclasses supply each language's tag and display
 * name, and this class turns a tag into a Locale through LocaleHelper.getLocaleByTag. The tag
 * passed to the constructor is kept apart from getMainLanguageTag and is read back only by
 * getMainLanguageTagValue.
 */
package com.mobile.banking.core.ui.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class LanguageConfig {

    private final String defaultLanguageTag;

    public LanguageConfig(String defaultLanguageTag){
        // A null tag fails here at once with the Kotlin null-check exception, instead of failing
        // later inside LocaleHelper.
        Intrinsics.checkParameterIsNotNull(defaultLanguageTag, "defaultLanguageTag");
        this.defaultLanguageTag = defaultLanguageTag;
    }

    public final String getMainLanguageTagValue() {
        return defaultLanguageTag;
    }

    public abstract String getMainLanguageTag();

    public abstract String getSecondLanguageTag();

    public abstract String getMainLanguageName();

    public abstract String getSecondLanguageName();

    /**
     * The tag must have the form language_country, because getLocaleByTag splits it on the
     * underscore.
     */
    public final Locale getMainLocale(){
        Locale locale = LocaleHelper.getLocaleByTag(this.getMainLanguageTag());
        Intrinsics.checkExpressionValueIsNotNull(locale, "LocaleHelper.getLocaleByTag(getMainLanguageTag())");
        return locale;
    }

    public final Locale getSecondLocale(){
        Locale locale = LocaleHelper.getLocaleByTag(this.getSecondLanguageTag());
        Intrinsics.checkExpressionValueIsNotNull(locale, "LocaleHelper.getLocaleBy…g(getSecondLanguageTag())");
        return locale;
    }
}
