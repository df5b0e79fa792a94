/*
 * Gives typed, non-null references to every child view of the activity_main layout, so callers
 * skip repeated findViewById lookups and casts. The inflate methods inflate that layout,
 * optionally attach it to a parent, and pass the new root to bind. bind looks up each required
 * child by ID in one fixed order and builds an instance only when all 34 are found; on the first
 * missing ID it stops and throws a NullPointerException naming that ID's resource. An instance
 * never changes once built: every field is final and getRoot returns the same root that bind
 * received.
 */
package com.google.android.greetings;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdenia.widget.MarqueeToolbar;

/**
 * Instances come only from bind or the inflate methods, since the constructor is private; holding
 * an instance keeps every bound view strongly reachable for as long as the reference lives.
 */
public final class ActivityBinding {
    /**
     * Private, unlike the child fields, and read through getRoot; its type requires the inflated
     * root to be a CoordinatorLayout, which bind enforces with a cast.
     */
    private final CoordinatorLayout rootView;
    /**
     * Each public field from here down holds the view whose R.id has the same name as the field;
     * bind constructs an instance only after checking every one for null, so callers can use them
     * without null checks.
     */
    public final LinearLayout buttonBar;
    public final LinearLayout content;
    /**
     * Typed as plain View, like dropShadow, dropTint and dropView, so callers must cast it
     * themselves to reach any subclass methods.
     */
    public final View view;
    public final EditText editText;
    /**
     * Eleven fields share the FloatingActionButton type, which is why the constructor's argument
     * order matters.
     */
    public final FloatingActionButton copyFabButton;
    public final FloatingActionButton exportFabButton;
    public final FloatingActionButton importFabButton;
    public final FloatingActionButton newFabButton;
    public final Button buttonCancel;
    public final Button buttonOk;
    public final FloatingActionButton removeFabButton;
    public final FloatingActionButton mediaFabButton;
    public final FloatingActionButton playbackPlayButton;
    public final FloatingActionButton fabButton;
    public final CardView card;
    public final CheckBox checkButton;
    public final LinearLayout foreground;
    /**
     * Only the RecyclerView reference is bound here; setting an adapter on it is left to callers.
     */
    public final RecyclerView contentList;
    public final FloatingActionButton contentFabButton;
    public final ConstraintLayout dimBackground;
    public final View dropShadow;
    public final View dropTint;
    public final View dropView;
    public final ConstraintLayout mode0;
    public final RecyclerView modeList;
    public final FloatingActionButton modeFabButton;
    public final ConstraintLayout progress;
    public final ConstraintLayout reset;
    public final RecyclerView queueList;
    public final FloatingActionButton queueFabButton;
    public final ConstraintLayout mode1;
    public final TextView messageTextView;
    public final SeekBar seekBar;
    /**
     * MarqueeToolbar comes from an external widget library; it is the last ID bind checks, so a
     * layout that lacks only this view passes every other lookup before failing.
     */
    public final MarqueeToolbar toolbar;

    /**
     * Stores the views as given, with no checks of its own, relying on bind's null checks. The
     * parameters repeat types (11 FloatingActionButtons, 5 ConstraintLayouts, 4 plain Views, 3
     * RecyclerViews, 3 LinearLayouts, 2 Buttons), so swapping two of the same type in bind's call
     * still compiles but silently binds the wrong views; keep both lists in field order.
     */
    private ActivityBinding(CoordinatorLayout rootView, LinearLayout buttonBar, LinearLayout content, View view,
            EditText editText, FloatingActionButton copyFabButton, FloatingActionButton exportFabButton,
            FloatingActionButton importFabButton, FloatingActionButton newFabButton, Button buttonCancel,
            Button buttonOk, FloatingActionButton removeFabButton, FloatingActionButton mediaFabButton,
            FloatingActionButton playbackPlayButton, FloatingActionButton fabButton, CardView card,
            CheckBox checkButton, LinearLayout foreground, RecyclerView contentList,
            FloatingActionButton contentFabButton, ConstraintLayout dimBackground, View dropShadow, View dropTint,
            View dropView, ConstraintLayout mode0, RecyclerView modeList, FloatingActionButton modeFabButton,
            ConstraintLayout progress, ConstraintLayout reset, RecyclerView queueList,
            FloatingActionButton queueFabButton, ConstraintLayout mode1, TextView messageTextView, SeekBar seekBar,
            MarqueeToolbar toolbar) {
        // rootView arrives already cast to CoordinatorLayout by bind.
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.content = content;
        this.view = view;
        this.editText = editText;
        this.copyFabButton = copyFabButton;
        this.exportFabButton = exportFabButton;
        this.importFabButton = importFabButton;
        this.newFabButton = newFabButton;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.removeFabButton = removeFabButton;
        this.mediaFabButton = mediaFabButton;
        this.playbackPlayButton = playbackPlayButton;
        this.fabButton = fabButton;
        this.card = card;
        this.checkButton = checkButton;
        this.foreground = foreground;
        this.contentList = contentList;
        this.contentFabButton = contentFabButton;
        this.dimBackground = dimBackground;
        this.dropShadow = dropShadow;
        this.dropTint = dropTint;
        this.dropView = dropView;
        this.mode0 = mode0;
        this.modeList = modeList;
        this.modeFabButton = modeFabButton;
        this.progress = progress;
        this.reset = reset;
        this.queueList = queueList;
        this.queueFabButton = queueFabButton;
        this.mode1 = mode1;
        this.messageTextView = messageTextView;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
    }

    /**
     * Resolves each required child of rootView by its ID and wraps them all in a new binding.
     * ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
     * itself, and returns null when no descendant has the ID. Each result is cast to its
     * variable's type on assignment, so an ID held by a view of an incompatible class throws
     * ClassCastException rather than being reported as missing. rootView must be a
     * CoordinatorLayout whose hierarchy contains all 34 IDs.
     */
    public static ActivityBinding bind(View rootView) {
        // i always holds the ID of the lookup in progress; each step reassigns it before
        // searching, so when a search returns null and control falls through to the final throw, i
        // still names the view that was missing.
        int i = R.id.buttonBar;
        LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, i);
        // Each nested check admits the next lookup only if this one found a view; a null at any
        // depth skips every deeper lookup and the construction. For example, if buttonBar and
        // content exist but no descendant has R.id.view, the throw runs with i equal to R.id.view
        // and the remaining 31 IDs are never searched.
        if (buttonBar != null) {
            i = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, i);
            if (content != null) {
                i = R.id.view;
                // Requested as plain View, so the only test is existence: a view of any class
                // under this ID passes.
                View view = ViewBindings.findChildViewById(rootView, i);
                if (view != null) {
                    i = R.id.editText;
                    EditText editText = ViewBindings.findChildViewById(rootView, i);
                    if (editText != null) {
                        i = R.id.copyFabButton;
                        FloatingActionButton copyFabButton = ViewBindings.findChildViewById(rootView, i);
                        if (copyFabButton != null) {
                            i = R.id.exportFabButton;
                            FloatingActionButton exportFabButton = ViewBindings.findChildViewById(rootView, i);
                            if (exportFabButton != null) {
                                i = R.id.importFabButton;
                                FloatingActionButton importFabButton = ViewBindings.findChildViewById(rootView, i);
                                if (importFabButton != null) {
                                    i = R.id.newFabButton;
                                    FloatingActionButton newFabButton = ViewBindings.findChildViewById(rootView, i);
                                    if (newFabButton != null) {
                                        i = R.id.buttonCancel;
                                        Button buttonCancel = ViewBindings.findChildViewById(rootView, i);
                                        // The cast to Button also accepts any Button subclass
                                        // placed under this ID, such as a CheckBox.
                                        if (buttonCancel != null) {
                                            i = R.id.buttonOk;
                                            Button buttonOk = ViewBindings.findChildViewById(rootView, i);
                                            if (buttonOk != null) {
                                                i = R.id.removeFabButton;
                                                FloatingActionButton removeFabButton = ViewBindings.findChildViewById(rootView, i);
                                                if (removeFabButton != null) {
                                                    i = R.id.mediaFabButton;
                                                    FloatingActionButton mediaFabButton = ViewBindings.findChildViewById(rootView, i);
                                                    if (mediaFabButton != null) {
                                                        i = R.id.playbackPlayButton;
                                                        FloatingActionButton playbackPlayButton = ViewBindings.findChildViewById(rootView, i);
                                                        if (playbackPlayButton != null) {
                                                            i = R.id.fabButton;
                                                            FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, i);
                                                            if (fabButton != null) {
                                                                i = R.id.card;
                                                                CardView card = ViewBindings.findChildViewById(rootView, i);
                                                                if (card != null) {
                                                                    i = R.id.checkButton;
                                                                    CheckBox checkButton = ViewBindings.findChildViewById(rootView, i);
                                                                    if (checkButton != null) {
                                                                        i = R.id.foreground;
                                                                        LinearLayout foreground = ViewBindings.findChildViewById(rootView, i);
                                                                        if (foreground != null) {
                                                                            i = R.id.contentList;
                                                                            RecyclerView contentList = ViewBindings.findChildViewById(rootView, i);
                                                                            if (contentList != null) {
                                                                                i = R.id.contentFabButton;
                                                                                FloatingActionButton contentFabButton = ViewBindings.findChildViewById(rootView, i);
                                                                                if (contentFabButton != null) {
                                                                                    i = R.id.dimBackground;
                                                                                    ConstraintLayout dimBackground = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (dimBackground != null) {
                                                                                        i = R.id.dropShadow;
                                                                                        View dropShadow = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (dropShadow != null) {
                                                                                            i = R.id.dropTint;
                                                                                            View dropTint = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (dropTint != null) {
                                                                                                i = R.id.dropView;
                                                                                                View dropView = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (dropView != null) {
                                                                                                    i = R.id.mode0;
                                                                                                    // The lookup order decides which ID the error
                                                                                                    // reports: when several views are absent, only the
                                                                                                    // first one in this sequence appears in the message.
                                                                                                    ConstraintLayout mode0 = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (mode0 != null) {
                                                                                                        i = R.id.modeList;
                                                                                                        RecyclerView modeList = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (modeList != null) {
                                                                                                            i = R.id.modeFabButton;
                                                                                                            FloatingActionButton modeFabButton = ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (modeFabButton != null) {
                                                                                                                i = R.id.progress;
                                                                                                                ConstraintLayout progress = ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (progress != null) {
                                                                                                                    i = R.id.reset;
                                                                                                                    ConstraintLayout reset = ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (reset != null) {
                                                                                                                        i = R.id.queueList;
                                                                                                                        RecyclerView queueList = ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (queueList != null) {
                                                                                                                            i = R.id.queueFabButton;
                                                                                                                            FloatingActionButton queueFabButton = ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (queueFabButton != null) {
                                                                                                                                i = R.id.mode1;
                                                                                                                                ConstraintLayout mode1 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (mode1 != null) {
                                                                                                                                    i = R.id.messageTextView;
                                                                                                                                    TextView messageTextView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (messageTextView != null) {
                                                                                                                                        i = R.id.seekBar;
                                                                                                                                        SeekBar seekBar = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (seekBar != null) {
                                                                                                                                            i = R.id.toolbar;
                                                                                                                                            // Last lookup; passing this check means all 34 views
                                                                                                                                            // were found.
                                                                                                                                            MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (toolbar != null) {
                                                                                                                                                // Reached only after all 34 lookups succeed. The
                                                                                                                                                // cast of rootView happens last, so a root of
                                                                                                                                                // another type fails with ClassCastException only
                                                                                                                                                // after every child was found. The arguments must
                                                                                                                                                // follow the constructor's parameter order exactly.
                                                                                                                                                return new ActivityBinding((CoordinatorLayout) rootView, buttonBar,
                                                                                                                                                        content, view, editText, copyFabButton,
                                                                                                                                                        exportFabButton, importFabButton, newFabButton,
                                                                                                                                                        buttonCancel, buttonOk, removeFabButton,
                                                                                                                                                        mediaFabButton, playbackPlayButton, fabButton,
                                                                                                                                                        card, checkButton, foreground, contentList,
                                                                                                                                                        contentFabButton, dimBackground, dropShadow,
                                                                                                                                                        dropTint, dropView, mode0, modeList,
                                                                                                                                                        modeFabButton, progress, reset, queueList,
                                                                                                                                                        queueFabButton, mode1, messageTextView,
                                                                                                                                                        seekBar, toolbar);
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
                    }
                }
            }
        }
        // Shared failure exit for all 34 checks. getResourceName turns the numeric ID left in i
        // into its full resource name, of the form package:id/entry, so the message names the
        // missing view. The exception type is NullPointerException, so a caller that wants to
        // recover from a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the XML root have no parent to produce
     * LayoutParams from and are not applied; the result is unattached, and the caller places
     * getRoot into a hierarchy.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToRoot is false; when it is true, addView is called on
     * parent and a null parent throws NullPointerException.
     */
    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passes false whatever attachToRoot says. With a non-null parent, the inflater still uses
        // parent to build LayoutParams for the root but returns the inflated root itself, which
        // bind needs; attaching through the inflater would make it return parent instead.
        View rootView = inflater.inflate(R.layout.activity_main, parent, false);
        // addView runs before bind, so if bind throws for a missing view, the root has already
        // been added to parent.
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // Binds the new root, not parent, so the lookups cover only this layout's views.
        return bind(rootView);
    }

    /**
     * Returns the CoordinatorLayout that bind received: the same object the inflate methods
     * created and, when attachToRoot was true, the one added to parent.
     */
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
