// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer.listener;

/** Told while the pages scroll. */
public interface OnPageScrollListener {

    void onPageScrolled(int page, float positionOffset);
}
