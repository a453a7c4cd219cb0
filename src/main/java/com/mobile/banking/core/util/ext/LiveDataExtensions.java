/*
 * Lets callers observe a LiveData with a Kotlin function. After null checks on all three
 * arguments, it registers an Observer bound to the owner's lifecycle that forwards each emitted
 * value to the function.
 */
package com.mobile.banking.core.util.ext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LiveDataExtensions {
    public static final <T> void observe(LiveData<T> liveData, LifecycleOwner owner, final kotlin.jvm.functions.Function1<? super T, Unit> observer) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$observe");
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // LiveData delivers values only while the owner is at least started, and it removes this
        // observer when the owner is destroyed.
        liveData.observe(owner, (Observer<T>) new Observer<T>() {
            public final void onChanged(T t) {
                observer.invoke(t);
            }
        });
    }
}
