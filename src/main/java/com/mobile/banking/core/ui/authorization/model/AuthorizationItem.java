package com.mobile.banking.core.ui.authorization.model;

import java.io.Serializable;

/**
 * One order kind of a disposition, carried to the summary and PIN screens inside
 * AuthorizationSummaryData: the kind code, the disposition's size and the kind's display name
 * (null when the dictionary has no such kind).
 */
public class AuthorizationItem implements Serializable {

    private final String type;
    private final Integer size;
    private final String label;

    public AuthorizationItem(String type, Integer size, String label) {
        this.type = type;
        this.size = size;
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
