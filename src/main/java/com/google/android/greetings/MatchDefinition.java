package com.google.android.greetings;

/** Definition that a ConditionMatcher checks. */
interface MatchDefinition {
}
