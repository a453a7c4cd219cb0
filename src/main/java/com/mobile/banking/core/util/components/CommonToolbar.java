/*
 * A toolbar that inflates a shared layout with a back button, a title and a more action,
 * configured from CommonToolbar attributes. The constructor reads the attributes and inflates the
 * layout. It then sets the icon, the visibility of the more action and the optional title. Later
 * lookups reuse the views memoized by findCachedView.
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

import com.mobile.banking.core.R;

import java.util.HashMap;

public final class CommonToolbar extends Toolbar {

  private HashMap viewCache;

  public CommonToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonToolbar, 0, 0);
    int customIcon;
    String customTitle;
    boolean showMore;
    try {
      customIcon = attrsArray
        .getResourceId(R.styleable.CommonToolbar_customIcon, R.drawable.ic_chevron_left_other_than_background32dp);
      customTitle = attrsArray.getString(R.styleable.CommonToolbar_customTitle);
      // showMore defaults to false, so the more action is hidden unless the layout asks for it.
      showMore = attrsArray.getBoolean(R.styleable.CommonToolbar_showMore, false);
    } finally {
      attrsArray.recycle();
    }
    LayoutInflater.from(context).inflate(R.layout.common_toolbar, this, true);

    ((AppCompatImageButton)findCachedView(R.id.backIcon)).setImageResource(customIcon);

    TextView moreAction = (TextView)findCachedView(R.id.moreAction);
    // GONE rather than INVISIBLE, so a hidden more action takes no space in the toolbar.
    moreAction.setVisibility(showMore ? View.VISIBLE : View.GONE);

    if (customTitle != null) {
      TextView toolbarTitle = (TextView)findCachedView(R.id.toolbarTitle);
      toolbarTitle.setText(customTitle);
    }
  }

  /**
   * Routes the listener to the back button only; super is not called, so the toolbar itself gets
   * no listener from this call.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    ((AppCompatImageButton)this.findCachedView(R.id.backIcon)).setOnClickListener(listener);
  }

  public final void setToolbarTitle(String title) {
    TextView toolbarTitle = (TextView)findCachedView(R.id.toolbarTitle);
    toolbarTitle.setText(title);
  }

  /**
   * Memoizes findViewById per id in a lazily created map. Ids that are not found are looked up
   * again on each call.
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
