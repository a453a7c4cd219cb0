/*
 * Wires ActivationQrManualActivity's views for ButterKnife. It looks up the required EditText and
 * Button by id and stores them in the activity's fields. It also attaches debouncing click
 * listeners that call goToNextStep and onButtonOpenQrScannerClick. The views are kept so that
 * unbind can detach the listeners and null every reference.
 */
package com.mobile.banking.core.ui.activation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class ActivationQrManualActivity_ViewBinding implements Unbinder {
    private ActivationQrManualActivity target;

    private View buttonNextView;
    private View qrScannerButtonView;

    public ActivationQrManualActivity_ViewBinding(ActivationQrManualActivity target, View view) {
        this.target = target;

        target.inputQrCode = Utils.findRequiredViewAsType(view, R.id.inputQrCode, "field 'inputQrCode'", EditText.class);
        // The buttonNext view is both a bound field and a click source, so it is looked up once
        // and then cast.
        View view1 = Utils.findRequiredView(view, R.id.buttonNext, "field 'buttonNext' and method 'goToNextStep'");
        target.buttonNext = Utils.castView(view1, R.id.buttonNext, "field 'buttonNext'", Button.class);
        buttonNextView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNextStep();
            }
        });

        // The scanner button has no field on the activity; only its view is kept, for unbind.
        View view2 = Utils.findRequiredView(view, R.id.buttonOpenQrScanner, "method 'onButtonOpenQrScannerClick'");
        qrScannerButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonOpenQrScannerClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivationQrManualActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputQrCode = null;
        target.buttonNext = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;

        qrScannerButtonView.setOnClickListener(null);
        qrScannerButtonView = null;
    }
}
