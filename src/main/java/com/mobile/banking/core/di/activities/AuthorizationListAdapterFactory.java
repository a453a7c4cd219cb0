/*
 * Produces the BaseAuthorizationFlow binding by pulling one value from lifecycleOwnerProvider and
 * handing it to AppProvidersModule.provideAuthorizationListAdapter. create() and the constructor
 * build the same object. get() delegates to provideAuthorizationListAdapter(), which in turn
 * delegates to the static proxy.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationListAdapterFactory implements Factory {
   private final AppProvidersModule module;

   private final Provider<androidx.lifecycle.x.b_2> lifecycleOwnerProvider;

   public AuthorizationListAdapterFactory(AppProvidersModule module,
                                          Provider<androidx.lifecycle.x.b_2> lifecycleOwnerProvider) {
      this.module = module;
      this.lifecycleOwnerProvider = lifecycleOwnerProvider;
   }

   @Override
   public Object get() {
      return provideAuthorizationListAdapter();
   }

   public BaseAuthorizationFlow provideAuthorizationListAdapter() {
      // Each call requests a fresh value from the provider, and the module builds a new
      // OwnPaymentFlow every time. Any reuse of a single instance must come from whatever wraps
      // this factory.
      return proxyProvideAuthorizationListAdapter(module, lifecycleOwnerProvider.get());
   }

   public static AuthorizationListAdapterFactory create(AppProvidersModule module,
                                                        Provider<androidx.lifecycle.x.b_2> lifecycleOwnerProvider) {
      return new AuthorizationListAdapterFactory(module, lifecycleOwnerProvider);
   }

   public static BaseAuthorizationFlow proxyProvideAuthorizationListAdapter(
           AppProvidersModule instance, androidx.lifecycle.x.b_2 lifecycleOwner) {
      // Throws NullPointerException with the given message if the module ever returns null.
      return Preconditions.checkNotNull(instance.provideAuthorizationListAdapter(lifecycleOwner),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
