/*
 * Gives typed access to the views of the fragment_file_list layout: inflate builds the view tree
 * and hands it to bind, which finds each required child by ID and stores them with the root in an
 * immutable holder. Callers reach the children through the public final fields and the root
 * through getRoot, so a holder always refers to one view tree.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layNoBrowserData;

  @NonNull
  public final ProgressBar progressBrowsePdf;

  @NonNull
  public final RecyclerView recyclerBrowsePdf;

  private FragmentFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layNoBrowserData, @NonNull ProgressBar progressBrowsePdf,
      @NonNull RecyclerView recyclerBrowsePdf) {
    this.rootView = rootView;
    this.layNoBrowserData = layNoBrowserData;
    this.progressBrowsePdf = progressBrowsePdf;
    this.recyclerBrowsePdf = recyclerBrowsePdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // attaching; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layNoBrowserData;
      LinearLayout layNoBrowserData = ViewBindings.findChildViewById(rootView, id);
      if (layNoBrowserData == null) {
        break missingId;
      }

      id = R.id.progressBrowsePdf;
      ProgressBar progressBrowsePdf = ViewBindings.findChildViewById(rootView, id);
      if (progressBrowsePdf == null) {
        break missingId;
      }

      id = R.id.recyclerBrowsePdf;
      RecyclerView recyclerBrowsePdf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrowsePdf == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentFileListBinding((ConstraintLayout) rootView, layNoBrowserData,
          progressBrowsePdf, recyclerBrowsePdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
