/*
 * Handles a failure in source registration with the click-URL ping. It reports the error, then
 * still completes the callback with the URL and a null second argument, so the caller goes on
 * either way.
 */
package com.google.android.greetings;

public final class ClickUrlRunnable implements Runnable {
  public ClickUrlRunnable(ClickUrlCallback owner, Throwable error, ClickUrlCompletion callback, String url) {
    this.owner = owner;
    this.error = error;
    this.callback = callback;
    this.url = url;
  }

  @Override
  public final void run() {
    AttributionReporter reporter = owner.reporter;
    // Replaces the reporter's error reporter with a new one built from its context, before the
    // report below uses it.
    AttributionReporter.setErrorReporter(reporter,
        ErrorReporters.create(AttributionReporter.getContext(reporter)));

    AttributionReporter.getErrorReporter(owner.reporter).report(error, "AttributionReporting.registerSourceAndPingClickUrl");

    callback.complete(url, null);
  }

  public final ClickUrlCallback owner;

  public final Throwable error;

  public final ClickUrlCompletion callback;

  public final String url;
}
