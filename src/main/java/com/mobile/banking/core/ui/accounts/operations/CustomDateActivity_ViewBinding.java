/*
 * Connects CustomDateActivity's layout to its fields and click handlers, and later undoes that
 * link. The constructor looks up each required view and stores the toolbar, the two date inputs
 * and the start date's error layout on the activity. It also attaches click listeners that call
 * openDateFromPicker, openDateToPicker, confirm and backIcon. unbind clears the same fields and
 * listeners.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;

public class CustomDateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CustomDateActivity target;

  private View inputDateFromView;

  private View inputDateToView;

  private View buttonConfirmView;

  private View backIconView;

  public CustomDateActivity_ViewBinding(final CustomDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw if the id is missing from the layout, so
    // dropping any of these ids fails here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.inputDateFrom, "field 'inputDateFrom' and method 'openDateFromPicker'");
    target.inputDateFrom = Utils.castView(view, R.id.inputDateFrom, "field 'inputDateFrom'", EditText.class);
    inputDateFromView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; together with pickerOpen, this
    // keeps a double tap from showing a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDateFromPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.inputDateTo, "field 'inputDateTo' and method 'openDateToPicker'");
    target.inputDateTo = Utils.castView(view, R.id.inputDateTo, "field 'inputDateTo'", EditText.class);
    inputDateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDateToPicker();
      }
    });
    target.dateFromLayout = Utils.findRequiredViewAsType(source, R.id.dateFromLayout, "field 'dateFromLayout'", TextInputLayout.class);
    // buttonConfirm and backIcon get listeners only, since the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'confirm'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'backIcon'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backIcon();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputDateFrom = null;
    target.inputDateTo = null;
    target.dateFromLayout = null;

    // Listeners are removed so the views stop holding the anonymous classes, which reach the
    // activity through the captured target.
    inputDateFromView.setOnClickListener(null);
    inputDateFromView = null;
    inputDateToView.setOnClickListener(null);
    inputDateToView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
