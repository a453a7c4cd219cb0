/*
 * A frame layout that inflates a selection-item layout, shows a label and stores a callback for
 * clicked selections. The callback starts as the shared no-op DefaultSelectionClickHandler and can
 * be replaced through the setter. Child views are looked up through a per-instance cache.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.data.SimpleItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExtendableSelectionItem extends FrameLayout {
  private HashMap viewCache;
  /**
   * Not null after construction unless a caller passes null to the setter.
   */
  private Function1<? super SimpleItemModel, Unit> onSelectionClicked;
  private final List<Pair<Integer, SimpleItemModel>> selections;

  // Default-argument constructor: bit 2 of the mask drops attrs, bit 4 resets defStyleAttr to 0.
  public ExtendableSelectionItem(Context context, AttributeSet attrs, int defStyleAttr, int mask,
    DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public ExtendableSelectionItem(Context context, AttributeSet attrs) {
    // Mask 4 resets defStyleAttr to 0 while bit 2 stays clear, so the given attrs are kept.
    this(context, attrs, 0, 4, null);
  }

  public ExtendableSelectionItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Starts with the shared no-op handler, so invoking the callback before any setter call does
    // nothing.
    this.onSelectionClicked = ((Function1)DefaultSelectionClickHandler.INSTANCE);
    this.selections = ((List)(new ArrayList()));
    // Inflates straight into this view, so the layout's children become its own and findCachedView
    // can reach them.
    FrameLayout.inflate(context, R.layout.extendable_selection_item, (ViewGroup)this);
  }

  public final Function1<SimpleItemModel, Unit> getOnSelectionClicked() {
    return (Function1<SimpleItemModel, Unit>)this.onSelectionClicked;
  }

  public final void setOnSelectionClicked(Function1<? super SimpleItemModel, Unit> newOnSelectionClicked) {
    this.onSelectionClicked = newOnSelectionClicked;
  }

  public final void setLabel(String text) {
    TextView selectionLabel = (TextView)findCachedView(R.id.selectionLabel);
    selectionLabel.setText(text);
  }

  /**
   * Caches findViewById per id; a null result is stored but looked up again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
