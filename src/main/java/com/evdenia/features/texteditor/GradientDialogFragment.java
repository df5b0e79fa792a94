/*
 * Shows a full-screen dialog where the user checks any number of colors from a resource list and
 * picks a gradient type from a spinner, with a preview view redrawn after each change. newInstance
 * packs the earlier color codes and type position into arguments. onViewCreated reads them back,
 * restores the checks and draws the first preview. selectedColors is the shared state: it is
 * replaced on every list click, read by updatePreview and handed to the listener on confirm. The
 * listener comes only through setListener, since newInstance stores nothing but the arguments.
 */
package com.evdenia.features.texteditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.greetings.R;
import com.google.android.greetings.GradientDialogBinding;
import com.google.android.greetings.GradientFactory;
import com.google.android.greetings.GradientType;

import java.util.ArrayList;

public class GradientDialogFragment extends DialogFragment {

    GradientDialogBinding binding;
    InputMethodManager inputMethodManager;

    OnSelectionListener listener;

    /**
     * Holds color code strings. It is replaced first by the argument list and then by the list
     * rebuilt on each click.
     */
    ArrayList selectedColors = new ArrayList();
    SparseBooleanArray checkedPositions; //handle color selection

    String[] colorCodes = null;
    String[] gradientTypeNames = null;
    String selectedGradientType = null;

    /**
     * Contract for the dialog
     */
    public interface OnSelectionListener {
        /**
         * isPositive is true on every call made in this class. gradTypePosition is the spinner's
         * selected index, not the type name.
         */
        void onSelectionConfirmed(boolean isPositive, ArrayList selectedColor, int gradTypePosition);
    }

    public static GradientDialogFragment newInstance(OnSelectionListener owner, ArrayList selectedColors, int selGradTypePos) {

        GradientDialogFragment fragment = new GradientDialogFragment();
        Bundle bundle = new Bundle();
        // The raw list is stored as a string list, so its elements must be color code strings for
        // parseColor and contains to work later.
        bundle.putStringArrayList("EXTRA_SELECTED_COLOR_CODES", selectedColors);
        bundle.putInt("EXTRA_SELECTED_GRAD_TYPE", selGradTypePos);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Event handler for when the color selection has been confirmed
     *
     * @param view the button clicked
     */
    private void onConfirmClicked(View view) {

        // The soft keyboard is hidden before anything is reported or dismissed.
        inputMethodManager.hideSoftInputFromWindow(binding.preview.getWindowToken(), 0);
        if (listener != null) {
            // With a listener set but no color checked, the method returns early and the dialog
            // stays open. With no listener it dismisses without reporting anything.
            if (selectedColors == null || selectedColors.size() <= 0) {
                return;
            }
            listener.onSelectionConfirmed(true, selectedColors, binding.typeSpinner.getSelectedItemPosition());
        }
        dismiss();

    }

    /**
     * Event handler for when the color selection has been cancelled
     *
     * @param view the button clicked
     */
    private void onCancelClicked(View view) {

        // Cancelling never notifies the listener. dismissAllowingStateLoss does not throw if the
        // fragment's state has already been saved.
        dismissAllowingStateLoss();
    }

    private void updatePreview() {

        if (selectedColors != null && selectedColors.size() > 0) {

            int[] selectedColorInts = new int[selectedColors.size()];

            for (int i = 0; i < selectedColors.size(); i++) {
                // Color.parseColor throws IllegalArgumentException for a code it cannot parse.
                selectedColorInts[i] = Color.parseColor((String) selectedColors.get(i));
            }


            // Two or more colors build a gradient of the spinner's type, and exactly one becomes a
            // solid background. With zero colors the outer check skips everything and the preview
            // keeps its last look.
            if (selectedColorInts.length >= 2) {

                // GradientType.valueOf needs each spinner label to match an enum constant name
                // exactly, or it throws IllegalArgumentException.
                GradientType selectedType = GradientType.valueOf((String) binding.typeSpinner.getSelectedItem());
                binding.preview.setBackground(GradientFactory.createGradient(selectedColorInts,
                        selectedType));
            } else if (selectedColorInts.length == 1) {
                binding.preview.setBackgroundColor(selectedColorInts[0]);
            }
        }
    }

    public GradientDialogFragment() {

    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GradientDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen and clears the window's default
            // background so only the layout's own drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // List positions map one-to-one onto indices of colorCodes, which both the click handler
        // and the restore loop rely on.
        colorCodes = getResources().getStringArray(R.array.colorCodes);
        gradientTypeNames = getResources().getStringArray(R.array.gradientTypeNames);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A change of gradient type redraws the preview with the currently selected
                // colors.
                GradientDialogFragment.notifySelectionChanged(GradientDialogFragment.this);
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(),
                R.layout.spinner_item,
                gradientTypeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(adapter);

        //
        binding.confirmButton.setOnClickListener((View view1) -> onConfirmClicked(view1));
        binding.cancelButton.setOnClickListener((View view1) -> onCancelClicked(view1));

        Bundle args = getArguments();
        // Arguments are expected from newInstance; without them args is null.
        selectedColors = args.getStringArrayList("EXTRA_SELECTED_COLOR_CODES");
        // Defaults to position 0 when the argument is absent. The value also indexes
        // gradientTypeNames, so it must lie within the spinner's range.
        final int selectedGradientTypePosition = args.getInt("EXTRA_SELECTED_GRAD_TYPE", 0);
        binding.typeSpinner.setSelection(selectedGradientTypePosition);
        selectedGradientType = gradientTypeNames[selectedGradientTypePosition];
        //
        ColorArrayAdapter colorAdapter = new ColorArrayAdapter(requireContext(),
                android.R.layout.simple_list_item_multiple_choice, // Used predefined simple_list_item_multiple_choice
                android.R.id.text1, colorCodes);
        // Multiple-choice mode makes the ListView track checked rows, which the click handler
        // reads back.
        binding.colorList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.colorList.setAdapter(colorAdapter);
        //
        //
        binding.colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int clickedPosition, long id) {
                // getCheckedItemPositions can keep false entries for rows that were unchecked, so
                // each entry is tested, and keys come back in ascending order. For example,
                // checking rows 0 and 3 and then unchecking 0 yields only colorCodes[3].
                checkedPositions = binding.colorList.getCheckedItemPositions();
                ArrayList checkedColors = new ArrayList();
                for (int i = 0; i < checkedPositions.size(); i++) {
                    int position = checkedPositions.keyAt(i);
                    if (checkedPositions.get(position)) {
                        checkedColors.add(colorCodes[position]);
                    }
                }
                // The whole selection is rebuilt on each click rather than toggling one entry,
                // then the preview is redrawn.
                selectedColors = checkedColors;
                notifySelectionChanged(GradientDialogFragment.this);
            }

        });
        //
        //set previous color selection
        for (int i = 0; i < colorCodes.length; i++) {
            // Restores checks by exact string match against the argument list. Argument codes that
            // are not in colorCodes check nothing.
            if (selectedColors.contains(colorCodes[i])) {
                binding.colorList.setItemChecked(i, true);
            } else {
                binding.colorList.setItemChecked(i, false);
            }
        }
        //
        updatePreview();
    }

    /**
     * Static helper that only forwards to the fragment's updatePreview.
     */
    static void notifySelectionChanged(GradientDialogFragment fragment) {
        fragment.updatePreview();
    }
}
