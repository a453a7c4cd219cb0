package com.mobile.banking.scb;

import com.mobile.banking.core.ui.settings.LanguageConfig;
import com.mobile.banking.core.util.base.BaseApplication;

/**
 * The phone app's Application: English first, Thai second.
 */
public class ScbApplication extends BaseApplication {

    @Override
    protected LanguageConfig createSettingsComponent() {
        return new LanguageConfig("en_US") {
            @Override
            public String getMainLanguageTag() {
                return "en_US";
            }

            @Override
            public String getSecondLanguageTag() {
                return "th_TH";
            }

            @Override
            public String getMainLanguageName() {
                return "English";
            }

            @Override
            public String getSecondLanguageName() {
                return "ไทย";
            }
        };
    }
}
