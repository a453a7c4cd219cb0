package com.mobile.banking.core.util.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Kotlin call forms (receiver.call()) of the helpers in ViewExtensions, ViewClicks,
// LiveDataExtensions and StringExtensions, which Kotlin code imports by function name.

fun View.gone() = ViewExtensions.gone(this)

fun View.visible() = ViewExtensions.visible(this)

fun View.setBlockingClickListener(onClickListener: () -> Unit) = ViewClicks.setBlockingClickListener(this, onClickListener)

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) = LiveDataExtensions.observe(this, owner, observer)

fun String.removeWhiteSpaces(): String = StringExtensions.removeWhiteSpaces(this)
