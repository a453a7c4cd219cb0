/*
 * ButterKnife binder for the payments-more activity: the constructor finds each bound view by id
 * in the source view and stores it on the activity, then hooks a click to onApplyClick, and unbind
 * reverses both. findRequiredViewAsType throws when a view is missing or of another type, so every
 * id here must exist in the layout the activity inflates.
 */
package com.mobile.banking.core.ui.payments.base.more;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.paymentsMore.AdditionalInfoInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.AddressInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.CommentInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.EmailInputItem;
import com.mobile.banking.core.util.components.CommonToolbar;

public class CoreBasePaymentsMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; null after unbind.
   */
  private CoreBasePaymentsMoreActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View applyButtonView;

  public CoreBasePaymentsMoreActivity_ViewBinding(final CoreBasePaymentsMoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.apply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", Button.class);
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.address = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AddressInputItem.class);
    target.additionalInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.additionalInfo, "field 'additionalInfo'", AdditionalInfoInputItem.class);
    target.comment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", CommentInputItem.class);
    target.debitAdvice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.debitAdvice, "field 'debitAdvice'", EmailInputItem.class);
    target.creditAdvice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.creditAdvice, "field 'creditAdvice'", EmailInputItem.class);
    target.emails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emails, "field 'emails'", EmailInputItem.class);
    target.confirmationLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.confirmationLabel, "field 'confirmationLabel'", TextView.class);
    target.paymentsMoreAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.paymentsMoreAddress, "field 'paymentsMoreAddress'", TextView.class);
    // The click target is R.id.applyButton, looked up separately from the apply field;
    // DebouncingOnClickListener ignores repeat taps arriving in quick succession.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.applyButton, "method 'onApplyClick'");
    applyButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    CoreBasePaymentsMoreActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code touching them after
    // unbind gets a NullPointerException.
    target.toolbar = null;
    target.apply = null;
    target.scrollView = null;
    target.address = null;
    target.additionalInfo = null;
    target.comment = null;
    target.debitAdvice = null;
    target.creditAdvice = null;
    target.emails = null;
    target.confirmationLabel = null;
    target.paymentsMoreAddress = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
