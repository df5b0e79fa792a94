package com.google.android.greetings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of activity_video_player.xml; b is the banner container, c the ad container, e the video, f the toolbar
 */
public final class ActivityVideoPlayerBinding {

    private final View root;
    public final FrameLayout b;
    public final FrameLayout c;
    public final VideoView e;
    public final Toolbar f;

    private ActivityVideoPlayerBinding(View root) {
        this.root = root;
        b = root.findViewById(R.id.bannerContainer);
        c = root.findViewById(R.id.adContainer);
        e = root.findViewById(R.id.videoView);
        f = root.findViewById(R.id.toolbar);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityVideoPlayerBinding(inflater.inflate(R.layout.activity_video_player, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
