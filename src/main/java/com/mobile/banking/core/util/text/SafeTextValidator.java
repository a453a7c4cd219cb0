/*
 * A validator for free text that accepts letters, digits, a broad symbol set including soft hyphen
 * and newline, and local characters from the app settings. isValidEditable checks an Editable the
 * same way that isValid checks a String.
 */
package com.mobile.banking.core.util.text;

import android.text.Editable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.mobile.banking.core.config.AppSettings;

@Singleton
public class SafeTextValidator extends CharFilter {
  /**
   * Includes newline, so multi-line text can pass.
   */
  private static final List<Character> allowedSymbols = Arrays
    .asList(' ', ',', '.', '(', ')', '[', ']', '{', '}', '<', '>', '\\', '/', '+', '-', '\'', '"', '&', '\u00ad', ':', ';',
      '?', '!', '*', '%', '$', '#', '@', '=', '_', '^', '~', '|', '\n');
  private AppSettings configuration;

  @Inject
  public SafeTextValidator(AppSettings configuration) {
    super(allowedSymbols);
    this.configuration = configuration;
  }

  public boolean isValidEditable(Editable editable) {
    // Uses the overridden isAllowedChar, so local characters count here too; an empty Editable is
    // valid.
    for (char character : editable.toString().toCharArray()) {
      if (!isAllowedChar(character)) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected boolean isAllowedChar(char character) {
    return super.isAllowedChar(character) || (boolean)configuration.getIsLocalCharacterFunction().apply(character);
  }
}
