package com.google.android.tz;

import com.google.android.greetings.ProtobufList;

public final class bs3 extends ni8 implements xj8 {
   static final bs3 zzb;
   private int zzd;
   private jt3 zzh;
   private String zze;
   private int zzf;
   private ProtobufList zzg;

   private bs3() {
      super();
      this.zze = "";
      this.zzg = ni8.u();
   }

   static {
      bs3 instance = new bs3();
      zzb = instance;
      ni8.E(bs3.class, instance);
   }

   @Override
   protected final Object J(int method, Object arg0, Object arg1) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         arg1 = new Object[]{"", "", "", wr3.a, "", ""};
         return ni8.B(zzb, "", (Object[])arg1);
      case 3:
         return new bs3();
      case 4:
         return new as3(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }
}
