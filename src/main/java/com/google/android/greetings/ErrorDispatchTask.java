/*
 * Carries one failed load's request, response, IOException and final flag. When run, it hands
 * them, with the dispatcher's periodId and 0 as the first argument, to the listener's onLoadError.
 */
package com.google.android.greetings;

import java.io.IOException;

public final class ErrorDispatchTask implements Runnable {
    public final LoadInfo request;
    public final LoadData response;
    public final IOException error;
    public final boolean isFinal;
    public final LoadDispatcher page;
    public final LoadListener target;


    public ErrorDispatchTask(LoadDispatcher page, LoadListener target, LoadInfo request, LoadData response, IOException e, boolean isFinal) {
        this.page = page;
        this.target = target;
        this.request = request;
        this.response = response;
        this.error = e;
        this.isFinal = isFinal;
    }

    @Override
    public final void run() {
        // periodId is read from the dispatcher when run executes, not when the task is built.
        PeriodId periodId = this.page.periodId;
        this.target.onLoadError(0, periodId, this.request, this.response, this.error, this.isFinal);
    }
}
