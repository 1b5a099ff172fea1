/*
 * Shows a bottom sheet with two actions that both collect images through one shared BScanner and
 * hand them on to be organized. The image-to-PDF button picks from the gallery, and the
 * scan-to-PDF button uses the camera mode. In both cases the returned URIs become strings and are
 * passed to ActivityOrganizeImages as a string list extra. Because the scanner instance is shared,
 * each button sets its own mode right before starting it, so the mode last used by one action
 * never carries over to the other.
 */
package com.pelveno.document.reader.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelveno.document.reader.Activity.ActivityOrganizeImages;
import com.pelveno.document.reader.databinding.LayoutDialogNewFileBinding;

import java.util.ArrayList;

import mu.bruno.lib.docscanner.BScanner;

public class NewFileFragment extends BottomSheetDialogFragment {
    private LayoutDialogNewFileBinding binding;
    private BScanner bScanner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once when the fragment is created, before any view exists, and reused by both
        // buttons; the GALLERY mode given here is overwritten on every click.
        bScanner = new BScanner.Builder()
                .with(this)
                .setMode(BScanner.Mode.GALLERY)
                .build();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background leaves only the inflated layout's own background
        // visible; the null check skips this when the dialog has no window.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = LayoutDialogNewFileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.btnImageToPdf.setOnClickListener(view1 -> {
            if (bScanner != null) {
                bScanner.setMode(BScanner.Mode.GALLERY);
                // The callback turns each URI into its string form in the order the scanner
                // returns them. The callback type needs a return value, so null is returned once
                // the activity has been started.
                bScanner.start(uris -> {
                    ArrayList<String> selectedImageUris = new ArrayList<>();
                    for (Uri imageUri : uris) {
                        selectedImageUris.add(imageUri.toString());
                    }

                    Intent intent = new Intent(requireContext(), ActivityOrganizeImages.class);
                    intent.putStringArrayListExtra("com.example.pdfreader.IMAGE_URIS", selectedImageUris);
                    startActivity(intent);
                    return null;
                });
            }
        });

        binding.btnScanToPdf.setOnClickListener(view1 -> {
            if (bScanner != null) {
                bScanner.setMode(BScanner.Mode.CAMERA_BASE);
                bScanner.start(uris -> {
                    ArrayList<String> selectedImageUris = new ArrayList<>();
                    for (Uri imageUri : uris) {
                        selectedImageUris.add(imageUri.toString());
                    }

                    Intent intent = new Intent(requireContext(), ActivityOrganizeImages.class);
                    intent.putStringArrayListExtra("com.example.pdfreader.IMAGE_URIS", selectedImageUris);
                    startActivity(intent);
                    return null;
                });
            }
        });
    }
}
