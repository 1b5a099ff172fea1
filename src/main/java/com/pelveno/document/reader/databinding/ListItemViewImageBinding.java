/*
 * Binds the list_item_view_image layout, a LinearLayout root with a single ImageView, imgMainPic.
 * inflate creates the tree, and bind resolves the one child, returning a binding or throwing if it
 * is absent.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ListItemViewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMainPic;

  private ListItemViewImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMainPic) {
    this.rootView = rootView;
    this.imgMainPic = imgMainPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching goes through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // With a single lookup, the exception below can only ever name R.id.imgMainPic.
    missingId: {
      id = R.id.imgMainPic;
      ImageView imgMainPic = ViewBindings.findChildViewById(rootView, id);
      if (imgMainPic == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException after the lookup has
      // passed.
      return new ListItemViewImageBinding((LinearLayout) rootView, imgMainPic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
