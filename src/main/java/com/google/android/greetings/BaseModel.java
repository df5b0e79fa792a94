package com.google.android.greetings;

/**
 * Empty abstract base class; it declares no members of its own.
 * Empty abstract base for model classes, with no state or behaviour of its own.
 */
public abstract class BaseModel {

    public BaseModel() {
    }

}
