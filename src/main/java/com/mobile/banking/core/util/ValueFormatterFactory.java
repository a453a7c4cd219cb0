/*
 * Builds a ValueFormatter from an AppSettings provider and a ProfileStore provider. The
 * constructor and newInstance only store the providers; create(), which get() calls, asks each
 * provider once and constructs a new formatter, so the settings must already hold date formats at
 * that point.
 */
package com.mobile.banking.core.util;

import javax.inject.Provider;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.security.AppSettings;

public final class ValueFormatterFactory implements dagger.a.c_2
{
private final Provider<AppSettings> settingsProvider;
private final Provider<ProfileStore> accountsProvider;

public ValueFormatterFactory( final Provider<AppSettings> settingsProvider, final Provider<ProfileStore> accountsProvider )
{
	this.settingsProvider = settingsProvider;
	this.accountsProvider = accountsProvider;
}

@Override
public Object get( )
{
	return create( );
}

public ValueFormatter create( )
{
	return new ValueFormatter( settingsProvider.get( ), accountsProvider.get( ) );
}

public static ValueFormatterFactory newInstance( final Provider<AppSettings> settingsProvider,
		final Provider<ProfileStore> accountsProvider )
{
	return new ValueFormatterFactory( settingsProvider, accountsProvider );
}
}
