// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer.listener;

/** Told when one page can't be rendered. */
public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
