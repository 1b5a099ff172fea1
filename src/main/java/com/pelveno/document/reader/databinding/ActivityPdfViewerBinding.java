/*
 * Gives typed access to the activity_pdf_viewer layout: a LinearLayout root plus thirteen required
 * child views, including a PDFView, two AppCompat Toolbars and a page-number TextView. Callers go
 * through one of the inflate overloads or call bind directly on an already inflated tree. bind
 * walks a fixed chain of lookups, one per field, and returns a binding only when every view is
 * present and of the declared class. Otherwise it throws, naming the first missing ID. The public
 * fields are final and never reassigned, so a binding always points at the same view instances it
 * was built with.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelveno.document.reader.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, whose return type is narrowed to LinearLayout. bind casts
     * the inflated root to this class, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and filled once by the constructor with a view bind has
     * already found, so none of them is ever null.
     */
    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ActionMenuView bottomMenuAction;

    /**
     * Declared as plain View, so any widget carrying R.id.divider satisfies the lookup; it is the
     * only field here whose class is not checked beyond being a view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FloatingActionButton fabEdit;

    @NonNull
    public final LinearLayout layBottomMenuBar;

    /**
     * Must be the barteksc PDFView class or a subclass; another view type under this ID fails the
     * cast in bind with ClassCastException.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressOpenPdf;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout rllBottom;

    @NonNull
    public final RelativeLayout rllToolbar;

    /**
     * toolbar and toolbarBottom are two separate androidx.appcompat Toolbar instances under
     * distinct IDs. A platform android.widget.Toolbar under either ID would not pass the cast.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar toolbarBottom;

    @NonNull
    public final TextView tvPdfPageNumbers;

    /**
     * Private, so only bind can create a binding, and it passes every argument only after a
     * successful lookup.
     */
    private ActivityPdfViewerBinding(@NonNull LinearLayout rootView,
                                     @NonNull FrameLayout banner,
                                     @NonNull ActionMenuView bottomMenuAction,
                                     @NonNull View divider,
                                     @NonNull FloatingActionButton fabEdit,
                                     @NonNull LinearLayout layBottomMenuBar,
                                     @NonNull PDFView pdfView,
                                     @NonNull ProgressBar progressOpenPdf,
                                     @NonNull RelativeLayout relativeLayout,
                                     @NonNull RelativeLayout rllBottom,
                                     @NonNull RelativeLayout rllToolbar,
                                     @NonNull Toolbar toolbar,
                                     @NonNull Toolbar toolbarBottom,
                                     @NonNull TextView tvPdfPageNumbers) {
        this.rootView = rootView;
        this.banner = banner;
        this.bottomMenuAction = bottomMenuAction;
        this.divider = divider;
        this.fabEdit = fabEdit;
        this.layBottomMenuBar = layBottomMenuBar;
        this.pdfView = pdfView;
        this.progressOpenPdf = progressOpenPdf;
        this.relativeLayout = relativeLayout;
        this.rllBottom = rllBottom;
        this.rllToolbar = rllToolbar;
        this.toolbar = toolbar;
        this.toolbarBottom = toolbarBottom;
        this.tvPdfPageNumbers = tvPdfPageNumbers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching, so the returned
        // root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false so LayoutInflater returns the layout root, not the parent,
        // which is what bind must receive. Attaching is done afterwards by hand, and only when
        // asked. With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. Any null result skips every inner branch and
        // leaves the labelled block, so id still names the view that failed when the exception is
        // built.
        int id;
        missingId:
        {
            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner != null) {
                id = R.id.bottomMenuAction;
                ActionMenuView bottomMenuAction = ViewBindings.findChildViewById(rootView, id);
                if (bottomMenuAction != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // Field names are camel-cased forms of the IDs: fab_edit becomes fabEdit,
                        // and rll_bottom and rll_toolbar become rllBottom and rllToolbar.
                        // Searching the layout for the field name misses these three.
                        id = R.id.fab_edit;
                        FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
                        if (fabEdit != null) {
                            id = R.id.layBottomMenuBar;
                            LinearLayout layBottomMenuBar = ViewBindings.findChildViewById(rootView, id);
                            if (layBottomMenuBar != null) {
                                id = R.id.pdfView;
                                PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
                                if (pdfView != null) {
                                    id = R.id.progressOpenPdf;
                                    ProgressBar progressOpenPdf = ViewBindings.findChildViewById(rootView, id);
                                    if (progressOpenPdf != null) {
                                        id = R.id.relativeLayout;
                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (relativeLayout != null) {
                                            id = R.id.rll_bottom;
                                            RelativeLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
                                            if (rllBottom != null) {
                                                id = R.id.rll_toolbar;
                                                RelativeLayout rllToolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (rllToolbar != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.toolbarBottom;
                                                        Toolbar toolbarBottom = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbarBottom != null) {
                                                            id = R.id.tvPdfPageNumbers;
                                                            TextView tvPdfPageNumbers = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPdfPageNumbers != null) {
                                                                // Reached only when all thirteen lookups succeed in
                                                                // the order written. The LinearLayout cast throws
                                                                // ClassCastException for a root of any other class.
                                                                return new ActivityPdfViewerBinding((LinearLayout) rootView,
                                                                        banner, bottomMenuAction, divider, fabEdit,
                                                                        layBottomMenuBar, pdfView, progressOpenPdf,
                                                                        relativeLayout, rllBottom, rllToolbar, toolbar,
                                                                        toolbarBottom, tvPdfPageNumbers);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if relativeLayout is missing, the first seven lookups, banner through
        // progressOpenPdf, pass. id is then R.id.relativeLayout, and the message reports that name
        // even if later views such as rll_bottom are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
