/*
 * Future callback that, on success, releases the ResultPayload and removes its key from the
 * owner's pending loads; on failure it does nothing, so the key stays.
 */
package com.google.android.greetings;

import com.google.common.util.concurrent.FutureCallback;

final class TaskCompletionListener implements FutureCallback {
  final TaskOwner owner;
  final String key;

  TaskCompletionListener(TaskOwner owner, String key) {
    this.owner = owner;
    this.key = key;
  }

  @Override
  public final void onFailure(Throwable t) {
  }

  @Override
  public final void onSuccess(Object task) {
    ((ResultPayload) task).release();
    TaskOwner.getPendingLoads(this.owner).remove(this.key);
  }
}
