/*
 * Gives typed access to the activity_organize_pages layout: one object holds final references to
 * seven child views and to the RelativeLayout root. Both inflate overloads end in bind. bind looks
 * up every required ID in a fixed order and builds the binding only when all are found; if any is
 * missing it throws, so a partly filled binding never exists.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelveno.document.reader.R;

public final class ActivityOrganizePagesBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, whose return type is narrowed from View to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and set once by the constructor, and bind passes only
     * non-null values, so callers never need to null-check them.
     */
    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final FloatingActionButton floatBtnSave;

    @NonNull
    public final ImageView imgTapClose;

    @NonNull
    public final ProgressBar progressOrganizePages;

    @NonNull
    public final RelativeLayout rLayInfoTapMoreOptions;

    @NonNull
    public final RecyclerView recycleOrganizePages;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after each argument has been found.
     */
    private ActivityOrganizePagesBinding(@NonNull RelativeLayout rootView,
                                         @NonNull FrameLayout banner,
                                         @NonNull FloatingActionButton floatBtnSave,
                                         @NonNull ImageView imgTapClose,
                                         @NonNull ProgressBar progressOrganizePages,
                                         @NonNull RelativeLayout rLayInfoTapMoreOptions,
                                         @NonNull RecyclerView recycleOrganizePages,
                                         @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.floatBtnSave = floatBtnSave;
        this.imgTapClose = imgTapClose;
        this.progressOrganizePages = progressOrganizePages;
        this.rLayInfoTapMoreOptions = rLayInfoTapMoreOptions;
        this.recycleOrganizePages = recycleOrganizePages;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrganizePagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrganizePagesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false so LayoutInflater returns the layout's own root, which bind
        // needs, rather than the parent. Passing the parent still lets its layout params apply.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_organize_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrganizePagesBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when the chain falls out of the
        // labelled block it names the first view, in check order, that was not found. A view found
        // under the right ID but of another class fails the implicit cast with ClassCastException.
        int id;
        missingId:
        {
            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.floatBtnSave;
                FloatingActionButton floatBtnSave = ViewBindings.findChildViewById(rootView, id);
                if (floatBtnSave != null) {
                    id = R.id.imgTapClose;
                    ImageView imgTapClose = ViewBindings.findChildViewById(rootView, id);
                    if (imgTapClose != null) {
                        id = R.id.progressOrganizePages;
                        ProgressBar progressOrganizePages = ViewBindings.findChildViewById(rootView, id);
                        if (progressOrganizePages != null) {
                            id = R.id.rLayInfoTapMoreOptions;
                            RelativeLayout rLayInfoTapMoreOptions = ViewBindings.findChildViewById(rootView, id);
                            if (rLayInfoTapMoreOptions != null) {
                                id = R.id.recycleOrganizePages;
                                RecyclerView recycleOrganizePages = ViewBindings.findChildViewById(rootView, id);
                                if (recycleOrganizePages != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // Reached only after all seven lookups succeed. The cast
                                        // throws ClassCastException if the layout root is not a
                                        // RelativeLayout.
                                        return new ActivityOrganizePagesBinding((RelativeLayout) rootView, banner,
                                                floatBtnSave, imgTapClose, progressOrganizePages, rLayInfoTapMoreOptions,
                                                recycleOrganizePages, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imgTapClose is absent, banner and floatBtnSave pass, id is left as
        // R.id.imgTapClose, and the message ends with that resource name in the form
        // package:id/imgTapClose.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
