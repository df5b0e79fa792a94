package com.google.android.greetings;

public abstract class EmptyBase {

}
