/*
 * Shows an execution date in a ripple-highlighted row with a fixed minimum height. ButterKnife
 * binds the label and date views after inflation. setExecutionDate fills in the row or hides it,
 * and setExecutionDateEnabled switches both the row's enabled state and the date's text color.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

public class ExecutionDateItem extends MaterialRippleLayout {

    @BindView(R.id.executionDateLabel)
    TextView executionDateLabel;

    @BindView(R.id.executionDate)
    TextView executionDate;

    public ExecutionDateItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ExecutionDateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExecutionDateItem(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Binding must come after inflation so that both ids can be found.
        ButterKnife.bind(this, View.inflate(context, R.layout.execution_date_item, this));
        setRippleColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        setRippleDelayClick(false);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The minimum height is read in pixels from a dimension resource, so the row keeps that
        // height even when the date text is short.
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.linear_layout_item_height));
    }

    public void setExecutionDate(String date) {
        // A null date hides the whole row, and no code here makes it visible again.
        if (date == null) {
            setVisibility(GONE);
        } else {
            executionDate.setText(date);
        }
    }

    public void setExecutionDateEnabled(boolean enabled) {
        setEnabled(enabled);
        // When enabled, the date is drawn in black; when disabled, it takes the header section
        // background color.
        executionDate.setTextColor(enabled ? androidx.core.content.ContextCompat.getColor(getContext(), R.color.black) : androidx.core.content.ContextCompat.getColor(getContext(), R.color.header_section_background));
    }
}
