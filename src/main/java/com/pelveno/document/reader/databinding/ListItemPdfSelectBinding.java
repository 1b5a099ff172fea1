/*
 * Wraps the list_item_pdf_select layout, whose LinearLayout root is exposed both by getRoot and as
 * layPdfItemMain, along with three text views and a RelativeLayout found beneath it. inflate
 * builds the view tree and hands it to bind. bind performs the lookups and either returns a
 * binding with every field set or throws, naming the first child it could not find.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ListItemPdfSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layPdfItemMain;

  @NonNull
  public final RelativeLayout rlayPdfSelected;

  @NonNull
  public final TextView tvPdfModifiedTime;

  @NonNull
  public final TextView tvPdfSize;

  @NonNull
  public final TextView tvPdfTitle;

  private ListItemPdfSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layPdfItemMain, @NonNull RelativeLayout rlayPdfSelected,
      @NonNull TextView tvPdfModifiedTime, @NonNull TextView tvPdfSize,
      @NonNull TextView tvPdfTitle) {
    this.rootView = rootView;
    this.layPdfItemMain = layPdfItemMain;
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
  public static ListItemPdfSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPdfSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_pdf_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPdfSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      // layPdfItemMain is the root itself, so it needs no lookup or null check; findChildViewById
      // searches only the root's descendants. This cast and the one in the constructor call both
      // require a LinearLayout root.
      LinearLayout layPdfItemMain = (LinearLayout) rootView;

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

      return new ListItemPdfSelectBinding((LinearLayout) rootView, layPdfItemMain,
          rlayPdfSelected, tvPdfModifiedTime, tvPdfSize, tvPdfTitle);
    }
    // Reached only after a break, with id naming the view that was missing; for example, it is
    // R.id.tvPdfSize if rlayPdfSelected and tvPdfModifiedTime were found but tvPdfSize was not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
