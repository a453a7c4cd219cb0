/*
 * Header row that inflates section_header and shows text in its greyHeaderLabel view. The text
 * comes from the headerText XML attribute in the attribute-taking constructors, or is set later
 * through setTextItem.
 */
package com.mobile.banking.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.banking.core.R;

public class SectionHeader extends RelativeLayout {
    private TextView headerLabel;

    /**
     * This constructor reads no attributes, so the label keeps the layout's own text until
     * setTextItem is called.
     */
    public SectionHeader(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.section_header, this);
        this.headerLabel = (TextView) findViewById(R.id.greyHeaderLabel);
    }

    public SectionHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
        applyAttributes(context, attributeSet);
    }

    public SectionHeader(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // headerText is read before recycle; when it is absent, the label is set to null, which
        // leaves it empty.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SectionHeader, 0, 0);
        String string = obtainStyledAttributes.getString(R.styleable.SectionHeader_headerText);
        obtainStyledAttributes.recycle();
        this.headerLabel.setText(string);
    }

    public void setTextItem(String str) {
        this.headerLabel.setText(str);
    }
}
