/*
 * Lets the user write and style a text in a live preview that mirrors a TextEditorPayload.
 * onCreate fills the controls from the payload and then attaches listeners. From then on, every
 * change of text, style, size, colour, font or background runs readStyle, which copies the
 * controls into the payload and redraws the preview. Done runs readStyle once more, so the payload
 * matches the controls, before the styled text is returned or the card is saved. The background
 * colour list and gradient type live here rather than in the payload, and readStyle uses them to
 * pick between a gradient and a solid colour.
 */
package com.evdenia.features.texteditor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.greetings.AppServices;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.GradientFactory;
import com.google.android.greetings.GradientType;
import com.google.android.greetings.MediaSaver;
import com.google.android.greetings.R;
import com.google.android.greetings.TextEditorPayload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Writes and styles a text, shown in a live preview. For the photo editor (mode 103, or 104 for a
 * date) Done returns the styled text as PAYLOAD; for a new text card (mode 101) Done saves the
 * preview as an image in the user's creations.
 */
public class TextEditorActivity extends BaseActivity implements GradientDialogFragment.OnSelectionListener {

    /**
     * Package-private, like preview and input, so QuotesEditorActivity can use them directly.
     */
    TextEditorPayload payload;
    private String screenTitle;
    TextView preview;
    EditText input;
    private CheckBox[] styleChecks;
    private SeekBar sizeBar;
    /**
     * Background colours as "#AARRGGBB" strings. With two or more entries readStyle draws a
     * gradient; with fewer it draws a solid colour.
     */
    private ArrayList<String> backgroundColors = new ArrayList<>();
    /**
     * An index into GradientType.values(), chosen in the gradient dialog.
     */
    private int gradientTypePosition;

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        Bundle extras = getIntent().getExtras();
        // A missing extra, or no extras at all, gives a fresh default payload, so later code never
        // sees a null payload.
        payload = extras == null ? null : extras.getParcelable("PAYLOAD");
        if (payload == null) {
            payload = new TextEditorPayload();
        }
        screenTitle = extras == null ? null : extras.getString("BUNDLE_KEY_SCREEN_TITLE");
        if (screenTitle == null) {
            screenTitle = getString(R.string.text_editor_default_title);
        }
        setupToolbar((Toolbar) findViewById(R.id.toolbar), null, null, null);
        preview = findViewById(R.id.textPreview);
        input = findViewById(R.id.textInput);
        sizeBar = findViewById(R.id.textSizeBar);
        styleChecks = new CheckBox[]{findViewById(R.id.boldCheck), findViewById(R.id.italicCheck), findViewById(R.id.underlineCheck),
                findViewById(R.id.strikeCheck), findViewById(R.id.shadowCheck), findViewById(R.id.plainCheck)};
        // The order here must match styleChecks above and the argument order of setStyle in
        // readStyle: bold, italic, underline, strike-through, shadow, plain.
        boolean[] style = {payload.isBold(), payload.isItalic(), payload.isUnderline(), payload.isStrikeThrough(), payload.hasShadow(), payload.isPlain()};
        for (int i = 0; i < styleChecks.length; i++) {
            // The box is checked before its listener is attached. Otherwise readStyle would run
            // while input is still empty and overwrite the payload's text with "" before the text
            // is read at the setText below.
            styleChecks[i].setChecked(style[i]);
            styleChecks[i].setOnCheckedChangeListener((button, checked) -> readStyle());
        }
        // The text is set before the watcher is added, for the same reason: the watcher's
        // readStyle must only see input once it holds the payload's text.
        input.setText(payload.getText());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                readStyle();
            }
        });
        // A text size of -1 means unset and starts the bar at 24. Otherwise the float is rounded,
        // so 18.6 becomes 19.
        sizeBar.setProgress(payload.getTextSize() == -1 ? 24 : Math.round(payload.getTextSize()));
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                readStyle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.textColorButton).setOnClickListener(this::chooseTextColor);
        findViewById(R.id.backgroundButton).setOnClickListener(v -> chooseBackground());
        findViewById(R.id.fontButton).setOnClickListener(v -> chooseFont());
        View dateButton = findViewById(R.id.dateButton);
        // The date button shows only in mode 104.
        dateButton.setVisibility(payload.getMode() == 104 ? View.VISIBLE : View.GONE);
        dateButton.setOnClickListener(v -> chooseDateFormat());
        if (payload.getBackgroundColor() != -1) {
            // An int colour is formatted as eight hex digits of its two's-complement value, so an
            // opaque 0xFF336699 becomes "#FF336699", a form Color.parseColor reads back.
            backgroundColors.add(String.format("#%08X", payload.getBackgroundColor()));
        }
        // One pass after all controls are set, so the preview shows the starting state.
        readStyle();
    }

    /**
     * Copies the text and style from the controls into the payload, and shows them in the preview.
     */
    void readStyle() {
        payload.setText(input.getText().toString());
        payload.setStyle(styleChecks[0].isChecked(), styleChecks[1].isChecked(), styleChecks[2].isChecked(),
                styleChecks[3].isChecked(), styleChecks[4].isChecked(), styleChecks[5].isChecked());
        // The size has a floor of 8, so a bar progress of 3 stores 8. The preview applies it as a
        // size in sp.
        payload.setTextSize(Math.max(8, sizeBar.getProgress()));
        preview.setText(payload.getText());
        preview.setTextSize(payload.getTextSize());
        // A text colour of -1 is treated as unset and drawn black.
        preview.setTextColor(payload.getTextColor() == -1 ? Color.BLACK : payload.getTextColor());
        // The current typeface is rebuilt in NORMAL style so only its family (for example a font
        // chosen in chooseFont) carries over. The style is then set from the flags alone, so bold
        // and italic together give BOLD|ITALIC, and unchecking one removes it.
        Typeface base = preview.getTypeface() == null ? Typeface.DEFAULT : Typeface.create(preview.getTypeface(), Typeface.NORMAL);
        preview.setTypeface(base, (payload.isBold() ? Typeface.BOLD : 0) | (payload.isItalic() ? Typeface.ITALIC : 0));
        // setPaintFlags replaces every flag, so anti-aliasing is added back each time and an
        // unchecked underline or strike-through is cleared.
        preview.setPaintFlags((payload.isUnderline() ? Paint.UNDERLINE_TEXT_FLAG : 0) | (payload.isStrikeThrough() ? Paint.STRIKE_THRU_TEXT_FLAG : 0)
                | Paint.ANTI_ALIAS_FLAG);
        // A radius of 0 removes the shadow; otherwise a light grey shadow is drawn at an offset of
        // 8 by 8.
        preview.setShadowLayer(payload.hasShadow() ? 1.5f : 0, 8, 8, Color.LTGRAY);
        if (backgroundColors.size() >= 2) {
            int[] colors = new int[backgroundColors.size()];
            for (int i = 0; i < colors.length; i++) {
                // Every entry must be a string Color.parseColor accepts, and gradientTypePosition
                // must be a valid index into GradientType.values().
                colors[i] = Color.parseColor(backgroundColors.get(i));
            }
            preview.setBackground(GradientFactory.createGradient(colors, GradientType.values()[gradientTypePosition]));
        } else {
            // With fewer than two colours, a plain card or an unset (-1) background is
            // transparent; otherwise the payload's colour fills the preview.
            preview.setBackgroundColor(payload.isPlain() || payload.getBackgroundColor() == -1 ? Color.TRANSPARENT : payload.getBackgroundColor());
        }
    }

    private void chooseTextColor(View view) {
        ColorPickerDialogBuilder.with(this)
                .setTitle(getString(R.string.choose_color))
                .initialColor(payload.getTextColor())
                .setPositiveButton(getString(R.string.ok), (dialog, color, colors) -> {
                    payload.setTextColor(color);
                    readStyle();
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .build().show();
    }

    private void chooseBackground() {
        GradientDialogFragment dialog = GradientDialogFragment.newInstance(this, backgroundColors, gradientTypePosition);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "GradientDialogFragment");
    }

    /**
     * One colour is the text's background; more make a gradient behind the card.
     */
    @Override
    public void onSelectionConfirmed(boolean isPositive, ArrayList selectedColor, int gradTypePosition) {
        // The list is copied, so later changes to the dialog's list do not reach this screen. The
        // list must hold at least one colour string that Color.parseColor reads, because its first
        // entry becomes the payload's solid background, which readStyle falls back to when there
        // is no gradient.
        backgroundColors = new ArrayList<>(selectedColor);
        gradientTypePosition = gradTypePosition;
        payload.setBackgroundColor(Color.parseColor(backgroundColors.get(0)));
        readStyle();
    }

    private void chooseFont() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        FontAdapter adapter = new FontAdapter(this, getResources().getStringArray(R.array.text_editor_fonts));
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.text_editor_font).setView(list).show();
        adapter.setListener((font, typeface) -> {
            // The typeface is set before readStyle because readStyle takes the family from the
            // preview's current typeface. In the other order the previous font would remain.
            payload.setFontName(font);
            preview.setTypeface(typeface);
            readStyle();
            dialog.dismiss();
        });
    }

    private void chooseDateFormat() {
        String[] formats = getResources().getStringArray(R.array.date_formats);
        String[] samples = new String[formats.length];
        for (int i = 0; i < formats.length; i++) {
            // Each pattern is rendered with today's date in the default locale, so the list shows
            // results such as a pattern "dd.MM.yyyy" in that form rather than the patterns
            // themselves.
            samples[i] = new SimpleDateFormat(formats[i], Locale.getDefault()).format(new Date());
        }
        // The picked sample replaces the input text, and the text watcher then updates the payload
        // and the preview.
        AppServices.getInstance().getDialogHelper().showListDialog(this, getString(R.string.text_editor_date), samples,
                (which, item) -> input.setText(item));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }
        // readStyle runs first so the payload holds exactly what the controls show.
        readStyle();
        // Text that is empty or only whitespace keeps the screen open with a message.
        if (payload.getText().trim().isEmpty()) {
            showMessage(getString(R.string.text_editor_empty));
        } else if (payload.getMode() == 101) {
            saveCard();
        } else {
            // Modes other than 101, such as 103 and 104, hand the payload back to the caller under
            // "PAYLOAD".
            setResult(RESULT_OK, new Intent().putExtra("PAYLOAD", payload));
            finish();
        }
        return true;
    }

    /**
     * Saves the preview as an image in the user's creations, then closes.
     */
    private void saveCard() {
        // Each size has a floor of 1 because Bitmap.createBitmap rejects a width or height of 0,
        // which the preview can report before it is laid out.
        Bitmap card = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        // A white base means a transparent preview background comes out white in the saved image.
        card.eraseColor(Color.WHITE);
        preview.draw(new android.graphics.Canvas(card));
        MediaSaver.getInstance().saveToGallery(this, AppServices.getInstance().getUtils().createImageFileName(), card, null, uri -> {
            showMessage(getString(uri != null ? R.string.toast_image_saved : R.string.toast_image_save_error));
            // The screen closes only after a successful save, so on failure the user can try
            // again.
            if (uri != null) {
                finish();
            }
        });
    }
}
