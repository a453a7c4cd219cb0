/*
 * A filter that accepts letters, digits, a wide set of ASCII punctuation and curly double quotes.
 * It also accepts any character that the local-character function from the app settings accepts.
 */
package com.mobile.banking.core.util.text;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.mobile.banking.core.config.AppSettings;

@Singleton
public class ExtendedCharFilter extends CharFilter {
  private static final List<Character> allowedSymbols = Arrays
    .asList(' ', '-', '(', ')', ':', '/', '\'', ',', '.', ';', '?', '>', '<', '|', '[', ']', '=', '{', '}', '+', '*',
      '&', '^', '%', '$', '#', '@', '!', '_', '"', '\u201c', '\u201d');
  private AppSettings configuration;

  @Inject
  public ExtendedCharFilter(AppSettings configuration) {
    super(allowedSymbols);
    this.configuration = configuration;
  }

  @Override
  protected boolean isAllowedChar(char character) {
    // Because of the short-circuit ||, the local-character function runs only when the base check
    // rejects the character.
    return super.isAllowedChar(character) || (boolean)configuration.getIsLocalCharacterFunction().apply(character);
  }
}
