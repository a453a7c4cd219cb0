package com.mobile.banking.core.config;

import com.mobile.banking.core.security.Functionality;

import java.util.List;

/**
 * Extra functionalities that the home drawer lists below its own items.
 */
public interface AnalyticsTracker {

    List<Functionality> getFunctionalities();
}
