/*
 * Fills the dependency fields of an AuthorizationFragment under Dagger's MembersInjector contract.
 * The constructor only stores fifteen Provider references. Each injection asks every provider for
 * one value, in a fixed order, and hands each value to a setter that writes a single fragment
 * field. The first three values go to calls outside this class. The other twelve go through the
 * static inject methods below. The fragment field a value lands in is decided by the setter, not
 * by the provider field's name: for example, the DateSelection held in clock ends up in
 * calendarProvider.
 */
package com.mobile.banking.core.ui.authorization.list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationFragmentMembersInjector implements MembersInjector<AuthorizationFragment> {
    /**
     * Its value is passed, together with the fragment, to the dagger.android.support call that
     * opens injectFragment.
     */
    private Provider<dagger.android.f_2<Fragment>> androidInjector;
    /**
     * Its value goes to BaseFragmentMembersInjector.setSessionRepository rather than to a setter
     * of this class, and so does the viewModelFactory value below through setViewModelFactory.
     */
    private Provider<ApiServiceHolder> sessionStore;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<ProfileStore> authorizationSettings;
    private Provider<OrderDataRepository> ordersRepository;
    private Provider<DateSelection> clock;
    private Provider<OrderDetailsCache> orderDetailsMapper;
    private Provider<CounterpartiesRepository> counterpartyRepository;
    private Provider<CounterpartyDetailsCache> counterpartyDetailsMapper;
    private Provider<OrderStateHolder> paymentOrderMapper;
    private Provider<BaseAuthorizationFlow> stickyAdapterFactory;
    private Provider<Navigator> analyticsTracker;
    private Provider<StringConverter> resourceProvider;
    private Provider<ValueFormatter> dialogHelper;
    private Provider<DateRangeHelper> navigator;

    /**
     * Only stores the providers and resolves nothing. A provider's get() therefore runs only when
     * injectFragment runs, once per injected fragment, and returns whatever that provider's
     * binding hands out at that moment, a shared or a fresh instance.
     */
    public AuthorizationFragmentMembersInjector(
            Provider<dagger.android.f_2<Fragment>> androidInjector,
            Provider<ApiServiceHolder> sessionStore,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<ProfileStore> authorizationSettings,
            Provider<OrderDataRepository> ordersRepository,
            Provider<DateSelection> clock,
            Provider<OrderDetailsCache> orderDetailsMapper,
            Provider<CounterpartiesRepository> counterpartyRepository,
            Provider<CounterpartyDetailsCache> counterpartyDetailsMapper,
            Provider<OrderStateHolder> paymentOrderMapper,
            Provider<BaseAuthorizationFlow> stickyAdapterFactory,
            Provider<Navigator> analyticsTracker,
            Provider<StringConverter> resourceProvider,
            Provider<ValueFormatter> dialogHelper,
            Provider<DateRangeHelper> navigator) {
        this.androidInjector = androidInjector;
        this.sessionStore = sessionStore;
        this.viewModelFactory = viewModelFactory;
        this.authorizationSettings = authorizationSettings;
        this.ordersRepository = ordersRepository;
        this.clock = clock;
        this.orderDetailsMapper = orderDetailsMapper;
        this.counterpartyRepository = counterpartyRepository;
        this.counterpartyDetailsMapper = counterpartyDetailsMapper;
        this.paymentOrderMapper = paymentOrderMapper;
        this.stickyAdapterFactory = stickyAdapterFactory;
        this.analyticsTracker = analyticsTracker;
        this.resourceProvider = resourceProvider;
        this.dialogHelper = dialogHelper;
        this.navigator = navigator;
    }

    /**
     * Dagger calls this entry point, and it does nothing beyond injectFragment, so both paths fill
     * the fragment the same way.
     */
    @Override
    public void injectMembers(AuthorizationFragment instance) {
        injectFragment(instance);
    }

    /**
     * Calls get() once on each of the fifteen providers, top to bottom. If one throws, injection
     * stops there and the fields set by the calls below stay unset.
     */
    public void injectFragment(AuthorizationFragment instance) {
        dagger.android.support.e_2.a(instance, androidInjector.get());
        BaseFragmentMembersInjector.setSessionRepository(instance, sessionStore.get());
        BaseFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        // From here on each value is written by this class's own static setters, and each writes a
        // different field: the ProfileStore goes to ordersRepository and the OrderDataRepository
        // goes to preferences.
        injectSettings(instance, authorizationSettings.get());
        injectOrdersRepository(instance, ordersRepository.get());
        injectClock(instance, clock.get());
        injectOrderDetailsRepository(instance, orderDetailsMapper.get());
        injectCounterpartyRepository(instance, counterpartyRepository.get());
        injectCounterpartyDetails(instance, counterpartyDetailsMapper.get());
        injectOrdersSummaryRepository(instance, paymentOrderMapper.get());
        injectStickyAdapterFactory(instance, stickyAdapterFactory.get());
        injectAnalyticsTracker(instance, analyticsTracker.get());
        injectDataStore(instance, resourceProvider.get());
        injectDateFormatter(instance, dialogHelper.get());
        injectNavigator(instance, navigator.get());
    }

    /**
     * These setters are public and static, so a fragment can be filled one field at a time without
     * building the injector. Each one writes the field directly, so AuthorizationFragment must
     * keep these fields visible to this package.
     */
    public static void injectSettings(AuthorizationFragment instance, ProfileStore authorizationSettings) {
        instance.ordersRepository = authorizationSettings;
    }

    public static void injectOrdersRepository(AuthorizationFragment instance, OrderDataRepository ordersRepository) {
        instance.preferences = ordersRepository;
    }

    /**
     * The DateSelection is stored in the fragment's calendarProvider field.
     */
    public static void injectClock(AuthorizationFragment instance, DateSelection clock) {
        instance.calendarProvider = clock;
    }

    public static void injectOrderDetailsRepository(AuthorizationFragment instance, OrderDetailsCache orderDetailsRepository) {
        instance.orderDetailsRepository = orderDetailsRepository;
    }

    /**
     * The CounterpartiesRepository goes into the fragment's userManager field.
     */
    public static void injectCounterpartyRepository(AuthorizationFragment instance, CounterpartiesRepository userManager) {
        instance.userManager = userManager;
    }

    /**
     * The fragment's counterpartyRepository field receives the CounterpartyDetailsCache, not the
     * CounterpartiesRepository.
     */
    public static void injectCounterpartyDetails(AuthorizationFragment instance, CounterpartyDetailsCache counterpartyRepository) {
        instance.counterpartyRepository = counterpartyRepository;
    }

    /**
     * The OrderStateHolder supplied by paymentOrderMapper ends up in ordersSummaryRepository.
     */
    public static void injectOrdersSummaryRepository(AuthorizationFragment instance, OrderStateHolder ordersSummaryRepository) {
        instance.ordersSummaryRepository = ordersSummaryRepository;
    }

    /**
     * The BaseAuthorizationFlow from stickyAdapterFactory is stored as orderDetailsHandler.
     */
    public static void injectStickyAdapterFactory(AuthorizationFragment instance, BaseAuthorizationFlow orderDetailsHandler) {
        instance.orderDetailsHandler = orderDetailsHandler;
    }

    /**
     * The Navigator from analyticsTracker is stored as userProfile.
     */
    public static void injectAnalyticsTracker(AuthorizationFragment instance, Navigator userProfile) {
        instance.userProfile = userProfile;
    }

    public static void injectDataStore(AuthorizationFragment instance, StringConverter dataStore) {
        instance.dataStore = dataStore;
    }

    /**
     * The ValueFormatter from dialogHelper becomes the fragment's dateFormatter.
     */
    public static void injectDateFormatter(AuthorizationFragment instance, ValueFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    /**
     * The DateRangeHelper from the navigator provider becomes the fragment's dateFilterHelper.
     */
    public static void injectNavigator(AuthorizationFragment instance, DateRangeHelper dateFilterHelper) {
        instance.dateFilterHelper = dateFilterHelper;
    }
}
