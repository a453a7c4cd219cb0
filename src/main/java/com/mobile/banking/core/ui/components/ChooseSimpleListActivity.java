/*
 * Abstract base for screens that list items of type T for a simple choice; it only fixes the
 * screen layout, which the base activity reads through getLayoutResId, and subclasses supply the
 * rest.
 */
package com.mobile.banking.core.ui.components;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.KotlinBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChooseSimpleListActivity<T> extends KotlinBaseActivity {
    public static final Companion Companion = new Companion(null);
    private final int layoutResId = R.layout.choose_simple_list_activity;

    @Override
    protected int getLayoutResId() {
        return layoutResId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
