/*
 * A bottom sheet with one seek bar for choosing an eraser size. show(listener, size) stores the
 * listener and the size, and the size reaches the views when they are created. Each seek bar move
 * updates the size, the label and a square preview. Done passes the size to the listener and
 * dismisses, while cancel only dismisses.
 */
package com.evdenia.sections.photoeditor.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.greetings.BaseActivity;
import com.google.android.greetings.EraserSizeBinding;
import com.google.android.greetings.R;

public class EraserSizeDialog extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {


    private EraserSizeListener listener;


    EraserSizeBinding binding;

    BaseActivity activity;

    /**
     * Used until show or a seek bar move sets another value.
     */
    private int eraserSize = 25;

    public  interface EraserSizeListener {

        void onSizeSelected(int size);

    }

    public EraserSizeDialog() {
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }


    private void onDoneClick(View view) {
        // Without a listener, the tap does nothing and the sheet stays open.
        if(listener!=null){
            listener.onSizeSelected(getEraserSize());
            this.dismiss();
        }
    }

    public void show(EraserSizeListener eraserSizeListener, int initialSize) {
        listener = eraserSizeListener;
        updateSize(initialSize);
    }


    public void updateSize(int size){
        eraserSize = size;
        // Before the view exists only the field changes; onViewCreated applies it later.
        if(binding!=null&&binding.sizeSeekBar!=null&&binding.sizeText!=null) {
            binding.sizeSeekBar.setProgress(size);
            binding.sizeText.setText(activity.getResources().getString(R.string.eraser_size) + " (" + size + ")");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=EraserSizeBinding.inflate(inflater,container,false);

        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached before setProgress, so a starting size that moves the bar also runs
        // onProgressChanged and sizes the preview.
        binding.sizeSeekBar.setOnSeekBarChangeListener(this);
        binding.sizeSeekBar.setProgress(getEraserSize());
        binding.sizeText.setText("Eraser Brush Size (" + eraserSize + ")");
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.doneButton.setOnClickListener(this::onDoneClick);


    }


    public int getEraserSize(){
        return eraserSize;
    }


    /**
     * The label string in updateSize is read through this activity.
     */
    public EraserSizeDialog(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int viewId = seekBar.getId();
        if (viewId == R.id.size_seek_bar) {

            // Ignored until show has set a listener. A progress of 40 makes the preview 40×40
            // pixels and the size 40.
            if (listener != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progress, progress);
                binding.previewView.setLayoutParams(params);
                updateSize(progress);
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
