// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer.listener;

/** Told when a document has been opened, with its page count. */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
