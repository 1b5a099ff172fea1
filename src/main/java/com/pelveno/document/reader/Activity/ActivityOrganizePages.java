/*
 * Lists a PDF's pages as a three-column thumbnail grid, lets the user move or remove them through
 * OrganizeUtils' item options, and writes the kept pages to a new file. onCreate renders the
 * thumbnails in the background. When they arrive it fills pages with 0..n-1 and thumbs with the
 * bitmaps, so index i of both lists starts out describing the same tile. The item-option callback
 * is given both lists and the adapter together. Saving works on a copy of pages taken when the
 * button is pressed, so edits made while the background save runs don't change what is written.
 */
package com.pelveno.document.reader.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelveno.document.reader.Adapter.SelectImagesAdapter;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityOrganizePagesBinding;
import com.pelveno.document.reader.utils.OrganizeUtils;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Shows the pages of a PDF (extra "com.example.pdfreader.PDF_PATH"); pages can be moved or removed and saved as a new PDF. */
public class ActivityOrganizePages extends BaseActivity {
    ActivityOrganizePagesBinding binding;
    String pdfPath;
    // Source page index (0-based) of each shown page, in the shown order
    final List<Integer> pages = new ArrayList<>();
    /**
     * Bitmaps the adapter draws, filled once with one entry per source page in the same order as
     * pages.
     */
    final List<Bitmap> thumbs = new ArrayList<>();
    SelectImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrganizePagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfPath = getIntent().getStringExtra("com.example.pdfreader.PDF_PATH");
        setUpToolbar(binding.toolbar).setTitle(R.string.lbl_organize_pages);
        OrganizeUtils.showTapInfoOnce(binding.rLayInfoTapMoreOptions, binding.imgTapClose, "tap_info_organize_pages");

        // The selection set is created here and not kept by the activity, so no tile ever shows
        // the selected mark. A tap only opens the options for that position.
        adapter = new SelectImagesAdapter(thumbs, new HashSet<>(),
                position -> OrganizeUtils.showItemOptions(this, adapter, position, pages, thumbs));
        binding.recycleOrganizePages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycleOrganizePages.setAdapter(adapter);
        binding.floatBtnSave.setOnClickListener(v -> {
            // With every page removed there is nothing to write, so a message is shown instead of
            // producing an empty PDF.
            if (pages.isEmpty()) {
                Toast.makeText(this, R.string.nothing_to_save, Toast.LENGTH_SHORT).show();
            } else {
                // Snapshot of the current order, so later grid edits on the main thread can't
                // change the list while the background save iterates it.
                List<Integer> order = new ArrayList<>(pages);
                OrganizeUtils.runInBackground(binding.progressOrganizePages, R.string.cant_process_pdf,
                        () -> savePages(order), output -> OrganizeUtils.showSaved(this, output));
            }
        });
        OrganizeUtils.runInBackground(binding.progressOrganizePages, R.string.cant_open_pdf,
                () -> OrganizeUtils.renderPageThumbs(this, pdfPath), result -> {
                    // Source index i for the i-th rendered thumbnail; for example, a 4-page PDF
                    // gives pages [0, 1, 2, 3] before any edits.
                    for (int i = 0; i < result.size(); i++) {
                        pages.add(i);
                    }
                    thumbs.addAll(result);
                    adapter.notifyDataSetChanged();
                });
    }

    /** A new PDF of the source's pages in the given order. */
    private File savePages(List<Integer> order) throws IOException {
        // The file goes in PDFTools' output folder, named after the source's base name with
        // _organized.pdf appended.
        File output = new File(PDFTools.getOutputDir(), PDFTools.getBaseName(pdfPath) + "_organized.pdf");
        // Both documents are closed when the block ends, also when loading, importing or saving
        // fails. The failure then reaches runInBackground, which shows the cant_process_pdf
        // message.
        try (PDDocument source = PDDocument.load(new File(pdfPath)); PDDocument result = new PDDocument()) {
            // Each entry is a source index taken from pages, so it is in range for the source
            // document; the output's page order is exactly the order of this list.
            for (int page : order) {
                result.importPage(source.getPage(page));
            }
            result.save(output);
            return output;
        }
    }
}
