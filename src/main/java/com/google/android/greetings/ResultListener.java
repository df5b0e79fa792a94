/*
 * Result handler holding an EventSource target; the time argument is accepted but not stored.
 */
package com.google.android.greetings;

public final class ResultListener implements ResultHandler {

   public final EventSource target;

   public ResultListener(EventSource target, long time) {
      this.target = target;
   }

   // Only checks the type of the result.
   @Override
   public final void onResult(Object result) {
      // A result of any other type throws ClassCastException.
      MediaPlayerEventListener listener = (MediaPlayerEventListener) result;
   }
}
