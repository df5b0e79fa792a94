/*
 * Receives the outcome of one load, identified by key, and reports it through the owning
 * SignalLoader. Both callbacks hold the shared lock, take the latency as the value from
 * zzt.zzB().b() minus start, narrowed to int, and record the result. They then mark the key in the
 * tracker, notify the listener, log the built event and complete sink with TRUE or FALSE. Sink is
 * set last, so anything waiting on it runs only after this bookkeeping is done.
 */
package com.google.android.greetings;

import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.SettableFuture;

final class AttributionCallback
        extends LoadCallback {
  AttributionCallback(SignalLoader owner,
                      Object lock,
                      String key,
                      long start,
                      LoadEventBuilder definition,
                      SettableFuture sink) {
    this.owner = owner;
    this.lock = lock;
    this.key = key;
    this.start = start;
    this.definition = definition;
    this.sink = sink;
  }

  @Override
  public final void onFailure(String reason) {
    synchronized (lock) {
      int latency = (int) (zzt.zzB().b() - start);
      SignalLoader.recordResult(owner, key, false, reason, latency);
      // The tracker and the listener get the fixed reason "error"; only the recorded result and
      // the logged event carry the real reason.
      SignalLoader.getTracker(owner).markFailed(key, "error");
      SignalLoader.getListener(owner).onFailed(key, "error");
      EventLogger logger = SignalLoader.getLogger(owner);
      definition.setError(reason);
      definition.setSuccess(false);
      logger.log(definition.build());
      sink.set(Boolean.FALSE);
    }
  }

  @Override
  public final void onSuccess() {
    synchronized (lock) {
      int latency = (int) (zzt.zzB().b() - start);
      // A success is recorded with an empty reason string.
      SignalLoader.recordResult(owner, key, true, "", latency);
      SignalLoader.getTracker(owner).markDone(key);
      SignalLoader.getListener(owner).onDone(key);
      EventLogger logger = SignalLoader.getLogger(owner);
      definition.setSuccess(true);
      logger.log(definition.build());
      sink.set(Boolean.TRUE);
    }
  }

  final SignalLoader owner;
  final Object lock;
  final String key;
  final long start;
  final LoadEventBuilder definition;
  final SettableFuture sink;
}
