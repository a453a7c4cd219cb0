package com.mobile.banking.testing;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's job scheduler: a phone starts the service of each job the app has enqueued (the app's
 * start enqueues LogoutService, whose creation sets up the inactivity timer); Robolectric only keeps
 * the jobs. This starts their services as the system would, and takes the jobs off the queue.
 */
public final class SystemJobs {

    private SystemJobs() {
    }

    public static void run() throws ClassNotFoundException {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create();
            scheduler.cancel(job.getId());
        }
    }
}
