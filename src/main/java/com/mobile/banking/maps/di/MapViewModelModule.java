package com.mobile.banking.maps.di;

import androidx.lifecycle.ViewModel;

import com.mobile.banking.maps.ui.MapViewModel;

/**
 * Exposes MapViewModel as a plain ViewModel through one abstract method.
 */
public abstract class MapViewModelModule {
    abstract ViewModel bindViewModel(MapViewModel vm);
}
