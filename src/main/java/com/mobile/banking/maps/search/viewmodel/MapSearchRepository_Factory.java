/*
 * Dependency-injection factory for MapSearchRepository that keeps providers for the API provider
 * and the deduplicator. get delegates to newInstance, which asks both providers afresh on every
 * call and passes the results to the repository's constructor in that order. create is a plain
 * static shorthand for the constructor.
 */
package com.mobile.banking.maps.search.viewmodel;

import com.mobile.banking.maps.search.api.MapApiProvider;

import javax.inject.Provider;

public final class MapSearchRepository_Factory implements dagger.a.c_2 {
    private final Provider<MapApiProvider> repositoryProvider;
    private final Provider<MapPointsDeduplicator> deduplicatorProvider;

    public MapSearchRepository_Factory(
            Provider<MapApiProvider> repositoryProvider,
            Provider<MapPointsDeduplicator> deduplicatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.deduplicatorProvider = deduplicatorProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public static MapSearchRepository_Factory create(
            Provider<MapApiProvider> repositoryProvider,
            Provider<MapPointsDeduplicator> deduplicatorProvider) {
        return new MapSearchRepository_Factory(repositoryProvider, deduplicatorProvider);
    }

    public MapSearchRepository newInstance() {
        return new MapSearchRepository(repositoryProvider.get(), deduplicatorProvider.get());
    }
}
