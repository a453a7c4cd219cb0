/*
 * Sets WearService's package-private wearSender field from a provider. injectMembers casts its
 * argument, so only WearService objects can be injected.
 */
package com.mobile.banking.core.util.wear;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearService_MembersInjector implements MembersInjector {
    private Provider<WearDataSender> wearSenderProvider;

    @Override
    public void injectMembers(Object object) {
        injectWearSender((WearService) object);
    }

    public void injectWearSender(WearService instance) {
        setWearSender(instance, wearSenderProvider.get());
    }

    public static void setWearSender(WearService instance, WearDataSender wearSender) {
        instance.wearSender = wearSender;
    }
}
