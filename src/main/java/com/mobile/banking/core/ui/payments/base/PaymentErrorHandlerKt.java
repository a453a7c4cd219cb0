/*
 * Routes a payment HTTP error: a 422 with the key payments.action-failed hides loading and shows a
 * snackbar, and any other error goes to the activity's general onError.
 */
package com.mobile.banking.core.ui.payments.base;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.util.base.BaseActivity;

import java.util.Objects;

public final class PaymentErrorHandlerKt {
  public static final void handleError(BaseActivity activity, HttpException errorMessage) {
    // Objects.equals makes a null error key fall through to onError instead of throwing.
    if (errorMessage.getCode() == 422 && Objects.equals(errorMessage.getErrorMessage(), "payments.action-failed")) {
      activity.hideLoading();
      // Uses the server's error text when present, otherwise the local
      // payment_cant_be_created_error string.
      activity.showErrorSnackbar(errorMessage.getErrorText() != null?errorMessage.getErrorText() : activity.getString(R.string.payment_cant_be_created_error));
    } else {
      activity.onError((Throwable)errorMessage);
    }

  }
}
