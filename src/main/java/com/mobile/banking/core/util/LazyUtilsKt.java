/*
 * Wraps kotlin.LazyKt.lazy with LazyThreadSafetyMode.NONE, which adds no locking, so the lazy
 * value must be initialized and read from a single thread.
 */
package com.mobile.banking.core.util;

import kotlin.LazyThreadSafetyMode;

public final class LazyUtilsKt {

  public static final <T> kotlin.Lazy<T> lazyNone(kotlin.jvm.functions.Function0<? extends T> initializer) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(initializer, "initializer");
    return kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
  }
}
