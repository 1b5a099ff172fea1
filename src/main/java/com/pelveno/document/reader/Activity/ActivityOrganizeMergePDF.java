/*
 * Merges several PDFs into one. The starting list comes from the intent. The menu item runs
 * FindPdfsTask, which walks external storage in the background and offers the PDFs not yet listed
 * in a dialog; the chosen ones are appended to pdfFiles. Taps on list items open options on
 * pdfFiles. The save button merges a copy of the list, in its current order, on a background
 * thread.
 */
package com.pelveno.document.reader.Activity;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.Adapter.PdfSelectAdapter;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityOrganizeMergePdfBinding;
import com.pelveno.document.reader.utils.OrganizeUtils;
import com.pelveno.document.reader.utils.PDFTools;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Lists the PDFs to merge (extra "com.example.pdfreader.PDF_PATHS"); PDFs of the device can be
 * added, the list reordered and trimmed, and the PDFs saved as one.
 */
public class ActivityOrganizeMergePDF extends BaseActivity {
    ActivityOrganizeMergePdfBinding binding;
    final List<File> pdfFiles = new ArrayList<>();
    PdfSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrganizeMergePdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is required: the loop reads the list without a null check.
        for (String path : getIntent().getStringArrayListExtra("com.example.pdfreader.PDF_PATHS")) {
            pdfFiles.add(new File(path));
        }
        setUpToolbar(binding.toolbar).setTitle(R.string.lbl_merge_pdf);
        OrganizeUtils.showTapInfoOnce(binding.rLayTapMoreOptions, binding.imgTapClose, "tap_info_merge");

        // The empty set means no row shows as selected; taps open item options instead.
        adapter = new PdfSelectAdapter(pdfFiles, new HashSet<>(),
                position -> OrganizeUtils.showItemOptions(this, adapter, position, pdfFiles));
        binding.recycleOrganizePages.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleOrganizePages.setAdapter(adapter);
        binding.floatBtnSave.setOnClickListener(v -> {
            // Merging needs at least two files; with fewer, the button only shows a message.
            if (pdfFiles.size() < 2) {
                Toast.makeText(this, R.string.merge_needs_two, Toast.LENGTH_SHORT).show();
            } else {
                List<File> files = new ArrayList<>(pdfFiles);
                OrganizeUtils.runInBackground(binding.progressMergePdf, R.string.cant_process_pdf,
                        () -> merge(files), output -> OrganizeUtils.showSaved(this, output));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_add_pdf, Menu.NONE, R.string.add_pdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_add_pdf) {
            new FindPdfsTask().execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The device's PDFs not in the list yet, to choose from. */
    private void showDevicePdfs(List<File> found) {
        // Positions within found. A TreeSet, so chosen files are appended in the dialog's list
        // order, whatever order they were tapped in.
        Set<Integer> chosen = new TreeSet<>();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PdfSelectAdapter(found, chosen, position -> {
            // One tap adds a position and the next removes it; only that row is redrawn.
            if (!chosen.remove(position)) {
                chosen.add(position);
            }
            list.getAdapter().notifyItemChanged(position);
        }));
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_pdf)
                .setView(list)
                .setPositiveButton(R.string._import, (dialog, which) -> {
                    // Files are added only on the import button. Cancel discards the choices.
                    for (int position : chosen) {
                        pdfFiles.add(found.get(position));
                    }
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    class FindPdfsTask extends AsyncTask<Void, Void, List<File>> {
        @Override
        protected void onPreExecute() {
            binding.progressMergePdf.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<File> doInBackground(Void... voids) {
            List<File> found = new ArrayList<>();
            // Walks recursively from the root of external storage, off the main thread.
            findPdfs(Environment.getExternalStorageDirectory(), found);
            // removeAll compares File objects by their path, so files already listed are not
            // offered again. The same file reached through a different path string still appears.
            found.removeAll(pdfFiles);
            return found;
        }

        private void findPdfs(File dir, List<File> found) {
            File[] files = dir.listFiles();
            // listFiles returns null for a directory that cannot be read; that directory is
            // skipped, not reported.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    findPdfs(file, found);
                } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                    found.add(file);
                }
            }
        }

        @Override
        protected void onPostExecute(List<File> found) {
            binding.progressMergePdf.setVisibility(View.GONE);
            showDevicePdfs(found);
        }
    }

    /** The PDFs, in the given order, saved as one. */
    private File merge(List<File> files) throws IOException {
        PDFBoxResourceLoader.init(this);
        // Named after the first file in the list: merging report.pdf first gives report_merged.pdf
        // in the output folder.
        File output = new File(PDFTools.getOutputDir(), PDFTools.getBaseName(files.get(0).getPath()) + "_merged.pdf");
        PDFMergerUtility merger = new PDFMergerUtility();
        for (File file : files) {
            merger.addSource(file);
        }
        merger.setDestinationFileName(output.getAbsolutePath());
        // The whole merge happens in heap memory, with no temporary files.
        merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
        return output;
    }
}
