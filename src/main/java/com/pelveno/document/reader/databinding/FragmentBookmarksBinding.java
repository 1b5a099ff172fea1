/*
 * Binds the fragment_bookmarks layout, a ConstraintLayout root with the LinearLayout layNoBookmark
 * and the RecyclerView recyclerBookmarksPdf, to typed final fields. inflate creates the tree and
 * bind resolves both children, throwing if either is absent.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layNoBookmark;

  @NonNull
  public final RecyclerView recyclerBookmarksPdf;

  private FragmentBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layNoBookmark, @NonNull RecyclerView recyclerBookmarksPdf) {
    this.rootView = rootView;
    this.layNoBookmark = layNoBookmark;
    this.recyclerBookmarksPdf = recyclerBookmarksPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is added as the last child of parent after inflation. If
    // parent is null, that call throws.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    int id;
    // layNoBookmark is checked first, so when both views are missing the message names
    // layNoBookmark.
    missingId: {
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

      return new FragmentBookmarksBinding((ConstraintLayout) rootView, layNoBookmark,
          recyclerBookmarksPdf);
    }
    // The root itself is never checked here. A root that is not a ConstraintLayout only fails at
    // the cast in the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
