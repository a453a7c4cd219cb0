/*
 * A filter that accepts basic Latin letters, digits, nine punctuation symbols and any character
 * that the local-character function from the settings accepts.
 */
package com.mobile.banking.core.util.text;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.mobile.banking.core.config.AppSettings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Singleton
public final class LocalCharFilter extends CharFilter {
  public static final Companion Companion = new Companion(null);
  /**
   * The same nine symbols as BasicCharFilter.
   */
  private static final List<Character> defaultSymbols = CollectionsKt.listOf(new Character[] { Character.valueOf(' '),
    Character.valueOf('-'), Character.valueOf('('), Character.valueOf(')'), Character.valueOf(':'),
    Character.valueOf('/'), Character.valueOf('\''), Character.valueOf(','), Character.valueOf('.') });
  private AppSettings configuration;

  @Inject
  public LocalCharFilter(AppSettings configuration) {
    super(defaultSymbols);
    this.configuration = configuration;
  }

  @Override
  protected boolean isAllowedChar(char character) {
    // Equivalent to the base check OR the local check. The function is consulted only for
    // characters the base check rejects. For example, 'a' passes without calling it, while a
    // character outside both is refused.
    if (!super.isAllowedChar(character)) {
      Object localBoolValue = configuration.getIsLocalCharacterFunction().apply(character);
      // The result is cast to Boolean and unboxed, so the function must return a non-null Boolean.
      boolean isLocal = ((Boolean)localBoolValue).booleanValue();
      if (!isLocal) {
        return false;
      }
    }
    return true;
  }

  public static final class Companion {
    private Companion() {

    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
