/*
 * Wraps the inflated item_captured_image layout, a RelativeLayout root holding a
 * CroppableImageView and a FrameLayout, and exposes those two children as final fields. Both
 * inflate overloads inflate the layout without attaching it, add the root to the parent only when
 * asked, and then pass it to bind. bind looks up each child by id and builds the instance. If a
 * child is absent, bind throws a NullPointerException that names the missing resource, and a root
 * that is not a RelativeLayout fails the cast.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.bruno.lib.R;
import mu.bruno.lib.docscanner.widgets.CroppableImageView;

public final class ItemCapturedImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CroppableImageView itemCapturedImageCropableImageView;

  @NonNull
  public final FrameLayout itemCapturedImageHolderLayout;

  private ItemCapturedImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CroppableImageView itemCapturedImageCropableImageView,
      @NonNull FrameLayout itemCapturedImageHolderLayout) {
    this.rootView = rootView;
    this.itemCapturedImageCropableImageView = itemCapturedImageCropableImageView;
    this.itemCapturedImageHolderLayout = itemCapturedImageHolderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so addView below is the
    // only step that attaches. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_captured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapturedImageBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the id that failed, while the return inside skips the throw entirely.
    missingId: {
      id = R.id.item_captured_image_cropable_image_view;
      CroppableImageView itemCapturedImageCropableImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCapturedImageCropableImageView == null) {
        break missingId;
      }

      id = R.id.item_captured_image_holder_layout;
      FrameLayout itemCapturedImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCapturedImageHolderLayout == null) {
        break missingId;
      }

      return new ItemCapturedImageBinding((RelativeLayout) rootView, itemCapturedImageCropableImageView,
          itemCapturedImageHolderLayout);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
