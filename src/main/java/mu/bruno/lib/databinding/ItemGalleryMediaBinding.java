/*
 * Declares the data-binding type for the item_gallery_media layout, exposing a RoundedImageView
 * and a FrameLayout plus seven bindable values for one media entry. Those values are the media
 * item, its selected state and number, the select type, the zoom and duration flags, and the
 * duration text. Each value has a concrete getter that reads its protected field and an abstract
 * setter that a subclass must implement. The static inflate and bind methods resolve to
 * ViewDataBinding helpers keyed by R.layout.item_gallery_media, with the non-deprecated overloads
 * passing the default component.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mu.bruno.lib.R;
import mu.bruno.lib.docscanner.roundimg.RoundedImageView;
import mu.bruno.lib.imagepicker.builder.type.SelectType;
import mu.bruno.lib.imagepicker.model.Media;

public abstract class ItemGalleryMediaBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final FrameLayout viewZoomOut;

  /**
   * The bindable fields are protected so the implementing subclass can assign them, while the
   * getters here only read them.
   */
  @Bindable
  protected Media mMedia;

  @Bindable
  protected boolean mIsSelected;

  /**
   * Holds 0 until setSelectedNumber is called, just as the boolean flags hold false and the object
   * fields hold null.
   */
  @Bindable
  protected int mSelectedNumber;

  @Bindable
  protected SelectType mSelectType;

  @Bindable
  protected boolean mShowZoom;

  @Bindable
  protected boolean mShowDuration;

  @Bindable
  protected String mDuration;

  protected ItemGalleryMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, FrameLayout viewZoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.viewZoomOut = viewZoomOut;
  }

  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setSelectedNumber(int selectedNumber);

  public int getSelectedNumber() {
    return mSelectedNumber;
  }

  public abstract void setSelectType(@Nullable SelectType selectType);

  @Nullable
  public SelectType getSelectType() {
    return mSelectType;
  }

  public abstract void setShowZoom(boolean showZoom);

  public boolean getShowZoom() {
    return mShowZoom;
  }

  public abstract void setShowDuration(boolean showDuration);

  public boolean getShowDuration() {
    return mShowDuration;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, attaching the root to
    // parent when attachToParent is true.
    return ViewDataBinding.<ItemGalleryMediaBinding>inflateInternal(inflater, R.layout.item_gallery_media, parent, attachToParent, component);
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryMediaBinding>inflateInternal(inflater, R.layout.item_gallery_media, null, false, component);
  }

  /**
   * Expects a view inflated from item_gallery_media, because the protected bind result is cast to
   * this type.
   */
  public static ItemGalleryMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGalleryMediaBinding)bind(component, view, R.layout.item_gallery_media);
  }
}
