/*
 * Connects HomeActivity's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each view by its resource id inside the given root and assigns it
 * to the matching field of the activity. unbind clears those fields and its own link to the
 * activity, so it can succeed only once. Most lookups also check the view's class. The quoted
 * field description is the text that appears in the error when a lookup fails.
 */
package com.mobile.banking.core.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private HomeActivity target;

  /**
   * source is the root view to search, and it must contain every id below. Each lookup is required
   * and throws IllegalStateException when its view is absent.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class. A view of another type makes the
    // lookup fail with a message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerIcon = Utils.findRequiredViewAsType(source, R.id.drawerIcon, "field 'drawerIcon'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // companiesView, drawerContent and dummyViewForChangeViewPagerMargin are bound as plain View,
    // so only their presence is checked, not their type.
    target.companiesView = Utils.findRequiredView(source, R.id.companiesView, "field 'companiesView'");
    target.companiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.companiesRecyclerView, "field 'companiesRecyclerView'", RecyclerView.class);
    target.drawerContent = Utils.findRequiredView(source, R.id.drawerContent, "field 'drawerContent'");
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.authorizationBackIcon = Utils.findRequiredViewAsType(source, R.id.authorizationBackIcon, "field 'authorizationBackIcon'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.toggleSelection = Utils.findRequiredViewAsType(source, R.id.toggleSelection, "field 'toggleSelection'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.activityView = Utils.findRequiredViewAsType(source, R.id.activityView, "field 'activityView'", RelativeLayout.class);
    target.logoutContainer = Utils.findRequiredViewAsType(source, R.id.logoutContainer, "field 'logoutContainer'", RelativeLayout.class);
    target.drawerForLoggedUser = Utils.findRequiredViewAsType(source, R.id.drawerForLoggedUser, "field 'drawerForLoggedUser'", LinearLayout.class);
    target.drawerForNonLogged = Utils.findRequiredViewAsType(source, R.id.drawerForNonLogged, "field 'drawerForNonLogged'", LinearLayout.class);
    target.userNameContainer = Utils.findRequiredViewAsType(source, R.id.userNameContainer, "field 'userNameContainer'", LinearLayout.class);
    target.bankNameContainer = Utils.findRequiredViewAsType(source, R.id.bankNameContainer, "field 'bankNameContainer'", RelativeLayout.class);
    // companyNameLayout and atm must be MaterialRippleLayout views in the layout, not plain
    // layouts.
    target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.companyNameLayout, "field 'companyNameLayout'", MaterialRippleLayout.class);
    target.approveButtonContainer = Utils.findRequiredViewAsType(source, R.id.approveButtonContainer, "field 'approveButtonContainer'", RelativeLayout.class);
    target.approveButton = Utils.findRequiredViewAsType(source, R.id.approveButton, "field 'approveButton'", Button.class);
    target.dummyViewForChangeViewPagerMargin = Utils.findRequiredView(source, R.id.dummyViewForChangeViewPagerMargin, "field 'dummyViewForChangeViewPagerMargin'");
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.atm = Utils.findRequiredViewAsType(source, R.id.atm, "field 'atm'", MaterialRippleLayout.class);
    target.functionalitiesContainer = Utils.findRequiredViewAsType(source, R.id.functionalitiesContainer, "field 'functionalitiesContainer'", LinearLayout.class);
    target.companyNameContainer = Utils.findRequiredViewAsType(source, R.id.companyNameContainer, "field 'companyNameContainer'", RelativeLayout.class);
    target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.settingsContainer, "field 'settingsContainer'", RelativeLayout.class);
    target.counterparties = Utils.findRequiredViewAsType(source, R.id.counterparties, "field 'counterparties'", TextView.class);
    target.tutorial = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'tutorial'", TextView.class);
    // The currencies field is bound to the id currenciesLogged. Renaming that id in the layout
    // must be matched here.
    target.currencies = Utils.findRequiredViewAsType(source, R.id.currenciesLogged, "field 'currencies'", TextView.class);
    target.logoutItem = Utils.findRequiredViewAsType(source, R.id.logoutItem, "field 'logoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so this binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    // Each field is set to null so the activity stops holding the detached views. Any code that
    // reads them after unbind sees null.
    target.toolbar = null;
    target.tabLayout = null;
    target.fragmentContainer = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.drawerIcon = null;
    target.toolbarTitle = null;
    target.companiesView = null;
    target.companiesRecyclerView = null;
    target.drawerContent = null;
    target.searchIcon = null;
    target.authorizationBackIcon = null;
    target.companyName = null;
    target.toggleSelection = null;
    target.userName = null;
    target.activityView = null;
    target.logoutContainer = null;
    target.drawerForLoggedUser = null;
    target.drawerForNonLogged = null;
    target.userNameContainer = null;
    target.bankNameContainer = null;
    target.companyNameLayout = null;
    target.approveButtonContainer = null;
    target.approveButton = null;
    target.dummyViewForChangeViewPagerMargin = null;
    target.contact = null;
    target.atm = null;
    target.functionalitiesContainer = null;
    target.companyNameContainer = null;
    target.settingsContainer = null;
    target.counterparties = null;
    target.tutorial = null;
    target.currencies = null;
    target.logoutItem = null;
  }
}
