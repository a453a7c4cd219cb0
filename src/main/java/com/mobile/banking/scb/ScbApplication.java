package com.mobile.banking.scb;

import com.mobile.banking.core.ui.settings.LanguageConfig;
import com.mobile.banking.core.util.base.BaseApplication;

/**
 * The phone app's Application: English first, Thai second. The names are the codes the pre-login
 * switch shows and, lower-cased, sends to the bank.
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
                return "EN";
            }

            @Override
            public String getSecondLanguageName() {
                return "TH";
            }
        };
    }
}
