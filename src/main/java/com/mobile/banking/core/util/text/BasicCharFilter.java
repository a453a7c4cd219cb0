/*
 * A character filter that accepts basic Latin letters, digits and a short list of punctuation.
 */
package com.mobile.banking.core.util.text;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BasicCharFilter extends CharFilter {
  /**
   * Space, hyphen, parentheses, colon, slash, apostrophe, comma and period.
   */
  private static final List<Character> allowedSymbols = Arrays
    .asList(' ', '-', '(', ')', ':', '/', '\'', ',', '.');

  @Inject
  public BasicCharFilter() {
    super(allowedSymbols);
  }
}
