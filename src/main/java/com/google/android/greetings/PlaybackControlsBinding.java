/*
 * Binds the playback_controls layout to typed fields. inflate builds the view tree from the layout
 * resource and passes it to bind. bind finds fourteen child views by ID and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing resource. A layout that drops or renames
 * a view therefore fails at bind time instead of later. Each field is final and set once.
 */
package com.google.android.greetings;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PlaybackControlsBinding {
  /**
   * Private, and exposed through getRootView. It is the same view that was handed to bind.
   */
  private final ConstraintLayout rootView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleText;

  public final LinearLayout headerLayout;

  public final TextView subtitleText;

  public final TextView durationText;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final RecyclerView recyclerView;

  public final SeekBar opacitySeekBar;

  public final SeekBar sizeSeekBar;

  public final ImageButton closeButton;

  public final TextView elapsedText;

  public final TextView remainingText;

  /**
   * Private so instances come only from bind, which checks that every view argument is non-null.
   */
  private PlaybackControlsBinding(ConstraintLayout rootView, Button primaryButton,
      Button secondaryButton, TextView titleText, LinearLayout headerLayout, TextView subtitleText,
      TextView durationText, LinearLayout leftLayout, LinearLayout rightLayout,
      RecyclerView recyclerView, SeekBar opacitySeekBar, SeekBar sizeSeekBar,
      ImageButton closeButton, TextView elapsedText, TextView remainingText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.opacitySeekBar = opacitySeekBar;
    this.sizeSeekBar = sizeSeekBar;
    this.closeButton = closeButton;
    this.elapsedText = elapsedText;
    this.remainingText = remainingText;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static PlaybackControlsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching is done by hand below. parent may be
    // null when attachToParent is false.
    View root = inflater.inflate(R.layout.playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view is attached, it goes through the same checked lookup.
    return bind(root);
  }

  public static PlaybackControlsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one so a break still names
      // the view not found. For example, if TITLE_TEXT is absent, both buttons are found, id
      // equals R.id.TITLE_TEXT, and the message names that resource.
      id = R.id.PRIMARY_BUTTON;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.SECONDARY_BUTTON;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.TITLE_TEXT;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.HEADER_LAYOUT;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.SUBTITLE_TEXT;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.DURATION_TEXT;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.LEFT_LAYOUT;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.RIGHT_LAYOUT;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.RECYCLER_VIEW;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.opacity_seek_bar;
      SeekBar opacitySeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      SeekBar sizeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.CLOSE_BUTTON;
      // The cast must match the element type in the layout. A mismatch throws ClassCastException
      // here, not the NullPointerException used for missing views.
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ELAPSED_TEXT;
      TextView elapsedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.REMAINING_TEXT;
      TextView remainingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new PlaybackControlsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          titleText, headerLayout, subtitleText, durationText, leftLayout, rightLayout, recyclerView,
          opacitySeekBar, sizeSeekBar, closeButton, elapsedText, remainingText);
    }
    // The message carries the full resource name, in package:type/entry form, of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
