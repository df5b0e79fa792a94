/*
 * Stands in for Google Play services' downloadable-fonts provider (authority
 * "com.google.android.gms.fonts" in package "com.google.android.gms"); Play services are not served
 * here. It answers a font query ("name=FAMILY") from the font files in stubs/data/fonts/ (read from
 * the file system relative to the working directory, the project folder), one FAMILY.ttf for each
 * family it has, and opens those files for the app.
 */
package com.evdenia.stubs.fonts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FontsProvider extends ContentProvider {
    private static final File FONTS = new File("stubs/data/fonts");

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * One row for the family the query (the selection's argument) names: the id of its file, or
     * "font not found" when there is none.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String family = null;
        // Only the name= part of the query is read; weight, italic and the other query terms are
        // ignored, while the Play services provider uses them to choose the font.
        for (String part : selectionArgs[0].split("&")) {
            if (part.startsWith("name=")) {
                family = part.substring("name=".length());
            }
        }
        int id = files().indexOf(family + ".ttf");
        MatrixCursor cursor = new MatrixCursor(new String[]{Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX,
                Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE});
        // Always one row with weight 400 and no italic, whatever was asked; the Play services
        // provider reports the matched font's own style.
        cursor.addRow(new Object[]{id, id, 0, 400, 0, id < 0 ? Columns.RESULT_CODE_FONT_NOT_FOUND : Columns.RESULT_CODE_OK});
        return cursor;
    }

    /**
     * The font file whose id ends the uri (content://AUTHORITY/file/ID).
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> files = files();
        long id = ContentUris.parseId(uri);
        if (id < 0 || id >= files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(FONTS, files.get((int) id)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    // the font files by name; a file's place in this list is its id
    private static List<String> files() {
        String[] names = FONTS.list();
        List<String> files = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        Collections.sort(files);
        return files;
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
