/*
 * Wraps the inflated item_preview_image layout, a ConstraintLayout root holding a PhotoView and a
 * ShimmerFrameLayout. inflate builds the layout without attaching it, adds the root to the parent
 * when asked, and hands it to bind, which looks up both children by id. layoutImg is the root
 * itself rather than a separate child, so rootView and layoutImg refer to the same object. A
 * missing child makes bind throw a NullPointerException naming the absent id.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;

import mu.bruno.lib.R;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imgView;

  /**
   * Refers to the same object as rootView, since bind fills it with the root.
   */
  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final ShimmerFrameLayout layoutLoading;

  private ItemPreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView imgView,
      @NonNull ConstraintLayout layoutImg, @NonNull ShimmerFrameLayout layoutLoading) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.layoutImg = layoutImg;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation derive layout params from it, while the actual attaching
    // happens separately below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img_view;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Uses the root directly with no lookup, so this step cannot take the missing-view path. The
      // cast fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutImg = (ConstraintLayout) rootView;

      id = R.id.layout_loading;
      ShimmerFrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      return new ItemPreviewImageBinding((ConstraintLayout) rootView, imgView, layoutImg,
          layoutLoading);
    }
    // Turns the id that failed its lookup into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
