/*
 * Forgot-PIN screen with two choices: go back to pre-login, or deactivate this device and then go
 * to pre-login. Deactivation loads the stored device token and sends it through the injected
 * repository. On success it clears the security pairing, the device preferences and the data
 * source before it navigates. A 422 deactivation error shows a snackbar, and other business errors
 * go to the shared onError. The layout id is fixed when the activity is built, with the
 * no-argument constructor choosing forgot_pin_activity, and views are looked up once and cached by
 * id.
 */
package com.mobile.banking.core.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.DeviceTokenRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.EmptyDeviceToken;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.ItemRepository;
import com.mobile.banking.core.data.subscription.SubscriptionHelper;
import com.mobile.banking.core.ui.prelogin.PreLoginActivity;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.ext.ViewClicks;

import java.util.HashMap;

import javax.inject.Inject;

public final class ForgotPinActivity extends KotlinBaseActivity {
    @Inject
    public ItemRepository itemRepository;

    private HashMap viewCache;

    private final int layoutId;

    /**
     * Bit 0 of defaultsMask selects the default layout: the no-argument constructor passes mask 1,
     * so layoutId 0 is replaced by forgot_pin_activity.
     */
    public ForgotPinActivity(int layoutId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? com.mobile.banking.core.R.layout.forgot_pin_activity : layoutId);
    }

    /**
     * These static accessors let the anonymous listeners reach this activity's private members.
     */
    public static final void openPreLogin(ForgotPinActivity activity) {
        activity.perform();
    }

    public static final void startDeactivation(ForgotPinActivity activity) {
        activity.deactivate();
    }

    public static final com.talronor.security.ecsl.SecurityClient getSecurityManager(ForgotPinActivity activity) {
        return activity.securityManager;
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    protected void initViews() {
        setTranslucentStatusBar();
        setupButtons();
    }

    private final void setupButtons() {
        Button clickAction = (Button)this.findCachedView(com.mobile.banking.core.R.id.noThanksButton);
        Intrinsics.checkExpressionValueIsNotNull(clickAction, "noThanksButton");
        // Both buttons use blocking click listeners; noThanksButton only navigates, while
        // activateAgainButton starts the server call.
        ViewClicks.setBlockingClickListener((View)clickAction, (Function0)(new Function0() {
            public final Object invoke() {
                ForgotPinActivity.this.perform();
                return Unit.INSTANCE;
            }
        }));
        clickAction = (Button)this.findCachedView(com.mobile.banking.core.R.id.activateAgainButton);
        Intrinsics.checkExpressionValueIsNotNull(clickAction, "activateAgainButton");
        ViewClicks.setBlockingClickListener((View)clickAction, (Function0)(new Function0() {
            public final Object invoke() {
                ForgotPinActivity.this.deactivate();
                return Unit.INSTANCE;
            }
        }));
    }

    private final void deactivate() {
        this.showLoading();
        DeviceTokenRequest request = this.deviceRegistry.loadToken();
        SubscriptionHelper.SubscriptionBag subscriptionBag = this.getDataComponent();
        ItemRepository repository = this.itemRepository;
        // Throws the Kotlin uninitialized-property exception before any request is sent if the
        // injected repository was never set.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deactivationRepository");
        }

        SubscriptionHelper.SuccessListener successListener = (SubscriptionHelper.SuccessListener)(new SubscriptionHelper.SuccessListener() {
            public void onSuccess(Object o) {
                this.onDeactivated((EmptyDeviceToken)o);
            }

            // Pairing, preferences and data source are all reset before loading is hidden and
            // pre-login opens, so the next screen starts only after local device state is cleared.
            public final void onDeactivated(EmptyDeviceToken response) {
                ForgotPinActivity.getSecurityManager(ForgotPinActivity.this).clearPairing();
                ForgotPinActivity.this.deviceRegistry.clearPreferences();
                ForgotPinActivity.this.application.initDataSource();
                ForgotPinActivity.this.hideLoading();
                ForgotPinActivity.this.perform();
            }
        });
        BaseApplication baseApp = this.application;
        Intrinsics.checkExpressionValueIsNotNull(baseApp, "baseApp");
        subscriptionBag.subscribe(repository.getItem(baseApp.getSessionRepository(), request), successListener, (SubscriptionHelper.BusinessErrorListener)(new SubscriptionHelper.BusinessErrorListener() {
            public final void onBusinessError(HttpException errorMessage) {
                Intrinsics.checkExpressionValueIsNotNull(errorMessage, "errorMessage");
                // Only a 422 whose error message is exactly activations.deactivation-error keeps
                // the user here with a snackbar; a 422 with another message, or any other code,
                // goes to onError.
                if (errorMessage.getCode() == 422 && Intrinsics.areEqual(errorMessage.getErrorMessage(), "activations.deactivation-error")) {
                    ForgotPinActivity.this.hideLoading();
                    ForgotPinActivity activity = ForgotPinActivity.this;
                    activity.showErrorSnackbar(activity.getString(com.mobile.banking.core.R.string.deactivation_failed_error));
                } else {
                    ForgotPinActivity.this.onError((Throwable)errorMessage);
                }

            }
        }));
    }

    private final void perform() {

        Intent intent = new Intent((Context) this,PreLoginActivity.class);
        // CLEAR_TOP closes any activities above an existing PreLoginActivity in the task instead
        // of stacking another screen on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public ForgotPinActivity() {
        this(0, 1, null);
    }

    @Override
    public View findCachedView(int id) {
        // The cache map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null result is stored too, but get returns null for it next time, so a missing id is
        // looked up again on every call.
        if (view == null) {
            view = ForgotPinActivity.this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    /**
     * Main constructor; the synthetic constructor and the no-argument constructor both end here.
     */
    public ForgotPinActivity(int layoutId) {
        this.layoutId = layoutId;
    }
}
