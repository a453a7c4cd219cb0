package com.mobile.banking.core.util.ext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import b.c.b.j;
import b.q;

public final class LiveDataExtensions {
    public static final <T> void observe(LiveData<T> liveData, LifecycleOwner owner, final b.c.a.b_2<? super T, q> observer) {
        j.b(liveData, "$this$observe");
        j.b(owner, "owner");
        j.b(observer, "observer");
        // Observes for owner's lifecycle and calls the function with each new value.
        liveData.observe(owner, (Observer<T>) new Observer<T>() {
            public final void onChanged(T t) {
                observer.invoke(t);
            }
        });
    }
}
