// Stand-in for the PDF viewer library (com.github.barteksc:android-pdf-viewer), which is not
// served on Maven Central. Written from the app's calls only.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A PDF view without a page renderer: it keeps the document it was given, checks that it is a
 * PDF, counts its pages and reports the load (or the error) to the listeners on the main thread.
 * It shows the current page as a blank sheet with its number.
 */
public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File source;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring the display of a document file. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The document file last loaded, or null. */
    public File getSource() {
        return source;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (pageCount == 0) {
            return;
        }
        float margin = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** Counts the page objects of a PDF file; falls back to the page tree's count. */
    static int countPages(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        String text = new String(bytes, Charset.forName("ISO-8859-1"));
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("Not a PDF file: " + file);
        }
        int pages = 0;
        Matcher objects = PAGE_OBJECT.matcher(text);
        while (objects.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher counts = PAGE_COUNT.matcher(text);
            while (counts.find()) {
                pages = Math.max(pages, Integer.parseInt(counts.group(1)));
            }
        }
        if (pages == 0) {
            throw new IOException("No pages found in " + file);
        }
        return pages;
    }

    /** The settings for one load, ended by {@link #load()}. */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        /** Page changes come only from the load here; there is no swiping between pages. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /** The zero-based page shown first. */
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** Pages are not scrolled here, so this listener is never told. */
        public Configurator onPageScroll(OnPageScrollListener listener) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /** Pages are not rendered here, so no page can fail and this listener is never told. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacingDp) {
            return this;
        }

        public Configurator linkHandler(DefaultLinkHandler handler) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        /**
         * Opens the document: on success the load listener gets the page count and the page
         * listener the first page shown; on failure the error listener gets the cause.
         */
        public void load() {
            source = file;
            int pages = 0;
            Throwable error = null;
            try {
                if (file == null || !file.isFile()) {
                    throw new FileNotFoundException(String.valueOf(file));
                }
                pages = countPages(file);
            } catch (IOException e) {
                error = e;
            }
            final Throwable failure = error;
            pageCount = pages;
            currentPage = pages == 0 ? 0 : Math.max(0, Math.min(defaultPage, pages - 1));
            invalidate();
            final int loadedPages = pages;
            final int shownPage = currentPage;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (failure != null) {
                        if (onError != null) {
                            onError.onError(failure);
                        }
                        return;
                    }
                    if (onLoad != null) {
                        onLoad.loadComplete(loadedPages);
                    }
                    if (onPageChange != null) {
                        onPageChange.onPageChanged(shownPage, loadedPages);
                    }
                }
            });
        }
    }
}
