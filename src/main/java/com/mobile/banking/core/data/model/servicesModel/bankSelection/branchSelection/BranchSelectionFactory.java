/*
 * Dagger factory for SelectedBranchState: one shared factory instance whose get and create build a
 * new state object on each call.
 */
package com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection;

import dagger.internal.Factory;

public final class BranchSelectionFactory implements Factory<SelectedBranchState> {
  private static final BranchSelectionFactory INSTANCE = new BranchSelectionFactory();

  @Override
  public SelectedBranchState get() {
    return create();
  }

  public SelectedBranchState create() {
    return new SelectedBranchState();
  }

  public static BranchSelectionFactory getInstance() {
    return INSTANCE;
  }
}
