/*
 * Base for the home screen's file tabs: each subclass passes a FRAGMENT_NAME whose extensions
 * decide which files it lists. updateData reads the storage permission on the main thread and
 * walks external storage on one shared background thread. It then replaces files on the main
 * thread and calls showFiles. showFiles filters by the search text and hands a new list to the
 * inner adapter. The search box calls showFiles on every edit, reusing the last scan without
 * touching storage. A tap opens PDFs in ActivityPDFViewer and every other type in AppActivity.
 */
package com.pelveno.document.reader.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.Activity.ActivityPDFViewer;
import com.pelveno.document.reader.Activity.AppActivity;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.FragmentDevicePdfBinding;
import com.pelveno.document.reader.databinding.ListItemPdfGridBinding;
import com.pelveno.document.reader.utils.FileUtils;
import com.pelveno.document.reader.utils.PermissionUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One tab of the home screen: the documents of its type found in storage, newest first, with a
 * search box that filters them by name.
 */
public abstract class FragmentDeviceFiles extends Fragment {

    /**
     * Extensions are lowercase and have no dot, matching what extension() returns, so upper-case
     * names on disk still match.
     */
    public enum FRAGMENT_NAME {
        ALL_FILE("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"),
        PDF("pdf"),
        DOCX("doc", "docx"),
        EXCEL("xls", "xlsx"),
        PPT("ppt", "pptx");

        final List<String> extensions;

        FRAGMENT_NAME(String... extensions) {
            this.extensions = Arrays.asList(extensions);
        }
    }

    /**
     * Static and single-threaded, so scans from every tab and every instance run one after another
     * rather than at the same time.
     */
    private static final ExecutorService SCANNER = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FRAGMENT_NAME fragmentName;
    /**
     * Full result of the last scan; it is changed only on the main thread, so showFiles never
     * reads it in the middle of an update.
     */
    private final List<File> files = new ArrayList<>();
    private final FilesAdapter adapter = new FilesAdapter();
    private FragmentDevicePdfBinding binding;

    protected FragmentDeviceFiles(FRAGMENT_NAME fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDevicePdfBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycleDevicePdf.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycleDevicePdf.setAdapter(adapter);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiles();
            }
        });
        // The first scan starts here, because updateData returns at once while binding is still
        // null.
        updateData(fragmentName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that scan results still pending and late search callbacks find null and
        // return instead of touching views that are gone.
        binding = null;
    }

    /** Looks through storage again for the documents of the given type. */
    public void updateData(FRAGMENT_NAME name) {
        // Before onCreateView or after onDestroyView there is no view to update, so the call is
        // ignored.
        if (binding == null) return;
        binding.progressDevicePdf.setVisibility(View.VISIBLE);
        // Read on the main thread before the scan, so the worker never needs the fragment or its
        // context.
        boolean granted = PermissionUtils.isGrantStoragePermission(requireContext());
        SCANNER.execute(() -> {
            // Without permission the scan is skipped and the list comes out empty, so the tab
            // shows its empty state.
            List<File> found = granted ? findFiles(Environment.getExternalStorageDirectory(), name.extensions) : new ArrayList<>();
            // This post can run after the view is destroyed. files is still refilled, and
            // showFiles then returns at its null check.
            mainHandler.post(() -> {
                files.clear();
                files.addAll(found);
                showFiles();
            });
        });
    }

    /** Every file under root with one of the extensions, hidden folders left out, newest first. */
    static List<File> findFiles(File root, List<String> extensions) {
        List<File> found = new ArrayList<>();
        ArrayDeque<File> folders = new ArrayDeque<>();
        folders.push(root);
        while (!folders.isEmpty()) {
            File[] children = folders.pop().listFiles();
            // listFiles returns null for folders that can't be read or on an I/O error; such
            // folders are skipped.
            if (children == null) continue;
            for (File child : children) {
                // Dot-named entries are skipped at every level, so nothing inside a hidden folder
                // is ever visited.
                if (child.getName().startsWith(".")) continue;
                if (child.isDirectory()) {
                    folders.push(child);
                } else if (extensions.contains(extension(child))) {
                    found.add(child);
                }
            }
        }
        // Sorts newest first by comparing b before a; for example, a file modified at 2000 ms
        // sorts ahead of one modified at 1000 ms.
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return found;
    }

    private static String extension(File file) {
        String name = file.getName();
        // Uses the last dot, so archive.tar.docx gives docx. A name with no dot or ending in a dot
        // matches no extension list.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The files whose name holds the search text. */
    private void showFiles() {
        if (binding == null) return;
        // Trimmed and lowercased with the same locale as the names below, so the match ignores
        // case; with nothing typed, every file is shown.
        String query = binding.edtSearch.getText().toString().trim().toLowerCase(Locale.getDefault());
        List<File> shown = new ArrayList<>();
        for (File file : files) {
            if (file.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(file);
            }
        }
        // The adapter takes this new list as its own, so a later refill of files doesn't change
        // the rows until the next showFiles.
        adapter.setFiles(shown);
        // Both a finished scan and a search edit end here, so the spinner is always hidden once
        // results are shown.
        binding.progressDevicePdf.setVisibility(View.GONE);
        binding.layNoDevicePdf.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** What a tap on a document does. */
    protected void openFile(File file) {
        // Word, Excel, PowerPoint and text files open in the office viewer
        if (!extension(file).equals("pdf")) {
            Intent intent = new Intent(requireContext(), AppActivity.class);
            intent.putExtra("filePath", file.getPath());
            intent.putExtra("KEY_SELECTED_FILE_NAME", file.getName());
            startActivity(intent);
            return;
        }
        // The viewer reads the path from the filePath extra.
        Intent intent = new Intent(requireContext(), ActivityPDFViewer.class);
        intent.putExtra("filePath", file.getPath());
        startActivity(intent);
    }

    /**
     * Anything other than pdf, Word, Excel or PowerPoint, such as txt, gets the text icon.
     */
    private static int iconOf(File file) {
        switch (extension(file)) {
            case "pdf":
                return R.drawable.ic_file_pdf;
            case "doc":
            case "docx":
                return R.drawable.ic_file_docx;
            case "xls":
            case "xlsx":
                return R.drawable.ic_file_xls;
            case "ppt":
            case "pptx":
                return R.drawable.ic_file_ppt;
            default:
                return R.drawable.ic_file_txt;
        }
    }

    /**
     * An inner class, so a row tap can call the fragment's openFile, which subclasses may
     * override.
     */
    private class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.ViewHolder> {
        private List<File> shown = new ArrayList<>();

        void setFiles(List<File> shown) {
            this.shown = shown;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ListItemPdfGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            File file = shown.get(position);
            holder.binding.tvPdfTitle.setText(file.getName());
            holder.binding.tvPdfSize.setText(FileUtils.GetSize(file.length()));
            // Medium date with short time, formatted for the device's default locale.
            holder.binding.tvLastPdfModified.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(new Date(file.lastModified())));
            holder.binding.imgFileType.setImageResource(iconOf(file));
            // Captures the File rather than the position, so a tap opens this row's file even if
            // the list changed after binding.
            holder.binding.getRoot().setOnClickListener(v -> openFile(file));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ListItemPdfGridBinding binding;

            ViewHolder(ListItemPdfGridBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
