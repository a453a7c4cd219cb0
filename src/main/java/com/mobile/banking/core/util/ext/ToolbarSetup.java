/*
 * Wires AppCompat activities to their toolbars. Each setup method installs a toolbar as the
 * support action bar, hooks a navigation or back click and removes the click ripple through
 * ViewExtensions.disableRippleEffect. The back handlers defined here play the pulse animation and
 * then finish the activity. setupToolbar and the five-argument setupSupportToolbar emulate a
 * default argument, falling back to a listener that also sets a cancel result when the activity
 * was started for a result. bindView returns a lazy view lookup.
 */
package com.mobile.banking.core.util.ext;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.components.CommonToolbar;

public final class ToolbarSetup {
    public static void setupSupportToolbar(AppCompatActivity appCompatActivity, final Toolbar toolbar, java.util.function.Consumer<View> navigationClickListener, int i, Object obj) {
        // Bit 2 of i marks the listener as omitted, so whatever was passed is replaced by the
        // default; setupToolbar passes mask 2 with null for this reason. Other bits have no
        // effect.
        if ((i & 2) != 0) {
            navigationClickListener = defaultNavigationListener(appCompatActivity);
        }
        setupSupportToolbar(appCompatActivity, toolbar, navigationClickListener);
    }

    public static final void setupSupportToolbar(AppCompatActivity setupSupportToolbar, Toolbar toolbar, final java.util.function.Consumer<View> navigationClickListener) {
        Intrinsics.checkParameterIsNotNull(setupSupportToolbar, "$this$setupSupportToolbar");
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        Intrinsics.checkParameterIsNotNull(navigationClickListener, "navigationClickListener");
        // The toolbar becomes the action bar before the listener is set. setSupportActionBar
        // installs its own navigation handling on the toolbar, so setting the listener afterwards
        // keeps the supplied one.
        setupSupportToolbar.setSupportActionBar((Toolbar) toolbar);
        ViewExtensions.disableRippleEffect((View) ToolbarKt.getNavigationButton(toolbar));
        toolbar.setNavigationOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                navigationClickListener.accept(view);
            }
        });
    }

    private static final java.util.function.Consumer<View> defaultNavigationListener(final AppCompatActivity appCompatActivity) {
        return new java.util.function.Consumer() {
            public final void navigate(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(appCompatActivity, R.anim.pulse));
                // getCallingActivity is non-null only when the activity was started for a result.
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees a cancel.
                if (appCompatActivity.getCallingActivity() != null) {
                    appCompatActivity.setResult(0);
                }
                appCompatActivity.finish();
            }

            @Override
            public void accept(Object obj) {
                navigate((View) obj);
            }
        };
    }

    /**
     * A null title leaves the toolbar's current title in place. The back icon must exist under
     * R.id.backIcon inside commonToolbar, and its handler only pulses and finishes, without
     * setting a result.
     */
    public static final void setupToolbarWithTitle(final AppCompatActivity setupSupportToolbar, CommonToolbar commonToolbar, String str) {
        Intrinsics.checkParameterIsNotNull(setupSupportToolbar, "$this$setupSupportToolbar");
        Intrinsics.checkParameterIsNotNull(commonToolbar, "toolbar");
        setupSupportToolbar.setSupportActionBar((Toolbar) commonToolbar);
        if (str != null) {
            commonToolbar.setToolbarTitle(str);
        }
        ImageView imageView = (ImageView) commonToolbar.findViewById(R.id.backIcon);
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                it.startAnimation(AnimationUtils.loadAnimation(setupSupportToolbar, R.anim.pulse));
                setupSupportToolbar.finish();
            }
        });
        Intrinsics.areEqual((Object) imageView, "backIcon");
        ViewExtensions.disableRippleEffect((View) imageView);
    }

    /**
     * Uses the same back-icon handling as setupToolbarWithTitle, but on the Toolbar held by
     * commonActionBar, and sets no title.
     */
    public static final void setupCommonActionBar(final AppCompatActivity setupCommonActionBar, CommonActionBar commonActionBar) {
        Intrinsics.checkParameterIsNotNull(setupCommonActionBar, "$this$setupCommonActionBar");
        Intrinsics.checkParameterIsNotNull(commonActionBar, "actionBar");
        Toolbar toolbar = commonActionBar.getToolbar();
        setupCommonActionBar.setSupportActionBar(toolbar);
        ImageView imageView = (ImageView) toolbar.findViewById(R.id.backIcon);
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                it.startAnimation(AnimationUtils.loadAnimation(setupCommonActionBar, R.anim.pulse));
                setupCommonActionBar.finish();
            }
        });
        Intrinsics.areEqual((Object) imageView, "backIcon");
        ViewExtensions.disableRippleEffect((View) imageView);
    }

    /**
     * Unlike setupToolbarWithTitle, this method requires a non-null title and sets it after the
     * action bar setup.
     */
    public static final void setupCommonActionBarWithTitle(AppCompatActivity appCompatActivity, CommonActionBar commonActionBar, String str) {
        Intrinsics.checkParameterIsNotNull(appCompatActivity, "$this$setupCommonActionBarWithTitle");
        Intrinsics.checkParameterIsNotNull(commonActionBar, "actionBar");
        Intrinsics.checkParameterIsNotNull(str, "title");
        setupCommonActionBar(appCompatActivity, commonActionBar);
        commonActionBar.setToolbarTitle(str);
    }

    /**
     * No lookup happens at call time, so this can run as a field initialiser. The Lazy caches its
     * first result, including null if the layout was not yet set, so read it only after
     * setContentView.
     */
    public static final <T extends View> kotlin.Lazy<T> bindView(final AppCompatActivity bindView, final int i) {
        Intrinsics.checkParameterIsNotNull(bindView, "$this$bindView");
        // Lazily looks the view up on first access.
        final class ViewLookup extends Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            ViewLookup() {
                super(0);
            }

            public final T find() {
                return bindView.findViewById(i);
            }

            @Override
            public T invoke() {
                return find();
            }
        }
        return kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ViewLookup());
    }

    /**
     * Uses the default navigation listener, which pulses, sets a cancel result when the activity
     * was started for a result, and then finishes.
     */
    public static final void setupToolbar(AppCompatActivity appCompatActivity, Toolbar toolbar) {
        setupSupportToolbar(appCompatActivity, toolbar, null, 2, null);
    }
}
