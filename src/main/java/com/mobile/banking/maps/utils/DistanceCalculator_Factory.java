/*
 * Supplies DistanceCalculator instances through one shared, stateless factory; get and
 * newDistanceCalculator each construct a new calculator on every call.
 */
package com.mobile.banking.maps.utils;

public final class DistanceCalculator_Factory implements dagger.a.c_2 {
  private static final DistanceCalculator_Factory INSTANCE = new DistanceCalculator_Factory();

  @Override
  public DistanceCalculator get() {
    return newDistanceCalculator();
  }

  public static DistanceCalculator_Factory getInstance() {
    return INSTANCE;
  }

  public DistanceCalculator newDistanceCalculator() {
    return new DistanceCalculator();
  }
}
