/*
 * Binds the list_item_pdf_select_grid layout: a LinearLayout root, also exposed as layPdfItemMain,
 * holding an image, a second LinearLayout, a RelativeLayout and three text views. Both inflate
 * overloads lead into bind, which resolves the children one at a time in a fixed order. The
 * binding is constructed only if none is missing; otherwise bind throws a NullPointerException
 * naming the first absent id.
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

public final class ListItemPdfSelectGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPdfSelectedPhoto;

  @NonNull
  public final LinearLayout layPdfItemMain;

  @NonNull
  public final LinearLayout laySelectedItemHyLight;

  @NonNull
  public final RelativeLayout rlayPdfSelected;

  @NonNull
  public final TextView tvPdfModifiedTime;

  @NonNull
  public final TextView tvPdfSize;

  @NonNull
  public final TextView tvPdfTitle;

  private ListItemPdfSelectGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPdfSelectedPhoto, @NonNull LinearLayout layPdfItemMain,
      @NonNull LinearLayout laySelectedItemHyLight, @NonNull RelativeLayout rlayPdfSelected,
      @NonNull TextView tvPdfModifiedTime, @NonNull TextView tvPdfSize,
      @NonNull TextView tvPdfTitle) {
    this.rootView = rootView;
    this.imgPdfSelectedPhoto = imgPdfSelectedPhoto;
    this.layPdfItemMain = layPdfItemMain;
    this.laySelectedItemHyLight = laySelectedItemHyLight;
    this.rlayPdfSelected = rlayPdfSelected;
    this.tvPdfModifiedTime = tvPdfModifiedTime;
    this.tvPdfSize = tvPdfSize;
    this.tvPdfTitle = tvPdfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPdfSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPdfSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach to it; addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pdf_select_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPdfSelectGridBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // The first failing lookup breaks here with id still set. If imgPdfSelectedPhoto is present
    // but laySelectedItemHyLight is not, id is R.id.laySelectedItemHyLight and the remaining
    // lookups never run.
    missingId: {
      id = R.id.imgPdfSelectedPhoto;
      ImageView imgPdfSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfSelectedPhoto == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById only searches
      // descendants. The cast throws ClassCastException for a root of another type, and it runs
      // after the imgPdfSelectedPhoto lookup but before the rest.
      LinearLayout layPdfItemMain = (LinearLayout) rootView;

      id = R.id.laySelectedItemHyLight;
      LinearLayout laySelectedItemHyLight = ViewBindings.findChildViewById(rootView, id);
      if (laySelectedItemHyLight == null) {
        break missingId;
      }

      id = R.id.rlayPdfSelected;
      RelativeLayout rlayPdfSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlayPdfSelected == null) {
        break missingId;
      }

      id = R.id.tvPdfModifiedTime;
      TextView tvPdfModifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfModifiedTime == null) {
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

      // All six lookups succeeded here, so every field passed in is non-null; the root and
      // layPdfItemMain refer to the same view.
      return new ListItemPdfSelectGridBinding((LinearLayout) rootView, imgPdfSelectedPhoto,
          layPdfItemMain, laySelectedItemHyLight, rlayPdfSelected, tvPdfModifiedTime, tvPdfSize,
          tvPdfTitle);
    }
    // A missing view is reported as an exception rather than a null binding; getResourceName
    // supplies the readable name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
