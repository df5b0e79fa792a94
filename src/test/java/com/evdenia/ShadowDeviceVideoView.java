package com.evdenia;

import android.widget.VideoView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Lets VideoView run as on a device (Robolectric's own shadow replaces it with a recorder that never
 * opens a player): it plays through the host's MediaPlayer once its surface is created. Set in
 * robolectric.properties.
 */
@Implements(VideoView.class)
public class ShadowDeviceVideoView extends ShadowSurfaceView {
}
