// Stand-in for barteksc android-pdf-viewer's PDFView, not served (its renderer, pdfium, is native code):
// opens the PDF with pdfbox-android and shows one page at a time as a bitmap; a fling up or down turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

/**
 * Only a fling turns pages here; the library's PDFView also scrolls through pages continuously and
 * zooms with pinch and double tap, which this view lacks.
 */
public class PDFView extends RelativeLayout {

    private final ImageView pageView;
    private final GestureDetector gestureDetector;
    private PDDocument document;
    private PDFRenderer renderer;
    private int currentPage;
    private Configurator configurator;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                jumpTo(velocityY < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    /**
     * Only a file source exists here; the library can also open assets, URIs, byte arrays and
     * streams (fromAsset, fromUri, fromBytes, fromStream).
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the page (0-based) and tells the page-change listener; pages outside the document are ignored. */
    public void jumpTo(int page) {
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        currentPage = page;
        if (configurator.onPageChangeListener != null) {
            configurator.onPageChangeListener.onPageChanged(page, getPageCount());
        }
        new RenderTask(page, getWidth()).execute();
    }

    public void recycle() {
        try {
            if (document != null) {
                document.close();
            }
        } catch (Exception ignored) {
            // Nothing left to release.
        }
        document = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        /**
         * Only defaultPage and the three listeners are read here; the library's Configurator also
         * takes options such as password, spacing and enableSwipe.
         */
        public void load() {
            recycle();
            configurator = this;
            new LoadTask(this).execute();
        }
    }

    private class LoadTask extends AsyncTask<Void, Void, Object> {
        private final Configurator config;
        private final Context context = getContext();

        LoadTask(Configurator config) {
            this.config = config;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                PDFBoxResourceLoader.init(context);
                return PDDocument.load(config.file);
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (result instanceof Throwable) {
                if (config.onErrorListener != null) {
                    config.onErrorListener.onError((Throwable) result);
                }
                return;
            }
            document = (PDDocument) result;
            renderer = new PDFRenderer(document);
            if (config.onLoadCompleteListener != null) {
                config.onLoadCompleteListener.loadComplete(getPageCount());
            }
            jumpTo(Math.min(Math.max(config.defaultPage, 0), getPageCount() - 1));
        }
    }

    private class RenderTask extends AsyncTask<Void, Void, Bitmap> {
        private final int page;
        private final int width;
        private final PDFRenderer pageRenderer = renderer;

        RenderTask(int page, int width) {
            this.page = page;
            this.width = width;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                // Page width in points; the bitmap fills the view's width (72 dpi before the view is laid out)
                float pageWidth = document.getPage(page).getCropBox().getWidth();
                return pageRenderer.renderImage(page, width > 0 ? width / pageWidth : 1f);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null && page == currentPage) {
                pageView.setImageBitmap(bitmap);
            }
        }
    }
}
