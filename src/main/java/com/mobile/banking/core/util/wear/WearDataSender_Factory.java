/*
 * Builds WearDataSender objects from nine providers. createInstance passes five provider values to
 * the constructor, then assigns the other four fields through the members injector's static
 * setters, so every sender it returns has all nine collaborators set. Each call asks every
 * provider again and constructs a new sender, so the factory itself keeps no instance; whether the
 * providers hand back shared objects depends on them. get returns whatever createInstance builds.
 */
package com.mobile.banking.core.util.wear;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.WearSyncRepository;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;

import javax.inject.Provider;

public final class WearDataSender_Factory implements dagger.a.c_2 {
    /**
     * Providers are stored unchanged and called only when an instance is built, so constructing
     * the factory resolves nothing.
     */
    private Provider<BaseApplication> applicationProvider;
    private Provider<ServiceRequestRepository> accountRepositoryProvider;
    private Provider<BalanceStore> pendingOrdersRepositoryProvider;
    private Provider<FlagStore> watchCheckerProvider;
    private Provider<InstallTimestamp> authRepositoryProvider;
    private Provider<AppConfig> appSettingsProvider;
    private Provider<WearSyncRepository> userRepositoryProvider;
    private Provider<DeviceInfoEncoder> secureStorageProvider;
    private Provider<ValueFormatter> securityManagerProvider;

    public WearDataSender_Factory(
            Provider<BaseApplication> applicationProvider,
            Provider<ServiceRequestRepository> accountRepositoryProvider,
            Provider<BalanceStore> pendingOrdersRepositoryProvider,
            Provider<FlagStore> watchCheckerProvider,
            Provider<InstallTimestamp> authRepositoryProvider,
            Provider<AppConfig> appSettingsProvider,
            Provider<WearSyncRepository> userRepositoryProvider,
            Provider<DeviceInfoEncoder> secureStorageProvider,
            Provider<ValueFormatter> securityManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.pendingOrdersRepositoryProvider = pendingOrdersRepositoryProvider;
        this.watchCheckerProvider = watchCheckerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.securityManagerProvider = securityManagerProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public WearDataSender createInstance() {
        // Constructor arguments come first; the setters then write onto the finished object, in
        // the same order injectFields uses.
        WearDataSender instance = new WearDataSender(applicationProvider.get(), accountRepositoryProvider.get(), pendingOrdersRepositoryProvider.get(), watchCheckerProvider.get(), authRepositoryProvider.get());
        WearDataSender_MembersInjector.setAppSettings(instance, appSettingsProvider.get());
        WearDataSender_MembersInjector.setUserRepository(instance, userRepositoryProvider.get());
        WearDataSender_MembersInjector.setSecureStorage(instance, secureStorageProvider.get());
        WearDataSender_MembersInjector.setSecurityManager(instance, securityManagerProvider.get());
        return instance;
    }

    /**
     * Skips the four field assignments, so a sender made here has null config, sync repository,
     * encoder and formatter until a members injector runs on it.
     */
    public static WearDataSender newInstance(BaseApplication application, ServiceRequestRepository accountRepository, BalanceStore pendingOrdersRepository, FlagStore watchChecker, InstallTimestamp authRepository) {
        return new WearDataSender(application, accountRepository, pendingOrdersRepository, watchChecker, authRepository);
    }
}
