/*
 * Runnable that, when run, passes a stored name and value to the owner's event listener, and does
 * nothing if the owner has no listener.
 */
package com.google.android.greetings;

final class CallbackRunner implements Runnable {
  final VideoPlayerHost owner;
  final java.lang.String name;
  final java.lang.String value;

  CallbackRunner(VideoPlayerHost owner, java.lang.String name, java.lang.String value) {
    this.owner = owner;
    this.name = name;
    this.value = value;
  }

  @Override
  public final void run() {
    if (VideoPlayerHost.getEventListener(owner) != null) {
      VideoPlayerHost.getEventListener(owner).onEvent(name, value);
    }
  }
}
