/*
 * Wraps another KeyListener so that a key-down goes to EmojiCompat's emoji handling first, while
 * every other call passes straight to the wrapped listener. The one-argument constructor builds a
 * default EmojiKeyFilter, and the two-argument one accepts any filter.
 */
package com.google.android.greetings;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

final class EmojiAwareKeyListener implements KeyListener {
   private final KeyListener delegate;
   private final EmojiKeyFilter emojiFilter;

   EmojiAwareKeyListener(KeyListener listener) {
      this(listener, new EmojiKeyFilter());
   }

   @Override
   public void clearMetaKeyState(View view, Editable content, int states) {
      this.delegate.clearMetaKeyState(view, content, states);
   }

   @Override
   public int getInputType() {
      return this.delegate.getInputType();
   }

   @Override
   public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
      // Short-circuits: if the filter handles the key, the delegate never sees this key-down and
      // true is returned; otherwise the delegate's answer is returned.
      return this.emojiFilter.shouldHandleKey(content, keyCode, event) || this.delegate.onKeyDown(view, content, keyCode, event);
   }

   @Override
   public boolean onKeyOther(View view, Editable content, KeyEvent event) {
      return this.delegate.onKeyOther(view, content, event);
   }

   @Override
   public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
      return this.delegate.onKeyUp(view, content, keyCode, event);
   }

   EmojiAwareKeyListener(KeyListener delegate, EmojiKeyFilter emojiFilter) {
      this.delegate = delegate;
      this.emojiFilter = emojiFilter;
   }

   /**
    * Puts the static EmojiCompat call behind an instance method, so a subclass can override it.
    */
   public static class EmojiKeyFilter {
      public boolean shouldHandleKey(Editable content, int keyCode, KeyEvent event) {
         return androidx.emoji2.text.EmojiCompat.handleOnKeyDown(content, keyCode, event);
      }
   }
}
