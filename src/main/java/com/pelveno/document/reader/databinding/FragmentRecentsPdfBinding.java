/*
 * Binds the fragment_recents_pdf layout, rooted at a LinearLayout, to six children: a FrameLayout,
 * two LinearLayouts, a ProgressBar, a RecyclerView and a SwipeRefreshLayout. inflate builds the
 * tree from the layout and passes it to bind, which looks the six children up in a fixed order and
 * builds the holder only when none is missing. The fields are final, so one holder always refers
 * to one view tree, and a fresh inflation needs a new holder.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentRecentsPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final LinearLayout layNoRecentPdf;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressRecentPdfHistory;

  @NonNull
  public final RecyclerView recyclerRecentPdfHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRecentPdfRefresh;

  private FragmentRecentsPdfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNative, @NonNull LinearLayout layNoRecentPdf,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressRecentPdfHistory,
      @NonNull RecyclerView recyclerRecentPdfHistory,
      @NonNull SwipeRefreshLayout swipeRecentPdfRefresh) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.layNoRecentPdf = layNoRecentPdf;
    this.llProgress = llProgress;
    this.progressRecentPdfHistory = progressRecentPdfHistory;
    this.recyclerRecentPdfHistory = recyclerRecentPdfHistory;
    this.swipeRecentPdfRefresh = swipeRecentPdfRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentsPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentsPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; attaching happens below so one path serves both flag
    // values, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recents_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentsPdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order fl_native, layNoRecentPdf, ll_progress, progressRecentPdfHistory,
    // recyclerRecentPdfHistory, swipeRecentPdfRefresh; with two children missing, only the earlier
    // one in this order appears in the exception.
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.layNoRecentPdf;
      LinearLayout layNoRecentPdf = ViewBindings.findChildViewById(rootView, id);
      if (layNoRecentPdf == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressRecentPdfHistory;
      ProgressBar progressRecentPdfHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressRecentPdfHistory == null) {
        break missingId;
      }

      id = R.id.recyclerRecentPdfHistory;
      RecyclerView recyclerRecentPdfHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentPdfHistory == null) {
        break missingId;
      }

      id = R.id.swipeRecentPdfRefresh;
      SwipeRefreshLayout swipeRecentPdfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecentPdfRefresh == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException even after
      // all lookups have passed.
      return new FragmentRecentsPdfBinding((LinearLayout) rootView, flNative, layNoRecentPdf,
          llProgress, progressRecentPdfHistory, recyclerRecentPdfHistory, swipeRecentPdfRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial holder is what keeps every public field of a
    // returned holder non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
