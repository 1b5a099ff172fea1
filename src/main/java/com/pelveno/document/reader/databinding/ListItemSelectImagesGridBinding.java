/*
 * Binds the list_item_select_images_grid layout, whose root is a CardView holding an ImageView and
 * a LinearLayout. inflate creates the tree and passes it to bind, which finds the two children and
 * returns a binding only when both exist.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ListItemSelectImagesGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgThumbPdf;

  @NonNull
  public final LinearLayout laySelectedPhoto;

  private ListItemSelectImagesGridBinding(@NonNull CardView rootView,
      @NonNull ImageView imgThumbPdf, @NonNull LinearLayout laySelectedPhoto) {
    this.rootView = rootView;
    this.imgThumbPdf = imgThumbPdf;
    this.laySelectedPhoto = laySelectedPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is left to addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_select_images_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectImagesGridBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // If imgThumbPdf is missing, the break leaves id at R.id.imgThumbPdf and laySelectedPhoto is
    // never looked up.
    missingId: {
      id = R.id.imgThumbPdf;
      ImageView imgThumbPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbPdf == null) {
        break missingId;
      }

      id = R.id.laySelectedPhoto;
      LinearLayout laySelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (laySelectedPhoto == null) {
        break missingId;
      }

      // The cast requires the given root to be a CardView; any other type throws
      // ClassCastException even though both children were found.
      return new ListItemSelectImagesGridBinding((CardView) rootView, imgThumbPdf, laySelectedPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
