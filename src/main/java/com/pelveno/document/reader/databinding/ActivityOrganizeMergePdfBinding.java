/*
 * Binds the activity_organize_merge_pdf layout to typed references to its RelativeLayout root and
 * seven children. inflate creates the tree, bind finds each required id in order, and the private
 * constructor stores what bind found. The progress bar here is looked up as progressMergePdf,
 * while the list uses the recycleOrganizePages id.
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

public final class ActivityOrganizeMergePdfBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns. Every final field below is non-null once
   * construction has happened, since bind throws before constructing on any missing id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FloatingActionButton floatBtnSave;

  @NonNull
  public final ImageView imgTapClose;

  @NonNull
  public final ProgressBar progressMergePdf;

  @NonNull
  public final RelativeLayout rLayTapMoreOptions;

  @NonNull
  public final RecyclerView recycleOrganizePages;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOrganizeMergePdfBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull FloatingActionButton floatBtnSave,
      @NonNull ImageView imgTapClose, @NonNull ProgressBar progressMergePdf,
      @NonNull RelativeLayout rLayTapMoreOptions, @NonNull RecyclerView recycleOrganizePages,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.floatBtnSave = floatBtnSave;
    this.imgTapClose = imgTapClose;
    this.progressMergePdf = progressMergePdf;
    this.rLayTapMoreOptions = rLayTapMoreOptions;
    this.recycleOrganizePages = recycleOrganizePages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against,
   * then binds the result.
   */
  @NonNull
  public static ActivityOrganizeMergePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only borrows the parent for layout parameters.
    // The root is added afterwards only if attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_organize_merge_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeMergePdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.floatBtnSave;
      FloatingActionButton floatBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (floatBtnSave == null) {
        break missingId;
      }

      id = R.id.imgTapClose;
      ImageView imgTapClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTapClose == null) {
        break missingId;
      }

      // Each lookup returns null when the id is absent under rootView. The null check then breaks
      // out with id still naming this step, so later lookups are skipped.
      id = R.id.progressMergePdf;
      ProgressBar progressMergePdf = ViewBindings.findChildViewById(rootView, id);
      if (progressMergePdf == null) {
        break missingId;
      }

      id = R.id.rLayTapMoreOptions;
      RelativeLayout rLayTapMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (rLayTapMoreOptions == null) {
        break missingId;
      }

      id = R.id.recycleOrganizePages;
      RecyclerView recycleOrganizePages = ViewBindings.findChildViewById(rootView, id);
      if (recycleOrganizePages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOrganizeMergePdfBinding((RelativeLayout) rootView, banner, floatBtnSave,
          imgTapClose, progressMergePdf, rLayTapMoreOptions, recycleOrganizePages, toolbar);
    }
    // For a missing toolbar, the last lookup, this yields com.pelveno.document.reader:id/toolbar,
    // and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
