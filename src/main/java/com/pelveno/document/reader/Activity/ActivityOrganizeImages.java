/*
 * Turns a list of image Uris into one PDF. At start, a background task decodes small thumbnails
 * and fills images and thumbs, which stay index-aligned. Taps open item options that receive both
 * lists. The save button snapshots the current order, and saveImages, run in the background,
 * decodes each image at full size and draws it on its own page.
 */
package com.pelveno.document.reader.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelveno.document.reader.Adapter.SelectImagesAdapter;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityOrganizeImagesBinding;
import com.pelveno.document.reader.utils.OrganizeUtils;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Shows the chosen images (extra "com.example.pdfreader.IMAGE_URIS"); they can be moved or removed and saved as one PDF, a page an image. */
public class ActivityOrganizeImages extends BaseActivity {
    ActivityOrganizeImagesBinding binding;
    /**
     * Index-aligned with thumbs: entry i of each is the same image, and both lists go together to
     * the item options.
     */
    final List<Uri> images = new ArrayList<>();
    final List<Bitmap> thumbs = new ArrayList<>();
    SelectImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrganizeImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.toolbar).setTitle(R.string.lbl_image_to_pdf);
        OrganizeUtils.showTapInfoOnce(binding.rLayTapMoreOptions, binding.imgTapClose, "tap_info_organize_images");

        // The empty set means no cell is drawn as selected. Taps open the options instead of
        // toggling.
        adapter = new SelectImagesAdapter(thumbs, new HashSet<>(),
                position -> OrganizeUtils.showItemOptions(this, adapter, position, images, thumbs));
        binding.recycleOrganizePages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycleOrganizePages.setAdapter(adapter);
        binding.floatBtnSave.setOnClickListener(v -> {
            if (images.isEmpty()) {
                Toast.makeText(this, R.string.nothing_to_save, Toast.LENGTH_SHORT).show();
            } else {
                // Snapshot of the order, so changes made while saving do not affect the PDF being
                // written.
                List<Uri> order = new ArrayList<>(images);
                OrganizeUtils.runInBackground(binding.progressOrganizePages, R.string.cant_process_pdf,
                        () -> saveImages(order), output -> OrganizeUtils.showSaved(this, output));
            }
        });
        // A missing extra gives an empty list, so the screen simply stays empty.
        new LoadImagesTask(getIntent().getStringArrayListExtra("com.example.pdfreader.IMAGE_URIS")).execute();
    }

    /** The image behind the Uri, at most about maxSize pixels wide and high (full size for 0). */
    Bitmap decode(Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSize > 0) {
            // The first pass only measures the image. It consumes the stream, which is why a
            // second stream is opened below to decode the pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            // The longer side divided by maxSize, never below 1. Example: 4000x3000 with maxSize
            // 300 gives 4000 / 300 = 13. An image under 300 pixels gives 0, raised to 1, so it is
            // decoded unscaled.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / maxSize);
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode. Turning that into an
            // IOException lets the loader drop the Uri and makes a save fail.
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    class LoadImagesTask extends AsyncTask<Void, Void, List<Bitmap>> {
        final List<Uri> uris = new ArrayList<>();

        LoadImagesTask(List<String> uriStrings) {
            if (uriStrings != null) {
                for (String uri : uriStrings) {
                    uris.add(Uri.parse(uri));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            binding.progressOrganizePages.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> result = new ArrayList<>();
            // Iterates over a copy, because failed Uris are removed from uris inside the loop.
            // Those removals keep uris and result the same length and order.
            for (Uri uri : new ArrayList<>(uris)) {
                try {
                    result.add(decode(uri, 300));
                } catch (Exception e) {
                    e.printStackTrace();
                    uris.remove(uri);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<Bitmap> result) {
            binding.progressOrganizePages.setVisibility(View.GONE);
            // Runs on the main thread after doInBackground, so uris already holds only the Uris
            // that decoded.
            images.addAll(uris);
            thumbs.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    /** One PDF of the images in the given order, a page an image. */
    private File saveImages(List<Uri> order) throws IOException {
        PDFBoxResourceLoader.init(this);
        // The timestamp in the name makes each save a new file.
        File output = new File(PDFTools.getOutputDir(), "All_Document_Reader_" + System.currentTimeMillis() + ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (Uri uri : order) {
                // maxSize 0 skips sampling, so each page has as many points as the image has
                // pixels.
                Bitmap bitmap = decode(uri, 0);
                // A page the image's size, one point a pixel
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                // JPEGFactory stores the bitmap as JPEG, so each image is re-encoded with lossy
                // compression.
                PDImageXObject image = JPEGFactory.createFromImage(document, bitmap);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            document.save(output);
            return output;
        }
    }
}
