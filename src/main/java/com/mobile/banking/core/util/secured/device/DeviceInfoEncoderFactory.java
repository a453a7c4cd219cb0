/*
 * Dagger-style factory that builds DeviceInfoEncoder from four injected providers. The constructor
 * and create only store the providers. get and createEncoder ask every provider for an instance
 * and build a new encoder on each call.
 */
package com.mobile.banking.core.util.secured.device;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.util.base.DeviceIdentifier;
import com.mobile.banking.core.util.d.RootDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object, and callers that need the concrete
 * type use createEncoder.
 */
public final class DeviceInfoEncoderFactory implements Factory {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<RootDetector> rootCheckerProvider;

  private final Provider<SecurityClient> cryptoKeyProvider;

  private final Provider<DeviceIdentifier> appConfigProvider;

  public DeviceInfoEncoderFactory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<RootDetector> rootCheckerProvider,
      Provider<SecurityClient> cryptoKeyProvider,
      Provider<DeviceIdentifier> appConfigProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.cryptoKeyProvider = cryptoKeyProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Object get() {
    return createEncoder();
  }

  /**
   * The providers are queried when this is called, not at construction, so each encoder receives
   * whatever they supply at that moment.
   */
  public DeviceInfoEncoder createEncoder() {
    return new DeviceInfoEncoder(deviceInfoProvider.get(), rootCheckerProvider.get(), cryptoKeyProvider.get(), appConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static DeviceInfoEncoderFactory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<RootDetector> rootCheckerProvider,
      Provider<SecurityClient> cryptoKeyProvider,
      Provider<DeviceIdentifier> appConfigProvider) {
    return new DeviceInfoEncoderFactory(deviceInfoProvider, rootCheckerProvider, cryptoKeyProvider, appConfigProvider);
  }
}
