/*
 * One factory method that builds a component from load parameters and an adapter module.
 */
package com.google.android.greetings;

/** Makes the components of rewarded ads. */
public interface RewardedAdComponentFactory {
    RewardedAdComponent create(AdLoadParams params, AdapterModule module);
}
