package com.google.android.greetings;

import android.graphics.drawable.Drawable;

/**
 * Holds a Drawable reference.
 */
public interface DrawableHolder {

  /** Sets the drawable to be held. */
  void setDrawable(Drawable drawable);

  /** Returns the drawable being held */
  Drawable getDrawable();
}
