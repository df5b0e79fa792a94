/*
 * Binds the views of the color_picker layout to typed fields, so callers reach each child without
 * looking it up by ID. bind takes a layout that is already inflated, looks up each of the fifteen
 * child views by ID and builds the binding only if all of them exist. The inflate methods inflate
 * the layout, attach it to a parent if asked, and then go through bind. A binding therefore always
 * holds non-null views, and a layout that lacks a required ID makes the call fail.
 */
package com.google.android.greetings;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gerardbradshaw.colorpickerlibrary.views.CompactColorPickerView;
import com.evdenia.widget.MarqueeToolbar;

public final class ColorPickerBinding {

   /**
    * Each public view field below is found by bind under the ID of the same name and is never null
    * once a binding exists.
    */
   public final LinearLayout contentLayout;

   public final View divider;

   public final SwitchCompat toggleSwitch;

   public final CardView topCard;

   public final CardView middleCard;

   public final CardView bottomCard;

   public final FrameLayout previewFrame;

   public final FrameLayout swatchFrame;

   public final LinearLayout paletteLayout;

   public final CompactColorPickerView colorPicker;

   public final CardView pickerCard;

   public final FrameLayout recentFrame;

   public final RecyclerView colorList;

   public final MarqueeToolbar toolbar;

   public final LinearLayout footerLayout;

   /**
    * The view passed to bind, cast to LinearLayout; getRoot returns it.
    */
   private final LinearLayout rootView;

   /**
    * Private, so bind is the only way a binding gets built, and only after every lookup has
    * succeeded.
    */
   private ColorPickerBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull View divider,
      @NonNull SwitchCompat toggleSwitch,
      @NonNull CardView topCard,
      @NonNull CardView middleCard,
      @NonNull CardView bottomCard,
      @NonNull FrameLayout previewFrame,
      @NonNull FrameLayout swatchFrame,
      @NonNull LinearLayout paletteLayout,
      @NonNull CompactColorPickerView colorPicker,
      @NonNull CardView pickerCard,
      @NonNull FrameLayout recentFrame,
      @NonNull RecyclerView colorList,
      @NonNull MarqueeToolbar toolbar,
      @NonNull LinearLayout footerLayout
   ) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.toggleSwitch = toggleSwitch;
      this.topCard = topCard;
      this.middleCard = middleCard;
      this.bottomCard = bottomCard;
      this.previewFrame = previewFrame;
      this.swatchFrame = swatchFrame;
      this.paletteLayout = paletteLayout;
      this.colorPicker = colorPicker;
      this.pickerCard = pickerCard;
      this.recentFrame = recentFrame;
      this.colorList = colorList;
      this.toolbar = toolbar;
      this.footerLayout = footerLayout;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ColorPickerBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when a lookup fails, it still holds the ID that was being
      // searched for, ready for the error message.
      int id = R.id.contentLayout;
      // findChildViewById returns null when no view with that ID is found, which drops the code
      // out of the nested checks.
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
         id = R.id.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider != null) {
            id = R.id.toggleSwitch;
            SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch != null) {
               id = R.id.topCard;
               CardView topCard = (CardView) ViewBindings.findChildViewById(rootView, id);
               if (topCard != null) {
                  id = R.id.middleCard;
                  CardView middleCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                  if (middleCard != null) {
                     id = R.id.bottomCard;
                     CardView bottomCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                     if (bottomCard != null) {
                        id = R.id.previewFrame;
                        FrameLayout previewFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (previewFrame != null) {
                           id = R.id.swatchFrame;
                           FrameLayout swatchFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                           if (swatchFrame != null) {
                              id = R.id.paletteLayout;
                              LinearLayout paletteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                              if (paletteLayout != null) {
                                 id = R.id.colorPicker;
                                 CompactColorPickerView colorPicker = (CompactColorPickerView) ViewBindings.findChildViewById(rootView, id);
                                 if (colorPicker != null) {
                                    id = R.id.pickerCard;
                                    CardView pickerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (pickerCard != null) {
                                       id = R.id.recentFrame;
                                       FrameLayout recentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                       if (recentFrame != null) {
                                          id = R.id.colorList;
                                          RecyclerView colorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                          if (colorList != null) {
                                             id = R.id.toolbar;
                                             MarqueeToolbar toolbar = (MarqueeToolbar) ViewBindings.findChildViewById(rootView, id);
                                             if (toolbar != null) {
                                                id = R.id.footerLayout;
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (footerLayout != null) {
                                                   // Reached only after all fifteen lookups have
                                                   // returned a view.
                                                   return new ColorPickerBinding(
                                                      (LinearLayout) rootView,
                                                      contentLayout,
                                                      divider,
                                                      toggleSwitch,
                                                      topCard,
                                                      middleCard,
                                                      bottomCard,
                                                      previewFrame,
                                                      swatchFrame,
                                                      paletteLayout,
                                                      colorPicker,
                                                      pickerCard,
                                                      recentFrame,
                                                      colorList,
                                                      toolbar,
                                                      footerLayout
                                                   );
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Names the first ID that was not found. For example, if the divider is missing, id is
      // R.id.divider and the later lookups never run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false so the inflater builds the view (using parent's layout params when parent is
      // non-null) without adding it; attaching is done below when asked.
      View view = inflater.inflate(R.layout.color_picker, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, since addView is called on it
         // directly.
         parent.addView(view);
      }

      // Throws NullPointerException naming the ID when the inflated layout lacks any required
      // view.
      return bind(view);
   }
}
