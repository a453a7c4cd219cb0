/*
 * Provides account-number string conversion by forwarding both format and parse, unchanged, to
 * another injected StringConverter, so this class adds no conversion logic of its own.
 */
package com.mobile.banking.thaipayments.routing;

import com.mobile.banking.core.util.data.StringConverter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AccountNoFormatter implements StringConverter {

    private final StringConverter delegate;

    @Inject
    public AccountNoFormatter(StringConverter accountNoFormatterUtils) {
        this.delegate = accountNoFormatterUtils;
    }

    @Override
    public String format(String str) {
        return this.delegate.format(str);
    }

    @Override
    public String parse(String str) {
        return this.delegate.parse(str);
    }
}
