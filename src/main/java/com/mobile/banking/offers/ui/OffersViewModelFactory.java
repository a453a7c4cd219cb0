/*
 * Dagger factory for OffersViewModel. It holds providers for the repository, the URI creator and
 * the banner mapper. Each get or create call takes one value from every provider and builds a new
 * view model from them, so whether those values are shared between calls depends on how the
 * providers are scoped. newInstance is a static shorthand for the constructor.
 */
package com.mobile.banking.offers.ui;

import com.mobile.banking.core.data.network.uri.UriCreator;
import com.mobile.banking.offers.data.repository.OffersRepository;
import com.mobile.banking.offers.model.BannerDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModelFactory implements Factory {
   private final Provider<OffersRepository> offersRepositoryProvider;
   private final Provider<UriCreator> uriCreatorProvider;
   private final Provider<BannerDetailsMapper> transformerProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public OffersViewModelFactory(Provider<OffersRepository> offersRepositoryProvider, Provider<UriCreator> uriCreatorProvider,
         Provider<BannerDetailsMapper> transformerProvider) {
      this.offersRepositoryProvider = offersRepositoryProvider;
      this.uriCreatorProvider = uriCreatorProvider;
      this.transformerProvider = transformerProvider;
   }

   /**
    * The providers are read in the order of the view model's constructor parameters, each on every
    * call.
    */
   public OffersViewModel create() {
      return new OffersViewModel(this.offersRepositoryProvider.get(), this.uriCreatorProvider.get(), this.transformerProvider.get());
   }

   public static OffersViewModelFactory newInstance(Provider<OffersRepository> offersRepositoryProvider,
         Provider<UriCreator> uriCreatorProvider,
         Provider<BannerDetailsMapper> transformerProvider) {
      return new OffersViewModelFactory(offersRepositoryProvider, uriCreatorProvider, transformerProvider);
   }
}
