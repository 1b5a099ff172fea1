/*
 * Binds the fragment_table_contents layout, rooted at a ConstraintLayout, to a LinearLayout and a
 * RecyclerView. inflate builds the tree and calls bind, which finds both children below the root
 * and returns a holder only if both exist.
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

public final class FragmentTableContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layNoPdfTableData;

  @NonNull
  public final RecyclerView recyclerPdfTable;

  /**
   * Private so holders come only from bind, which passes each argument after checking it for null.
   */
  private FragmentTableContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layNoPdfTableData, @NonNull RecyclerView recyclerPdfTable) {
    this.rootView = rootView;
    this.layNoPdfTableData = layNoPdfTableData;
    this.recyclerPdfTable = recyclerPdfTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_table_contents, parent, false);
    // Attaching after inflation requires a non-null parent; with a null parent this branch throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableContentsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If layNoPdfTableData is missing, the block is left at once and its name is reported even
    // when recyclerPdfTable is absent too.
    missingId: {
      id = R.id.layNoPdfTableData;
      LinearLayout layNoPdfTableData = ViewBindings.findChildViewById(rootView, id);
      if (layNoPdfTableData == null) {
        break missingId;
      }

      id = R.id.recyclerPdfTable;
      RecyclerView recyclerPdfTable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdfTable == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTableContentsBinding((ConstraintLayout) rootView, layNoPdfTableData,
          recyclerPdfTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
