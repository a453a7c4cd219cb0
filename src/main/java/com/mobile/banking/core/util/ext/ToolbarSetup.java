package com.mobile.banking.core.util.ext;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.c.b.j;
import b.c.b.k;

import com.mobile.banking.core.AppResources;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.components.CommonToolbar;

public final class ToolbarSetup {
    /**
     * Bit 2 of i marks the listener as omitted, so the default back behaviour replaces whatever
     * was passed. obj is ignored.
     */
    public static void setupSupportToolbar(AppCompatActivity appCompatActivity, final Toolbar toolbar, com.github.a.a.a.a.a.a_2<View> navigationClickListener, int i, Object obj) {
        if ((i & 2) != 0) {
            navigationClickListener = defaultNavigationListener(appCompatActivity);
        }
        setupSupportToolbar(appCompatActivity, toolbar, navigationClickListener);
    }

    public static final void setupSupportToolbar(AppCompatActivity setupSupportToolbar, Toolbar toolbar, final com.github.a.a.a.a.a.a_2<View> navigationClickListener) {
        j.b(setupSupportToolbar, "$this$setupSupportToolbar");
        j.b(toolbar, "toolbar");
        j.b(navigationClickListener, "navigationClickListener");
        setupSupportToolbar.setSupportActionBar((Toolbar) toolbar);
        // The navigation button gets a transparent background.
        ViewExtensions.disableRippleEffect((View) ToolbarKt.getNavigationButton(toolbar));
        // Each navigation click passes the clicked view to the listener.
        toolbar.setNavigationOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                navigationClickListener.accept(view);
            }
        });
    }

    /**
     * Default back action: pulse the button, report result 0 (RESULT_CANCELED) when started for a
     * result, then finish.
     */
    private static final com.github.a.a.a.a.a.a_2<View> defaultNavigationListener(final AppCompatActivity appCompatActivity) {
        return new com.github.a.a.a.a.a.a_2() {
            public final void navigate(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(appCompatActivity, AppResources.Animation2.pulse));
                // getCallingActivity is non-null only when this activity was started for a result.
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
     * The title is optional; null leaves the toolbar's current title unchanged.
     */
    public static final void setupToolbarWithTitle(final AppCompatActivity setupSupportToolbar, CommonToolbar commonToolbar, String str) {
        j.b(setupSupportToolbar, "$this$setupSupportToolbar");
        j.b(commonToolbar, "toolbar");
        setupSupportToolbar.setSupportActionBar((Toolbar) commonToolbar);
        if (str != null) {
            commonToolbar.setToolbarTitle(str);
        }
        ImageView imageView = (ImageView) commonToolbar.findViewById(AppResources.Id.backIcon);
        // The back icon pulses and finishes the activity without setting any result.
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                it.startAnimation(AnimationUtils.loadAnimation(setupSupportToolbar, AppResources.Animation2.pulse));
                setupSupportToolbar.finish();
            }
        });
        j.a((Object) imageView, "backIcon");
        ViewExtensions.disableRippleEffect((View) imageView);
    }

    /**
     * Same back behaviour as setupToolbarWithTitle, but the toolbar and back icon come from the
     * CommonActionBar.
     */
    public static final void setupCommonActionBar(final AppCompatActivity setupCommonActionBar, CommonActionBar commonActionBar) {
        j.b(setupCommonActionBar, "$this$setupCommonActionBar");
        j.b(commonActionBar, "actionBar");
        Toolbar toolbar = commonActionBar.getToolbar();
        setupCommonActionBar.setSupportActionBar(toolbar);
        ImageView imageView = (ImageView) toolbar.findViewById(AppResources.Id.backIcon);
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                it.startAnimation(AnimationUtils.loadAnimation(setupCommonActionBar, AppResources.Animation2.pulse));
                setupCommonActionBar.finish();
            }
        });
        j.a((Object) imageView, "backIcon");
        ViewExtensions.disableRippleEffect((View) imageView);
    }

    /**
     * Unlike setupToolbarWithTitle, the title here must not be null.
     */
    public static final void setupCommonActionBarWithTitle(AppCompatActivity appCompatActivity, CommonActionBar commonActionBar, String str) {
        j.b(appCompatActivity, "$this$setupCommonActionBarWithTitle");
        j.b(commonActionBar, "actionBar");
        j.b(str, "title");
        setupCommonActionBar(appCompatActivity, commonActionBar);
        commonActionBar.setToolbarTitle(str);
    }

    /**
     * The view is found only when first accessed, so the content view must be set before that.
     */
    public static final <T extends View> b.b_2<T> bindView(final AppCompatActivity bindView, final int i) {
        j.b(bindView, "$this$bindView");
        // Lazily looks the view up on first access.
        final class ViewLookup extends k implements b.c.a.a_2<T> {
            ViewLookup() {
                super(0);
            }

            public final T find() {
                // findViewById returns null when the id is not in the current layout.
                return bindView.findViewById(i);
            }

            @Override
            public Object invoke() {
                return find();
            }
        }
        return b.c_2.a((b.c.a.a_2) new ViewLookup());
    }

    public static final void setupToolbar(AppCompatActivity appCompatActivity, Toolbar toolbar) {
        // Mask 2 selects the default navigation listener in place of the null.
        setupSupportToolbar(appCompatActivity, toolbar, null, 2, null);
    }
}
