/*
 * Dependency-injection factory whose create always returns one shared factory instance. Every get
 * call goes through newInstance and builds a new MapPointsDeduplicator, which needs no arguments.
 */
package com.mobile.banking.maps.search.viewmodel;

public final class MapPointsDeduplicator_Factory implements dagger.a.c_2 {
    private static final MapPointsDeduplicator_Factory INSTANCE = new MapPointsDeduplicator_Factory();

    @Override
    public Object get() {
        return newInstance();
    }

    public static MapPointsDeduplicator_Factory create() {
        return INSTANCE;
    }

    public MapPointsDeduplicator newInstance() {
        return new MapPointsDeduplicator();
    }
}
