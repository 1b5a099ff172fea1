/*
 * Binds the progress_loading layout, whose root is a RelativeLayout holding one required
 * LottieAnimationView. inflate creates the layout, and bind looks that view up and stores it with
 * the root.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveno.document.reader.R;

public final class ProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView laLoading;

  private ProgressLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView laLoading) {
    this.rootView = rootView;
    this.laLoading = laLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the block still sets id first, so an absent la_loading breaks out with
    // its id for the exception. A root that is not a RelativeLayout fails at the cast, but only
    // after la_loading is found.
    missingId: {
      id = R.id.la_loading;
      LottieAnimationView laLoading = ViewBindings.findChildViewById(rootView, id);
      if (laLoading == null) {
        break missingId;
      }

      return new ProgressLoadingBinding((RelativeLayout) rootView, laLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
