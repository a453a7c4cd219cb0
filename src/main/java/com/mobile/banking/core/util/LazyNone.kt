package com.mobile.banking.core.util

// Kotlin call form of LazyUtilsKt.lazyNone: a lazy value without synchronisation.
fun <T> lazyNone(initializer: () -> T): Lazy<T> = LazyUtilsKt.lazyNone(initializer)
