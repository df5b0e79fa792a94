/*
 * Parcelable carrier of the text editor's state: mode, text, two colours, size, font name and
 * seven style flags. writeToParcel and the Parcel constructor must visit the fields in the same
 * order, with the flags packed into one boolean array, and CREATOR turns that layout back into an
 * object. Setters change one field each, except setStyle, which sets six flags at once; editMode
 * has no setter and is set only when reading from a parcel.
 */
package com.google.android.greetings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the text editor starts from and returns: the text with its style. Colours and size are -1
 * when not set. The mode says why the editor was opened: 101 a new text card, 103 a text for the
 * photo editor, 104 a date for the photo editor.
 */
public class TextEditorPayload implements Parcelable {

    private int mode;
    private String text;
    /**
     * The -1 defaults survive a parcel round trip because they are written like any other value.
     */
    private int textColor = -1;
    private int backgroundColor = -1;
    private float textSize = -1;
    private String fontName;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strikeThrough;
    private boolean shadow;
    private boolean plain;
    private boolean editMode;

    public TextEditorPayload() {
    }

    protected TextEditorPayload(Parcel in) {
        // Reads mirror writeToParcel exactly: int, string, int, int, float, string, boolean array;
        // reading any two out of order shifts every later field.
        mode = in.readInt();
        text = in.readString();
        textColor = in.readInt();
        backgroundColor = in.readInt();
        textSize = in.readFloat();
        fontName = in.readString();
        // The length must be 7, the count writeToParcel writes; Parcel.readBooleanArray throws
        // when the stored length differs.
        boolean[] flags = new boolean[7];
        in.readBooleanArray(flags);
        // Indices follow the write order: 0 bold through 5 plain, then 6 editMode.
        bold = flags[0];
        italic = flags[1];
        underline = flags[2];
        strikeThrough = flags[3];
        shadow = flags[4];
        plain = flags[5];
        editMode = flags[6];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(text);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
        dest.writeFloat(textSize);
        dest.writeString(fontName);
        // A new flag must go at the same index here and in the Parcel constructor, with that
        // constructor's array length raised to match.
        dest.writeBooleanArray(new boolean[]{bold, italic, underline, strikeThrough, shadow, plain, editMode});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to unparcel the type; newArray serves typed array
     * creation.
     */
    public static final Creator<TextEditorPayload> CREATOR = new Creator<TextEditorPayload>() {
        @Override
        public TextEditorPayload createFromParcel(Parcel in) {
            return new TextEditorPayload(in);
        }

        @Override
        public TextEditorPayload[] newArray(int size) {
            return new TextEditorPayload[size];
        }
    };

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isStrikeThrough() {
        return strikeThrough;
    }

    public boolean hasShadow() {
        return shadow;
    }

    public boolean isPlain() {
        return plain;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Sets the style flags in the order bold, italic, underline, strike-through, shadow, plain.
     */
    public void setStyle(boolean bold, boolean italic, boolean underline, boolean strikeThrough, boolean shadow, boolean plain) {
        // editMode is left unchanged.
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
        this.shadow = shadow;
        this.plain = plain;
    }
}
