/*
 * Holds typed references to the views of the activity_view_images layout: a RelativeLayout root
 * with a banner frame, a progress bar, a RecyclerView and a Toolbar inside it. Callers can inflate
 * the layout, which passes the new view on to bind, or call bind on a view they already have. bind
 * looks up each child by id and builds the object only if all four are found.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityViewImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ProgressBar progressViewImage;

  @NonNull
  public final RecyclerView recycleViewPdfImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, so every instance has all four fields set, and the fields
   * are final.
   */
  private ActivityViewImagesBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout banner,
      @NonNull ProgressBar progressViewImage, @NonNull RecyclerView recycleViewPdfImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.progressViewImage = progressViewImage;
    this.recycleViewPdfImage = recycleViewPdfImage;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent without adding the view to it; the addView below attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.activity_view_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so a break leaves id naming the first view
    // in this order that is missing. For example, if only the toolbar is absent, the three views
    // found before it are dropped and id ends as R.id.toolbar.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.progressViewImage;
      ProgressBar progressViewImage = ViewBindings.findChildViewById(rootView, id);
      if (progressViewImage == null) {
        break missingId;
      }

      id = R.id.recycleViewPdfImage;
      RecyclerView recycleViewPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPdfImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityViewImagesBinding((RelativeLayout) rootView, banner, progressViewImage,
          recycleViewPdfImage, toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
