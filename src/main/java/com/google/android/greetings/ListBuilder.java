/*
 * Extends ListSpec with a count setter and a select step.
 */
package com.google.android.greetings;

public interface ListBuilder extends ListSpec {

  void setCount(int count);

  ListBuilder select(int onSelected);

}
