/*
 * Declares the data-binding type for the item_gallery_camera layout and exposes its ImageView as
 * ivImage, while a concrete subclass supplies the binding behaviour. Every static inflate and bind
 * method ends in a ViewDataBinding helper keyed by R.layout.item_gallery_camera. The
 * non-deprecated overloads only supply DataBindingUtil's default component to their deprecated
 * counterparts. The class declares no bindable fields, so it has no setters.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mu.bruno.lib.R;

public abstract class ItemGalleryCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0.
   */
  protected ItemGalleryCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed by the
    // explicit type argument. When attachToParent is true, it attaches the root to parent.
    return ViewDataBinding.<ItemGalleryCameraBinding>inflateInternal(inflater, R.layout.item_gallery_camera, parent, attachToParent, component);
  }

  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryCameraBinding>inflateInternal(inflater, R.layout.item_gallery_camera, null, false, component);
  }

  /**
   * Expects a view inflated from item_gallery_camera, because the result of the protected bind is
   * cast to this type.
   */
  public static ItemGalleryCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGalleryCameraBinding)bind(component, view, R.layout.item_gallery_camera);
  }
}
