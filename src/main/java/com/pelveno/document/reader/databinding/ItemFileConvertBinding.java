/*
 * Wraps the item_file_convert layout, whose root is a CardView, in an object holding typed
 * references to eleven child views, so callers reach them as final fields instead of through
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves the children in a fixed order and is the only caller of the private constructor. If any
 * child is absent, bind throws with that child's resource name, so an instance that exists has
 * every field set.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

/**
 * Holds no state besides the view references, and each is final and set once, so a re-inflated
 * layout needs a fresh binding from bind.
 */
public final class ItemFileConvertBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
     * to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvCancel;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final ImageView imgFile;

    @NonNull
    public final ImageView imgFile2;

    @NonNull
    public final LinearLayout lnlImgType;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ProgressBar progressbarLoading;

    @NonNull
    public final RelativeLayout rllCancel;

    @NonNull
    public final TextView tvConvert;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that bind, which has already checked every view for null, is the only path to an
     * instance.
     */
    private ItemFileConvertBinding(@NonNull CardView rootView, @NonNull CardView cvCancel,
            @NonNull ImageView imgCancel, @NonNull ImageView imgDone, @NonNull ImageView imgFile,
            @NonNull ImageView imgFile2, @NonNull LinearLayout lnlImgType,
            @NonNull ProgressBar progress, @NonNull ProgressBar progressbarLoading,
            @NonNull RelativeLayout rllCancel, @NonNull TextView tvConvert,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.imgCancel = imgCancel;
        this.imgDone = imgDone;
        this.imgFile = imgFile;
        this.imgFile2 = imgFile2;
        this.lnlImgType = lnlImgType;
        this.progress = progress;
        this.progressbarLoading = progressbarLoading;
        this.rllCancel = rllCancel;
        this.tvConvert = tvConvert;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's
     * layout_ attributes in the XML are not turned into layout params.
     */
    @NonNull
    public static ItemFileConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileConvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to addView below. That call requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_file_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileConvertBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block to the error path, with id still
        // holding the id that failed, and reaching the return means all eleven were found.
        // Example: if img_done is absent, cv_cancel and img_cancel resolve, id becomes
        // R.id.img_done, the exception names it, and the eight later ids are never queried.
        missingId: {
            id = R.id.cv_cancel;
            // findChildViewById searches below rootView, skipping rootView itself, and returns
            // null when nothing matches.
            CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
            if (cvCancel == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_done;
            ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDone == null) {
                break missingId;
            }

            id = R.id.img_file;
            ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }

            id = R.id.img_file2;
            ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFile2 == null) {
                break missingId;
            }

            id = R.id.lnl_img_type;
            LinearLayout lnlImgType = ViewBindings.findChildViewById(rootView, id);
            if (lnlImgType == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressbarLoading;
            ProgressBar progressbarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressbarLoading == null) {
                break missingId;
            }

            id = R.id.rll_cancel;
            RelativeLayout rllCancel = ViewBindings.findChildViewById(rootView, id);
            if (rllCancel == null) {
                break missingId;
            }

            id = R.id.tv_convert;
            TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (tvConvert == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root type raises
            // ClassCastException here rather than the missing-view error.
            return new ItemFileConvertBinding((CardView) rootView, cvCancel, imgCancel, imgDone,
                    imgFile, imgFile2, lnlImgType, progress, progressbarLoading, rllCancel,
                    tvConvert, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
