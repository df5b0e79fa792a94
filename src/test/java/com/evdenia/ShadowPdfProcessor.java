/*
 * Stands in for the hidden platform PDF processor on the test host. create reads the whole
 * descriptor into a PDFBox document, and the page size queries read each page's media box.
 * renderPage rasterises one page through PDFRenderer and copies its pixels into the caller's
 * bitmap. The document field is the only state, so create must run before any other call, and
 * ensurePdfDestroyed closes the document. Retaining and releasing pages are no-ops.
 */
package com.evdenia;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The host's part of android.graphics.pdf.PdfRenderer, whose PDF engine (pdfium, behind the hidden
 * PdfProcessor) Robolectric lacks: PDFBox reads the document and draws a page over the whole bitmap
 * (the null clip and transform PdfRenderer's callers here pass). Set in robolectric.properties.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = Build.VERSION_CODES.VANILLA_ICE_CREAM)
public class ShadowPdfProcessor {

    /**
     * Set by create and read by every other method.
     */
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        Logger.getLogger("org.apache.pdfbox").setLevel(Level.SEVERE); // not its font fallbacks
        // The whole file is read into memory, so PDFBox needs no further access to the descriptor
        // after this call.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int page) {
        // The media box size is in PDF points, truncated toward zero: a 595.3 by 841.9 page
        // reports 595 by 841.
        return (int) document.getPage(page).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int page) {
        return (int) document.getPage(page).getMediaBox().getHeight();
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean formFields) {
        try {
            // The scale is bitmap width divided by page width, so the page fills the bitmap's
            // width. For example, a 595-point page drawn into a 1190-pixel bitmap renders at scale
            // 2. The clip and transform arguments are ignored.
            BufferedImage image = new PDFRenderer(document).renderImage(page, (float) bitmap.getWidth() / getPageWidth(page));
            // The rendered image can differ from the bitmap by a pixel after scaling, so only the
            // overlapping area is copied, which keeps setPixels inside both.
            int width = Math.min(image.getWidth(), bitmap.getWidth());
            int height = Math.min(image.getHeight(), bitmap.getHeight());
            // getRGB returns packed ARGB ints row by row with a stride of width, which is the
            // layout Bitmap.setPixels reads.
            bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        } catch (IOException e) {
            // The shadowed method declares no IOException, so PDFBox failures are rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        document.close();
    }
}
