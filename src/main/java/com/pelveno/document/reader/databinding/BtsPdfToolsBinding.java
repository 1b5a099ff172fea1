/*
 * Holds typed references to the bts_pdf_tools layout: a CoordinatorLayout root with two images,
 * two text views for a file name and path, and ten LinearLayout rows for operations such as
 * compress, merge and split. inflate creates the view tree and passes it to bind. bind looks up
 * all fourteen children in a fixed order and builds the object only when every one is present.
 * Otherwise it throws, naming the first missing id. Callers read the public final fields directly
 * to fill in the texts or handle taps on the rows.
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

public final class BtsPdfToolsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * imgBookMarkPdf and imgFileType are both ImageViews, found under different ids.
   */
  @NonNull
  public final ImageView imgBookMarkPdf;

  @NonNull
  public final ImageView imgFileType;

  /**
   * This and the nine LinearLayout fields that follow share one type, so only their ids and the
   * order of the constructor arguments keep them apart.
   */
  @NonNull
  public final LinearLayout llCompress;

  @NonNull
  public final LinearLayout llEditMetadata;

  @NonNull
  public final LinearLayout llExtractImages;

  @NonNull
  public final LinearLayout llExtractText;

  @NonNull
  public final LinearLayout llImagesToPdf;

  @NonNull
  public final LinearLayout llMerge;

  @NonNull
  public final LinearLayout llOrganizePages;

  @NonNull
  public final LinearLayout llPdfToDocx;

  @NonNull
  public final LinearLayout llSaveAsPictures;

  @NonNull
  public final LinearLayout llSplit;

  /**
   * tvPdfFileName and tvPdfFilepath are both TextViews, so the constructor call must give them in
   * this order.
   */
  @NonNull
  public final TextView tvPdfFileName;

  @NonNull
  public final TextView tvPdfFilepath;

  /**
   * Ten arguments in a row are LinearLayouts, so passing two of them in the wrong order would
   * compile and quietly link a row to the wrong field; the call at the end of bind must match this
   * order exactly.
   */
  private BtsPdfToolsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBookMarkPdf, @NonNull ImageView imgFileType,
      @NonNull LinearLayout llCompress, @NonNull LinearLayout llEditMetadata,
      @NonNull LinearLayout llExtractImages, @NonNull LinearLayout llExtractText,
      @NonNull LinearLayout llImagesToPdf, @NonNull LinearLayout llMerge,
      @NonNull LinearLayout llOrganizePages, @NonNull LinearLayout llPdfToDocx,
      @NonNull LinearLayout llSaveAsPictures, @NonNull LinearLayout llSplit,
      @NonNull TextView tvPdfFileName, @NonNull TextView tvPdfFilepath) {
    this.rootView = rootView;
    this.imgBookMarkPdf = imgBookMarkPdf;
    this.imgFileType = imgFileType;
    this.llCompress = llCompress;
    this.llEditMetadata = llEditMetadata;
    this.llExtractImages = llExtractImages;
    this.llExtractText = llExtractText;
    this.llImagesToPdf = llImagesToPdf;
    this.llMerge = llMerge;
    this.llOrganizePages = llOrganizePages;
    this.llPdfToDocx = llPdfToDocx;
    this.llSaveAsPictures = llSaveAsPictures;
    this.llSplit = llSplit;
    this.tvPdfFileName = tvPdfFileName;
    this.tvPdfFilepath = tvPdfFilepath;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, so whoever adds it
   * later must supply suitable ones.
   */
  @NonNull
  public static BtsPdfToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsPdfToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the view is attached by addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bts_pdf_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsPdfToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break carries the id that was not found. If a
    // layout variant lacked only ll_split, the eleven lookups before it succeed, the search for
    // ll_split fails, and the two text views after it are never searched for.
    missingId: {
      // The resource ids mix camelCase and snake_case names, while the fields are all camelCase,
      // so each R.id constant must be written exactly as it appears here.
      id = R.id.imgBookMarkPdf;
      ImageView imgBookMarkPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMarkPdf == null) {
        break missingId;
      }

      id = R.id.img_file_type;
      ImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      id = R.id.ll_compress;
      LinearLayout llCompress = ViewBindings.findChildViewById(rootView, id);
      if (llCompress == null) {
        break missingId;
      }

      id = R.id.ll_edit_metadata;
      LinearLayout llEditMetadata = ViewBindings.findChildViewById(rootView, id);
      if (llEditMetadata == null) {
        break missingId;
      }

      id = R.id.ll_extract_images;
      LinearLayout llExtractImages = ViewBindings.findChildViewById(rootView, id);
      if (llExtractImages == null) {
        break missingId;
      }

      id = R.id.ll_extract_text;
      LinearLayout llExtractText = ViewBindings.findChildViewById(rootView, id);
      if (llExtractText == null) {
        break missingId;
      }

      id = R.id.ll_images_to_pdf;
      LinearLayout llImagesToPdf = ViewBindings.findChildViewById(rootView, id);
      if (llImagesToPdf == null) {
        break missingId;
      }

      id = R.id.ll_merge;
      LinearLayout llMerge = ViewBindings.findChildViewById(rootView, id);
      if (llMerge == null) {
        break missingId;
      }

      id = R.id.ll_organize_pages;
      LinearLayout llOrganizePages = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizePages == null) {
        break missingId;
      }

      id = R.id.ll_pdf_to_docx;
      LinearLayout llPdfToDocx = ViewBindings.findChildViewById(rootView, id);
      if (llPdfToDocx == null) {
        break missingId;
      }

      id = R.id.ll_save_as_pictures;
      LinearLayout llSaveAsPictures = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAsPictures == null) {
        break missingId;
      }

      id = R.id.ll_split;
      LinearLayout llSplit = ViewBindings.findChildViewById(rootView, id);
      if (llSplit == null) {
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

      // The cast throws ClassCastException if bind is given a view that is not a
      // CoordinatorLayout.
      return new BtsPdfToolsBinding((CoordinatorLayout) rootView, imgBookMarkPdf, imgFileType,
          llCompress, llEditMetadata, llExtractImages, llExtractText, llImagesToPdf, llMerge,
          llOrganizePages, llPdfToDocx, llSaveAsPictures, llSplit, tvPdfFileName, tvPdfFilepath);
    }
    // Turns the id of the first missing view into its resource name, so the message shows which of
    // the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
