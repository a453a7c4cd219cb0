/*
 * Builds PoiMapper instances from three providers. Each get() or createPoiMapper() call pulls a
 * value from every provider and passes the context, distance calculator and address formatter to a
 * new PoiMapper. The factory caches nothing. create() is a static shortcut to the constructor.
 */
package com.mobile.banking.maps.ui.poi;

import android.content.Context;

import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.maps.utils.DistanceCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiMapperFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<AddressFormatter> addressUtilsProvider;

  public PoiMapperFactory(Provider<Context> contextProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<AddressFormatter> addressUtilsProvider) {
    this.contextProvider = contextProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.addressUtilsProvider = addressUtilsProvider;
  }

  @Override
  public Object get() {
    return createPoiMapper();
  }

  public PoiMapper createPoiMapper() {
    // The arguments must follow PoiMapper's constructor order: context, distance calculator,
    // address formatter.
    return new PoiMapper(contextProvider.get(), distanceCalculatorProvider.get(), addressUtilsProvider.get());
  }

  public static PoiMapperFactory create(Provider<Context> contextProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<AddressFormatter> addressUtilsProvider) {
    return new PoiMapperFactory(contextProvider, distanceCalculatorProvider, addressUtilsProvider);
  }

}
