/*
 * A RecyclerView adapter that shows a row of color swatches and reports the color of a tapped
 * swatch. It holds a list of color ints, by default the twelve palette colors resolved from
 * resources. Each bound item gets its color as its background. A click looks the color up by the
 * holder's adapter position and passes it to the listener, if one is set.
 */
package com.evdenia.sections.photoeditor.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.greetings.ColorItemBinding;
import com.google.android.greetings.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {


    private Context context;
    private LayoutInflater inflater;


    public interface ColorSelectedListener{

        public void onColorSelected(int color);

    }

    /**
     * An inner, non-static class, so that its click handler can read the adapter's listener and
     * colors.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder{


        ColorItemBinding binding;


        public ColorViewHolder(ColorItemBinding itemBinding){
            super(itemBinding.getRootView());

            binding = itemBinding;

            // The handler is set once per holder and reads the position at click time, so a
            // recycled holder reports the color it currently shows.
            binding.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onColorSelected((Integer) colors.get(getAdapterPosition()));
                    }

                }
            });

        }


    }



    /**
     * Delegates to the list constructor with the default palette.
     */
    ColorAdapter(Context context){
        this(context,defaultColors(context));
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null by default, so taps are ignored until setListener is called.
     */
    ColorSelectedListener listener = null;

    /**
     * A raw list holding Integer colors; reads cast each element back to Integer.
     */
    private List colors;

    /**
     * Uses the given list as it is; its size is the item count.
     */
    ColorAdapter(Context context,List items){
        this.context = context;
        inflater = LayoutInflater.from(context);
        colors  = items;

    }

    public void bindColor(ColorViewHolder holder, int position) {



        int color = (Integer) colors.get(position);
        holder.binding.colorView.setBackgroundColor(color);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

         ColorItemBinding binding = ColorItemBinding.inflate(inflater,parent,false);
         return new ColorViewHolder(binding);
    }

    public void setListener(ColorSelectedListener colorSelectedListener){
        this.listener = colorSelectedListener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindColor((ColorViewHolder)holder,position);
    }


    /**
     * Resolves each palette resource through ContextCompat for the given context. The order of the
     * adds is the display order.
     */
    public static List defaultColors(Context context){
        ArrayList items = new ArrayList<Integer>();
        items.add(ContextCompat.getColor(context, R.color.palette_color_1));
        items.add(ContextCompat.getColor(context, R.color.palette_color_2));
        items.add(ContextCompat.getColor(context, R.color.palette_color_3));
        items.add(ContextCompat.getColor(context, R.color.palette_color_4));
        items.add(ContextCompat.getColor(context, R.color.palette_color_5));
        items.add(ContextCompat.getColor(context, R.color.palette_color_6));
        items.add(ContextCompat.getColor(context, R.color.palette_color_7));
        items.add(ContextCompat.getColor(context, R.color.palette_color_8));
        items.add(ContextCompat.getColor(context, R.color.palette_color_9));
        items.add(ContextCompat.getColor(context, R.color.palette_color_10));
        items.add(ContextCompat.getColor(context, R.color.palette_color_11));
        items.add(ContextCompat.getColor(context, R.color.palette_color_12));
        return items;
    }
}
