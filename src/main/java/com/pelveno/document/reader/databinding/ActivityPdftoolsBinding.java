/*
 * Gives typed access to the activity_pdftools layout: a RelativeLayout root, a banner FrameLayout,
 * a RecyclerView and an AppCompat Toolbar. The inflate overloads inflate the layout and hand the
 * root to bind. bind checks the three IDs in order and either builds the binding or throws, naming
 * the first missing ID.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityPdftoolsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final RecyclerView recyclePdfTools;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already found each view.
     */
    private ActivityPdftoolsBinding(@NonNull RelativeLayout rootView,
                                    @NonNull FrameLayout banner,
                                    @NonNull RecyclerView recyclePdfTools,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.recyclePdfTools = recyclePdfTools;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdftoolsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdftoolsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, reaches bind. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_pdftools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdftoolsBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a null result falls out of the labelled block with the
        // missing view's ID still in id.
        int id;
        missingId:
        {
            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.recyclePdfTools;
                RecyclerView recyclePdfTools = ViewBindings.findChildViewById(rootView, id);
                if (recyclePdfTools != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast requires the layout root to be a RelativeLayout; any other
                        // class throws ClassCastException.
                        return new ActivityPdftoolsBinding((RelativeLayout) rootView, banner, recyclePdfTools,
                                toolbar);
                    }
                }
            }
        }
        // Example: with banner and recyclePdfTools present but no toolbar, id is R.id.toolbar and
        // the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
