/*
 * Binds the activity_handle_file layout, a RelativeLayout root holding a CardView (cv_icon) and a
 * ProgressBar, to two public fields. inflate inflates the layout and delegates to bind, which
 * requires both children to be present.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityHandleFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ProgressBar progress;

  private ActivityHandleFileBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvIcon,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout root. The parent, if given, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_handle_file, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleFileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivityHandleFileBinding((RelativeLayout) rootView, cvIcon, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If cv_icon is found but progress is not, id is R.id.progress and the message names that
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
