/*
 * An injectable singleton that keeps the last stored WorkingDays and label in memory so they can
 * be shared. store sets both values, while clearWorkingDays resets only the working days and
 * leaves the label in place.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.schedule;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScheduleHolder {

    private String label;
    private WorkingDays workingDays;

    @Inject
    public ScheduleHolder() {
    }

    public WorkingDays getWorkingDays() {
        return workingDays;
    }

    public void store(WorkingDays workingDays, String label) {
        this.workingDays = workingDays;
        this.label = label;
    }

    public void clearWorkingDays() {
        workingDays = null;
    }
}
