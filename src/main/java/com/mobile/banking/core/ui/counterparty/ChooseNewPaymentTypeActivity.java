/*
 * Hosts PaymentTypesFragment in a placeholder, passing it the payment types, counterparty and
 * account id that the launch intent carries as extras. The static createIntent methods write those
 * extras under the same keys initViews reads back. The toolbar's click listener plays a pulse
 * animation and closes the screen. The no-argument constructor selects the default layout through
 * a Kotlin-style defaults mask.
 */
package com.mobile.banking.core.ui.counterparty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.home.fragments.PaymentTypesFragment;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseNewPaymentTypeActivity extends KotlinBaseActivity{
    public static final ChooseNewPaymentTypeIntentFactory companion = new ChooseNewPaymentTypeIntentFactory();

    /**
     * Returned by getLayoutResId; it is set by the constructors and fixed per instance.
     */
    private final int layoutId;
    private HashMap viewCache9;

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    protected void initViews() {
        this.installCrashHandler();
        Intent intent = this.getIntent();
        Bundle extras = intent != null?intent.getExtras():null;
        // The payment types list is read as Parcelables, matching putParcelableArrayListExtra in
        // the factory; a missing intent or extras bundle leaves it null.
        ArrayList paymentTypes = extras != null ? extras.getParcelableArrayList("PAYMENT_TYPE_EXTRA_KEY") : null;
        intent = this.getIntent();
        extras = intent != null ? intent.getExtras() : null;
        CounterpartyResponse.Counterparty counterparty = (CounterpartyResponse.Counterparty) (extras != null ? extras.getSerializable("COUNTERPARTY_EXTRA_KEY") : null);
        intent = this.getIntent();
        // The condition reassigns extras from the intent before reading ACCOUNT_ID_EXTRA, so a
        // null intent or bundle yields a null account id.
        String accountId = intent != null && (extras = intent.getExtras()) != null
                ? extras.getString("ACCOUNT_ID_EXTRA")
                : null;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        int placeholderId = R.id.fragmentPlaceHolder;
        PaymentTypesFragment.Factory fragmentFactory = PaymentTypesFragment.Factory;
        // The payment types list is required: a null list throws a NullPointerException here
        // before any fragment is created.
        if (paymentTypes == null) {
            Intrinsics.throwNpe();
        }

        // Replacing rather than adding means a re-run of initViews swaps out any existing fragment
        // in the placeholder.
        transaction.replace(placeholderId, (Fragment)fragmentFactory.create(paymentTypes, counterparty, accountId)).commit();
    }

    private final void installCrashHandler() {
        ((CommonToolbar)this.findCachedView(R.id.toolbar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The animation starts on the tapped toolbar, but finish is called right away, so
                // the pulse may not be visible before the screen closes.
                it.startAnimation(AnimationUtils.loadAnimation((Context)ChooseNewPaymentTypeActivity.this, R.anim.pulse));
                ChooseNewPaymentTypeActivity.this.finish();
            }
        }));
    }

    @Override
    public View findCachedView(int id) {
        // Same lazy id-to-View cache as elsewhere; a null lookup result is not remembered and is
        // searched again next time.
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }

        View view = (View)this.viewCache9.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache9.put(id, view);
        }

        return view;
    }

    public ChooseNewPaymentTypeActivity(int layoutId) {
        super();
        this.layoutId = layoutId;
    }

    public ChooseNewPaymentTypeActivity(int layoutId, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        // Bit 1 of the mask picks the default layout. From the no-argument constructor, mask 1
        // gives 1 & 1 = 1, so the passed 0 is ignored and counterparty_new_payment_activity is
        // used.
        this((defaultsMask & 1) != 0 ? R.layout.counterparty_new_payment_activity : layoutId);
    }

    public ChooseNewPaymentTypeActivity() {
        this(0, 1, null);
    }

    public static final Intent createIntent(BaseActivity activity, ArrayList<PaymentsTypesResponse.PaymentType> paymentTypes, CounterpartyResponse.Counterparty counterparty) {
        // Mask 8 applied: 8 & 4 is 0, so the counterparty is passed through, while 8 & 8 is 8, so
        // the account id becomes null.
        return ChooseNewPaymentTypeIntentFactory.createIntent(companion, activity, paymentTypes, counterparty, null, 8, null);
    }

    public static final Intent createIntent(BaseActivity activity, ArrayList<PaymentsTypesResponse.PaymentType> paymentTypes, CounterpartyResponse.Counterparty counterparty, String accountId) {
        return companion.createIntent(activity, paymentTypes, counterparty, accountId);
    }


    public static final class ChooseNewPaymentTypeIntentFactory {

        public final Intent createIntent(BaseActivity context, ArrayList<PaymentsTypesResponse.PaymentType> paymentTypes, CounterpartyResponse.Counterparty counterparty, String accountId) {
            // Context and payment types must be non-null; counterparty and account id may be null
            // and are stored as null extras.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(paymentTypes, "paymentTypes");
            return (new Intent((Context)context, ChooseNewPaymentTypeActivity.class)).putParcelableArrayListExtra("PAYMENT_TYPE_EXTRA_KEY", paymentTypes).putExtra("COUNTERPARTY_EXTRA_KEY", (Serializable)counterparty).putExtra("ACCOUNT_ID_EXTRA", accountId);
        }

        // Applies Kotlin default arguments: bit 4 clears the counterparty, bit 8 clears the account id.
        public static Intent createIntent(com.mobile.banking.core.ui.counterparty.ChooseNewPaymentTypeActivity.ChooseNewPaymentTypeIntentFactory factory, BaseActivity context, ArrayList paymentTypes, CounterpartyResponse.Counterparty counterparty, String accountId, int defaultsMask, Object unused) {
            if ((defaultsMask & 4) != 0) {
                counterparty = (CounterpartyResponse.Counterparty) null;
            }

            if ((defaultsMask & 8) != 0) {
                accountId = (String)null;
            }

            return factory.createIntent(context, paymentTypes, counterparty, accountId);
        }

        private ChooseNewPaymentTypeIntentFactory() {
        }

        public ChooseNewPaymentTypeIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
