/*
 * Inflates or wraps the list_item_pdf_grid layout and keeps typed references to its LinearLayout
 * root and eight child views, so callers read views through fields instead of repeated lookups.
 * Both inflate overloads end in bind, which looks up each child once. The object is built only
 * when every lookup succeeds, so each public field is non-null for the life of the binding.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ListItemPdfGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFileType;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgPdfImage;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout rLayPdf;

  @NonNull
  public final TextView tvLastPdfModified;

  @NonNull
  public final TextView tvPdfSize;

  @NonNull
  public final TextView tvPdfTitle;

  private ListItemPdfGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFileType,
      @NonNull ImageView imgMenu, @NonNull ImageView imgPdfImage, @NonNull ImageView imgStar,
      @NonNull RelativeLayout rLayPdf, @NonNull TextView tvLastPdfModified,
      @NonNull TextView tvPdfSize, @NonNull TextView tvPdfTitle) {
    this.rootView = rootView;
    this.imgFileType = imgFileType;
    this.imgMenu = imgMenu;
    this.imgPdfImage = imgPdfImage;
    this.imgStar = imgStar;
    this.rLayPdf = rLayPdf;
    this.tvLastPdfModified = tvLastPdfModified;
    this.tvPdfSize = tvPdfSize;
    this.tvPdfTitle = tvPdfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ListItemPdfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPdfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while any attaching is done by addView below; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_pdf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPdfGridBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and landing on
    // the throw, with id still holding the id that failed. Lookups run in field order, so if both
    // imgMenu and imgStar are absent, only imgMenu is reported.
    missingId: {
      id = R.id.img_file_type;
      ImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgPdfImage;
      ImageView imgPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfImage == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.rLayPdf;
      RelativeLayout rLayPdf = ViewBindings.findChildViewById(rootView, id);
      if (rLayPdf == null) {
        break missingId;
      }

      id = R.id.tvLastPdfModified;
      TextView tvLastPdfModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPdfModified == null) {
        break missingId;
      }

      id = R.id.tvPdfSize;
      TextView tvPdfSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfSize == null) {
        break missingId;
      }

      id = R.id.tvPdfTitle;
      TextView tvPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ListItemPdfGridBinding((LinearLayout) rootView, imgFileType, imgMenu, imgPdfImage,
          imgStar, rLayPdf, tvLastPdfModified, tvPdfSize, tvPdfTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing imgMenu
    // gives a message ending in id/imgMenu.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
