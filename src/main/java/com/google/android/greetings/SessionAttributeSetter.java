package com.google.android.greetings;

/**
 * Rebuilds a message's session builder with the session's config value set in its payload
 * attributes. It then stores that builder back on the message.
 */
public final class SessionAttributeSetter implements MessageAction {

  public final Session session;

  public SessionAttributeSetter(Session session) {
    this.session = session;
  }

  @Override
  public final void apply(Message message) {
    // The payload and its attributes are cast to SessionBuilder and SessionAttributes; any other
    // types throw ClassCastException.
    SessionBuilder sessionBuilder = (SessionBuilder) message.getPayload().get();
    SessionAttributes attributes = (SessionAttributes)
                                           message.getPayload().getAttributes().get();

    attributes.setValue(session.details.config.value);
    sessionBuilder.setAttributes(attributes);

    message.setBuilder(sessionBuilder);
  }
}
