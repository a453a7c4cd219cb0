/*
 * Makes a LiveData whose values come from an inner LiveData chosen by the mapper for each source
 * value, moving the subscription whenever the mapper returns a different instance.
 */
package com.mobile.banking.core.util.data;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class LiveDataSwitchMap {

    private LiveDataSwitchMap() {
    }

    public static <X, Y> MutableLiveData<Y> switchMap(LiveData<X> source,
                                                      final Function<X, LiveData<Y>> mapper) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();

        result.addSource(source, new Observer<X>() {

            // Inner LiveData currently forwarded into result; null before the first value or after
            // the mapper returned null.
            LiveData<Y> mSource;

            @Override
            public void onChanged(X x) {
                LiveData<Y> newLiveData = mapper.apply(x);
                // Same instance as before: keep the existing subscription rather than adding it
                // twice.
                if (mSource == newLiveData) {
                    return;
                }
                // Detach the old inner source so its later values no longer reach result.
                if (mSource != null) {
                    result.removeSource(mSource);
                }
                mSource = newLiveData;
                if (mSource != null) {
                    result.addSource(mSource, new Observer<Y>() {
                        @Override
                        public void onChanged(Y y) {
                            result.setValue(y);
                        }
                    });
                }
            }
        });
        return result;
    }
}
