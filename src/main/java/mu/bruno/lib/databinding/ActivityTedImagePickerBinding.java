/*
 * Data binding for the activity_ted_image_picker layout. It holds the layout's views as final
 * fields, including three included layouts that are held as their own binding types. It also
 * declares nine bindable state values, each with an abstract setter and a getter that returns the
 * stored field. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload wraps a view that is already inflated. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones that take it.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import mu.bruno.lib.R;
import mu.bruno.lib.imagepicker.builder.type.ButtonGravity;
import mu.bruno.lib.imagepicker.model.Album;

public abstract class ActivityTedImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Included layouts are held as binding objects rather than bare views, so their own children are
   * reached through these, for example through layoutContent's fields.
   */
  @NonNull
  public final LayoutTedImagePickerContentBinding layoutContent;

  @NonNull
  public final LayoutSelectedAlbumDropDownBinding layoutSelectedAlbumDropDown;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvAlbumDropDown;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final View viewD;

  @NonNull
  public final LayoutDoneButtonBinding viewDoneTop;

  @NonNull
  public final LinearLayout viewSelectAll;

  @NonNull
  public final LinearLayout viewSelectedAlbum;

  @NonNull
  public final FrameLayout viewSelectedAlbumDropDown;

  /**
   * Until a setter runs, these bindable fields keep Java defaults: null for the six object-typed
   * ones and false for the three booleans.
   */
  @Bindable
  protected Album mSelectedAlbum;

  @Bindable
  protected ButtonGravity mButtonGravity;

  @Bindable
  protected boolean mShowButton;

  @Bindable
  protected String mButtonText;

  /**
   * Declared as a boxed Integer rather than int, so unlike the boolean fields this value can stay
   * null.
   */
  @Bindable
  protected Integer mButtonBackground;

  @Bindable
  protected Integer mButtonTextColor;

  @Bindable
  protected boolean mButtonDrawableOnly;

  @Bindable
  protected boolean mIsAlbumOpened;

  @Bindable
  protected String mImageCountFormat;

  protected ActivityTedImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, FrameLayout bannerAd, CheckBox checkboxSelectAll,
      DrawerLayout drawerLayout, LayoutTedImagePickerContentBinding layoutContent,
      LayoutSelectedAlbumDropDownBinding layoutSelectedAlbumDropDown, RecyclerView rvAlbum,
      RecyclerView rvAlbumDropDown, Toolbar toolbar, TextView tvSelectAll,
      ConstraintLayout viewBottom, View viewD, LayoutDoneButtonBinding viewDoneTop,
      LinearLayout viewSelectAll, LinearLayout viewSelectedAlbum,
      FrameLayout viewSelectedAlbumDropDown) {
    // The superclass keeps the component and root and receives _localFieldCount, the number of
    // local fields it tracks for observation. The view fields below are assigned once here and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.bannerAd = bannerAd;
    this.checkboxSelectAll = checkboxSelectAll;
    this.drawerLayout = drawerLayout;
    this.layoutContent = layoutContent;
    this.layoutSelectedAlbumDropDown = layoutSelectedAlbumDropDown;
    this.rvAlbum = rvAlbum;
    this.rvAlbumDropDown = rvAlbumDropDown;
    this.toolbar = toolbar;
    this.tvSelectAll = tvSelectAll;
    this.viewBottom = viewBottom;
    this.viewD = viewD;
    this.viewDoneTop = viewDoneTop;
    this.viewSelectAll = viewSelectAll;
    this.viewSelectedAlbum = viewSelectedAlbum;
    this.viewSelectedAlbumDropDown = viewSelectedAlbumDropDown;
  }

  /**
   * Every setter is abstract, so how a value reaches the bound views is left to an implementing
   * subclass. The matching getter only returns the protected field, so it reflects a set value
   * only if that implementation stores it there.
   */
  public abstract void setSelectedAlbum(@Nullable Album selectedAlbum);

  @Nullable
  public Album getSelectedAlbum() {
    return mSelectedAlbum;
  }

  public abstract void setButtonGravity(@Nullable ButtonGravity buttonGravity);

  @Nullable
  public ButtonGravity getButtonGravity() {
    return mButtonGravity;
  }

  public abstract void setShowButton(boolean showButton);

  public boolean getShowButton() {
    return mShowButton;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setButtonBackground(@Nullable Integer buttonBackground);

  @Nullable
  public Integer getButtonBackground() {
    return mButtonBackground;
  }

  public abstract void setButtonTextColor(@Nullable Integer buttonTextColor);

  @Nullable
  public Integer getButtonTextColor() {
    return mButtonTextColor;
  }

  public abstract void setButtonDrawableOnly(boolean buttonDrawableOnly);

  public boolean getButtonDrawableOnly() {
    return mButtonDrawableOnly;
  }

  public abstract void setIsAlbumOpened(boolean isAlbumOpened);

  public boolean getIsAlbumOpened() {
    return mIsAlbumOpened;
  }

  public abstract void setImageCountFormat(@Nullable String imageCountFormat);

  @Nullable
  public String getImageCountFormat() {
    return mImageCountFormat;
  }

  @NonNull
  public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given parent and attach flag, and the type
    // argument casts the result to this binding type.
    return ViewDataBinding.<ActivityTedImagePickerBinding>inflateInternal(inflater, R.layout.activity_ted_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<ActivityTedImagePickerBinding>inflateInternal(inflater, R.layout.activity_ted_image_picker, null, false, component);
  }

  public static ActivityTedImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTedImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view, passing the layout id so the binding for this layout is
    // produced, then casts the result to this abstract type.
    return (ActivityTedImagePickerBinding)bind(component, view, R.layout.activity_ted_image_picker);
  }
}
