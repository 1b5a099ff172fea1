/*
 * Binds the activity_extract_texts_pages layout, whose root is a RelativeLayout, to typed fields:
 * a banner FrameLayout, a FloatingActionButton, an ImageView, a ProgressBar, an inner
 * RelativeLayout, a RecyclerView and a Toolbar. inflate builds the tree and passes its root to
 * bind. bind resolves the seven children in the order shown and constructs the holder only when
 * all of them are found, otherwise it throws for the first one that is absent.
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

public final class ActivityExtractTextsPagesBinding implements ViewBinding {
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
  public final RelativeLayout rLayInfoTapMoreOptions;

  @NonNull
  public final RecyclerView recycleOrganizePages;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExtractTextsPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull FloatingActionButton floatBtnSave,
      @NonNull ImageView imgTapClose, @NonNull ProgressBar progressOrganizePages,
      @NonNull RelativeLayout rLayInfoTapMoreOptions,
      @NonNull RecyclerView recycleOrganizePages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.floatBtnSave = floatBtnSave;
    this.imgTapClose = imgTapClose;
    this.progressOrganizePages = progressOrganizePages;
    this.rLayInfoTapMoreOptions = rLayInfoTapMoreOptions;
    this.recycleOrganizePages = recycleOrganizePages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractTextsPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractTextsPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. The parent, if
    // present, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_extract_texts_pages, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractTextsPagesBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, which lets the error path name the view that failed.
    int id;
    // A break from inside this block skips construction and lands on the exception below.
    missingId: {
      id = R.id.banner;
      // This lookup covers descendants of rootView but not rootView itself; a null result means no
      // such view exists.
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

      id = R.id.rLayInfoTapMoreOptions;
      RelativeLayout rLayInfoTapMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (rLayInfoTapMoreOptions == null) {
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

      // The cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new ActivityExtractTextsPagesBinding((RelativeLayout) rootView, banner,
          floatBtnSave, imgTapClose, progressOrganizePages, rLayInfoTapMoreOptions,
          recycleOrganizePages, toolbar);
    }
    // getResourceName yields the full name, such as "com.pelveno.document.reader:id/toolbar", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // If only toolbar were missing, the six earlier lookups would succeed, id would end as
    // R.id.toolbar, and the message would name it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
