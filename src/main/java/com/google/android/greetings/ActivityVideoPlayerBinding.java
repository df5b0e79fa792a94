/*
 * Inflates activity_video_player and looks up its two ad containers, the video view and the
 * toolbar once, at construction, so screens read them from final fields. The private constructor
 * leaves inflate as the only way to get an instance.
 */
package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_video_player.xml.
 */
public final class ActivityVideoPlayerBinding {

    private final View root;
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;
    public final VideoView videoView;
    public final Toolbar toolbar;

    private ActivityVideoPlayerBinding(View root) {
        this.root = root;
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adContainer = root.findViewById(R.id.adContainer);
        videoView = root.findViewById(R.id.videoView);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and gets no layout params
        // from a parent; the caller must add the returned root to a window or view itself.
        return inflate(inflater, null, false);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityVideoPlayerBinding(inflater.inflate(R.layout.activity_video_player, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
