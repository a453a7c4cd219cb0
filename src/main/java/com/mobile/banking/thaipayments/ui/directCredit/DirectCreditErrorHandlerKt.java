/*
 * Handles an HttpException from account verification: only HTTP 422 with error key
 * payments.unknown-account-number gets a verification snackbar, and everything else goes to the
 * activity's general onError.
 */
package com.mobile.banking.thaipayments.ui.directCredit;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.util.base.BaseActivity;

public final class DirectCreditErrorHandlerKt {
  public static final void handleAccountError(BaseActivity activity, HttpException errorMessage) {
    if (errorMessage.getCode() == 422 && "payments.unknown-account-number".equals(errorMessage.getErrorMessage())) {
      activity.hideLoading();
      activity.showErrorSnackbar(activity.getString(R.string.direct_credit_account_verification_error));
    } else {
      activity.onError(errorMessage);
    }
  }
}
