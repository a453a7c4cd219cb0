/*
 * Makes a text view act as a toggle chip. Each click flips the checked flag, swaps between a
 * filled and an unfilled ripple background with matching text colors, and notifies the registered
 * ChipStateListener. setChecked changes the state and look without notifying.
 */
package com.mobile.banking.core.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mobile.banking.core.R;

public class ChipCheckBox extends AppCompatTextView implements View.OnClickListener {
    private ChipStateListener stateListener;
    /**
     * Starts false, so initialize gives every new instance the unchecked look.
     */
    private boolean checked = false;

    public interface ChipStateListener {
        void onChipStateChange();
    }

    public ChipCheckBox(Context context) {
        super(context);
        initialize(context);
    }

    public ChipCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ChipCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Shared by all constructors, so every instance reacts to clicks and starts with a look that
     * matches checked.
     */
    private void initialize(Context context) {
        setOnClickListener(this);
        updateAppearance();
    }

    @Override
    public void onClick(View v) {
        this.checked = !this.checked;
        updateAppearance();
        // Called without a null check, so a listener must be registered before the chip is
        // clicked.
        this.stateListener.onChipStateChange();
    }

    /**
     * Background and text color both derive from checked, so this must run after any change to it.
     */
    private void updateAppearance() {
        int backgroundResId;
        int textColorResId;
        if (this.checked) {
            backgroundResId = R.drawable.chips_ripple_filled;
        } else {
            backgroundResId = R.drawable.chips_ripple_not_filled;
        }
        setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));
        if (this.checked) {
            textColorResId = R.color.chips_selected_text_color;
        } else {
            textColorResId = R.color.chips_unselected_text_color;
        }
        setTextColor(ContextCompat.getColor(getContext(), textColorResId));
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked2) {
        this.checked = checked2;
        updateAppearance();
    }

    public void setOnChipStateChangeListener(ChipStateListener stateListener2) {
        this.stateListener = stateListener2;
    }
}
