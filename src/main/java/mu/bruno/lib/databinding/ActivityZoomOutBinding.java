/*
 * Data binding for the activity_zoom_out layout, which exposes a single GestureImageView, ivMedia,
 * and has no bindable variables. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, either against a given parent or as a detached tree. The bind overloads
 * wrap a view that is already inflated. The overloads without a component supply DataBindingUtil's
 * default component.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;

import mu.bruno.lib.R;

public abstract class ActivityZoomOutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view from the tree this
   * binding was created for.
   */
  @NonNull
  public final GestureImageView ivMedia;

  protected ActivityZoomOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureImageView ivMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
  }

  @NonNull
  public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZoomOutBinding>inflateInternal(inflater, R.layout.activity_zoom_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and does no attachment, so the returned root has to be added to a view tree
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZoomOutBinding>inflateInternal(inflater, R.layout.activity_zoom_out, null, false, component);
  }

  public static ActivityZoomOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZoomOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZoomOutBinding)bind(component, view, R.layout.activity_zoom_out);
  }
}
