/*
 * Dagger module with no bindings of its own; it both extends and includes PlaceholderBase.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.injection.fragments.PlaceholderBase;

import dagger.Module;

@Module(includes = PlaceholderBase.class)
public abstract class ScbBindingsModule extends PlaceholderBase {

}
