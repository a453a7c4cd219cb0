/*
 * Singleton that picks a company's display name and remembers the last one picked.
 * resolveDisplayName uses the short name when present, and the full name when the short name is
 * absent or the navigator requires it, then stores the choice; getDisplayName returns it until
 * clearDisplayName resets it to null.
 */
package com.mobile.banking.core.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Company;
import com.mobile.banking.core.config.Navigator;

@Singleton
public class DisplayNameHolder {

    @Inject
    public DisplayNameHolder() { }

    public String resolveDisplayName(Company company, Navigator navigator) {
        String displayName = company.getShortName() != null ? company.getShortName() : company.getName();
        if (navigator.isFullNameRequired()) {
            displayName = company.getName();
        }
        setDisplayName(displayName);
        return displayName;
    }

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    private void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void clearDisplayName() {
        displayName = null;
    }
}
