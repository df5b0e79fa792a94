/*
 * Schedules outgoing events for delivery. initialize builds one shared TransportComponent, and
 * getInstance returns that component's factory. send turns each event into an EventRecord stamped
 * with wall-clock and uptime readings. It hands the record to the scheduler with a context
 * carrying the event's priority. initialize must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
package com.google.android.greetings;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class TransportFactoryImpl implements EventSender {

  /**
   * volatile so the double-checked initialization publishes a fully built component to other
   * threads.
   */
  private static volatile TransportComponent component = null;
  private final Clock wallClock;
  private final Clock monotonicClock;
  private final Scheduler scheduler;
  private final EventStore eventStore;

  TransportFactoryImpl(
      Clock wallClock,
      Clock monotonicClock,
      Scheduler scheduler,
      EventStore eventStore,
      WorkInitializer workInitializer) {
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
    this.scheduler = scheduler;
    this.eventStore = eventStore;
    // Building the factory starts the work initializer as a side effect.
    workInitializer.start();
  }
  /** Returns the factory of the initialized component. */
  public static TransportFactoryImpl getInstance() {
    // The volatile field is read once into a local so the null check and the use see the same
    // value.
    TransportComponent localRef = component;
    if (localRef == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return localRef.getTransportFactory();
  }

  /** Builds the shared component from the given context, once. */
  public static void initialize(Context applicationContext) {
    // The unlocked check skips locking once the component exists. The second check under the class
    // lock stops two threads from both building it. Later calls with another context are ignored.
    if (component == null) {
      synchronized (TransportFactoryImpl.class) {
        if (component == null) {
          component =
              TransportComponentFactory.builder()
                  .setApplicationContext(applicationContext)
                  .build();
        }
      }
    }
  }

  @Override
  public void send(OutgoingEvent event, ScheduleCallback callback) {
    // The event's own priority is applied to its transport context through withPriority.
    scheduler.schedule(
        event.getTransportContext().withPriority(event.getEvent().getPriority()), buildJob(event), callback);
  }

  public EventStore getEventStore() {
    return eventStore;
  }

  private EventRecord buildJob(OutgoingEvent event) {
    return EventRecord.builder()
        .setEventMillis(wallClock.getTime())
        .setUptimeMillis(monotonicClock.getTime())
        .setTransportName(event.getTransportName())
        .setPayload(new Payload(event.getEncoding(), event.getPayloadBytes()))
        .setCode(event.getEvent().getCode())
        .build();
  }

  public EventRecorder createEventRecorder(EventDestination destination) {
    return new TransportEventRecorder(
        getSupportedEncodings(destination), TransportContext.builder().setBackendName(destination.getName()).setExtras(destination.getExtras()).build(), this);
  }

  /**
   * A destination that declares encodings gets a read-only view of its set. Any other destination
   * gets the single proto encoding.
   */
  private static Set getSupportedEncodings(EventDestination destination) {
    if (destination instanceof EncodingDestination) {
      return Collections.unmodifiableSet(((EncodingDestination) destination).getSupportedEncodings());
    } else {
      return Collections.singleton(Encoding.of("proto"));
    }
  }
}
