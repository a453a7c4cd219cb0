/*
 * Supplies PaymentTypesViewModel instances for Dagger. It keeps one Provider per constructor
 * dependency. On each get, it pulls a value from every provider and builds a new view model, so
 * the factory itself caches no instance.
 */
package com.mobile.banking.thaipayments.ui.paymenttypes;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTypesViewModel_Factory implements Factory<PaymentTypesViewModel> {
    /**
     * The four providers match the view model constructor's order: payments data repository,
     * profile store, payment repository, router.
     */
    private final Provider<PaymentsRepository> dataManagerProvider;

    private final Provider<ProfileStore> userDataProvider;

    private final Provider<PaymentRepository> paymentsDataSourceProvider;

    private final Provider<PaymentTypeRouter> paymentsHelperProvider;

    public PaymentTypesViewModel_Factory(Provider<PaymentsRepository> dataManagerProvider, Provider<ProfileStore> userDataProvider, Provider<PaymentRepository> paymentsDataSourceProvider, Provider<PaymentTypeRouter> paymentsHelperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.userDataProvider = userDataProvider;
        this.paymentsDataSourceProvider = paymentsDataSourceProvider;
        this.paymentsHelperProvider = paymentsHelperProvider;
    }

    @Override
    public PaymentTypesViewModel get() {
        return provideInstance();
    }

    /**
     * Static creator equivalent to the constructor, keeping the same argument order.
     */
    public static PaymentTypesViewModel_Factory create(Provider<PaymentsRepository> dataManagerProvider, Provider<ProfileStore> userDataProvider, Provider<PaymentRepository> paymentsDataSourceProvider, Provider<PaymentTypeRouter> paymentsHelperProvider) {
        return new PaymentTypesViewModel_Factory(dataManagerProvider, userDataProvider, paymentsDataSourceProvider, paymentsHelperProvider);
    }

    /**
     * Whether the dependencies are shared between instances depends on how each provider is
     * scoped, not on this factory.
     */
    public PaymentTypesViewModel provideInstance() {
        return new PaymentTypesViewModel(dataManagerProvider.get(), userDataProvider.get(), paymentsDataSourceProvider.get(), paymentsHelperProvider.get());
    }
}
