/*
 * Displays one PDF whose path comes from the launching intent, with the file name as the toolbar
 * title and a "page / count" label. openPdf reads the path from the current intent each time, so
 * the first launch and a later delivery of a new intent share one loading path. filePath is also
 * what the edit button hands to the tools sheet. A spinner shows while the file loads and hides
 * again on either load or error.
 */
package com.pelveno.document.reader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelveno.document.reader.Fragments.BottomSheetPdfTools;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityPdfViewerBinding;

import java.io.File;

/** Shows a PDF (extra "filePath") with its page indicator; the edit button opens the PDF tools sheet. */
public class ActivityPDFViewer extends BaseActivity {
    ActivityPdfViewerBinding binding;
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.toolbar);
        // filePath is read when the button is tapped, so after onNewIntent the sheet receives the
        // newly shown file.
        binding.fabEdit.setOnClickListener(v -> BottomSheetPdfTools.newInstance(filePath).show(getSupportFragmentManager(), "pdf_tools"));
        openPdf();
    }

    // Opened again with CLEAR_TOP | SINGLE_TOP (a conversion result): show the new file
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and openPdf would
        // reload the old file.
        setIntent(intent);
        openPdf();
    }

    private void openPdf() {
        filePath = getIntent().getStringExtra("filePath");
        getSupportActionBar().setTitle(new File(filePath).getName());
        binding.progressOpenPdf.setVisibility(View.VISIBLE);
        // Cleared so the previous file's page label doesn't linger until the new file reports its
        // first page.
        binding.tvPdfPageNumbers.setText("");
        binding.pdfView.fromFile(new File(filePath))
                .defaultPage(0)
                .onLoad(nbPages -> binding.progressOpenPdf.setVisibility(View.GONE))
                .onPageChange((page, pageCount) -> binding.tvPdfPageNumbers.setText((page + 1) + " / " + pageCount))
                .onError(t -> {
                    binding.progressOpenPdf.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.cant_open_pdf, Toast.LENGTH_LONG).show();
                })
                .load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the PDF view release what it loaded once the screen is gone.
        binding.pdfView.recycle();
    }
}
