/*
 * Turns the 1-based page number chosen in the page picker into a zero-based index and renders that
 * page.
 */
package com.evdenia.sections.pdf;

class PageChooser implements PdfReaderActivity.PageSelectionListener {

    final PdfReaderActivity activity;

    @Override
    public void onPageChosen(int pageNumber) {
        PdfReaderActivity.jumpToPage(activity,pageNumber-1);
    }



    PageChooser(PdfReaderActivity pdfReaderActivity){
        this.activity = pdfReaderActivity;
    }

}
