/*
 * Dagger factory that builds a RootDetector from the Context supplied by contextProvider.
 */
package com.mobile.banking.core.util.d;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootDetectorFactory implements Factory<RootDetector> {
  private final Provider<Context> contextProvider;

  public RootDetectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootDetector get() {
    return newInstance();
  }

  /**
   * Reads the provider and creates a fresh RootDetector on every call; no instance is kept here.
   */
  public RootDetector newInstance() {
    return new RootDetector(contextProvider.get());
  }

  public static RootDetectorFactory create(Provider<Context> contextProvider) {
    return new RootDetectorFactory(contextProvider);
  }
}
