/*
 * View binding for the item_card layout. It inflates the layout, finds the thumbnail, icon,
 * container and title children by id, and exposes them with the CardView root. Both inflate
 * overloads inflate without attaching, add the view to the parent when asked, and then delegate to
 * bind. bind throws NullPointerException naming the first required id it cannot find.
 */
package com.google.android.greetings;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ItemCardBinding {
    /**
     * card and root are the same CardView, because bind passes rootView for both.
     */
    public final CardView card;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;
    private final CardView root;

    private ItemCardBinding(@NonNull CardView rootView, @NonNull ImageView thumbnail,
            @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title,
            @NonNull CardView card) {
        this.root = rootView;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.card = card;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, and
        // the root is then added by hand. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view for the error message.
        int id;
        missingId:
        {
            id = R.id.thumbnail;
            // Lookups run in the order thumbnail, icon, container, title. The first null result
            // ends the chain, and only that id is reported.
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.container;
                    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // rootView is cast to CardView, so a root of any other type throws
                            // ClassCastException instead of the missing-view error.
                            CardView card = (CardView) rootView;

                            return new ItemCardBinding((CardView) rootView, thumbnail, icon, container, title,
                                    card);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after leaving the labelled block, which happens when some required child
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
