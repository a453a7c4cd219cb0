/*
 * Shows one comment from a ReferenceData value, bound by ButterKnife to a text view once the
 * layout is inflated into this view. setComment either fills in the text or hides the comment's
 * parent when the value is null or empty.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.ReferenceData;

public class CommentItem extends LinearLayout {

    @BindView(R.id.comment)
    TextView comment;

    public CommentItem(Context context) {
        super(context);
        initView();
    }

    public CommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Binding has to follow inflation, because ButterKnife looks for the comment view in the
        // inflated hierarchy and throws if it is absent.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.payment_summary_comment_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * data itself must be non-null. Nothing here makes the parent visible again, so a hidden item
     * stays hidden even if a later call brings text.
     */
    public void setComment(ReferenceData data) {
        if (data.getValue() != null && !data.getValue()
                .isEmpty()) {
            comment.setText(data.getValue());
        } else {
            ((View) comment.getParent()).setVisibility(GONE);
        }
    }
}
