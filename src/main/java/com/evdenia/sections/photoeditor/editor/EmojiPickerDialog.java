/*
 * A bottom sheet with a grid of emoji characters; tapping one passes its string to the listener
 * and closes the sheet. The characters come from the emoji_codes string array, where each entry is
 * a "U+" hex code that parseEmoji turns into text. setupDialog builds the content itself. It
 * inflates the layout into the dialog and attaches a callback to the sheet's BottomSheetBehavior,
 * so that swiping the sheet fully down dismisses the fragment. It also clears the container
 * background and installs the adapter. setListener should run before any tap, because a tap
 * without a listener only dismisses.
 */
package com.evdenia.sections.photoeditor.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.greetings.R;
import com.google.android.greetings.EmojiItemBinding;
import com.google.android.greetings.EmojiPickerBinding;
import com.evdenia.base.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class EmojiPickerDialog extends BottomSheetDialogFragment {


    public  interface EmojiSelectedListener {

        public void onEmojiSelected(String emoji);

    }

    private EmojiSelectedListener listener = null;

    public void setListener(EmojiSelectedListener emojiListener){
        listener = emojiListener;
    }


    // Converts a "U+XXXX"-style code point into its character string
    private static String parseEmoji(String emoji) {
        String returnVal = "";
        try {
            // substring(2) drops the "U+" prefix and the rest is parsed as hex. "U+1F600" gives
            // 0x1F600, which toChars turns into a two-char surrogate pair because it is above
            // 0xFFFF.
            int codePoint = Integer.parseInt(emoji.substring(2), 16);
            returnVal = new String(Character.toChars(codePoint));
        } catch (NumberFormatException e) {


        }
        // A code that is not valid hex leaves the empty string, which still takes a grid cell.
        return returnVal;
    }

    /**
     * Keeps the array's order and adds one entry per code, whether or not it parsed.
     */
    public static ArrayList loadEmojis(Context context) {
        ArrayList emojis = new ArrayList();
        String[] values = context.getResources().getStringArray(R.array.emoji_codes);
        for(String emoji:values){
            emojis.add(parseEmoji(emoji));
        }
        return emojis;
    }


    public class EmojiAdapter extends RecyclerView.Adapter{

        /**
         * Calls requireContext when the adapter is built, so the adapter must be created while the
         * fragment is attached, as it is in setupDialog.
         */
        ArrayList emojis  = loadEmojis(requireContext());


        class EmojiViewHolder extends RecyclerView.ViewHolder{

            EmojiItemBinding binding;

            EmojiViewHolder(EmojiItemBinding binding){
                super(binding.getRootView());
                this.binding = binding;


                binding.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            // Uses the layout position at click time. The sheet closes whether or
                            // not a listener is set.
                            listener.onEmojiSelected((String)emojis.get(getLayoutPosition()));
                        }
                        EmojiPickerDialog.this.dismiss();
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindEmoji((EmojiViewHolder)holder,position);
        }

        public void bindEmoji(EmojiViewHolder holder, int position) {
            holder.binding.emojiText.setText((String) emojis.get(position));
        }

        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            EmojiItemBinding binding = EmojiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmojiViewHolder(binding);
        }




    }


    /**
     * Dismissing on STATE_HIDDEN makes the fragment go away together with the swiped-off sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                EmojiPickerDialog.this.dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        EmojiPickerBinding contentView = EmojiPickerBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(contentView.getRootView());

        // The root's parent is the container the dialog wraps the content in. The hide callback is
        // attached only if its layout params are CoordinatorLayout params carrying a
        // BottomSheetBehavior. After that, the container's background is made transparent, so that
        // only the inflated layout's own background shows.
        if (((View) contentView.getRootView().getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getRootView().getParent()).getLayoutParams();

            CoordinatorLayout.Behavior behavior = params.getBehavior();

            if (behavior != null && (behavior instanceof BottomSheetBehavior<?>)) {
                ((BottomSheetBehavior<?>) behavior).addBottomSheetCallback(bottomSheetCallback);
            }
        }

        ((View) contentView.getRootView().getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));


        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(requireContext(),5);
        contentView.recyclerView.setLayoutManager(layoutManager);
        // A new adapter on each dialog setup loads the emoji list afresh.
        EmojiAdapter adapter = new EmojiAdapter();
        contentView.recyclerView.setAdapter(adapter);


    }
}
