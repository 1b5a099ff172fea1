/*
 * Binds the pdf_view_dialog layout to typed fields: inflate creates that layout and passes its
 * root to bind. bind checks twenty-three required descendants by id, in field order, and hands
 * them with the root to the private constructor. An absent id stops binding with a
 * NullPointerException naming that id, and a descendant of the wrong type fails with
 * ClassCastException. So a binding that exists holds every view with its declared type, and
 * callers read the views through the public final fields and the root through getRoot.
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

public final class PdfViewDialogBinding implements ViewBinding {
  /**
   * Same object as bottomDialog; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root rather than from a lookup, so it is the same LinearLayout as rootView. Any
   * change made through it, such as visibility, also applies to the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout bottomDialog;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgConvert;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgJump;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPageByPage;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnlBookmark;

  @NonNull
  public final LinearLayout lnlConvert;

  @NonNull
  public final LinearLayout lnlGotoPage;

  @NonNull
  public final LinearLayout lnlHorizontalView;

  @NonNull
  public final LinearLayout lnlPageByPage;

  @NonNull
  public final RelativeLayout rllDetail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvPageByPage;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Arguments follow field order. With this many parameters of the same type, swapping two
   * LinearLayouts or TextViews would still compile, so any edit must keep this order matched to
   * the call in bind.
   */
  private PdfViewDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomDialog,
      @NonNull ImageView imgBookmark, @NonNull ImageView imgConvert, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgJump, @NonNull ImageView imgLogo, @NonNull ImageView imgPageByPage,
      @NonNull View line, @NonNull LinearLayout lnlBookmark, @NonNull LinearLayout lnlConvert,
      @NonNull LinearLayout lnlGotoPage, @NonNull LinearLayout lnlHorizontalView,
      @NonNull LinearLayout lnlPageByPage, @NonNull RelativeLayout rllDetail,
      @NonNull TextView textView2, @NonNull TextView tvBookmark, @NonNull TextView tvConvert,
      @NonNull TextView tvDate, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvHorizontal, @NonNull TextView tvPageByPage, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bottomDialog = bottomDialog;
    this.imgBookmark = imgBookmark;
    this.imgConvert = imgConvert;
    this.imgHorizontal = imgHorizontal;
    this.imgJump = imgJump;
    this.imgLogo = imgLogo;
    this.imgPageByPage = imgPageByPage;
    this.line = line;
    this.lnlBookmark = lnlBookmark;
    this.lnlConvert = lnlConvert;
    this.lnlGotoPage = lnlGotoPage;
    this.lnlHorizontalView = lnlHorizontalView;
    this.lnlPageByPage = lnlPageByPage;
    this.rllDetail = rllDetail;
    this.textView2 = textView2;
    this.tvBookmark = tvBookmark;
    this.tvConvert = tvConvert;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvHorizontal = tvHorizontal;
    this.tvPageByPage = tvPageByPage;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below attaches instead
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so breaking on a null leaves id at the absent view.
    // Searching stops there, so only one absent view is reported per call even if several are
    // absent.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check can run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // ViewBindings.findChildViewById looks only inside the root's children, so an id carried by
      // the root itself would not be found by these lookups.
      id = R.id.img_bookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_convert;
      ImageView imgConvert = ViewBindings.findChildViewById(rootView, id);
      if (imgConvert == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_jump;
      ImageView imgJump = ViewBindings.findChildViewById(rootView, id);
      if (imgJump == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_page_by_page;
      ImageView imgPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (imgPageByPage == null) {
        break missingId;
      }

      // line, view1 and view2 are looked up as plain View, so any view type with these ids passes
      // the check, and callers get only View methods without a cast.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnl_bookmark;
      LinearLayout lnlBookmark = ViewBindings.findChildViewById(rootView, id);
      if (lnlBookmark == null) {
        break missingId;
      }

      id = R.id.lnl_convert;
      LinearLayout lnlConvert = ViewBindings.findChildViewById(rootView, id);
      if (lnlConvert == null) {
        break missingId;
      }

      id = R.id.lnl_goto_page;
      LinearLayout lnlGotoPage = ViewBindings.findChildViewById(rootView, id);
      if (lnlGotoPage == null) {
        break missingId;
      }

      id = R.id.lnl_horizontal_view;
      LinearLayout lnlHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (lnlHorizontalView == null) {
        break missingId;
      }

      id = R.id.lnl_page_by_page;
      LinearLayout lnlPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (lnlPageByPage == null) {
        break missingId;
      }

      // The generic lookup returns its result unchecked, so a view with id rll_detail that is not
      // a RelativeLayout throws ClassCastException at this assignment rather than breaking out.
      id = R.id.rll_detail;
      RelativeLayout rllDetail = ViewBindings.findChildViewById(rootView, id);
      if (rllDetail == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bookmark;
      TextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_horizontal;
      TextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_page_by_page;
      TextView tvPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPageByPage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling rootView and bottomDialog; the remaining arguments
      // follow the lookup order.
      return new PdfViewDialogBinding(rootView_, rootView_, imgBookmark, imgConvert, imgHorizontal,
          imgJump, imgLogo, imgPageByPage, line, lnlBookmark, lnlConvert, lnlGotoPage,
          lnlHorizontalView, lnlPageByPage, rllDetail, textView2, tvBookmark, tvConvert, tvDate,
          tvFileName, tvFileSize, tvHorizontal, tvPageByPage, view1, view2);
    }
    // getResourceName renders the recorded id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
