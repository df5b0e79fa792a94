/*
 * Binds the content_table layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds a table and two linear layouts by ID and keeps them with the root. The root
 * must be a LinearLayout because bind casts it.
 */
package com.google.android.greetings;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

public final class ContentTableBinding {
  private final LinearLayout rootView;

  public final TableLayout tableLayout;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  private ContentTableBinding(LinearLayout rootView, TableLayout tableLayout,
      LinearLayout topLayout, LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ContentTableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be added below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentTableBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.TABLE_LAYOUT;
      TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.TOP_LAYOUT;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.BOTTOM_LAYOUT;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new ContentTableBinding((LinearLayout) rootView, tableLayout, topLayout, bottomLayout);
    }
    // Reached only by a break. id then holds the ID whose lookup returned null, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
