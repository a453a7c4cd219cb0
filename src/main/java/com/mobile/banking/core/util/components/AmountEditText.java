/*
 * An amount input field that lets a paste through only when the clipboard text passes the
 * AmountFormatter checks. It can also return its text with the decimal separator normalized. The
 * formatter is a shared instance fetched once in the constructor.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.text.AmountFormatter;
import com.mobile.banking.core.util.views.UiUtils;

public class AmountEditText extends AppCompatEditText {
  private final Context context;
  private final AmountFormatter amountFormatter;
  private boolean formatEnabled = false;

  public AmountEditText(Context context) {
    this(context, null);
  }

  public AmountEditText(Context context, AttributeSet attrs) {
    // Passes the editTextStyle attribute as the default style, so the field is styled like a
    // standard EditText.
    this(context, attrs, R.attr.editTextStyle);
  }

  public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;
    amountFormatter = AmountFormatter.getInstance();

  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // Both paste variants go through the clipboard check, and every other menu item keeps the
    // default behaviour.
    switch (id) {
      case android.R.id.paste:
      case android.R.id.pasteAsPlainText: {
        return handlePaste(id);
      }
      default: {
        return super.onTextContextMenuItem(id);
      }
    }
  }

  /**
   * Returning true without calling super consumes the paste, so rejected clipboard text leaves the
   * field unchanged.
   */
  protected boolean handlePaste(final int id) {
    final String clipboardText = UiUtils.getClipboardText(this.context);
    if (isValidAmount(clipboardText)) {
      return super.onTextContextMenuItem(id);
    }
    return true;
  }

  private boolean isValidAmount(String pastedText) {
    // Grouping separators are removed first and then the sign; only the remainder is handed to the
    // formatter's checks.
    String withoutGroup = this.amountFormatter.stripGrouping(pastedText);
    String withoutSign = this.amountFormatter.stripSign(withoutGroup);
    return !this.amountFormatter.isValidAmount(withoutSign) && this.amountFormatter.isDigitsOnly(withoutSign);
  }

  /** Returns text normalized in order to contain decimal separator. */
  public String getDecimalFormattedText() {
    final String text = getText().toString();
    return amountFormatter.normalizeDecimal(text);
  }

  /**
   * Returns this so the call can be chained onto other setup.
   */
  public AmountEditText setFormatEnabled(boolean formatEnabled) {
    this.formatEnabled = formatEnabled;
    return this;
  }

  public boolean isFormatEnabled() {
    return formatEnabled;
  }
}
