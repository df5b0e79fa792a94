/*
 * Gives InstanceProvider the one scheduler instance it is built with.
 */
package com.google.android.greetings;

/** Provides the work scheduler. */
public final class WorkSchedulerProvider extends InstanceProvider<WorkScheduler> {
    public WorkSchedulerProvider(WorkScheduler scheduler) {
        super(scheduler);
    }
}
