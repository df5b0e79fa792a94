/*
 * Plays a downloaded sound while cycling pictures on screen. onCreate reads the payload, starts
 * the picture loop, prepares a MediaPlayer on the file path and, if that works, starts playback
 * right away. The play button and the completion listener keep the button label in step with the
 * player. A main-thread Handler drives the picture loop every SLIDE_MS. onDestroy cancels the loop
 * before releasing the player.
 */
package com.evdenia.sections.audio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evdenia.dtos.models.SoundPlayerPayloadDto;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Plays the downloaded sound of the "PAYLOAD" extra (Router.openSound) with a play/pause button,
 * while its slider images take turns on screen (its logo when it has none).
 */
public class SoundPlayerActivity extends BaseActivity {

    private static final String TAG = "SoundPlayerActivity";
    /**
     * Each picture stays on screen for 3000 ms before the next one is shown.
     */
    private static final long SLIDE_MS = 3000;

    /**
     * Bound to the main looper, so slide changes run on the UI thread. Its callbacks are cleared
     * in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected SoundPlayerPayloadDto payload;
    MediaPlayer player;
    Button playButton;
    private ImageView slider;
    private List<String> pictures;
    int slide;

    @Override
    public String getScreenTitle() {
        // The payload is checked for null because the title may be asked for before readExtras has
        // run. A missing title falls back to a string resource.
        return payload != null && payload.getTitle() != null ? payload.getTitle() : getString(R.string.sound_default_title);
    }

    /**
     * Reads the sound: its title, the absolute path of the downloaded file, its logo (a file name
     * or web address) and its slider images.
     */
    protected void readExtras() {
        // Subclasses may override this, but payload must be non-null afterwards, since onCreate
        // reads it straight away.
        payload = getIntent().getParcelableExtra("PAYLOAD");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readExtras runs before setupToolbar so the screen title can come from the payload.
        readExtras();
        setContentView(R.layout.activity_sound_player);
        setupToolbar(findViewById(R.id.toolbar), findViewById(R.id.bannerContainer), findViewById(R.id.adContainer), null);
        slider = findViewById(R.id.sliderImage);
        // Slider images take precedence; without them the logo is the only picture; without a logo
        // the list is empty and no picture loads.
        pictures = payload.getSliderImages() != null ? payload.getSliderImages()
                : payload.getLogoWebUrl() != null ? Collections.singletonList(payload.getLogoWebUrl()) : Collections.emptyList();
        showSlide();
        playButton = findViewById(R.id.playButton);
        player = new MediaPlayer();
        try {
            player.setDataSource(payload.getFilePath());
            // prepare runs synchronously, so the file is read before the button is wired. On an
            // IOException the button is disabled, no listeners are attached and playback never
            // starts, while onDestroy still releases the player.
            player.prepare();
        } catch (IOException e) {
            AppServices.getInstance().getLogger().logError(TAG, "not playable: " + payload.getFilePath(), e);
            playButton.setEnabled(false);
            showMessage(Gravity.CENTER, getString(R.string.file_not_readable));
            return;
        }
        // When the sound ends the label returns to play, so the next tap calls start on a stopped
        // player.
        player.setOnCompletionListener(mp -> playButton.setText(R.string.play));
        playButton.setOnClickListener(v -> togglePlayback());
        // The player is not playing yet, so this call starts playback at once and sets the label
        // to pause.
        togglePlayback();
    }

    void togglePlayback() {
        if (player.isPlaying()) {
            player.pause();
            playButton.setText(R.string.play);
        } else {
            player.start();
            playButton.setText(R.string.pause);
        }
    }

    /**
     * Shows the current picture and, when there are several, the next one after a while.
     */
    private void showSlide() {
        // The isDestroyed check stops a delayed callback that fires after the screen is gone. An
        // empty list shows nothing.
        if (pictures.isEmpty() || isDestroyed()) {
            return;
        }
        // The index wraps around, so with 3 pictures a slide count of 4 shows picture 1.
        String picture = pictures.get(slide % pictures.size());
        // Each picture name goes through getFullUrl before Glide loads it, and the placeholder
        // shows until it arrives.
        Glide.with(this).load(AppServices.getInstance().getUtils().getFullUrl(this, picture))
                .placeholder(R.drawable.placeholder_image).into(slider);
        // A single picture is shown once; only two or more schedule the next slide.
        if (pictures.size() > 1) {
            handler.postDelayed(() -> {
                slide++;
                showSlide();
            }, SLIDE_MS);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_share, Menu.NONE, R.string.share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // The share passes the screen title and the logo web url.
            AppServices.getInstance().getAppFlowHelper().shareSoundFile(this, getScreenTitle(), payload.getLogoWebUrl());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Pending slides are removed first so none runs against the destroyed screen; then the
        // player is released.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }
}
