/*
 * Binds the views of the activity_scan layout to typed fields. Each inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by id and either returns
 * a binding holding them or throws, naming the first one that is absent. The root must be a
 * RelativeLayout, because bind casts it and exposes it both as the root and as the main field. All
 * fields are final and set once in the private constructor, so a binding always reflects the tree
 * it was built from.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.bruno.lib.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView paperRect;

  @NonNull
  public final ImageView shut;

  @NonNull
  public final SurfaceView surface;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gallery,
      @NonNull RelativeLayout main, @NonNull ImageView paperRect, @NonNull ImageView shut,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.main = main;
    this.paperRect = paperRect;
    this.shut = shut;
    this.surface = surface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards still lets a non-null
    // parent supply the layout params. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // main needs no lookup because the root view itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.paper_rect;
      ImageView paperRect = ViewBindings.findChildViewById(rootView, id);
      if (paperRect == null) {
        break missingId;
      }

      id = R.id.shut;
      ImageView shut = ViewBindings.findChildViewById(rootView, id);
      if (shut == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new ActivityScanBinding((RelativeLayout) rootView, gallery, main, paperRect, shut,
          surface);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message,
    // for example the entry for R.id.shut when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
