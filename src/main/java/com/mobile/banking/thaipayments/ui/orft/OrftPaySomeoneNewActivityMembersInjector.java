/*
 * Fills the dependency fields of an OrftPaySomeoneNewActivity from 18 Providers stored at
 * construction. On injection, each provider is asked once via get(), and the results pass through
 * the two fragment-injector calls and then four groups of static setters: base activity, the
 * shared pay-someone-new base, the Thai pay-someone-new layer, and the single field declared on
 * this activity. Nothing is resolved in the constructor, so a missing or failing binding only
 * shows up when injectMembers runs.
 */
package com.mobile.banking.thaipayments.ui.orft;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.payments.base.BasePaySomeoneNewActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaySomeoneNewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Uses the raw MembersInjector interface, so the narrowing to OrftPaySomeoneNewActivity happens
 * inside injectMembers.
 */
public final class OrftPaySomeoneNewActivityMembersInjector
        implements MembersInjector {
  private Provider<f_2<Fragment>> fragmentInjector;

  private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> flagStore;

  private Provider<SecurityClient> securityManager;

  private Provider<StatusRepository> settingsProvider;

  private Provider<SessionStorage> repositoryProvider;

  private Provider<ServiceRequestRepository> sessionProvider;

  private Provider<BalanceStore> modelProvider;

  private Provider<AppConfig> appIdProvider;

  private Provider<SessionCookieManager> databaseProvider;

  private Provider<ProfileStore> contactsRepository;

  /**
   * Despite its name, this provider supplies a PaymentsRepository, which ends up in the activity
   * through setRecipientStore.
   */
  private Provider<PaymentsRepository> recipientStore;

  private Provider<PaymentRepository> thaiPayRepository;

  private Provider<PaymentTypeRouter> thaiPayConfig;

  private Provider<BankAccountHolder> bankAccount;

  /**
   * Only this provider feeds a field declared on OrftPaySomeoneNewActivity itself. Every other
   * provider goes through a setter of a parent layer's injector.
   */
  private Provider<ExtendedCharFilter> nameValidator;

  /**
   * No argument is checked for null. A null provider fails only when injectActivity calls get() on
   * it, and every field set before that point stays written.
   */
  public OrftPaySomeoneNewActivityMembersInjector(
      Provider<f_2<Fragment>> fragmentInjector,
      Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> flagStore,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> modelProvider,
      Provider<AppConfig> appIdProvider,
      Provider<SessionCookieManager> databaseProvider,
      Provider<ProfileStore> contactsRepository,
      Provider<PaymentsRepository> recipientStore,
      Provider<PaymentRepository> thaiPayRepository,
      Provider<PaymentTypeRouter> thaiPayConfig,
      Provider<BankAccountHolder> bankAccount,
      Provider<ExtendedCharFilter> nameValidator) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.flagStore = flagStore;
    this.securityManager = securityManager;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.modelProvider = modelProvider;
    this.appIdProvider = appIdProvider;
    this.databaseProvider = databaseProvider;
    this.contactsRepository = contactsRepository;
    this.recipientStore = recipientStore;
    this.thaiPayRepository = thaiPayRepository;
    this.thaiPayConfig = thaiPayConfig;
    this.bankAccount = bankAccount;
    this.nameValidator = nameValidator;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any object that is not an OrftPaySomeoneNewActivity throws ClassCastException here,
    // before any field is set.
    injectActivity((OrftPaySomeoneNewActivity) instance);
  }

  public void injectActivity(
          OrftPaySomeoneNewActivity activity) {
    // The order is the two fragment-injector calls, the base-activity setters, then the
    // pay-someone-new and Thai layers, and this class's own setter last.
    dagger.android.support.c_2.a(activity, fragmentInjector.get());
    dagger.android.support.c_2.b(activity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(activity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(activity, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(activity, flagStore.get());
    BaseActivityMembersInjector.setSecurityManager(activity, securityManager.get());
    BaseActivityMembersInjector.setSettings(activity, settingsProvider.get());
    BaseActivityMembersInjector.setRepository(activity, repositoryProvider.get());
    BaseActivityMembersInjector.setSession(activity, sessionProvider.get());
    BaseActivityMembersInjector.setBalanceStore(activity, modelProvider.get());
    BaseActivityMembersInjector.setAppId(activity, appIdProvider.get());
    BaseActivityMembersInjector.setDatabase(activity, databaseProvider.get());
    // The setter here is setContactRepository, while OrftActivityMembersInjector uses
    // setContactsRepository on a different injector for the same provider type. Keep the two apart
    // when editing.
    BasePaySomeoneNewActivityMembersInjector.setContactRepository(activity, contactsRepository.get());
    BasePaySomeoneNewActivityMembersInjector.setRecipientStore(activity, recipientStore.get());
    ThaiPaySomeoneNewActivityMembersInjector.setThaiPayRepository(activity, thaiPayRepository.get());
    ThaiPaySomeoneNewActivityMembersInjector.setThaiPayConfig(activity, thaiPayConfig.get());
    ThaiPaySomeoneNewActivityMembersInjector.setBankAccount(activity, bankAccount.get());
    // setRecipientModel stores an ExtendedCharFilter into the nameValidator field, so its name
    // does not describe what it sets.
    setRecipientModel(activity, nameValidator.get());
  }

  /**
   * Public and static, so this field can be set without an injector instance. It assigns whatever
   * it is given, null included.
   */
  public static void setRecipientModel(
          OrftPaySomeoneNewActivity instance, ExtendedCharFilter nameValidator) {
    instance.nameValidator = nameValidator;
  }
}
