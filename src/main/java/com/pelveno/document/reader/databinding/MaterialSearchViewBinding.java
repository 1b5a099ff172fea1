/*
 * Binds the material_search_view layout: a ConstraintLayout root, also exposed as laySearchBarPdf,
 * holding an EditText and two ImageViews. Both inflate overloads reach bind, which resolves the
 * three children in order. The binding is built only when all three are found; otherwise bind
 * throws with the missing id's name.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class MaterialSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearchPdfText;

  @NonNull
  public final ImageView imgSearchClose;

  @NonNull
  public final ImageView imgSearchPdf;

  @NonNull
  public final ConstraintLayout laySearchBarPdf;

  private MaterialSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearchPdfText, @NonNull ImageView imgSearchClose,
      @NonNull ImageView imgSearchPdf, @NonNull ConstraintLayout laySearchBarPdf) {
    this.rootView = rootView;
    this.editSearchPdfText = editSearchPdfText;
    this.imgSearchClose = imgSearchClose;
    this.imgSearchPdf = imgSearchPdf;
    this.laySearchBarPdf = laySearchBarPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for its layout params without attaching; addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.material_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSearchViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // Lookups run in the order editSearchPdfText, imgSearchClose, imgSearchPdf. A break at any
    // step leaves id on that view, so an absent imgSearchClose is reported even if imgSearchPdf is
    // absent too.
    missingId: {
      id = R.id.editSearchPdfText;
      EditText editSearchPdfText = ViewBindings.findChildViewById(rootView, id);
      if (editSearchPdfText == null) {
        break missingId;
      }

      id = R.id.imgSearchClose;
      ImageView imgSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClose == null) {
        break missingId;
      }

      id = R.id.imgSearchPdf;
      ImageView imgSearchPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchPdf == null) {
        break missingId;
      }

      // The root itself serves as laySearchBarPdf, because findChildViewById searches only its
      // descendants. The cast throws ClassCastException unless the root is a ConstraintLayout, and
      // it runs only after all three lookups have succeeded.
      ConstraintLayout laySearchBarPdf = (ConstraintLayout) rootView;

      return new MaterialSearchViewBinding((ConstraintLayout) rootView, editSearchPdfText,
          imgSearchClose, imgSearchPdf, laySearchBarPdf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
