/*
 * Fills the five field-injected dependencies of an already constructed SafetyNetAttestation.
 * injectMembers casts its argument and calls injectFields, which asks each provider once and
 * passes the value to the matching static setter. The factory calls those same setters directly.
 * Most target fields are package-private and application is public, so this class must stay in the
 * same package as SafetyNetAttestation.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder;
import com.mobile.banking.core.util.safetynet.SafetyNetResultHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyNetAttestationMembersInjector implements MembersInjector {
  /**
   * The providers are assigned only in the constructor and read on each injectFields call, so
   * repeated injection can hand out different objects if a provider returns new ones.
   */
  private Provider<SafetyNetNonceHolder> nonceProvider;

  private Provider<SafetyNetResultHolder> attestationLoggerProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<InstallTimestamp> appUtilsProvider;

  private Provider<AppConfig> deviceInfoProvider;

  public SafetyNetAttestationMembersInjector(Provider<SafetyNetNonceHolder> nonceProvider,
      Provider<SafetyNetResultHolder> attestationLoggerProvider,
      Provider<BaseApplication> applicationProvider, Provider<InstallTimestamp> appUtilsProvider,
      Provider<AppConfig> deviceInfoProvider) {
    this.nonceProvider = nonceProvider;
    this.attestationLoggerProvider = attestationLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // Any object that is not a SafetyNetAttestation makes this cast throw ClassCastException.
    injectFields((SafetyNetAttestation) o);
  }

  public void injectFields(SafetyNetAttestation instance) {
    setNonceProvider(instance, nonceProvider.get());
    setAttestationLogger(instance, attestationLoggerProvider.get());
    setApplication(instance, applicationProvider.get());
    setAppUtils(instance, appUtilsProvider.get());
    setDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Setting a new holder replaces the one startAttestation reads the nonce from.
   */
  public static void setNonceProvider(SafetyNetAttestation instance,
      SafetyNetNonceHolder nonceProvider) {
    instance.nonceProvider = nonceProvider;
  }

  public static void setAttestationLogger(SafetyNetAttestation instance,
      SafetyNetResultHolder attestationLogger) {
    instance.attestationLogger = attestationLogger;
  }

  public static void setApplication(SafetyNetAttestation instance, BaseApplication application) {
    instance.application = application;
  }

  public static void setAppUtils(SafetyNetAttestation instance, InstallTimestamp appUtils) {
    instance.appUtils = appUtils;
  }

  public static void setDeviceInfo(SafetyNetAttestation instance, AppConfig deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

}
