/*
 * Gives typed access to the activity_file_browser layout: a LinearLayout root holding two
 * FrameLayouts, banner and framePdfFileList, and a Toolbar. inflate creates the tree and passes
 * its root to bind, which checks the three children in order and throws on the first one that is
 * absent.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityFileBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout framePdfFileList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFileBrowserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull FrameLayout framePdfFileList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.framePdfFileList = framePdfFileList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. Attaching is left to the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBrowserBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.framePdfFileList;
      FrameLayout framePdfFileList = ViewBindings.findChildViewById(rootView, id);
      if (framePdfFileList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This requires the bound view to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityFileBrowserBinding((LinearLayout) rootView, banner, framePdfFileList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported. With both framePdfFileList and toolbar absent, the block is
    // left at the framePdfFileList check, so only that id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
