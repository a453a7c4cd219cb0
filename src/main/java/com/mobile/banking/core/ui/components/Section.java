/*
 * Clickable row view that inflates single_section_item_with_arrow and drives its
 * sectionListItemLabel text view. The XML attributes sectionText and sectionDrawable set the label
 * text and its right-side drawable. setTextItem and setArrowOnTheRightSideOfSection change them
 * later, and clicks are routed to the label rather than the section itself.
 */
package com.mobile.banking.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.banking.core.R;

public class Section extends RelativeLayout {
    public TextView labelView;

    public Section(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.single_section_item_with_arrow, this);
        // labelView stays null when the inflated layout has no sectionListItemLabel;
        // setOnClickListener then throws IllegalStateException instead of installing the listener.
        this.labelView = (TextView) findViewById(R.id.sectionListItemLabel);
    }

    public Section(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
        applyAttributes(context, attributeSet);
    }

    public Section(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.Section, 0, 0);
        String string = obtainStyledAttributes.getString(R.styleable.Section_sectionText);
        Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.Section_sectionDrawable);
        obtainStyledAttributes.recycle();
        // Left, top and bottom slots are cleared; a missing sectionDrawable gives null, which
        // leaves no drawable on the right.
        this.labelView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        this.labelView.setText(string);
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        TextView textView = this.labelView;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
            return;
        }
        throw new IllegalStateException("Section must have a child view to handle clicks");
    }

    /**
     * i is a drawable resource id placed in the right slot, with 0 meaning none; the other three
     * slots are cleared.
     */
    public void setArrowOnTheRightSideOfSection(int i) {
        this.labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
    }

    public void setTextItem(String str) {
        this.labelView.setText(str);
    }
}
