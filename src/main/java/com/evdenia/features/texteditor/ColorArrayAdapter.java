/*
 * Lists color codes in a standard text row and paints each row's background with the color its own
 * code names.
 */
package com.evdenia.features.texteditor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

class ColorArrayAdapter extends ArrayAdapter<Object> {

    Object[] items;

    public ColorArrayAdapter(Context context, int layoutResourceId, int textViewResourceId, Object[] objects) {
        super(context, layoutResourceId, textViewResourceId, objects);
        this.items = objects;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The item's string form goes to Color.parseColor, which accepts forms like #RRGGBB and
        // throws IllegalArgumentException for any item it cannot parse.
        v.setBackgroundColor(Color.parseColor(String.valueOf(getItem(position))));
        return v;
    }
}
