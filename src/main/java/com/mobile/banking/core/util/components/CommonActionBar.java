/*
 * An app bar that inflates a shared layout holding a back button, a title and an optional text
 * action, configured from CommonToolbar styleable attributes. The constructor reads the
 * attributes, inflates the layout into itself, and only then looks up the children. All lookups go
 * through findCachedView, which memoizes findViewById results by id. Clicks registered on the bar
 * are routed to the back button.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import kotlin.text.StringsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.HashMap;

public final class CommonActionBar extends AppBarLayout {

  /**
   * Maps view ids to the child views found for them; it is created lazily on the first lookup.
   */
  private HashMap viewCache;

  public CommonActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The finally block hands the TypedArray back even if reading an attribute throws.
    TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonToolbar, 0, 0);
    int customIcon;
    String customTitle;
    String additionalActionName;
    try {
      // Falls back to the left-chevron drawable when no customIcon is given.
      customIcon = attrsArray
        .getResourceId(R.styleable.CommonToolbar_customIcon, R.drawable.ic_chevron_left_other_than_background32dp);
      customTitle = attrsArray.getString(R.styleable.CommonToolbar_customTitle);
      additionalActionName = attrsArray.getString(R.styleable.CommonToolbar_additionalActionName);
    } finally {
      attrsArray.recycle();
    }

    // Inflation must come before any findCachedView call, because the children it looks up exist
    // only after this.
    LayoutInflater.from(context).inflate(R.layout.common_action_bar, this, true);

    ((AppCompatImageButton)findCachedView(R.id.backIcon)).setImageResource(customIcon);

    // Shows or hides the extra action depending on whether a name was supplied.
    setupAdditionalAction(additionalActionName);

    // The title attribute is optional; without it the layout's own title text stays.
    if (customTitle != null) {
      TextView toolbarTitle = (TextView)findCachedView(R.id.toolbarTitle);
      toolbarTitle.setText(customTitle);
    }
  }

  private final void setupAdditionalAction(String additionalActionName) {
    // A null name is treated as empty, so a missing, empty or whitespace-only name hides the
    // action. For example, a name of two spaces gives GONE.
    if (!StringsKt.isBlank((CharSequence)(additionalActionName != null ? additionalActionName : ""))) {
      TextView additionalAction = (TextView)findCachedView(R.id.additionalAction);
      ViewExtensions.visible((View)additionalAction);
      TextView additionalAction2 = (TextView)findCachedView(R.id.additionalAction);
      additionalAction2.setText(additionalActionName);
    } else {
      TextView additionalAction = (TextView)findCachedView(R.id.additionalAction);
      ViewExtensions.gone((View)additionalAction);
    }
  }

  /**
   * The listener is attached to the back button, not to the bar itself, so only taps on the back
   * button reach it.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    ((AppCompatImageButton)this.findCachedView(R.id.backIcon)).setOnClickListener(listener);
  }

  public final void setToolbarTitle(String title) {
    TextView toolbarTitle = (TextView)findCachedView(R.id.toolbarTitle);
    toolbarTitle.setText(title);
  }

  public final Toolbar getToolbar() {
    Toolbar toolbar = (Toolbar)findCachedView(R.id.toolbar);
    return toolbar;
  }

  public final TextView getToolbarTitleTextView() {
    TextView toolbarTitle = (TextView)findCachedView(R.id.toolbarTitle);
    return toolbarTitle;
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // A null result from findViewById is stored too, but get then returns null again, so a missing
    // id is looked up on every call.
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
