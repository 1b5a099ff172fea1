/*
 * Binds the fragment_pdf_tools layout, rooted at a RelativeLayout, to two typed children: a
 * FrameLayout and a RecyclerView. Both inflate overloads end in bind, which returns a holder only
 * when both children exist beneath the root.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentPdfToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final RecyclerView recyclePdfTools;

  private FragmentPdfToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNative, @NonNull RecyclerView recyclePdfTools) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.recyclePdfTools = recyclePdfTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf_tools, parent, false);
    // Requires a non-null parent when true; the root was inflated unattached, so it is added here
    // exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If fl_native is absent the block exits before recyclePdfTools is looked up, so only the
    // first missing ID is reported even when both are gone.
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.recyclePdfTools;
      RecyclerView recyclePdfTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclePdfTools == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentPdfToolsBinding((RelativeLayout) rootView, flNative, recyclePdfTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
