/*
 * Makes a LiveData deliver each set value once: setValue raises a shared flag, and observe wraps
 * each observer so that it forwards a value only after atomically clearing that flag.
 */
package com.mobile.banking.core.data.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            timber.log.Timber
                    .tag("SingleLiveEvent")
                    .w("Multiple observers registered but only one will be notified of changes.");
        }

        // Each value set is delivered to an observer at most once
        super.observe(owner, t -> notifyObserver(observer, t));
    }

    private void notifyObserver(Observer observer, Object t) {
        // The first wrapped callback to run for a value wins; any other observer then sees false
        // and skips it.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue dispatches, so active observers find it already
        // set.
        pending.set(true);
        super.setValue(t);
    }

    public void call() {
        setValue(null);
    }
}
