/*
 * Protobuf-lite style message whose dynamicMethod dispatches on a 1-based method code and returns
 * a flag, schema info, a new instance, a builder or the shared default. The static block creates
 * one default instance and registers it for the class before any other use.
 */
package com.google.android.tz;

import com.google.android.greetings.GeneratedMessageLite;
import com.google.android.greetings.MessageLiteOrBuilder;
import com.google.android.greetings.ProtobufList;

public final class bs3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   static final bs3 DEFAULT_INSTANCE;
   private int zzd;
   private jt3 zzh;
   private String zze;
   private int zzf;
   private ProtobufList zzg;

   private bs3() {
      super();
      this.zze = "";
      this.zzg = emptyProtobufList();
   }

   static {
      bs3 instance = new bs3();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(bs3.class, instance);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Method codes 1 to 6 map to cases 0 to 5; any other code, for example 7, returns null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The schema array pairs the field names with wr3.INSTANCE, in the same order as the
         // empty strings given.
         return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", wr3.INSTANCE, "", ""});
      case 3:
         return new bs3();
      case 4:
         return new as3(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
