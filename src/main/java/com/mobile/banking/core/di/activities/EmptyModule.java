/*
 * Declares a module with no bindings, so including it adds nothing to a component.
 */
package com.mobile.banking.core.di.activities;

@dagger.Module
public abstract class EmptyModule {
}
