/*
 * Plays one video whose file path arrives in a parcelable intent extra, using a VideoView with a
 * MediaController attached. onCreate inflates the layout, reads the payload, sets the toolbar
 * title from it and then calls setupPlayer, which needs both binding and payload to be set
 * already. The controller is shown with no timeout shortly after start, again when playback
 * completes and again on a playback error, so the controls stay on screen.
 */
package com.evdenia.sections.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.google.android.greetings.R;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.ActivityVideoPlayerBinding;
import com.evdenia.dtos.models.SoundPlayerPayloadDto;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = "VideoPlayerActivity";
    SoundPlayerPayloadDto payload;
    MediaController mediaController;

    ActivityVideoPlayerBinding binding;


    @Override
    public String getScreenTitle() {
        // The payload may be absent or have no title; the string resource is used then, so this
        // works even before onCreate has read the extra.
        if (payload != null && payload.getTitle() != null)
            return payload.getTitle();
        return getString(R.string.video_default_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, binding.bannerContainer, binding.adContainer, null);
        // Must run before getScreenTitle and setupPlayer; without the extra, payload stays null
        // and setupPlayer throws when it reads the file path.
        payload = getIntent().getParcelableExtra("PAYLOAD");
        binding.toolbar.setTitle(getScreenTitle());
        setupPlayer();

    }

    private void setupPlayer() {
        // An existing controller is reused, so repeated calls never anchor a second one to the
        // view.
        if (mediaController == null) {
            mediaController = new MediaController(this);
            mediaController.setAnchorView(binding.videoView);
        }
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoURI(Uri.parse(payload.getFilePath()));
        binding.videoView.start();
        // show(0) means no auto-hide; posting it 250 ms later runs it after the current
        // main-thread work, including the start call, has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaController.show(0);
            }
        }, 250);
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaController.show(0);
            }
        });
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!",
                        Toast.LENGTH_LONG).show();
                mediaController.show(0);
                // Returning false reports the error as not handled here, so VideoView goes on with
                // its own default error handling after the toast.
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }
}
