/*
 * Builds a BarcodeVerifier from a SecurityClient and a Base64Validator. The constructor and
 * newInstance only store the two providers; create(), which get() delegates to, asks both
 * providers again on every call and returns a new verifier.
 */
package com.mobile.banking.core.util;

import javax.inject.Provider;

import com.talronor.security.ecsl.SecurityClient;

public final class EcslServiceFactory implements dagger.a.c_2
{
private final Provider<SecurityClient> clientProvider;
private final Provider<Base64Validator> validatorProvider;

public EcslServiceFactory( final Provider<SecurityClient> clientProvider, final Provider<Base64Validator> validatorProvider )
{
	this.clientProvider = clientProvider;
	this.validatorProvider = validatorProvider;
}

@Override
public Object get( )
{
	return create( );
}

public BarcodeVerifier create( )
{
	return new BarcodeVerifier( clientProvider.get( ), validatorProvider.get( ) );
}

public static EcslServiceFactory newInstance( final Provider<SecurityClient> clientProvider, final Provider<Base64Validator> validatorProvider  )
{
	return new EcslServiceFactory( clientProvider, validatorProvider );
}
}
