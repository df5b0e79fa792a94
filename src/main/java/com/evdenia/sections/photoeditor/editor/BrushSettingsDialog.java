/*
 * A bottom sheet for editing a ShapeBuilder's color, opacity, size and shape type before handing
 * it back. show(listener, shape) only stores the listener and loads the shape into settings; it
 * does not put the sheet on screen. onViewCreated reads settings and activity, so both must be set
 * before the view is built. The seek bars, the palette row and the color wheel each change
 * settings through the setters, which also refresh the views once they exist. Done passes settings
 * to the listener and dismisses, while cancel dismisses without a callback.
 */
package com.evdenia.sections.photoeditor.editor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.R;
import com.google.android.greetings.PlaybackControlsBinding;
import com.evdenia.base.WrapContentLinearLayoutManager;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

public class BrushSettingsDialog extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {


    private BrushSettingsListener listener;
    /**
     * Replaced by the result of each with... call. It is null until show runs, and every setter
     * reads it, so the setters must run after show.
     */
    ShapeBuilder settings = null;

    PlaybackControlsBinding binding;

    /**
     * Set only by the one-argument constructor; it supplies strings and the parent for the color
     * wheel.
     */
    BaseActivity activity;

    public  interface BrushSettingsListener {

        public void onSettingsChanged(ShapeBuilder settings);

    }

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public BrushSettingsDialog() {
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }



    /**
     * The listener is stored first, because the seek bar and palette handlers ignore changes while
     * it is null. Each setter then copies one property of shape into settings.
     */
    public void show(BrushSettingsListener brushSettingsListener, ShapeBuilder shape) {
        listener = brushSettingsListener;
        settings = shape;
        setColor(shape.getShapeColor());
        setOpacity(shape.getShapeOpacity());
        // The size is truncated to an int for the seek bar, so 12.7 becomes 12.
        setBrushSize((int) shape.getShapeSize());
        setBrushStyle(shape.getShapeType());

    }

    private void showColorPicker(View view) {
        // The wheel starts from the current color and has an alpha slider, so the picked value can
        // carry transparency. OK goes through ColorPickedListener to setColor.
        Dialog colorPickerDialog = ColorPickerDialogBuilder.with(activity)
                .setTitle(activity.getResources().getString(R.string.choose_color))
                .showAlphaSlider(true)
                .initialColor(settings.getShapeColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .setPositiveButton(activity.getResources().getString(R.string.ok),new ColorPickedListener(this))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new ColorCancelListener(this))
                .build();

        // The wheel is shown only while the activity is alive.
        if(!activity.isFinishing() && !activity.isDestroyed())  colorPickerDialog.show();

    }


    private void onDoneClick(View view) {
        // With no listener, the tap does nothing and the sheet stays open.
        if(listener!=null){
            listener.onSettingsChanged(settings);
            this.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setBrushSize(int size){
        settings = settings.withShapeSize(size);
        // Before onCreateView the binding is null and only settings changes; onViewCreated later
        // copies settings into the views.
        if(binding!=null&&binding.sizeSeekBar!=null&&binding.elapsedText!=null) {
            binding.sizeSeekBar.setProgress(size);
            binding.elapsedText.setText(activity.getResources().getString(R.string.brush_size) + " (" + size + ")");
        }
    }

    public void setColor(int color){

        if(binding!=null&&binding.subtitleText!=null) {
            binding.subtitleText.setBackgroundColor(color);
        }

        settings = settings.withShapeColor(color);

    }


    public void setOpacity(int opacity){
        settings = settings.withShapeOpacity(opacity);
        if(binding!=null&&binding.opacitySeekBar!=null&&binding.remainingText!=null) {
            binding.opacitySeekBar.setProgress(opacity);
            binding.remainingText.setText(activity.getResources().getString(R.string.opacity) + " (" + opacity + ")");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=PlaybackControlsBinding.inflate(inflater,container,false);

        return binding.getRootView();
    }

    public void setBrushStyle(ShapeType type){
        settings = settings.withShapeType(type);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet the framework rebuilt (rotation, a restored process) has no settings or
        // activity, as show never ran for it: it closes at once.
        if (settings == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.subtitleText.setBackgroundColor(settings.getShapeColor());
        // The change listener is attached before setProgress, so a starting value that moves a bar
        // also runs onProgressChanged, which sizes the preview.
        binding.opacitySeekBar.setOnSeekBarChangeListener(this);
        binding.sizeSeekBar.setOnSeekBarChangeListener(this);
        binding.opacitySeekBar.setProgress(settings.getShapeOpacity().intValue());
        binding.sizeSeekBar.setProgress((int) settings.getShapeSize());
        binding.elapsedText.setText(activity.getResources().getString(R.string.brush_size)+" ("+settings.getShapeSize()+")");
        binding.remainingText.setText(activity.getResources().getString(R.string.opacity)+" ("+settings.getShapeOpacity()+")");
        // primaryButton dismisses, closeButton opens the color wheel, and secondaryButton applies
        // the settings.
        binding.primaryButton.setOnClickListener(this::onCancelClick);
        binding.closeButton.setOnClickListener(this::showColorPicker);
        binding.secondaryButton.setOnClickListener(this::onDoneClick);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        ColorAdapter adapter = new ColorAdapter(requireContext());
        adapter.setListener(new ColorAdapter.ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Palette taps, like seek bar moves, take effect only after show has set a
                // listener.
                if(listener!=null) {
                    setColor(color);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);


    }


    public BrushSettingsDialog(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int viewId = seekBar.getId();
        if (viewId == R.id.opacity_seek_bar) {
            if(listener!=null) {
                setOpacity(progress);
            }
        } else if (viewId == R.id.size_seek_bar) {

            if(listener!=null) {
                // The preview view becomes a square of progress by progress pixels; a progress of
                // 30 gives 30×30.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progress, progress);
                binding.durationText.setLayoutParams(params);

                setBrushSize(progress);
            }


        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
