// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer.util;

/** How a page is scaled into the view. */
public enum FitPolicy {
    WIDTH
}
