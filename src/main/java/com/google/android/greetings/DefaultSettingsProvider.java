/*
 * One shared, stateless PrivacyProvider; the private constructor stops other code from creating
 * more.
 */
package com.google.android.greetings;

public final class DefaultSettingsProvider implements PrivacyProvider {
   public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();

   private DefaultSettingsProvider() {
   }

}
