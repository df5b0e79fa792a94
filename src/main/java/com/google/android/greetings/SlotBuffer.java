/*
 * Fixed-capacity SlotItem array with public size, position and owner fields; size starts at zero.
 */
package com.google.android.greetings;

final class SlotBuffer {
   public SlotRegistry owner;
   public int position;
   public final SlotItem[] slots;
   public int size;

   public SlotBuffer(int capacity) {
      this.slots = new SlotItem[capacity];
      this.size = 0;
   }

}
