/*
 * Binds the views of the activity_bruno_filter layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and callers can also hand an
 * already inflated root to bind directly. bind looks up each required child ID in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException naming that ID. Only
 * when every lookup succeeds does it call the private constructor, so no field of a returned
 * instance is null. The root itself must be a ConstraintLayout and is exposed both through getRoot
 * and through the main field.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import mu.bruno.lib.R;

/**
 * Instances do not change after construction: every view field is final and is set once by the
 * constructor, which only bind calls.
 */
public final class ActivityBrunoFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in main as
   * well, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final TextView anchor1;

  @NonNull
  public final TextView anchor2;

  @NonNull
  public final TextView anchor3;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final TextView brightnessValue;

  @NonNull
  public final ImageView btnAcceptAdjust;

  @NonNull
  public final AppCompatTextView btnAdjust;

  @NonNull
  public final ImageButton btnCancelAdjust;

  @NonNull
  public final AppCompatTextView btnCrop;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatTextView btnRotateLeftOutside;

  @NonNull
  public final AppCompatTextView btnRotateRightOutside;

  @NonNull
  public final AppCompatCheckBox checkboxApplyToAll;

  @NonNull
  public final TextView contrastValue;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Typed as the GPUImage library's GPUImageView, so the gpu_image element in the layout must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final FrameLayout gpuPreviewLayout;

  @NonNull
  public final ImageButton icBack;

  @NonNull
  public final ImageButton icDelete;

  @NonNull
  public final ImageButton icEditName;

  @NonNull
  public final ImageButton ivNext;

  @NonNull
  public final ImageButton ivPrevious;

  @NonNull
  public final ConstraintLayout layoutAdjust;

  @NonNull
  public final LinearLayout layoutAttributes;

  @NonNull
  public final LinearLayout layoutCrop;

  @NonNull
  public final LinearLayout layoutEditButton;

  @NonNull
  public final FrameLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutNextPre;

  @NonNull
  public final ConstraintLayout layoutSeekbar;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final RecyclerView listFilter;

  /**
   * Not looked up by ID: bind casts rootView itself into this field, so it is the same object
   * getRoot() returns, not a child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatSeekBar seekbarBrightness;

  @NonNull
  public final AppCompatSeekBar seekbarContrast;

  @NonNull
  public final AppCompatSeekBar seekbarSharpen;

  @NonNull
  public final TextView sharpenValue;

  @NonNull
  public final ViewAnimator switcher;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCountPage;

  @NonNull
  public final AppCompatTextView tvFileName;

  /**
   * Declared as plain View, so any view class carrying view_d satisfies bind; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View viewD;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned non-null. Arguments are positional and many share a type, so the parameter
   * order must match the call in bind exactly; a swapped pair of TextViews would still compile but
   * bind views to the wrong fields.
   */
  private ActivityBrunoFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull TextView anchor1, @NonNull TextView anchor2,
      @NonNull TextView anchor3, @NonNull FrameLayout bannerAd, @NonNull TextView brightnessValue,
      @NonNull ImageView btnAcceptAdjust, @NonNull AppCompatTextView btnAdjust,
      @NonNull ImageButton btnCancelAdjust, @NonNull AppCompatTextView btnCrop,
      @NonNull TextView btnDone, @NonNull AppCompatTextView btnRotateLeftOutside,
      @NonNull AppCompatTextView btnRotateRightOutside,
      @NonNull AppCompatCheckBox checkboxApplyToAll, @NonNull TextView contrastValue,
      @NonNull LinearLayout editLayout, @NonNull GPUImageView gpuImage,
      @NonNull FrameLayout gpuPreviewLayout, @NonNull ImageButton icBack,
      @NonNull ImageButton icDelete, @NonNull ImageButton icEditName, @NonNull ImageButton ivNext,
      @NonNull ImageButton ivPrevious, @NonNull ConstraintLayout layoutAdjust,
      @NonNull LinearLayout layoutAttributes, @NonNull LinearLayout layoutCrop,
      @NonNull LinearLayout layoutEditButton, @NonNull FrameLayout layoutFilter,
      @NonNull LinearLayout layoutNextPre, @NonNull ConstraintLayout layoutSeekbar,
      @NonNull LinearLayout layoutValue, @NonNull RecyclerView listFilter,
      @NonNull ConstraintLayout main, @NonNull AppCompatSeekBar seekbarBrightness,
      @NonNull AppCompatSeekBar seekbarContrast, @NonNull AppCompatSeekBar seekbarSharpen,
      @NonNull TextView sharpenValue, @NonNull ViewAnimator switcher,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCountPage,
      @NonNull AppCompatTextView tvFileName, @NonNull View viewD, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.bannerAd = bannerAd;
    this.brightnessValue = brightnessValue;
    this.btnAcceptAdjust = btnAcceptAdjust;
    this.btnAdjust = btnAdjust;
    this.btnCancelAdjust = btnCancelAdjust;
    this.btnCrop = btnCrop;
    this.btnDone = btnDone;
    this.btnRotateLeftOutside = btnRotateLeftOutside;
    this.btnRotateRightOutside = btnRotateRightOutside;
    this.checkboxApplyToAll = checkboxApplyToAll;
    this.contrastValue = contrastValue;
    this.editLayout = editLayout;
    this.gpuImage = gpuImage;
    this.gpuPreviewLayout = gpuPreviewLayout;
    this.icBack = icBack;
    this.icDelete = icDelete;
    this.icEditName = icEditName;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutAdjust = layoutAdjust;
    this.layoutAttributes = layoutAttributes;
    this.layoutCrop = layoutCrop;
    this.layoutEditButton = layoutEditButton;
    this.layoutFilter = layoutFilter;
    this.layoutNextPre = layoutNextPre;
    this.layoutSeekbar = layoutSeekbar;
    this.layoutValue = layoutValue;
    this.listFilter = listFilter;
    this.main = main;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSharpen = seekbarSharpen;
    this.sharpenValue = sharpenValue;
    this.switcher = switcher;
    this.toolbar = toolbar;
    this.tvCountPage = tvCountPage;
    this.tvFileName = tvFileName;
    this.viewD = viewD;
    this.viewpager = viewpager;
  }

  /**
   * Returns the layout root given to bind, typed as ConstraintLayout because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and is not
   * attached anywhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityBrunoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes are resolved for that container, then
   * attaches it by hand only when attachToParent is true. parent may be null only when
   * attachToParent is false; otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBrunoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself rather than
    // parent, which is what bind needs; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_bruno_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its resource ID into id, so when a lookup returns null the break
   * leaves id naming exactly the missing view. The lookup order decides which ID is reported when
   * several are absent: if both btn_crop and btn_done are missing, btn_crop is checked first and
   * is the one named in the exception.
   */
  @NonNull
  public static ActivityBrunoFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a forward jump: the return at its end is reached only when every
    // lookup succeeds, and any break falls through to the throw below it.
    missingId: {
      id = R.id.adView_container;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment; a view with this ID but an unrelated class throws ClassCastException here
      // instead of reaching the null check.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.anchor1;
      TextView anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      TextView anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor3;
      TextView anchor3 = ViewBindings.findChildViewById(rootView, id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.brightness_value;
      TextView brightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (brightnessValue == null) {
        break missingId;
      }

      id = R.id.btn_accept_adjust;
      ImageView btnAcceptAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAdjust == null) {
        break missingId;
      }

      id = R.id.btn_adjust;
      AppCompatTextView btnAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btn_cancel_adjust;
      ImageButton btnCancelAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAdjust == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      AppCompatTextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_rotate_left_outside;
      AppCompatTextView btnRotateLeftOutside = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateLeftOutside == null) {
        break missingId;
      }

      id = R.id.btn_rotate_right_outside;
      AppCompatTextView btnRotateRightOutside = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateRightOutside == null) {
        break missingId;
      }

      id = R.id.checkbox_apply_to_all;
      AppCompatCheckBox checkboxApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxApplyToAll == null) {
        break missingId;
      }

      id = R.id.contrast_value;
      TextView contrastValue = ViewBindings.findChildViewById(rootView, id);
      if (contrastValue == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.gpu_image;
      GPUImageView gpuImage = ViewBindings.findChildViewById(rootView, id);
      if (gpuImage == null) {
        break missingId;
      }

      id = R.id.gpu_preview_layout;
      FrameLayout gpuPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpuPreviewLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageButton icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_edit_name;
      ImageButton icEditName = ViewBindings.findChildViewById(rootView, id);
      if (icEditName == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageButton ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layout_adjust;
      ConstraintLayout layoutAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjust == null) {
        break missingId;
      }

      id = R.id.layout_attributes;
      LinearLayout layoutAttributes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttributes == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      LinearLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_edit_button;
      LinearLayout layoutEditButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditButton == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      FrameLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_next_pre;
      LinearLayout layoutNextPre = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextPre == null) {
        break missingId;
      }

      id = R.id.layout_seekbar;
      ConstraintLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.list_filter;
      RecyclerView listFilter = ViewBindings.findChildViewById(rootView, id);
      if (listFilter == null) {
        break missingId;
      }

      // rootView is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the seekbar, switcher, toolbar and later IDs are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.seekbar_brightness;
      AppCompatSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      AppCompatSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbar_sharpen;
      AppCompatSeekBar seekbarSharpen = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSharpen == null) {
        break missingId;
      }

      id = R.id.sharpen_value;
      TextView sharpenValue = ViewBindings.findChildViewById(rootView, id);
      if (sharpenValue == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewAnimator switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_page;
      TextView tvCountPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPage == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.view_d;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every view the constructor needs has been
      // found.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again for the private rootView field; it is the same
      // object already held in main.
      return new ActivityBrunoFilterBinding((ConstraintLayout) rootView, adViewContainer, anchor1,
          anchor2, anchor3, bannerAd, brightnessValue, btnAcceptAdjust, btnAdjust, btnCancelAdjust,
          btnCrop, btnDone, btnRotateLeftOutside, btnRotateRightOutside, checkboxApplyToAll,
          contrastValue, editLayout, gpuImage, gpuPreviewLayout, icBack, icDelete, icEditName,
          ivNext, ivPrevious, layoutAdjust, layoutAttributes, layoutCrop, layoutEditButton,
          layoutFilter, layoutNextPre, layoutSeekbar, layoutValue, listFilter, main, seekbarBrightness,
          seekbarContrast, seekbarSharpen, sharpenValue, switcher, toolbar, tvCountPage, tvFileName,
          viewD, viewpager);
    }
    // Converts the numeric ID of the first missing view into its full resource name so the message
    // identifies the view; getResourceName runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers are not forced to
    // catch it, and a layout lacking one of these IDs fails at bind time rather than later at
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
