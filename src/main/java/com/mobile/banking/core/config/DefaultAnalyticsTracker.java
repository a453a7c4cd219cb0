package com.mobile.banking.core.config;

import com.mobile.banking.core.security.Functionality;

import java.util.Collections;
import java.util.List;

/**
 * No extra functionalities: the drawer shows its own items only.
 */
public class DefaultAnalyticsTracker implements AnalyticsTracker {

    @Override
    public List<Functionality> getFunctionalities() {
        return Collections.emptyList();
    }
}
