/*
 * Binds the fragment_bottom_sheet_dialog layout, a CoordinatorLayout root with two ImageViews,
 * seven LinearLayouts and two TextViews, to eleven typed final fields. Both inflate overloads
 * build the tree from R.layout.fragment_bottom_sheet_dialog and pass it to bind. bind also works
 * on a tree the caller already has. It looks up each of the eleven children in a fixed order and
 * calls the private constructor only if all are found, so a returned binding never holds a null
 * view. The first absent child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBookMarkPdf;

  @NonNull
  public final ImageView imgFileType;

  @NonNull
  public final LinearLayout layPdfDelete;

  @NonNull
  public final LinearLayout layPdfPrint;

  @NonNull
  public final LinearLayout layPdfReader;

  @NonNull
  public final LinearLayout layPdfSaveLocation;

  @NonNull
  public final LinearLayout layRenamePdf;

  @NonNull
  public final LinearLayout laySharePdf;

  @NonNull
  public final LinearLayout laySharePdfPicture;

  @NonNull
  public final TextView tvPdfFileName;

  @NonNull
  public final TextView tvPdfFilepath;

  /**
   * The argument order must match the order of the public fields it fills. Two arguments of the
   * same type swapped by position would still compile and would bind the wrong views.
   */
  private FragmentBottomSheetDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBookMarkPdf, @NonNull ImageView imgFileType,
      @NonNull LinearLayout layPdfDelete, @NonNull LinearLayout layPdfPrint,
      @NonNull LinearLayout layPdfReader, @NonNull LinearLayout layPdfSaveLocation,
      @NonNull LinearLayout layRenamePdf, @NonNull LinearLayout laySharePdf,
      @NonNull LinearLayout laySharePdfPicture, @NonNull TextView tvPdfFileName,
      @NonNull TextView tvPdfFilepath) {
    this.rootView = rootView;
    this.imgBookMarkPdf = imgBookMarkPdf;
    this.imgFileType = imgFileType;
    this.layPdfDelete = layPdfDelete;
    this.layPdfPrint = layPdfPrint;
    this.layPdfReader = layPdfReader;
    this.layPdfSaveLocation = layPdfSaveLocation;
    this.layRenamePdf = layRenamePdf;
    this.laySharePdf = laySharePdf;
    this.laySharePdfPicture = laySharePdfPicture;
    this.tvPdfFileName = tvPdfFileName;
    this.tvPdfFilepath = tvPdfFilepath;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as the one-argument inflate passes, is only valid together with
    // attachToParent false.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the constructor takes its arguments. If the first eight are
    // found but laySharePdfPicture is not, id is R.id.laySharePdfPicture when the block exits, so
    // the last two TextViews are never searched and the message names laySharePdfPicture.
    missingId: {
      id = R.id.imgBookMarkPdf;
      ImageView imgBookMarkPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMarkPdf == null) {
        break missingId;
      }

      // This field is bound from the ID img_file_type, whose style differs from the camelCase IDs
      // around it. Renaming the ID in the layout requires changing this line too.
      id = R.id.img_file_type;
      ImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      id = R.id.layPdfDelete;
      LinearLayout layPdfDelete = ViewBindings.findChildViewById(rootView, id);
      if (layPdfDelete == null) {
        break missingId;
      }

      id = R.id.layPdfPrint;
      LinearLayout layPdfPrint = ViewBindings.findChildViewById(rootView, id);
      if (layPdfPrint == null) {
        break missingId;
      }

      id = R.id.layPdfReader;
      LinearLayout layPdfReader = ViewBindings.findChildViewById(rootView, id);
      if (layPdfReader == null) {
        break missingId;
      }

      id = R.id.layPdfSaveLocation;
      LinearLayout layPdfSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (layPdfSaveLocation == null) {
        break missingId;
      }

      id = R.id.layRenamePdf;
      LinearLayout layRenamePdf = ViewBindings.findChildViewById(rootView, id);
      if (layRenamePdf == null) {
        break missingId;
      }

      id = R.id.laySharePdf;
      LinearLayout laySharePdf = ViewBindings.findChildViewById(rootView, id);
      if (laySharePdf == null) {
        break missingId;
      }

      id = R.id.laySharePdfPicture;
      LinearLayout laySharePdfPicture = ViewBindings.findChildViewById(rootView, id);
      if (laySharePdfPicture == null) {
        break missingId;
      }

      id = R.id.tvPdfFileName;
      TextView tvPdfFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfFileName == null) {
        break missingId;
      }

      id = R.id.tvPdfFilepath;
      TextView tvPdfFilepath = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfFilepath == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after all eleven lookups. A root of another type fails
      // with ClassCastException even when every child exists.
      return new FragmentBottomSheetDialogBinding((CoordinatorLayout) rootView, imgBookMarkPdf,
          imgFileType, layPdfDelete, layPdfPrint, layPdfReader, layPdfSaveLocation, layRenamePdf,
          laySharePdf, laySharePdfPicture, tvPdfFileName, tvPdfFilepath);
    }
    // id is never reassigned after the failed lookup, so this resolves exactly the ID that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
