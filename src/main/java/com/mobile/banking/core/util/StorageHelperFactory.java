/*
 * Builds an AddressFormatter from an AddressConfiguration provider. create(), reached through
 * get(), asks the provider each time and returns a new formatter; newInstance only wraps the
 * provider.
 */
package com.mobile.banking.core.util;

import javax.inject.Provider;

import com.mobile.banking.core.security.AddressConfiguration;

public final class StorageHelperFactory implements dagger.a.c_2
{
private final Provider<AddressConfiguration> storageProvider;

public StorageHelperFactory( Provider<AddressConfiguration> storageProvider )
{
	this.storageProvider = storageProvider;
}

@Override
public Object get( )
{
	return create( );
}

public AddressFormatter create( )
{
	return new AddressFormatter( storageProvider.get( ) );
}

public static StorageHelperFactory newInstance( Provider<AddressConfiguration> storageProvider )
{
	return new StorageHelperFactory( storageProvider );
}
}
