/*
 * Dagger module declaring no providers or bindings, so including it changes nothing.
 */
package com.mobile.banking.core.injection.fragments;

@dagger.Module
public abstract class EmptyProvidersModule { }
