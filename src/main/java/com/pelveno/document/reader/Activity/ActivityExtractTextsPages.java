/*
 * Lets the user pick pages of a PDF by tapping their thumbnails, then writes the text of those
 * pages to a text file. At start, thumbnails are rendered in the background and appended to
 * thumbs, which the adapter shows. Taps toggle page indices in selected. The save button copies
 * the selection and hands extractText to the background runner, which then shows the saved file or
 * an error toast.
 */
package com.pelveno.document.reader.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelveno.document.reader.Adapter.SelectImagesAdapter;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityExtractTextsPagesBinding;
import com.pelveno.document.reader.utils.OrganizeUtils;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Shows the pages of a PDF (extra "com.example.pdfreader.PDF_PATH"); the text of the chosen pages is saved to a .txt file. */
public class ActivityExtractTextsPages extends BaseActivity {
    ActivityExtractTextsPagesBinding binding;
    String pdfPath;
    final List<Bitmap> thumbs = new ArrayList<>();
    // Chosen pages (0-based), in page order
    final Set<Integer> selected = new TreeSet<>();
    SelectImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExtractTextsPagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfPath = getIntent().getStringExtra("com.example.pdfreader.PDF_PATH");
        setUpToolbar(binding.toolbar).setTitle(R.string.lbl_extract_text);
        OrganizeUtils.showTapInfoOnce(binding.rLayInfoTapMoreOptions, binding.imgTapClose, "tap_info_extract_text");

        adapter = new SelectImagesAdapter(thumbs, selected, position -> {
            // remove returns false when the page was not chosen, so one tap adds it and the next
            // removes it. Only that cell is redrawn.
            if (!selected.remove(position)) {
                selected.add(position);
            }
            adapter.notifyItemChanged(position);
        });
        binding.recycleOrganizePages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycleOrganizePages.setAdapter(adapter);
        binding.floatBtnSave.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                Toast.makeText(this, R.string.nothing_to_save, Toast.LENGTH_SHORT).show();
            } else {
                // Copied, so taps made during the background work cannot change the set while it
                // is being read.
                List<Integer> pages = new ArrayList<>(selected);
                OrganizeUtils.runInBackground(binding.progressOrganizePages, R.string.cant_process_pdf,
                        () -> extractText(pages), output -> OrganizeUtils.showSaved(this, output));
            }
        });
        OrganizeUtils.runInBackground(binding.progressOrganizePages, R.string.cant_open_pdf,
                () -> OrganizeUtils.renderPageThumbs(this, pdfPath), result -> {
                    thumbs.addAll(result);
                    adapter.notifyDataSetChanged();
                });
    }

    /** The text of the given pages, one after the other, in a .txt file. */
    private File extractText(List<Integer> pages) throws IOException {
        // Named after the PDF, so extracting from the same PDF again writes to the same .txt name,
        // and FileOutputStream truncates it.
        File output = new File(PDFTools.getOutputDir(), PDFTools.getBaseName(pdfPath) + ".txt");
        try (PDDocument document = PDDocument.load(new File(pdfPath)); OutputStream out = new FileOutputStream(output)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page : pages) {
                // PDFTextStripper counts pages from 1. Chosen indices {0, 2} become page ranges 1
                // to 1 and then 3 to 3, in that order.
                stripper.setStartPage(page + 1);
                stripper.setEndPage(page + 1);
                // Each page's text follows the previous one as UTF-8, with no separator added
                // here.
                out.write(stripper.getText(document).getBytes(StandardCharsets.UTF_8));
            }
            return output;
        }
    }
}
