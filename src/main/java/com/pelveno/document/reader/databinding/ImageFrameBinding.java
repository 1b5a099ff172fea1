/*
 * Binds the image_frame layout, a LinearLayout root holding a preference image view with the
 * platform icon ID. bind has a single lookup and reuses the root as iconFrame, so getRoot and
 * iconFrame return the same object.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.internal.PreferenceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ImageFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceImageView icon;

  @NonNull
  public final LinearLayout iconFrame;

  private ImageFrameBinding(@NonNull LinearLayout rootView, @NonNull PreferenceImageView icon,
      @NonNull LinearLayout iconFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFrame = iconFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    // The ID comes from android.R, not the app's R, so the child must carry the framework icon ID
    // to be found.
    PreferenceImageView icon = ViewBindings.findChildViewById(rootView, android.R.id.icon);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The frame is the root itself, taken with a cast instead of a lookup; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout iconFrame = (LinearLayout) rootView;

    return new ImageFrameBinding((LinearLayout) rootView, icon, iconFrame);
  }
}
