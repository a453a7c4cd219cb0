/*
 * A filter that allows every character, so isValid accepts any non-null string.
 */
package com.mobile.banking.core.util.text;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissiveCharFilter extends CharFilter {
  /**
   * Relies on the no-argument CharFilter constructor, which supplies an empty symbol list.
   */
  @Inject
  public PermissiveCharFilter() {
  }

  @Override
  protected boolean isAllowedChar(char character) {
    return true;
  }
}
