package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * Stand-in for the PDF viewer library's PDFView, whose renderer is native and not to be had here.
 * It takes the calls that ArticlesActivity.loadPdf makes and keeps the file that load() was given,
 * so a run can see which PDF a page shows; it renders nothing.
 */
public class PDFView extends View {
    private File file;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file of the last load(), or null before it. */
    public File getFile() {
        return file;
    }

    public void fitToWidth() {
    }

    public void setSwipeVertical(boolean swipeVertical) {
    }

    public void setMaxZoom(float maxZoom) {
    }

    public class Configurator {
        private final File source;

        Configurator(File source) {
            this.source = source;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            file = source;
        }
    }
}
