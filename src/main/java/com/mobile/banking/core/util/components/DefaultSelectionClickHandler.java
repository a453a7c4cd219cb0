/*
 * A selection callback that does nothing; ExtendableSelectionItem uses its single shared instance
 * as the default for onSelectionClicked.
 */
package com.mobile.banking.core.util.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.mobile.banking.core.util.data.SimpleItemModel;

final class DefaultSelectionClickHandler extends Lambda<Unit> implements Function1<SimpleItemModel, Unit> {
  public static final DefaultSelectionClickHandler INSTANCE = new DefaultSelectionClickHandler();

  DefaultSelectionClickHandler() {
    // Declares an arity of 1, matching the single SimpleItemModel argument of Function1.
    super(1);
  }

  @Override
  public final Unit invoke(SimpleItemModel it) {
    // Returns Unit.INSTANCE as every Kotlin Unit-returning function must.
    this.handleSelection(it);
    return Unit.INSTANCE;
  }

  public final void handleSelection(SimpleItemModel it) {
  }
}
