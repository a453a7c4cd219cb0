/*
 * Settings screen that deactivates this device. One button sends a deactivation request, and on
 * success the screen clears the local pairing and preferences, returns to pre-login and sends
 * anonymous data through WearDataSender. The @Inject fields are filled by
 * DeactivationActivityMembersInjector, while deviceRegistry, application and securityManager are
 * inherited. initViews wires the toolbar and the button; deactivate subscribes to the repository
 * call through the base activity's subscription bag, which splits results into a success path and
 * a business-error path. Views are found through findCachedView, which keeps them in a map.
 */
package com.mobile.banking.core.ui.settings.deactivation;

import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.DeviceTokenRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.EmptyDeviceToken;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.ItemRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.subscription.SubscriptionHelper.BusinessErrorListener;
import com.mobile.banking.core.data.subscription.SubscriptionHelper.SubscriptionBag;
import com.mobile.banking.core.data.subscription.SubscriptionHelper.SuccessListener;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.wear.WearDataSender;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeactivationActivity extends KotlinBaseActivity {
    @Inject
    public ServiceRequestRepository settingsRepository;
    @Inject
    public WearDataSender wearDataController;
    @Inject
    public BalanceStore deactivationApi;
    @Inject
    public ItemRepository deactivationRepository;
    private HashMap viewCache;
    private final int layoutId;

    /**
     * Bit 1 of flags selects the default layout. The no-argument constructor passes layoutId 0
     * with flags 1, so 1 & 1 is non-zero and activity_deactivation is used; with flags 0 the given
     * layoutId is kept.
     */
    public DeactivationActivity(int layoutId, int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? R.layout.activity_deactivation : layoutId);
    }

    /**
     * Static bridges that let the anonymous listener and click action reach the private deactivate
     * method and the inherited securityManager field.
     */
    public static final void deactivateFromCallback(DeactivationActivity activity) {
        activity.deactivate();
    }

    public static final com.talronor.security.ecsl.SecurityClient getSecuritySession(DeactivationActivity activity) {
        return activity.securityManager;
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    public DeactivationActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    public final WearDataSender getWearDataController() {
        WearDataSender controller = this.wearDataController;
        // Fails fast with an uninitialized-property exception if injection has not run yet.
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wearDataController");
        }
        return controller;
    }

    @Override
    protected void initViews() {
        ((CommonToolbar) findCachedView(R.id.toolbar)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DeactivationActivity.this.finish();
            }
        });
        CommonToolbar toolbar = (CommonToolbar) findCachedView(R.id.toolbar);
        String title = getString(R.string.navigation_settings_deactivation);
        // Throws if the string lookup returns null; the second argument is only the text of that
        // error.
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.navig\u2026on_settings_deactivation)");
        toolbar.setToolbarTitle(title);
        MaterialRippleLayout layout = (MaterialRippleLayout) findCachedView(R.id.deactivateButton);
        Intrinsics.checkExpressionValueIsNotNull(layout, "deactivateButton");
        final class DeactivateAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                runDeactivation();
                return Unit.INSTANCE;
            }

            public final void runDeactivation() {
                DeactivationActivity.deactivateFromCallback(DeactivationActivity.this);
            }

            DeactivateAction() {
                super(0);
            }
        }
        // The action goes to ViewClicks.setBlockingClickListener; invoke forwards to deactivate
        // and returns Unit, as Function0 requires.
        ViewClicks.setBlockingClickListener((View) layout, (Function0) new DeactivateAction());
    }

    private final void deactivate() {
        // Loading is shown before the request; in this class only the known 422 branch calls
        // hideLoading, while the success path and onError do not.
        showLoading();
        // The request is built from the stored device token; a null result throws before anything
        // is sent.
        DeviceTokenRequest deviceRequest = deviceRegistry.loadToken();
        Intrinsics.checkExpressionValueIsNotNull(deviceRequest, "deactivationUtil.prepareDeactivationRequest()");
        SubscriptionBag bag = getDataComponent();
        ItemRepository repository = deactivationRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deactivationRepository");
        }
        BaseApplication application = this.application;
        Intrinsics.checkExpressionValueIsNotNull(application, "baseApp");
        // The application's session repository and the device request are passed together, and the
        // result arrives through exactly one of the two listeners below.
        bag.subscribe(repository.getItem(application.getSessionRepository(), deviceRequest), new SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                onDeactivated((EmptyDeviceToken) result);
            }

            public final void onDeactivated(EmptyDeviceToken token) {
                // Local teardown runs in this order: clear the pairing, clear stored preferences,
                // go to pre-login, then send anonymous data through WearDataSender.
                DeactivationActivity.getSecuritySession(DeactivationActivity.this).clearPairing();
                DeactivationActivity.this.deviceRegistry.clearPreferences();
                DeactivationActivity.this.navigateToPreLogin(1, null, false);
                DeactivationActivity.this.getWearDataController().sendAnonymousData(DeactivationActivity.this.getBaseApplication());
            }
        }, new BusinessErrorListener() {
            @Override
            public final void onBusinessError(HttpException error) {
                Intrinsics.checkExpressionValueIsNotNull(error, "errorMessage");
                // Only a 422 whose message is activations.deactivation-error counts as a known
                // failure and shows a snackbar. For example, a 422 with any other message, or a
                // 500, goes to the generic onError.
                if (error.getCode() == 422 && Intrinsics.areEqual((Object) error.getErrorMessage(), (Object) "activations.deactivation-error")) {
                    DeactivationActivity.this.hideLoading();
                    DeactivationActivity activity = DeactivationActivity.this;
                    activity.showErrorSnackbar(activity.getString(R.string.deactivation_failed_error));
                } else {
                    DeactivationActivity.this.onError((Throwable) error);
                }
            }
        });
    }

    public DeactivationActivity() {
        this(0, 1, null);
    }

    @Override
    public View findCachedView(int id) {
        // The cache map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null result is stored as well, but a null entry reads as a miss, so a view missing
        // from the layout is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
