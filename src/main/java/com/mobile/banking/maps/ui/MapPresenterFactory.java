/*
 * Builds MapViewModel instances from four injected providers. Each get() or createViewModel() call
 * pulls a value from every provider and passes them to a new MapViewModel. Whether the repository,
 * mapper, calculator and cache end up shared therefore depends on how those providers are scoped,
 * because the factory caches nothing itself. create() is a static shortcut to the constructor.
 */
package com.mobile.banking.maps.ui;

import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.maps.search.viewmodel.MapSearchRepository;
import com.mobile.banking.maps.ui.poi.PoiMapper;
import com.mobile.banking.maps.utils.DistanceCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory {
  private final Provider<MapSearchRepository> repoProvider;

  private final Provider<PoiMapper> poiMapperProvider;

  private final Provider<DistanceCalculator> utilsProvider;

  private final Provider<ContactsCache> servicesProvider;

  public MapPresenterFactory(
      Provider<MapSearchRepository> repoProvider,
      Provider<PoiMapper> poiMapperProvider,
      Provider<DistanceCalculator> utilsProvider,
      Provider<ContactsCache> servicesProvider) {
    this.repoProvider = repoProvider;
    this.poiMapperProvider = poiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * The arguments must follow MapViewModel's constructor order: repository, POI mapper, distance
   * calculator, contacts cache.
   */
  public MapViewModel createViewModel() {
    return new MapViewModel(repoProvider.get(), poiMapperProvider.get(), utilsProvider.get(), servicesProvider.get());
  }

  public static MapPresenterFactory create(
      Provider<MapSearchRepository> repoProvider, Provider<PoiMapper> poiMapperProvider,
      Provider<DistanceCalculator> utilsProvider,
      Provider<ContactsCache> servicesProvider) {
    return new MapPresenterFactory(repoProvider, poiMapperProvider, utilsProvider, servicesProvider);
  }

}
