/*
 * Binds PreLoginActivity's view fields from a source view and routes six click targets to its
 * handler methods through debouncing listeners. The constructor looks up each view as required and
 * casts it to the field's type; the description strings name the field or method in any failure
 * message. Each clickable view is kept in a field of its own so that unbind can detach its
 * listener. unbind clears the activity's fields and listeners and may run only once.
 */
package com.mobile.banking.core.ui.prelogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

public class PreLoginActivity_ViewBinding implements Unbinder {
  private PreLoginActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View contactNonLoggedClick;
  private View atmAndBranchesClick;
  private View settingsClick;
  private View bankNameClick;
  private View tutorialClick;
  private View currenciesClick;

  public PreLoginActivity_ViewBinding(PreLoginActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawerIcon, "field 'drawerIcon'", ImageView.class);
    target.language = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.languageTextView, "field 'language'", TextView.class);
    target.activityView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activityView, "field 'activityView'", LinearLayout.class);
    View view;
    // For a view that is both a field and a click target, one lookup serves both: the view is cast
    // for the field and also gets the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.contactNonLogged, "field 'contactNonLogged' and method 'openContactActivity'");
    target.contactNonLogged = butterknife.internal.Utils.castView(view, R.id.contactNonLogged, "field 'contactNonLogged'", TextView.class);
    contactNonLoggedClick = view;
    // Clicks go through DebouncingOnClickListener before reaching the activity's handler. The
    // handlers apply their own ClickGuard check as well.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContactActivity();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.atmAndBranches, "field 'atmAndBranches' and method 'atmAndBranchesClick'");
    target.atmAndBranches = butterknife.internal.Utils.castView(view, R.id.atmAndBranches, "field 'atmAndBranches'", MaterialRippleLayout.class);
    atmAndBranchesClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atmAndBranchesClick();
      }
    });
    target.centerText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    // The settings container has no field in the activity; it is bound only for its click method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.settingsContainer, "method 'openSettingsActivity'");
    settingsClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettingsActivity();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.bankNameContainer, "method 'paClick'");
    bankNameClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tutorialNonLogged, "method 'openTutorial'");
    tutorialClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTutorial();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.currencies, "method 'currenciesClick'");
    currenciesClick = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currenciesClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreLoginActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.drawerIcon = null;
    target.language = null;
    target.activityView = null;
    target.contactNonLogged = null;
    target.atmAndBranches = null;
    target.centerText = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    contactNonLoggedClick.setOnClickListener(null);
    contactNonLoggedClick = null;
    atmAndBranchesClick.setOnClickListener(null);
    atmAndBranchesClick = null;
    settingsClick.setOnClickListener(null);
    settingsClick = null;
    bankNameClick.setOnClickListener(null);
    bankNameClick = null;
    tutorialClick.setOnClickListener(null);
    tutorialClick = null;
    currenciesClick.setOnClickListener(null);
    currenciesClick = null;
  }
}
