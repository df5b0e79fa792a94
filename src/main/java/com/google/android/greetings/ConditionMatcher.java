package com.google.android.greetings;

/**
 * Matches a {@link MatchDefinition} by a type check and a time check.
 */
abstract class ConditionMatcher {

  protected final MatchDelegate delegate;

  protected ConditionMatcher(MatchDelegate delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns whether the given definition passes both the type check and the time check.
   *
   * @param definition {@link MatchDefinition}
   * @param time       the time to be matched
   * @return true if both checks pass, false otherwise
   * @throws MatchException {@link MatchException}
   */
  public final boolean matches(MatchDefinition definition, long time)
      throws MatchException {

    return checkType(definition)
        && checkTime(definition, time);

  }

  /**
   * Returns whether the given definition passes the type check.
   *
   * @param definition a {@link MatchDefinition}
   * @return true if it passes, false otherwise
   * @throws TypeMatchException {@link TypeMatchException}
   */
  protected abstract boolean checkType(MatchDefinition definition)
      throws TypeMatchException;

  /**
   * Returns whether the given definition passes the time check.
   *
   * @param definition {@link MatchDefinition}
   * @param time       the time to be matched
   * @return true if it passes, false otherwise
   * @throws MatchException {@link MatchException}
   */
  protected abstract boolean checkTime(MatchDefinition definition, long time)
      throws MatchException;
}
