/*
 * Binds MapViewModel into the ViewModel map under its own class key, so a lookup for that key
 * returns the injected MapViewModel.
 */
package com.mobile.banking.maps.di;

import androidx.lifecycle.ViewModel;

import com.mobile.banking.maps.ui.MapViewModel;

@dagger.Module
public abstract class MapViewModelModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @com.mobile.banking.core.di.activities.ViewModelKey(MapViewModel.class)
    abstract ViewModel bindViewModel(MapViewModel vm);
}
