// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer.listener;

/** Told which page (zero-based) is shown, out of how many. */
public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
