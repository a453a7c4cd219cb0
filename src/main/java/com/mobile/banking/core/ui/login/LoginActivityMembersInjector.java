/*
 * Fills a LoginFragment's injected fields from nine Dagger providers; the target is the fragment,
 * not an activity. The constructor only stores the providers. injectLoginFragment first hands the
 * fragment dispatcher to a dagger.android support helper. It then sets two base-fragment fields
 * through BaseFragmentMembersInjector, and then the six fields LoginFragment declares itself.
 */
package com.mobile.banking.core.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.repository.PaymentRepository;
import com.mobile.banking.core.security.ErrorHandlingConfiguration;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;
import com.mobile.banking.core.util.base.ChallengeManager;
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginFragment> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<x.b_2> viewModelFactory;
    private Provider<ApiServiceHolder> apiServiceHolder;
    private Provider<ErrorHandlingConfiguration> errorHandlingConfiguration;
    private Provider<ResponseHolder> responseHolder;
    private Provider<PaymentRepository> paymentRepository;
    private Provider<com.talronor.security.ecsl.a_2> securityClient;
    private Provider<ChallengeManager> challengeManager;
    private Provider<SafetyNetNonceHolder> safetyNetNonceHolder;

    /**
     * Providers are bound by position in this order, which is not the order injectLoginFragment
     * uses them in.
     */
    public LoginActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<x.b_2> viewModelFactory,
            Provider<ApiServiceHolder> apiServiceHolder,
            Provider<ErrorHandlingConfiguration> errorHandlingConfiguration,
            Provider<ResponseHolder> responseHolder,
            Provider<PaymentRepository> paymentRepository,
            Provider<com.talronor.security.ecsl.a_2> securityClient,
            Provider<ChallengeManager> challengeManager,
            Provider<SafetyNetNonceHolder> safetyNetNonceHolder) {
        this.fragmentInjector = fragmentInjector;
        this.viewModelFactory = viewModelFactory;
        this.apiServiceHolder = apiServiceHolder;
        this.errorHandlingConfiguration = errorHandlingConfiguration;
        this.responseHolder = responseHolder;
        this.paymentRepository = paymentRepository;
        this.securityClient = securityClient;
        this.challengeManager = challengeManager;
        this.safetyNetNonceHolder = safetyNetNonceHolder;
    }

    /**
     * The PaymentRepository is stored in the fragment's loginRepository field.
     */
    public static void injectPaymentRepository(LoginFragment instance, PaymentRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    /**
     * The loginVerify field receives the ResponseHolder.
     */
    public static void injectResponseHolder(LoginFragment instance, ResponseHolder loginVerifier) {
        instance.loginVerify = loginVerifier;
    }

    /**
     * Stores the security client in the fragment's ecsl field.
     */
    public static void injectSecurityClient(LoginFragment instance, com.talronor.security.ecsl.a_2 ecslClient) {
        instance.ecsl = ecslClient;
    }

    /**
     * The SafetyNetNonceHolder goes into the field named safetyNetChecker.
     */
    public static void injectSafetyNetNonceHolder(LoginFragment instance, SafetyNetNonceHolder safetyNetChecker) {
        instance.safetyNetChecker = safetyNetChecker;
    }

    public static void injectErrorHandlingConfiguration(LoginFragment instance, ErrorHandlingConfiguration errorHandling) {
        instance.errorHandlingConfiguration = errorHandling;
    }

    public static void injectChallengeManager(LoginFragment instance, ChallengeManager challengeManager) {
        instance.challengeManager = challengeManager;
    }

    /**
     * Dagger's entry point, which forwards to injectLoginFragment.
     */
    @Override
    public void injectMembers(LoginFragment instance) {
        injectLoginFragment(instance);
    }

    public void injectLoginFragment(LoginFragment instance) {
        // The fragment dispatcher is handed over before any other field. Each get() here resolves
        // its provider anew, so an unscoped binding gives every injected fragment a fresh
        // instance.
        dagger.android.support.e_2.a(instance, this.fragmentInjector.get());
        // The ApiServiceHolder provider feeds setSessionRepository.
        BaseFragmentMembersInjector.setSessionRepository(instance, this.apiServiceHolder.get());
        BaseFragmentMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        injectPaymentRepository(instance, this.paymentRepository.get());
        injectResponseHolder(instance, this.responseHolder.get());
        injectSecurityClient(instance, this.securityClient.get());
        injectSafetyNetNonceHolder(instance, this.safetyNetNonceHolder.get());
        injectErrorHandlingConfiguration(instance, this.errorHandlingConfiguration.get());
        injectChallengeManager(instance, this.challengeManager.get());
    }
}
