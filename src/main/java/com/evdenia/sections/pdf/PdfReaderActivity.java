/*
 * Shows one page at a time of the PDF file named in the launching intent's payload, drawn by the
 * platform PdfRenderer into a bitmap. onCreate wires the previous, next and page-picker buttons
 * and reads the last page stored under the document's title. onStart opens the file and renders
 * that page. onStop records the shown page index and closes the page, the renderer and the
 * descriptor, and onDestroy stores that index under the title. Every navigation path ends in
 * renderPage, which closes the old page, opens the new one and refreshes the buttons and the "n/N"
 * label.
 */
package com.evdenia.sections.pdf;

import com.google.android.greetings.BaseActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.google.android.greetings.AppServices;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.greetings.R;
import com.google.android.greetings.PdfReaderBinding;
import com.evdenia.dtos.models.SoundPlayerPayloadDto;

import java.io.File;
import java.io.IOException;

public class PdfReaderActivity extends BaseActivity {

    PdfReaderBinding binding;
    SoundPlayerPayloadDto payload;

    private final String TAG ="PdfReaderActivity";

    /**
     * Set by openPdfFile during onStart and closed with the descriptor in closeRenderer at onStop;
     * it stays null if the file is missing.
     */
    private PdfRenderer pdfRenderer;
    /**
     * The page last rendered. PdfRenderer allows only one open page, so this page is closed before
     * another is opened and before the renderer closes.
     */
    private PdfRenderer.Page currentPage;
    private ParcelFileDescriptor fileDescriptor;

    /**
     * Zero-based page to show on the next onStart: the stored one, then the one shown at onStop.
     */
    private int savedPageIndex = 0;



    /**
     * Receives a 1-based page number from the picker dialog.
     */
    public interface PageSelectionListener {
        public void onPageChosen(int pageNumber);
    }


    /**
     * Lets PageChooser reach the private renderPage; index is zero-based.
     */
    static void jumpToPage(PdfReaderActivity activity, int index) {
        activity.renderPage(index);
    }


    @Override
    public String getScreenTitle() {
        return "Happy Pongal: Greetings,Quotes,Wishes,GIF";
    }



    /**
     * Shows a wrapping number wheel from min to max, starting at defaultValue. Only OK reports the
     * value; cancel does nothing.
     */
    public void showNumberPickerDialog(int defaultValue, String title, int min, int max,
                                       final PageSelectionListener listener) {
        final NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(true);
        picker.setValue(defaultValue);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(layout)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPageChosen(picker.getValue());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        // Skips the dialog while the activity is finishing or destroyed, since a dialog window
        // cannot be attached to an activity that is going away.
        if (!isFinishing() && !isDestroyed()) builder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppServices.getInstance().getAnalytics().track(this);
        super.onCreate(savedInstanceState);


        binding = PdfReaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        this.setupToolbar(binding.toolbar, binding.appBarLayout, binding.contentFrame, null);
        binding.toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.expand, null));
        setSupportActionBar(binding.toolbar);

        // The payload supplies the title and the file path. It must be read before setupListeners,
        // which builds the preference key from the title.
        payload = getIntent().getParcelableExtra("PAYLOAD");

        setupListeners();
        // The title fills the label until the first page renders; after that, updateControls
        // replaces it with "n/N".
        setPageLabel(payload.getTitle());



    }


    private void setupListeners() {
        binding.previousButton.setOnClickListener(this::showPreviousPage);
        binding.nextButton.setOnClickListener(this::showNextPage);
        binding.pickerButton.setOnClickListener(this::showPagePicker);

        savedPageIndex = 0;
        // The key is the title plus "PAGE_NUMBER", so each document keeps its own position. null
        // means nothing is stored.
        String index = AppServices.getInstance()
                .getPreferences()
                .getString(PdfReaderActivity.this,payload.getTitle() + "PAGE_NUMBER" );
        if(index != null){
            // onDestroy writes the value as String.valueOf of an int, so "4" restores index 4, the
            // fifth page.
            savedPageIndex = Integer.parseInt(index);
        }

    }


    private void showPreviousPage(View view) {
        // updateControls hides previous on the first page and next on the last, so these steps
        // stay inside the document. renderPage also ignores an index at or past the page count.
        if (this.currentPage != null)
            renderPage(currentPage.getIndex() - 1);
    }

    private void showNextPage(View view) {
        if (this.currentPage != null)
            renderPage(currentPage.getIndex() + 1);
    }

    private void showPagePicker(View view) {
        if (this.pdfRenderer != null) {
            int pageCount = pdfRenderer.getPageCount();
            // A single page leaves nothing to choose, so a toast is shown instead. The wheel runs
            // from 1 to pageCount and starts at the current page: index 2 starts it at 3.
            if (pageCount > 1) {
                showNumberPickerDialog((currentPage == null ? 1 : currentPage.getIndex() + 1), getString(R.string.select_page), 1, pageCount
                        , new PageChooser(PdfReaderActivity.this));
            } else {
                Toast.makeText(this, getString(R.string.single_page_only), Toast.LENGTH_SHORT).show();
            }

        }

    }


    private void openPdfFile(Context context) throws IOException {
        File file = new File(payload.getFilePath());
        // A missing file is logged and falls through to the not-found message. pdfRenderer stays
        // null, so the renderPage call in onStart returns at once.
        if(!file.exists()){
            AppServices.getInstance().getLogger().log(TAG,"Source file not exist:"+payload.getFilePath());
        }else if ((fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) != null) {
            try {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            } catch (IOException e) {
                // A file that is no PDF: its descriptor is closed before the error is reported.
                fileDescriptor.close();
                throw e;
            }
            // On success this returns before the not-found message.
            return;
        }
        showMessage(Gravity.CENTER, getString(R.string.file_not_found));

    }


    /**
     * Renders the page at the given index in the PDF file as a bitmap scaled to the screen
     * density and updates the controls.
     */
    private void renderPage(int index) {
        // Nothing renders without an open renderer, or for an index at or past the page count. A
        // stored index larger than this document's page count therefore leaves the view unchanged.
        if (this.pdfRenderer == null || this.fileDescriptor == null || pdfRenderer.getPageCount() <= index)
            return;

        if (this.currentPage != null) {
            try {
                // A failure to close the old page is ignored so that the new one can still be
                // opened.
                this.currentPage.close();
            } catch (Exception e) {
            }
        }

        // The requested page index must be strictly less than the total number of pages
        this.currentPage = this.pdfRenderer.openPage(index);
        // Create a bitmap of the desired dimension and render the page
        Bitmap bitmap = Bitmap.createBitmap(
                this.currentPage.getWidth() * getResources().getDisplayMetrics().densityDpi / 72,
                this.currentPage.getHeight() * getResources().getDisplayMetrics().densityDpi / 72,
                Bitmap.Config.ARGB_8888);
        // The bitmap size converts page points (1/72 inch) to device pixels. A 612×792-point page
        // at 440 dpi gives 612*440/72 = 3740 by 792*440/72 = 4840 pixels, with integer division
        // after the multiply. With a null clip and a null transform, the page fills the whole
        // bitmap.
        this.currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // Display the generated image and update the page indicator
        binding.pageImage.setImageBitmap(bitmap);
        this.updateControls();
    }

    private void setPageLabel(String label) {
        binding.pageLabel.setText(label);
    }

    /**
     * Updates the page indicator and the navigation controls depending on the current page.
     */
    private void updateControls() {
        if (this.pdfRenderer != null && this.currentPage != null && this.fileDescriptor != null) {
            int index = this.currentPage.getIndex();
            int pageCount = this.pdfRenderer.getPageCount();

            // With 3 pages, index 0 hides previous, and index 2 gives 2 + 1 >= 3, which hides
            // next; the label then reads "3/3".
            binding.previousButton.setVisibility((index == 0) ? View.GONE : View.VISIBLE);
            binding.nextButton.setVisibility((index + 1 >= pageCount) ? View.GONE : View.VISIBLE);


            if (pageCount > 0) {
                setPageLabel(String.valueOf(index + 1) + "/" + String.valueOf(pageCount));
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The index stored here is the one closeRenderer recorded at onStop. Nothing is stored if
        // no page was ever rendered.
        if(currentPage != null) {
            AppServices.getInstance().getPreferences().putString(
                    PdfReaderActivity.this,payload.getTitle() + "PAGE_NUMBER",
                            String.valueOf(savedPageIndex));
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            this.openPdfFile(this);
            // This runs on every start, so returning from the background reopens the file and
            // shows the page recorded at onStop.
            this.renderPage(savedPageIndex);
        } catch (IOException e) {
            // An IOException here comes from openPdfFile, for a file the renderer cannot read. It
            // is logged and shown briefly in a toast.
            AppServices.getInstance().getLogger().log(TAG,"Exception::"+e.getMessage()+", "+e.getCause());
            Toast.makeText(this,"Error! "+e.getMessage(),Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void onStop() {
        try {
            this.closeRenderer();
        } catch (IOException e) {
            AppServices.getInstance().getLogger().log(TAG,"Exception::"+e.getMessage()+", "+e.getCause());
        }
        super.onStop();
    }

    /**
     * Closes the PdfRenderer and returns system resources to the platform.
     *
     * @throws IOException If an error occurs while closing the file.
     */
    private void closeRenderer() throws IOException {
        // Closes the page before its renderer, and the renderer before the descriptor it reads
        // from.
        if (this.pdfRenderer != null && null != this.fileDescriptor) {
            if (this.currentPage != null) {
                // Recording the index here is what lets onStart and onDestroy come back to this
                // page.
                savedPageIndex = this.currentPage.getIndex();
                try {
                    this.currentPage.close();
                } catch (Exception e) {
                }
            }
            this.pdfRenderer.close();
            this.fileDescriptor.close();
        }
    }


}
