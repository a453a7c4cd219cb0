/*
 * Exposes a Toolbar's first child, cast to an image button, as its navigation button.
 */
@file:JvmName("ToolbarKt")

package com.mobile.banking.core.util.ext

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar

fun Toolbar.getNavigationButton(): AppCompatImageButton = this.getChildAt(0) as AppCompatImageButton
