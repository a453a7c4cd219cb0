/*
 * Composes three SingleInputItem children into an address block. After inflation and binding, each
 * line gets a 70-character filter chain. The owner then sets the ValidMoreInterface, registers
 * validators, fills or enables the lines and reads back data and validity, each of which this
 * class forwards to the matching child. The interface must be set before the validators are
 * registered, because each setup*Validator call hands the child the value held at that moment.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentOptions;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.text.TextSanitizer;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;

public class AddressInputItem extends LinearLayout {

    @BindView(R.id.addressFirstLineInput)
    SingleInputItem addressFirstLineInput;

    @BindView(R.id.addressSecondLineInput)
    SingleInputItem addressSecondLineInput;

    @BindView(R.id.addressThirdLineInput)
    SingleInputItem addressThirdLineInput;

    /**
     * Package-private, and not passed to the children until a setup*Validator call; setting it
     * later does not reach lines whose validators are already set up.
     */
    ValidMoreInterface validMoreInterface;

    public AddressInputItem(Context context) {
        super(context);
        initView(context);
    }

    public AddressInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Binding fills the three child fields, which the filter setup that follows depends on.
        ButterKnife.bind(this, inflate(getContext(), R.layout.payments_more_address_item, this));
        setupInputFilters();
    }

    public void setValidMoreInterface(ValidMoreInterface validMoreInterface) {
        this.validMoreInterface = validMoreInterface;
    }

    /**
     * All three lines share the same chain, applied in this order: unsupported characters removed,
     * length capped at 70, then sanitized.
     */
    private void setupInputFilters() {
        setupAddressFirstLineInputFilter(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(70),
                new TextSanitizer()
        });

        setupAddressSecondLineInputFilter(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(70),
                new TextSanitizer()
        });

        setupAddressThirdLineInputFilter(new InputFilter[]{
                new UnsupportedCharFilter(),
                new InputFilter.LengthFilter(70),
                new TextSanitizer()
        });
    }

    public void fillAddress(PaymentOptions address) {
        addressFirstLineInput.setText(address.getName());
        addressSecondLineInput.setText(address.getTitle());
        addressThirdLineInput.setText(address.getHint());
    }

    /**
     * Enables or disables all three lines together; there is no per-line switch here.
     */
    public void setAddressEnabled(boolean enabled) {
        addressFirstLineInput.setEnabled(enabled);
        addressSecondLineInput.setEnabled(enabled);
        addressThirdLineInput.setEnabled(enabled);
    }

    public boolean isAddressFirstLineValid() {
        return addressFirstLineInput.isValid();
    }

    public boolean isAddressSecondLineValid() {
        return addressSecondLineInput.isValid();
    }

    public boolean isAddressThirdLineValid() {
        return addressThirdLineInput.isValid();
    }

    public void setupAddressFirstLineInputFilter(InputFilter[] inputFilters) {
        addressFirstLineInput.setInputFilters(inputFilters);
    }

    public void setupAddressSecondLineInputFilter(InputFilter[] inputFilters) {
        addressSecondLineInput.setInputFilters(inputFilters);
    }

    public void setupAddressThirdLineInputFilter(InputFilter[] inputFilters) {
        addressThirdLineInput.setInputFilters(inputFilters);
    }

    /**
     * Hands the child the current interface first, then registers the validator, so a validator
     * that fires will find the interface already in place.
     */
    public void setupAddressFirstLineValidator(Runnable validator) {
        addressFirstLineInput.setValidMoreInterface(validMoreInterface);
        addressFirstLineInput.setupValidator(validator);
    }

    public void setupAddressSecondLineValidator(Runnable validator) {
        addressSecondLineInput.setValidMoreInterface(validMoreInterface);
        addressSecondLineInput.setupValidator(validator);
    }

    public void setupAddressThirdLineValidator(Runnable validator) {
        addressThirdLineInput.setValidMoreInterface(validMoreInterface);
        addressThirdLineInput.setupValidator(validator);
    }

    public void showAddressFirstLineError(boolean visibility, String errorMessage) {
        addressFirstLineInput.showError(visibility, errorMessage);
    }

    public void showAddressSecondLineError(boolean visibility, String errorMessage) {
        addressSecondLineInput.showError(visibility, errorMessage);
    }

    public void showAddressThirdLineError(boolean visibility, String errorMessage) {
        addressThirdLineInput.showError(visibility, errorMessage);
    }

    public String getAddressFirstLineData() {
        return addressFirstLineInput.getData();
    }

    public String getAddressSecondLineData() {
        return addressSecondLineInput.getData();
    }

    public String getAddressThirdLineData() {
        return addressThirdLineInput.getData();
    }

    /**
     * Labels come from the formatter using this view's context and are set directly on each
     * child's itemInputLayout, not through a SingleInputItem method.
     */
    public void setAddressHints(AddressFormatter addressFormatter) {
        addressFirstLineInput.itemInputLayout.setHint(addressFormatter.getFirstLineLabel(getContext()));
        addressSecondLineInput.itemInputLayout.setHint(addressFormatter.getSecondLineLabel(getContext()));
        addressThirdLineInput.itemInputLayout.setHint(addressFormatter.getThirdLineLabel(getContext()));
    }

    /**
     * Hides both the third line's layout and its input view but leaves the child itself in place,
     * so the third-line methods still act on it.
     */
    public void hideAddressThirdLine() {
        addressThirdLineInput.itemInputLayout.setVisibility(GONE);
        addressThirdLineInput.itemInput.setVisibility(GONE);
    }
}
