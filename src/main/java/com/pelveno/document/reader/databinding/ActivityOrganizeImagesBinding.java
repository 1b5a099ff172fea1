/*
 * Binds the activity_organize_images layout, whose root is a RelativeLayout, to seven typed child
 * references. inflate builds the tree and delegates to bind. bind checks each id in turn and
 * either constructs the binding or throws a NullPointerException naming the first id not found.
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

public final class ActivityOrganizeImagesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the incoming root to that
   * class, so a layout with another root element fails with ClassCastException.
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
  public final ProgressBar progressOrganizePages;

  @NonNull
  public final RelativeLayout rLayTapMoreOptions;

  @NonNull
  public final RecyclerView recycleOrganizePages;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind after every lookup has returned a view, so the stored
   * references never need null checks.
   */
  private ActivityOrganizeImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull FloatingActionButton floatBtnSave,
      @NonNull ImageView imgTapClose, @NonNull ProgressBar progressOrganizePages,
      @NonNull RelativeLayout rLayTapMoreOptions, @NonNull RecyclerView recycleOrganizePages,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.floatBtnSave = floatBtnSave;
    this.imgTapClose = imgTapClose;
    this.progressOrganizePages = progressOrganizePages;
    this.rLayTapMoreOptions = rLayTapMoreOptions;
    this.recycleOrganizePages = recycleOrganizePages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attach is false lets the inflater apply the parent's layout parameters to
   * the root without adding it. The explicit addView then attaches it, and that call needs parent
   * to be non-null.
   */
  @NonNull
  public static ActivityOrganizeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_organize_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup leaves this block through break, with id holding the failing
    // identifier. For example, if imgTapClose is absent, banner and floatBtnSave are found, the
    // third lookup breaks out, and the later four are never searched.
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

      id = R.id.progressOrganizePages;
      ProgressBar progressOrganizePages = ViewBindings.findChildViewById(rootView, id);
      if (progressOrganizePages == null) {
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

      return new ActivityOrganizeImagesBinding((RelativeLayout) rootView, banner, floatBtnSave,
          imgTapClose, progressOrganizePages, rLayTapMoreOptions, recycleOrganizePages, toolbar);
    }
    // Looks up the resource name for the id left by the failed lookup, giving the readable
    // package:type/entry text used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
