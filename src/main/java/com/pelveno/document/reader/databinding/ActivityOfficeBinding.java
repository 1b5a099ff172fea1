/*
 * Binds the activity_office layout to typed fields. The inflate methods build the view tree and
 * pass its root to bind, which finds the ten required children by id in order and hands them, with
 * the LinearLayout root, to the private constructor. A missing child stops binding with a
 * NullPointerException naming its resource, and a root of another class fails at the cast.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelveno.document.reader.R;

public final class ActivityOfficeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns. All fields are final, set once, and
   * non-null, because construction happens only after every lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final FrameLayout appbarMain;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewRoot;

  private ActivityOfficeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout appbarLayout, @NonNull FrameLayout appbarMain,
      @NonNull FrameLayout banner, @NonNull ImageButton btnBack, @NonNull ImageView imgBookmark,
      @NonNull ImageView imgMenu, @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarLayout = appbarLayout;
    this.appbarMain = appbarMain;
    this.banner = banner;
    this.btnBack = btnBack;
    this.imgBookmark = imgBookmark;
    this.imgMenu = imgMenu;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only for layout parameters. Attaching is done
   * afterwards with addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block with id still set to the failing identifier, so
    // the code after it knows which one to report. The first missing id in the order below is the
    // one reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      RelativeLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.appbar_main;
      FrameLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_bookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_root;
      FrameLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the cast assumes the layout's root element is a
      // LinearLayout.
      return new ActivityOfficeBinding((LinearLayout) rootView, appBar, appbarLayout, appbarMain,
          banner, btnBack, imgBookmark, imgMenu, progressBar, tvTitle, viewRoot);
    }
    // Converts the failing numeric id to a name such as com.pelveno.document.reader:id/img_menu.
    // The message then reads "Missing required view with ID:
    // com.pelveno.document.reader:id/img_menu" when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
