package com.mobile.banking.core.ui.prelogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.AppResources;

/**
 * Binds PreLoginActivity's views and click handlers. unbind undoes every assignment and listener
 * made here.
 */
public class PreLoginActivity_ViewBinding implements Unbinder {
  private PreLoginActivity target;

  private View contactNonLoggedClick;
  private View atmAndBranchesClick;
  private View settingsClick;
  private View bankNameClick;
  private View tutorialClick;
  private View currenciesClick;

  public PreLoginActivity_ViewBinding(PreLoginActivity target, View source) {
    this.target = target;

    // Each lookup passes the view id and a text naming the field or method it serves.
    target.toolbar = butterknife.a.b.b(source, AppResources.Id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = butterknife.a.b.b(source, AppResources.Id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerIcon = butterknife.a.b.b(source, AppResources.Id.drawerIcon, "field 'drawerIcon'", ImageView.class);
    target.language = butterknife.a.b.b(source, AppResources.Id.languageTextView, "field 'language'", TextView.class);
    target.activityView = butterknife.a.b.b(source, AppResources.Id.activityView, "field 'activityView'", LinearLayout.class);
    View view;
    // contactNonLogged and atmAndBranches are both a field and a click target. The same view is
    // stored in the field and kept here for removing its listener.
    view = butterknife.a.b.a(source, AppResources.Id.contactNonLogged, "field 'contactNonLogged' and method 'openContactActivity'");
    target.contactNonLogged = butterknife.a.b.c(view, AppResources.Id.contactNonLogged, "field 'contactNonLogged'", TextView.class);
    contactNonLoggedClick = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.openContactActivity();
      }
    });
    view = butterknife.a.b.a(source, AppResources.Id.atmAndBranches, "field 'atmAndBranches' and method 'atmAndBranchesClick'");
    target.atmAndBranches = butterknife.a.b.c(view, AppResources.Id.atmAndBranches, "field 'atmAndBranches'", MaterialRippleLayout.class);
    atmAndBranchesClick = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.atmAndBranchesClick();
      }
    });
    target.centerText = butterknife.a.b.b(source, AppResources.Id.centerText, "field 'centerText'", TextView.class);
    // settingsContainer, bankNameContainer, tutorialNonLogged and currencies get only click
    // handlers and no field on the activity.
    view = butterknife.a.b.a(source, AppResources.Id.settingsContainer, "method 'openSettingsActivity'");
    settingsClick = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.openSettingsActivity();
      }
    });
    view = butterknife.a.b.a(source, AppResources.Id.bankNameContainer, "method 'paClick'");
    bankNameClick = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.paClick();
      }
    });
    view = butterknife.a.b.a(source, AppResources.Id.tutorialNonLogged, "method 'openTutorial'");
    tutorialClick = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.openTutorial();
      }
    });
    view = butterknife.a.b.a(source, AppResources.Id.currencies, "method 'currenciesClick'");
    currenciesClick = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.currenciesClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreLoginActivity target = this.target;
    // unbind may run only once. A second call throws.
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

    // Each listener captures target, so listeners are detached to stop the views from holding the
    // activity after unbind.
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
