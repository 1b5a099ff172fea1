/*
 * Binds the layout_dialog_new_file layout, a RelativeLayout root, to its two LinearLayout
 * children. inflate builds the tree and bind resolves btn_image_to_pdf, then btn_scan_to_pdf. It
 * returns the binding only when both exist and otherwise throws with the name of the first one
 * absent.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class LayoutDialogNewFileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnImageToPdf;

    @NonNull
    public final LinearLayout btnScanToPdf;

    private LayoutDialogNewFileBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnImageToPdf, @NonNull LinearLayout btnScanToPdf) {
        this.rootView = rootView;
        this.btnImageToPdf = btnImageToPdf;
        this.btnScanToPdf = btnScanToPdf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogNewFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_new_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogNewFileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The first null breaks out with id still set to that view. A layout lacking both buttons
        // therefore reports only btn_image_to_pdf and never checks btn_scan_to_pdf.
        missingId: {
            id = R.id.btn_image_to_pdf;
            LinearLayout btnImageToPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnImageToPdf == null) {
                break missingId;
            }

            id = R.id.btn_scan_to_pdf;
            LinearLayout btnScanToPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnScanToPdf == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a RelativeLayout; another root type throws
            // ClassCastException.
            return new LayoutDialogNewFileBinding((RelativeLayout) rootView, btnImageToPdf,
                    btnScanToPdf);
        }
        // getResourceName gives the readable package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
