/*
 * Shows a bottom sheet of tools for one PDF, whose path arrives in the fragment arguments. Every
 * tool row goes through one click dispatcher. Some rows start an activity with the path in an
 * intent extra, and some run a PDFTools task. Others first open a dialog that saves a chosen level
 * in the default shared preferences, or count the pages in the background before opening the split
 * dialog. Tasks started here all get the progressMain overlay, and closeProgressBar puts it back
 * to its starting state. Create the fragment with newInstance, because onAttach requires the path
 * argument.
 */
package com.pelveno.document.reader.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelveno.document.reader.Activity.ActivityEditMetadata;
import com.pelveno.document.reader.Activity.ActivityExtractTextsPages;
import com.pelveno.document.reader.Activity.ActivityOrganizeImages;
import com.pelveno.document.reader.Activity.ActivityOrganizeMergePDF;
import com.pelveno.document.reader.Activity.ActivityOrganizePages;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.ConvertActivity;
import com.pelveno.document.reader.convert.task.ConvertType;
import com.pelveno.document.reader.utils.AdmobUtils;
import com.pelveno.document.reader.utils.PDFTools;
import com.pelveno.document.reader.utils.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;

import mu.bruno.lib.docscanner.BScanner;

/**
 * Holds the path, the scanner and the progress overlay that the tool actions share. The split task
 * is an inner class, so it can reach these fields and the fragment's dialog method.
 */
public class BottomSheetPdfTools extends BottomSheetDialogFragment {

    /**
     * Built once in onCreate in gallery mode. Only the images-to-PDF row starts it, and its
     * callback receives the picked image Uris.
     */
    private BScanner bScanner;
    /**
     * Bundle key that newInstance writes and onAttach reads.
     */
    private static final String KEY_PDF_FILE_PATH = "key_pdf_file_path";
    /**
     * Set in onAttach, before any view method runs. It is null if the arguments lack the key, and
     * then new File(pdfFilePath) in onViewCreated throws a NullPointerException.
     */
    private String pdfFilePath;
    /**
     * Overlay inside the sheet's layout. PDFTools tasks receive it to show progress, and
     * closeProgressBar hides and resets it.
     */
    private ConstraintLayout progressMain;

    /**
     * Stores the path in the argument Bundle rather than in a field, because the framework keeps
     * arguments when it recreates the fragment.
     */
    public static BottomSheetPdfTools newInstance(String pdfFilePath) {
        Bundle args = new Bundle();
        args.putString(KEY_PDF_FILE_PATH, pdfFilePath);
        BottomSheetPdfTools fragment = new BottomSheetPdfTools();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the path here so that it is set before onCreateView and onViewCreated use it.
     * requireArguments throws if the fragment was created without arguments.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Retrieve the PDF file path from arguments
        pdfFilePath = requireArguments().getString(KEY_PDF_FILE_PATH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scanner is built in onCreate, so it exists before any click can reach the
        // images-to-PDF case.
        bScanner = new BScanner.Builder()
                .with(this)
                .setMode(BScanner.Mode.GALLERY)
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bts_pdf_tools, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All ten tool rows share one listener, which picks the action by view id.
        view.findViewById(R.id.ll_merge).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_split).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_extract_images).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_save_as_pictures).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_organize_pages).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_edit_metadata).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_compress).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_extract_text).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_images_to_pdf).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_pdf_to_docx).setOnClickListener(this::onClick);

        progressMain = view.findViewById(R.id.progressMain);

        // The close icon inside the overlay resets it through closeProgressBar.
        View progressView = progressMain.findViewById(R.id.imgCloseProgress);
        progressView.setOnClickListener(this::closeProgressBar);

        TextView tvPdfFileName = view.findViewById(R.id.tvPdfFileName);
        TextView tvPdfFilepath = view.findViewById(R.id.tvPdfFilepath);
        // Display PDF file path and name
        tvPdfFileName.setText(new File(pdfFilePath).getName());
        // Shows the full path under the file name taken from the last path segment.
        tvPdfFilepath.setText(pdfFilePath);

    }

    /**
     * The view argument is not used. The method hides the overlay and then restores each child to
     * its in-progress state: it hides the success image, open button and close icon, shows the
     * bar, percent and cancel button, and clears the values to 0, "0%" and an empty saved path.
     * The next task therefore starts from a fresh overlay.
     */
    public void closeProgressBar(View view) {
        progressMain.setVisibility(View.GONE);

        progressMain.findViewById(R.id.imgPdfSuccess).setVisibility(View.GONE);
        progressMain.findViewById(R.id.btnOpenPdfFile).setVisibility(View.GONE);
        progressMain.findViewById(R.id.imgCloseProgress).setVisibility(View.GONE);
        progressMain.findViewById(R.id.progressDownloading).setVisibility(View.VISIBLE);
        progressMain.findViewById(R.id.tvDownloadPercent).setVisibility(View.VISIBLE);
        progressMain.findViewById(R.id.btnCancelProgress).setVisibility(View.VISIBLE);
        ((ProgressBar) progressMain.findViewById(R.id.progressDownloading)).setProgress(0);
        ((TextView) progressMain.findViewById(R.id.tvDownloadPercent)).setText("0%");
        ((TextView) progressMain.findViewById(R.id.tvSavedPdfPath)).setText("");
    }

    /**
     * Switches on the clicked row's id. An id with no case does nothing.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_merge:
                startMerge();
                break;
            case R.id.ll_split:
                // Splitting first counts the pages in a background task. The split dialog opens
                // only after that count succeeds.
                new LoadSplittingPdfTools(pdfFilePath).execute();
                break;
            case R.id.ll_save_as_pictures:
                // Saving as pictures starts at once, with no options dialog.
                new PDFTools.ConvertPDFToPdfPictures(requireContext(), pdfFilePath, progressMain).execute();
                break;
            case R.id.ll_extract_images:
                // Image extraction and compression ask for a level first. The chosen level is then
                // passed to the PDFTools task.
                imgQualityDialog(pdfFilePath);
                break;
            case R.id.ll_organize_pages:
                pdfOrganizePages(pdfFilePath);
                break;
            case R.id.ll_edit_metadata:
                pdfDocumentMetadata(pdfFilePath);
                break;
            case R.id.ll_compress:
                pdfCompressionOptions(pdfFilePath);
                break;
            case R.id.ll_extract_text:
                extractPdfTextsPages(pdfFilePath);
                break;
            case R.id.ll_pdf_to_docx:
                startExport();
                break;
            case R.id.ll_images_to_pdf:
                // The interstitial call gets a callback that starts the scanner. The picked Uris
                // are turned into strings because they travel as a string list extra to
                // ActivityOrganizeImages. The return null satisfies the scanner callback's return
                // type.
                AdmobUtils.showInterstitial(getActivity(),  () -> {
                            bScanner.start(uris -> {
                                ArrayList<String> imageUris = new ArrayList<>();
                                for (Uri uri : uris) {
                                    imageUris.add(uri.toString());
                                }
                                Intent intent = new Intent(requireContext(), ActivityOrganizeImages.class);
                                intent.putStringArrayListExtra("com.example.pdfreader.IMAGE_URIS", imageUris);
                                startActivity(intent);
                                return null;
                            });
                }
                );

                break;
        }
    }

    /**
     * The conversion type is not put in the intent. It is set in the static App.convertType before
     * startActivity, and only the path goes in as the "path" extra.
     */
    private void startExport() {
        App.trackingEvent("convert_to_doc");
        Intent intent = new Intent(requireContext(), ConvertActivity.class);
        intent.putExtra("path", pdfFilePath);
        App.convertType = ConvertType.PDF_TO_DOC;
        startActivity(intent);
    }


    /**
     * Sends a one-item list holding the current file, so the merge screen starts with this PDF
     * already in it.
     */
    private void startMerge() {
        Intent intent = new Intent(requireContext(), ActivityOrganizeMergePDF.class);
        ArrayList<String> pdfPaths = new ArrayList<>();
        pdfPaths.add(pdfFilePath);
        intent.putStringArrayListExtra("com.example.pdfreader.PDF_PATHS", pdfPaths);
        startActivity(intent);
    }

    public void imgQualityDialog(String pdfPath) {
        // The listener runs only when a row is tapped, so the level starts at the one of the row
        // shown as checked: the saved row, else row 1.
        int[] imgQualityLevel = {50};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Maps the saved row index to a quality value: row 0 gives 30, row 1 gives 65 and row 2
        // gives 100. With nothing saved, the default index 1 gives 65.
        imgQualityLevel[0] = new int[]{30, 65, 100}[sharedPreferences.getInt("prefs_checked_img_quality", 1)];

        builder.setTitle(R.string.image_quality)
                .setSingleChoiceItems(R.array.compression_level, sharedPreferences.getInt("prefs_checked_img_quality", 1), (dialog, which) -> {
                    // The tapped row is only staged in the editor. It is written by apply under
                    // Extract, so Cancel leaves the saved row unchanged.
                    editor.putInt("prefs_checked_img_quality", which);
                    if (which == 0) {
                        imgQualityLevel[0] = 30;
                    } else if (which == 1) {
                        imgQualityLevel[0] = 65;
                    } else if (which == 2) {
                        imgQualityLevel[0] = 100;
                    }
                })
                .setPositiveButton(R.string.extract, (dialog, which) -> {
                    editor.apply();
                    // Extracts with whichever level is current, either the saved row's value or
                    // the last tapped row's value.
                    new PDFTools.ExtractPdfImages(requireContext(), pdfPath, imgQualityLevel[0], progressMain).execute();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                });

        builder.create().show();
    }

    public void pdfOrganizePages(String pdfPath) {
        // Organize pages, edit metadata and extract text all open their activity with the path
        // under the same extra key.
        Intent intent = new Intent(requireContext(), ActivityOrganizePages.class);
        intent.putExtra("com.example.pdfreader.PDF_PATH", pdfPath);
        startActivity(intent);
    }

    public void pdfDocumentMetadata(String pdfPath) {
        Intent intent = new Intent(requireContext(), ActivityEditMetadata.class);
        intent.putExtra("com.example.pdfreader.PDF_PATH", pdfPath);
        startActivity(intent);
    }

    public void pdfCompressionOptions(String pdfPath) {
        // The compression dialog opens only when the memory info from Utils does not report low
        // memory. Otherwise a long toast explains why compression cannot run.
        if (!Utils.getAvailableMemory(requireContext()).lowMemory) {
            pdfCompressionLevelDialog(pdfPath);
        } else {
            Toast.makeText(requireContext(), R.string.cant_compress_low_memory, Toast.LENGTH_LONG).show();
        }
    }

    public void extractPdfTextsPages(String pdfPath) {
        Intent intent = new Intent(requireContext(), ActivityExtractTextsPages.class);
        intent.putExtra("com.example.pdfreader.PDF_PATH", pdfPath);
        startActivity(intent);
    }

    public void pdfCompressionLevelDialog(String pdfPath) {
        // The level starts at the one of the row shown as checked: the saved row, else row 1
        // (50). It is used unchanged if Compress is pressed without tapping a row.
        int[] compressionLevel = {50};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The values fall as the rows go down, the opposite of the image quality dialog. For
        // example, saved row 0 gives 70 and saved row 2 gives 20.
        compressionLevel[0] = new int[]{70, 50, 20}[sharedPreferences.getInt("prefs_checked_compression_quality", 1)];

        builder.setTitle(R.string.compression_level)
                .setSingleChoiceItems(R.array.compression_level, sharedPreferences.getInt("prefs_checked_compression_quality", 1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Staged the same way as in the image quality dialog: saved only by apply
                        // under Compress, and dropped on Cancel.
                        editor.putInt("prefs_checked_compression_quality", which);
                        if (which == 0) {
                            compressionLevel[0] = 70;
                        } else if (which == 1) {
                            compressionLevel[0] = 50;
                        } else if (which == 2) {
                            compressionLevel[0] = 20;
                        }
                    }
                })
                .setPositiveButton(R.string.compress, (dialog, which) -> {
                    editor.apply();
                    new PDFTools.CompressPDFImproved(requireContext(), pdfPath, compressionLevel[0], progressMain).execute();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                });

        builder.create().show();
    }

    /**
     * Called from LoadSplittingPdfTools once the page count is known. numPages bounds every page
     * number the user may type.
     */
    public void pdfSplittingDialog(final String pdfPath, final int numPages) {
        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The OK button gets a null listener here and is given its real listener after show. A
        // click can then reject bad input without the dialog closing, since the dialog closes only
        // through dialog.cancel.
        builder.setTitle(R.string.split_pdf)
                .setView(getLayoutInflater().inflate(R.layout.dialog_split_options, null))
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        // show comes first because the dialog's content views and its buttons are found only after
        // it is shown.
        dialog.show();

        final EditText etSplitFrom = dialog.findViewById(R.id.etSplitFrom);
        final EditText etSplitTo = dialog.findViewById(R.id.etSplitTo);

        TextView tvNumberOfPages = dialog.findViewById(R.id.tvNumberOfPages);
        // Shows the page count so the user knows the valid range, 1 to numPages.
        tvNumberOfPages.setText(getString(R.string.number_of_pages) + " " + numPages);

        // Split mode from the spinner: 0 shows no page fields, 1 uses the first field as the "at"
        // page, and 2 uses both fields as "from" and "to".
        final int[] splittingMode = {0};

        Spinner spinnerSplitting = dialog.findViewById(R.id.spinnerSplitting);
        spinnerSplitting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each mode change clears both fields, so a number typed for one mode never
                // carries over into another.
                if (i == 0) {
                    splittingMode[0] = 0;
                    etSplitFrom.setVisibility(View.INVISIBLE);
                    etSplitTo.setVisibility(View.INVISIBLE);
                    etSplitFrom.setText("");
                    etSplitTo.setText("");
                } else if (i == 1) {
                    splittingMode[0] = 1;
                    etSplitFrom.setVisibility(View.VISIBLE);
                    etSplitTo.setVisibility(View.INVISIBLE);
                    etSplitFrom.setHint(R.string.at);
                    etSplitFrom.setText("");
                    etSplitTo.setText("");
                } else if (i == 2) {
                    splittingMode[0] = 2;
                    etSplitFrom.setVisibility(View.VISIBLE);
                    etSplitTo.setVisibility(View.VISIBLE);
                    etSplitFrom.setHint(R.string.from);
                    etSplitFrom.setText("");
                    etSplitTo.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Reads the current mode on each click and validates only the fields that mode shows. On
        // bad input it sets an error on the field and keeps the dialog open.
        btnPositive.setOnClickListener(view -> {
            if (splittingMode[0] == 0) {
                // Mode 0 passes no page numbers to SplitPDF.
                new PDFTools.SplitPDF(context, pdfPath, progressMain).execute();
                dialog.cancel();
            } else if (splittingMode[0] == 1) {
                // split at a given page
                int at = 0;
                // An empty field, or a number too long for an int, becomes 0, which the range check
                // below rejects.
                if (TextUtils.isEmpty(etSplitFrom.getText().toString())) {
                    at = 0;
                } else {
                    try {
                        at = Integer.parseInt(etSplitFrom.getText().toString());
                    } catch (NumberFormatException e) {
                        at = 0;
                    }
                }
                // Accepts 1 to numPages. With 10 pages, 10 is accepted, while 0 and 11 get the
                // error.
                if (at > 0 && at <= numPages) {
                    new PDFTools.SplitPDF(context, pdfPath, progressMain, at).execute();
                    dialog.cancel();
                } else {
                    etSplitFrom.setError(getString(R.string.invalid_value));
                }
            } else if (splittingMode[0] == 2) {
                // split from a given page to another given page
                int from = 0;
                int to = 0;
                // As in mode 1, an empty or unparseable field becomes 0, which the checks below
                // reject.
                if (TextUtils.isEmpty(etSplitFrom.getText().toString())) {
                    from = 0;
                } else {
                    try {
                        from = Integer.parseInt(etSplitFrom.getText().toString());
                    } catch (NumberFormatException e) {
                        from = 0;
                    }
                }
                if (TextUtils.isEmpty(etSplitTo.getText().toString())) {
                    to = 0;
                } else {
                    try {
                        to = Integer.parseInt(etSplitTo.getText().toString());
                    } catch (NumberFormatException e) {
                        to = 0;
                    }
                }
                // "from" is checked first, so at most one field shows an error per click. "to"
                // must be greater than "from". With 10 pages, 3 to 7 passes, while 3 to 3 and 3 to
                // 11 fail on the "to" field.
                if (from <= 0 || from > numPages) {
                    etSplitFrom.setError(getString(R.string.invalid_value));
                } else if (to <= 0 || to > numPages || to <= from) {
                    etSplitTo.setError(getString(R.string.invalid_value));
                } else {
                    new PDFTools.SplitPDF(context, pdfPath, progressMain, from, to).execute();
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * Counts the pages off the main thread, then opens the split dialog through the outer
     * fragment's method.
     */
    public class LoadSplittingPdfTools extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        /**
         * The context is taken when the task is constructed, at click time. requireContext throws
         * if the fragment is no longer attached by then.
         */
        Context context = requireContext();
        String mPdfPath;
        int numPages;

        public LoadSplittingPdfTools(String pdfPath) {
            mPdfPath = pdfPath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled or touched away, so the user cannot start
            // another action while the count runs.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            PdfiumCore pdfiumCore = new PdfiumCore(context);
            // If opening or counting fails, numPages stays 0, and onPostExecute says so instead of
            // opening the dialog.
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(Uri.fromFile(new File(mPdfPath)), "r")) {
                PdfDocument pdfDocument = pdfiumCore.newDocument(fd);
                numPages = pdfiumCore.getPageCount(pdfDocument);
                // Closes the Pdfium document once the count has been read, because only numPages
                // is kept.
                pdfiumCore.closeDocument(pdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The loading dialog is dismissed before the branch, so it closes on failure as well.
            progressDialog.dismiss();
            // A zero count covers both a failed open and a document that reports no pages. Either
            // way the user gets a toast and no dialog.
            if (numPages == 0) {
                Toast.makeText(context, R.string.cant_open_pdf, Toast.LENGTH_SHORT).show();
                return;
            }
            pdfSplittingDialog(mPdfPath, numPages);
        }
    }
}
