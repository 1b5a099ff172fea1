package com.pelveno.document.reader.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.pelveno.document.reader.Activity.ActivityPDFViewer;
import com.pelveno.document.reader.Activity.AppActivity;
import com.pelveno.document.reader.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The PDF tools sheet's jobs. Each runs in the background, shows its progress in the sheet's
 * progressMain overlay and saves into the app folder, named after the source file.
 */
public class PDFTools {

    /** Download/All Document Reader, the folder the conversions save into too. */
    public static File getOutputDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Document Reader");
        dir.mkdirs();
        return dir;
    }

    /** The file name without its extension. */
    public static String getBaseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** A PDF opens in the viewer, a text file in the office viewer, a picture in the app that views pictures. */
    public static void openFile(Context context, File file) {
        try {
            Intent intent;
            if (file.getName().endsWith(".pdf")) {
                intent = new Intent(context, ActivityPDFViewer.class);
                intent.putExtra("filePath", file.getAbsolutePath());
            } else if (file.getName().endsWith(".txt")) {
                intent = new Intent(context, AppActivity.class);
                intent.putExtra("filePath", file.getAbsolutePath());
                intent.putExtra("KEY_SELECTED_FILE_NAME", file.getName());
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the PDF, runs the job on it, then shows the success mark, where the output went and the
     * open button. Cancel stops the job; the overlay's close button (the sheet's closeProgressBar)
     * resets it.
     */
    private abstract static class ProgressTask extends AsyncTask<Void, Integer, List<File>> {
        final Context context;
        final String pdfPath;
        final ConstraintLayout progressMain;
        final List<File> outputs = new ArrayList<>();

        ProgressTask(Context context, String pdfPath, ConstraintLayout progressMain) {
            this.context = context;
            this.pdfPath = pdfPath;
            this.progressMain = progressMain;
        }

        /** Does the job on the open document, adding each file it writes to outputs. */
        abstract void work(PDDocument document) throws IOException;

        /** Shows the share of the pages done. */
        void publishPage(int done, int total) {
            publishProgress(done * 100 / total);
        }

        File output(String suffix) {
            File file = new File(getOutputDir(), getBaseName(pdfPath) + suffix);
            outputs.add(file);
            return file;
        }

        @Override
        protected void onPreExecute() {
            // The sheet's close button resets the overlay to its starting state (bar at 0%)
            progressMain.findViewById(R.id.imgCloseProgress).performClick();
            progressMain.findViewById(R.id.btnCancelProgress).setOnClickListener(v -> cancel(true));
            progressMain.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<File> doInBackground(Void... voids) {
            PDFBoxResourceLoader.init(context);
            try (PDDocument document = PDDocument.load(new File(pdfPath))) {
                work(document);
                return outputs;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            ((ProgressBar) progressMain.findViewById(R.id.progressDownloading)).setProgress(values[0]);
            ((TextView) progressMain.findViewById(R.id.tvDownloadPercent)).setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(List<File> files) {
            if (files == null || files.isEmpty()) {
                Toast.makeText(context, R.string.cant_process_pdf, Toast.LENGTH_LONG).show();
                progressMain.findViewById(R.id.imgCloseProgress).performClick();
                return;
            }
            progressMain.findViewById(R.id.progressDownloading).setVisibility(View.GONE);
            progressMain.findViewById(R.id.tvDownloadPercent).setVisibility(View.GONE);
            progressMain.findViewById(R.id.btnCancelProgress).setVisibility(View.GONE);
            progressMain.findViewById(R.id.imgPdfSuccess).setVisibility(View.VISIBLE);
            progressMain.findViewById(R.id.imgCloseProgress).setVisibility(View.VISIBLE);
            View btnOpen = progressMain.findViewById(R.id.btnOpenPdfFile);
            btnOpen.setVisibility(View.VISIBLE);
            btnOpen.setOnClickListener(v -> openFile(context, files.get(0)));
            String savedPath = files.size() == 1 ? files.get(0).getAbsolutePath() : getOutputDir().getAbsolutePath();
            ((TextView) progressMain.findViewById(R.id.tvSavedPdfPath)).setText(context.getString(R.string.saved_to, savedPath));
        }

        @Override
        protected void onCancelled(List<File> files) {
            progressMain.findViewById(R.id.imgCloseProgress).performClick();
        }
    }

    /** One PDF a page; with "at": pages 1..at and the rest; with "from, to": pages from..to (1-based). */
    public static class SplitPDF extends ProgressTask {
        private int at;
        private int from;
        private int to;

        public SplitPDF(Context context, String pdfPath, ConstraintLayout progressMain) {
            super(context, pdfPath, progressMain);
        }

        public SplitPDF(Context context, String pdfPath, ConstraintLayout progressMain, int at) {
            super(context, pdfPath, progressMain);
            this.at = at;
        }

        public SplitPDF(Context context, String pdfPath, ConstraintLayout progressMain, int from, int to) {
            super(context, pdfPath, progressMain);
            this.from = from;
            this.to = to;
        }

        @Override
        void work(PDDocument document) throws IOException {
            int pages = document.getNumberOfPages();
            if (from > 0) {
                savePages(document, from, to, output("_" + from + "-" + to + ".pdf"));
            } else if (at > 0) {
                savePages(document, 1, at, output("_1-" + at + ".pdf"));
                publishPage(1, 2);
                if (at < pages) {
                    savePages(document, at + 1, pages, output("_" + (at + 1) + "-" + pages + ".pdf"));
                }
            } else {
                for (int page = 1; page <= pages && !isCancelled(); page++) {
                    savePages(document, page, page, output("_" + page + ".pdf"));
                    publishPage(page, pages);
                }
            }
        }

        private static void savePages(PDDocument document, int first, int last, File file) throws IOException {
            try (PDDocument part = new PDDocument()) {
                for (int page = first; page <= last; page++) {
                    part.importPage(document.getPage(page - 1));
                }
                part.save(file);
            }
        }
    }

    /** Re-encodes every image of the pages as JPEG at the given quality (0-100). */
    public static class CompressPDFImproved extends ProgressTask {
        private final int level;

        public CompressPDFImproved(Context context, String pdfPath, int level, ConstraintLayout progressMain) {
            super(context, pdfPath, progressMain);
            this.level = level;
        }

        @Override
        void work(PDDocument document) throws IOException {
            // An image shared by several pages is encoded once
            Map<COSBase, PDImageXObject> compressed = new HashMap<>();
            int pages = document.getNumberOfPages();
            for (int i = 0; i < pages && !isCancelled(); i++) {
                PDResources resources = document.getPage(i).getResources();
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject xObject = resources.getXObject(name);
                    if (xObject instanceof PDImageXObject) {
                        PDImageXObject jpeg = compressed.get(xObject.getCOSObject());
                        if (jpeg == null) {
                            jpeg = JPEGFactory.createFromImage(document, ((PDImageXObject) xObject).getImage(), level / 100f);
                            compressed.put(xObject.getCOSObject(), jpeg);
                        }
                        resources.put(name, jpeg);
                    }
                }
                publishPage(i + 1, pages);
            }
            if (!isCancelled()) {
                document.save(output("_compressed.pdf"));
            }
        }
    }

    /** Saves every image of the pages as a JPEG at the given quality (0-100). */
    public static class ExtractPdfImages extends ProgressTask {
        private final int quality;

        public ExtractPdfImages(Context context, String pdfPath, int quality, ConstraintLayout progressMain) {
            super(context, pdfPath, progressMain);
            this.quality = quality;
        }

        @Override
        void work(PDDocument document) throws IOException {
            List<COSBase> saved = new ArrayList<>();
            int pages = document.getNumberOfPages();
            for (int i = 0; i < pages && !isCancelled(); i++) {
                PDResources resources = document.getPage(i).getResources();
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject xObject = resources.getXObject(name);
                    if (xObject instanceof PDImageXObject && !saved.contains(xObject.getCOSObject())) {
                        saved.add(xObject.getCOSObject());
                        saveJpeg(((PDImageXObject) xObject).getImage(), quality, output("_image_" + saved.size() + ".jpg"));
                    }
                }
                publishPage(i + 1, pages);
            }
        }
    }

    /** Saves every page as a picture. */
    public static class ConvertPDFToPdfPictures extends ProgressTask {

        public ConvertPDFToPdfPictures(Context context, String pdfPath, ConstraintLayout progressMain) {
            super(context, pdfPath, progressMain);
        }

        @Override
        void work(PDDocument document) throws IOException {
            PDFRenderer renderer = new PDFRenderer(document);
            int pages = document.getNumberOfPages();
            for (int i = 0; i < pages && !isCancelled(); i++) {
                // 144 dpi
                saveJpeg(renderer.renderImage(i, 2f), 90, output("_page_" + (i + 1) + ".jpg"));
                publishPage(i + 1, pages);
            }
        }
    }

    static void saveJpeg(Bitmap bitmap, int quality, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
