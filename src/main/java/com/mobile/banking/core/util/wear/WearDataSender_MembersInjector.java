/*
 * Assigns WearDataSender's four @Inject fields after construction. The factory also uses the
 * static setters, which can reach the fields because both classes sit in the same package and the
 * fields are not private.
 */
package com.mobile.banking.core.util.wear;

import com.mobile.banking.core.data.repository.WearSyncRepository;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.secured.device.DeviceInfoEncoder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearDataSender_MembersInjector implements MembersInjector {
    private Provider<AppConfig> appSettingsProvider;
    private Provider<WearSyncRepository> userRepositoryProvider;
    private Provider<DeviceInfoEncoder> secureStorageProvider;
    private Provider<ValueFormatter> securityManagerProvider;

    @Override
    public void injectMembers(Object object) {
        // The object must be a WearDataSender; any other type makes the cast throw
        // ClassCastException.
        injectFields((WearDataSender) object);
    }

    /**
     * Each call asks every provider again, so repeated injection can replace earlier field values.
     */
    public void injectFields(WearDataSender instance) {
        setAppSettings(instance, appSettingsProvider.get());
        setUserRepository(instance, userRepositoryProvider.get());
        setSecureStorage(instance, secureStorageProvider.get());
        setSecurityManager(instance, securityManagerProvider.get());
    }

    public static void setAppSettings(WearDataSender instance, AppConfig appSettings) {
        instance.appSettings = appSettings;
    }

    public static void setUserRepository(WearDataSender instance, WearSyncRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void setSecureStorage(WearDataSender instance, DeviceInfoEncoder secureStorage) {
        instance.secureStorage = secureStorage;
    }

    public static void setSecurityManager(WearDataSender instance, ValueFormatter securityManager) {
        instance.securityManager = securityManager;
    }
}
