// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Handles taps on links in a document. The stand-in view renders no page content, so no link is
 * ever tapped and this only names the view it belongs to.
 */
public class DefaultLinkHandler {

    public DefaultLinkHandler(PDFView pdfView) {
    }
}
