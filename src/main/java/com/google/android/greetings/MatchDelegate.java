package com.google.android.greetings;

/** What a ConditionMatcher consults for its checks. */
interface MatchDelegate {
}
