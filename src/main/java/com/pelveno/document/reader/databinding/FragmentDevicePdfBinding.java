/*
 * Binds the fragment_device_pdf layout, a LinearLayout root with ten children of mixed types, to
 * typed final fields: an EditText, two ImageViews, three LinearLayouts counting layNoDevicePdf and
 * llProgress, a ProgressBar, two RelativeLayouts, a RecyclerView and a SwipeRefreshLayout. inflate
 * builds the tree and bind resolves each child by ID. bind only returns a binding when all ten are
 * found; otherwise it throws a NullPointerException naming the first missing one. The private
 * constructor just stores the views it receives.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentDevicePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTapClose;

  @NonNull
  public final LinearLayout layNoDevicePdf;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressDevicePdf;

  @NonNull
  public final RelativeLayout rLayTapMore;

  @NonNull
  public final RecyclerView recycleDevicePdf;

  @NonNull
  public final RelativeLayout rllSearch;

  @NonNull
  public final SwipeRefreshLayout swipePdfRecycle;

  /**
   * Several parameters share a type, such as the two ImageViews, the two RelativeLayouts and the
   * LinearLayouts. Their positions must match the field order, since a swap would not be caught at
   * compile time.
   */
  private FragmentDevicePdfBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgTapClose,
      @NonNull LinearLayout layNoDevicePdf, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar progressDevicePdf, @NonNull RelativeLayout rLayTapMore,
      @NonNull RecyclerView recycleDevicePdf, @NonNull RelativeLayout rllSearch,
      @NonNull SwipeRefreshLayout swipePdfRecycle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgTapClose = imgTapClose;
    this.layNoDevicePdf = layNoDevicePdf;
    this.llProgress = llProgress;
    this.progressDevicePdf = progressDevicePdf;
    this.rLayTapMore = rLayTapMore;
    this.recycleDevicePdf = recycleDevicePdf;
    this.rllSearch = rllSearch;
    this.swipePdfRecycle = swipePdfRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without adding the view to it. The addView below does the attaching, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_device_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePdfBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order from edt_search to swipePdfRecycle. If the tree lacks only
    // rll_search, the first eight succeed, id becomes R.id.rll_search, swipePdfRecycle is skipped,
    // and the message names rll_search.
    missingId: {
      // Some IDs here use snake_case, such as edt_search, img_back, ll_progress and rll_search,
      // while others use camelCase. Each must match the layout exactly or the lookup returns null.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgTapClose;
      ImageView imgTapClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTapClose == null) {
        break missingId;
      }

      id = R.id.layNoDevicePdf;
      LinearLayout layNoDevicePdf = ViewBindings.findChildViewById(rootView, id);
      if (layNoDevicePdf == null) {
        break missingId;
      }

      // The field llProgress is bound from R.id.ll_progress, a separate ID from
      // R.id.progressDevicePdf looked up below, so the two views resolve independently.
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressDevicePdf;
      ProgressBar progressDevicePdf = ViewBindings.findChildViewById(rootView, id);
      if (progressDevicePdf == null) {
        break missingId;
      }

      id = R.id.rLayTapMore;
      RelativeLayout rLayTapMore = ViewBindings.findChildViewById(rootView, id);
      if (rLayTapMore == null) {
        break missingId;
      }

      id = R.id.recycleDevicePdf;
      RecyclerView recycleDevicePdf = ViewBindings.findChildViewById(rootView, id);
      if (recycleDevicePdf == null) {
        break missingId;
      }

      id = R.id.rll_search;
      RelativeLayout rllSearch = ViewBindings.findChildViewById(rootView, id);
      if (rllSearch == null) {
        break missingId;
      }

      id = R.id.swipePdfRecycle;
      SwipeRefreshLayout swipePdfRecycle = ViewBindings.findChildViewById(rootView, id);
      if (swipePdfRecycle == null) {
        break missingId;
      }

      // The cast to LinearLayout only runs once all ten children are confirmed. A root of another
      // type throws ClassCastException here.
      return new FragmentDevicePdfBinding((LinearLayout) rootView, edtSearch, imgBack, imgTapClose,
          layNoDevicePdf, llProgress, progressDevicePdf, rLayTapMore, recycleDevicePdf, rllSearch,
          swipePdfRecycle);
    }
    // Builds the error message from the ID left in id by the last attempted lookup, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
