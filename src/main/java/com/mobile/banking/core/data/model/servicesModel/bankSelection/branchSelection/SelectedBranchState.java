/*
 * Shared holder for the last branch list stored by setBranchList; getBranchList returns null
 * before that call and again after clear.
 */
package com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SelectedBranchState {

    private BranchList branchList;

    @Inject
    public SelectedBranchState() {
    }

    public BranchList getBranchList() {
        return branchList;
    }

    public void setBranchList(BranchList branchList) {
        this.branchList = branchList;
    }

    public void clear() {
        this.branchList = null;
    }
}
