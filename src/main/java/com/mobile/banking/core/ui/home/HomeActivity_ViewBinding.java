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
import com.mobile.banking.core.AppResources.Id;
import com.mobile.banking.core.util.views.CustomViewPager;

/**
 * Binds HomeActivity's view fields to views found in the source view, and clears them again on
 * unbind.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Every lookup is required. A missing id, or a view of another type, throws at once with the
   * field name in the message, so layout and fields must change together.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, Id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, Id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, Id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, Id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, Id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerIcon = Utils.findRequiredViewAsType(source, Id.drawerIcon, "field 'drawerIcon'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, Id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // companiesView, drawerContent and dummyViewForChangeViewPagerMargin are bound as plain View,
    // so any view type is accepted for them.
    target.companiesView = Utils.findRequiredView(source, Id.companiesView, "field 'companiesView'");
    target.companiesRecyclerView = Utils.findRequiredViewAsType(source, Id.companiesRecyclerView, "field 'companiesRecyclerView'", RecyclerView.class);
    target.drawerContent = Utils.findRequiredView(source, Id.drawerContent, "field 'drawerContent'");
    target.searchIcon = Utils.findRequiredViewAsType(source, Id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.authorizationBackIcon = Utils.findRequiredViewAsType(source, Id.authorizationBackIcon, "field 'authorizationBackIcon'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, Id.companyName, "field 'companyName'", TextView.class);
    target.toggleSelection = Utils.findRequiredViewAsType(source, Id.toggleSelection, "field 'toggleSelection'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, Id.userName, "field 'userName'", TextView.class);
    target.activityView = Utils.findRequiredViewAsType(source, Id.activityView, "field 'activityView'", RelativeLayout.class);
    target.logoutContainer = Utils.findRequiredViewAsType(source, Id.logoutContainer, "field 'logoutContainer'", RelativeLayout.class);
    target.drawerForLoggedUser = Utils.findRequiredViewAsType(source, Id.drawerForLoggedUser, "field 'drawerForLoggedUser'", LinearLayout.class);
    target.drawerForNonLogged = Utils.findRequiredViewAsType(source, Id.drawerForNonLogged, "field 'drawerForNonLogged'", LinearLayout.class);
    target.userNameContainer = Utils.findRequiredViewAsType(source, Id.userNameContainer, "field 'userNameContainer'", LinearLayout.class);
    target.bankNameContainer = Utils.findRequiredViewAsType(source, Id.bankNameContainer, "field 'bankNameContainer'", RelativeLayout.class);
    target.companyNameLayout = Utils.findRequiredViewAsType(source, Id.companyNameLayout, "field 'companyNameLayout'", MaterialRippleLayout.class);
    target.approveButtonContainer = Utils.findRequiredViewAsType(source, Id.approveButtonContainer, "field 'approveButtonContainer'", RelativeLayout.class);
    target.approveButton = Utils.findRequiredViewAsType(source, Id.approveButton, "field 'approveButton'", Button.class);
    target.dummyViewForChangeViewPagerMargin = Utils.findRequiredView(source, Id.dummyViewForChangeViewPagerMargin, "field 'dummyViewForChangeViewPagerMargin'");
    target.contact = Utils.findRequiredViewAsType(source, Id.contact, "field 'contact'", TextView.class);
    target.atm = Utils.findRequiredViewAsType(source, Id.atm, "field 'atm'", MaterialRippleLayout.class);
    target.functionalitiesContainer = Utils.findRequiredViewAsType(source, Id.functionalitiesContainer, "field 'functionalitiesContainer'", LinearLayout.class);
    target.companyNameContainer = Utils.findRequiredViewAsType(source, Id.companyNameContainer, "field 'companyNameContainer'", RelativeLayout.class);
    target.settingsContainer = Utils.findRequiredViewAsType(source, Id.settingsContainer, "field 'settingsContainer'", RelativeLayout.class);
    target.counterparties = Utils.findRequiredViewAsType(source, Id.counterparties, "field 'counterparties'", TextView.class);
    target.tutorial = Utils.findRequiredViewAsType(source, Id.tutorial, "field 'tutorial'", TextView.class);
    // The field currencies is bound to the id currenciesLogged, not to an id of the same name.
    target.currencies = Utils.findRequiredViewAsType(source, Id.currenciesLogged, "field 'currencies'", TextView.class);
    target.logoutItem = Utils.findRequiredViewAsType(source, Id.logoutItem, "field 'logoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer points to the activity.
    this.target = null;

    // Nulls every bound field so the activity keeps no reference to the views. Activity code must
    // not use these fields after unbind.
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
