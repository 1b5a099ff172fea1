/*
 * Binds the fragment_starred_pdf layout, rooted at a LinearLayout, to a FrameLayout, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. Callers either inflate, which builds the
 * tree and binds it, or call bind on a tree they already hold. bind checks the four children in
 * declaration order and only then constructs the holder, so the public fields are never null.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentStarredPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final LinearLayout layNoBookmark;

  @NonNull
  public final RecyclerView recyclerBookmarksPdf;

  /**
   * Shares the ID name swipeRecentPdfRefresh with the recents layout binding; each bind searches
   * only under its own root, so the two do not collide.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRecentPdfRefresh;

  private FragmentStarredPdfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNative, @NonNull LinearLayout layNoBookmark,
      @NonNull RecyclerView recyclerBookmarksPdf,
      @NonNull SwipeRefreshLayout swipeRecentPdfRefresh) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.layNoBookmark = layNoBookmark;
    this.recyclerBookmarksPdf = recyclerBookmarksPdf;
    this.swipeRecentPdfRefresh = swipeRecentPdfRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarredPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarredPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_starred_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarredPdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.layNoBookmark;
      LinearLayout layNoBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layNoBookmark == null) {
        break missingId;
      }

      id = R.id.recyclerBookmarksPdf;
      RecyclerView recyclerBookmarksPdf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBookmarksPdf == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all four children were found.
      id = R.id.swipeRecentPdfRefresh;
      SwipeRefreshLayout swipeRecentPdfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecentPdfRefresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentStarredPdfBinding((LinearLayout) rootView, flNative, layNoBookmark,
          recyclerBookmarksPdf, swipeRecentPdfRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
