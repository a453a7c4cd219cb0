/*
 * Base validator that accepts a string only when each of its characters is allowed. By default a
 * character passes if it is a basic Latin letter, a digit, or in the extra symbol list given by
 * the subclass. Subclasses widen or replace isAllowedChar.
 */
package com.mobile.banking.core.util.text;

import java.util.List;

import com.mobile.banking.core.util.CharClassifier;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CharFilter {
  private final List<Character> otherSupportedCharacters;

  public CharFilter(List<Character> list) {
    this.otherSupportedCharacters = list;
  }

  // Default-argument constructor: bit 1 of the mask selects an empty list.
  public CharFilter(List list, int mask, DefaultConstructorMarker constructor_marker) {
    // With bit 1 set, the list argument is ignored and an empty list is used.
    this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
  }

  public CharFilter() {
    // Mask 1 selects the empty list, so only letters and digits pass unless a subclass overrides
    // isAllowedChar.
    this(null, 1, null);
  }

  /**
   * Stops at the first forbidden character. An empty string has none and is valid, while a null
   * string throws NullPointerException on toCharArray.
   */
  public boolean isValid(String string) {
    char[] arrayOfChar = string.toCharArray();
    for (char character : arrayOfChar) {
      if (isForbidden(character)) {
        return false;
      }
    }
    return true;
  }

  protected final boolean isOtherSupported(char character) {
    // Boxes the char so the lookup matches the Character elements of the list.
    return otherSupportedCharacters.contains(Character.valueOf(character));
  }

  private final boolean isForbidden(char character) {
    return !isAllowedChar(character);
  }

  protected boolean isAllowedChar(char character) {
    return CharClassifier.isBasicLatinLetter(character) || (Character.isDigit(character) || isOtherSupported(character));
  }
}
