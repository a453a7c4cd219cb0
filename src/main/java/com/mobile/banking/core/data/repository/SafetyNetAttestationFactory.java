/*
 * Builds SafetyNetAttestation objects in two steps. The constructor takes the Context and
 * ApiServiceHolder, and then the five remaining dependencies are written into its fields through
 * SafetyNetAttestationMembersInjector's static setters. Each get() or createInstance() call asks
 * all seven providers once and returns a new object. create() returns a new factory each time, so
 * this class keeps no attestation instance.
 */
package com.mobile.banking.core.data.repository;

import android.content.Context;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder;
import com.mobile.banking.core.util.safetynet.SafetyNetResultHolder;

import javax.inject.Provider;

public final class SafetyNetAttestationFactory implements dagger.a.c_2 {
  private final Provider<Context> contextProvider;

  /**
   * Delegates to createInstance; in this factory the builder method is named createInstance rather
   * than newInstance.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  private final Provider<ApiServiceHolder> repositoryProvider;

  private final Provider<SafetyNetNonceHolder> nonceProvider;

  private final Provider<SafetyNetResultHolder> attestationLoggerProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<InstallTimestamp> appUtilsProvider;

  private final Provider<AppConfig> deviceInfoProvider;

  /**
   * Only stores the providers; none of them is queried until an instance is built.
   */
  public SafetyNetAttestationFactory(Provider<Context> contextProvider,
      Provider<ApiServiceHolder> repositoryProvider,
      Provider<SafetyNetNonceHolder> nonceProvider,
      Provider<SafetyNetResultHolder> attestationLoggerProvider,
      Provider<BaseApplication> applicationProvider, Provider<InstallTimestamp> appUtilsProvider,
      Provider<AppConfig> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.nonceProvider = nonceProvider;
    this.attestationLoggerProvider = attestationLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Field injection happens after construction, so nonceProvider, deviceInfo and the other
   * injected fields are still null inside the SafetyNetAttestation constructor. startAttestation
   * and fetchServiceStatus depend on these setters having run first.
   */
  public SafetyNetAttestation createInstance() {
    SafetyNetAttestation instance = new SafetyNetAttestation(contextProvider.get(), repositoryProvider.get());
    SafetyNetAttestationMembersInjector.setNonceProvider(instance, nonceProvider.get());
    SafetyNetAttestationMembersInjector.setAttestationLogger(instance, attestationLoggerProvider.get());
    SafetyNetAttestationMembersInjector.setApplication(instance, applicationProvider.get());
    SafetyNetAttestationMembersInjector.setAppUtils(instance, appUtilsProvider.get());
    SafetyNetAttestationMembersInjector.setDeviceInfo(instance, deviceInfoProvider.get());
    return instance;
  }

  public static SafetyNetAttestationFactory create(Provider<Context> contextProvider,
      Provider<ApiServiceHolder> repositoryProvider,
      Provider<SafetyNetNonceHolder> nonceProvider,
      Provider<SafetyNetResultHolder> attestationLoggerProvider,
      Provider<BaseApplication> applicationProvider, Provider<InstallTimestamp> appUtilsProvider,
      Provider<AppConfig> deviceInfoProvider) {
    return new SafetyNetAttestationFactory(contextProvider, repositoryProvider, nonceProvider, attestationLoggerProvider, applicationProvider, appUtilsProvider, deviceInfoProvider);
  }
}
