package com.pelveno.document.reader.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** What the PDF tool screens share: the tap-info overlay, the item options, background work, the saved message, page thumbnails. */
public class OrganizeUtils {

    /** The overlay shows until its close button is pressed once. */
    public static void showTapInfoOnce(View overlay, View close, String prefKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(overlay.getContext());
        overlay.setVisibility(prefs.getBoolean(prefKey, false) ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> {
            overlay.setVisibility(View.GONE);
            prefs.edit().putBoolean(prefKey, true).apply();
        });
    }

    /** Move up, move down or remove the item at the position; every list moves alike. */
    public static void showItemOptions(Context context, RecyclerView.Adapter<?> adapter, int position, List<?>... lists) {
        new AlertDialog.Builder(context)
                .setItems(R.array.item_options, (dialog, which) -> {
                    if (which == 2) {
                        for (List<?> list : lists) {
                            list.remove(position);
                        }
                    } else {
                        int target = which == 0 ? position - 1 : position + 1;
                        if (target < 0 || target >= lists[0].size()) {
                            return;
                        }
                        for (List<?> list : lists) {
                            Collections.swap(list, position, target);
                        }
                    }
                    adapter.notifyDataSetChanged();
                })
                .show();
    }

    /**
     * Runs the work in the background with the progress view shown, then hands its result to done;
     * when the work throws (or gives null) the failure message shows instead.
     */
    public static <T> void runInBackground(View progress, @StringRes int failure, Callable<T> work, Consumer<T> done) {
        new AsyncTask<Void, Void, T>() {
            @Override
            protected void onPreExecute() {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            protected T doInBackground(Void... voids) {
                try {
                    return work.call();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T result) {
                progress.setVisibility(View.GONE);
                if (result == null) {
                    Toast.makeText(progress.getContext(), failure, Toast.LENGTH_LONG).show();
                } else {
                    done.accept(result);
                }
            }
        }.execute();
    }

    /** Says where the file was saved and opens it on request. */
    public static void showSaved(Context context, File file) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.saved_to, file.getAbsolutePath()))
                .setPositiveButton(R.string.lbl_open, (dialog, which) -> PDFTools.openFile(context, file))
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    /** Small pictures of the PDF's pages, in page order. */
    public static List<Bitmap> renderPageThumbs(Context context, String pdfPath) throws IOException {
        PDFBoxResourceLoader.init(context);
        List<Bitmap> thumbs = new ArrayList<>();
        try (PDDocument document = PDDocument.load(new File(pdfPath))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                thumbs.add(renderer.renderImage(i, 0.3f));
            }
        }
        return thumbs;
    }
}
