/*
 * Binds the views of the activity_captured_multi_images layout, whose root must be a LinearLayout,
 * to typed final fields. Both inflate methods end in bind, which looks up each required child ID
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. Only
 * when every lookup succeeds does it call the private constructor, so a returned binding never
 * holds a null field. Unlike ActivityBrunoFilterBinding, the root here has no public field of its
 * own and is reached only through getRoot.
 */
package mu.bruno.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mu.bruno.lib.R;
import mu.bruno.lib.docscanner.widgets.LockableViewPager;

public final class ActivityCapturedMultiImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageButton btnCancelCrop;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final LinearLayout capturedImagesAutoCropButton;

  @NonNull
  public final LinearLayout capturedImagesRotateAcButton;

  @NonNull
  public final LinearLayout capturedImagesRotateCButton;

  /**
   * Typed as the project's LockableViewPager, so the captured_images_view_pager element in the
   * layout must be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LockableViewPager capturedImagesViewPager;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final ImageButton ivNext;

  @NonNull
  public final ImageButton ivPrevious;

  @NonNull
  public final LinearLayout lnlCount;

  @NonNull
  public final LinearLayout loadingSiu;

  @NonNull
  public final TextView tvCountPage;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final View viewD;

  /**
   * Private and called only from bind. Arguments are positional and several share a type (three
   * LinearLayouts in a row, for instance), so reordering either the parameters or the call without
   * the other would still compile but bind views to the wrong fields.
   */
  private ActivityCapturedMultiImagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull FrameLayout bannerAd,
      @NonNull ImageButton btnCancelCrop, @NonNull ImageView btnSave,
      @NonNull LinearLayout capturedImagesAutoCropButton,
      @NonNull LinearLayout capturedImagesRotateAcButton,
      @NonNull LinearLayout capturedImagesRotateCButton,
      @NonNull LockableViewPager capturedImagesViewPager, @NonNull ImageView imgCrop,
      @NonNull ImageButton ivNext, @NonNull ImageButton ivPrevious, @NonNull LinearLayout lnlCount,
      @NonNull LinearLayout loadingSiu, @NonNull TextView tvCountPage, @NonNull TextView tvCrop,
      @NonNull View viewD) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bannerAd = bannerAd;
    this.btnCancelCrop = btnCancelCrop;
    this.btnSave = btnSave;
    this.capturedImagesAutoCropButton = capturedImagesAutoCropButton;
    this.capturedImagesRotateAcButton = capturedImagesRotateAcButton;
    this.capturedImagesRotateCButton = capturedImagesRotateCButton;
    this.capturedImagesViewPager = capturedImagesViewPager;
    this.imgCrop = imgCrop;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.lnlCount = lnlCount;
    this.loadingSiu = loadingSiu;
    this.tvCountPage = tvCountPage;
    this.tvCrop = tvCrop;
    this.viewD = viewD;
  }

  /**
   * Returns the root passed to bind, which bind has already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapturedMultiImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation; attaching happens only on request, and a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityCapturedMultiImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, the view bind must
    // receive, rather than parent.
    View root = inflater.inflate(R.layout.activity_captured_multi_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapturedMultiImagesBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this block jumps past the return to the throw, with id still holding the ID
    // whose lookup failed.
    missingId: {
      id = R.id.adView_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_cancel_crop;
      ImageButton btnCancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCrop == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.captured_images_auto_crop_button;
      LinearLayout capturedImagesAutoCropButton = ViewBindings.findChildViewById(rootView, id);
      if (capturedImagesAutoCropButton == null) {
        break missingId;
      }

      id = R.id.captured_images_rotate_ac_button;
      LinearLayout capturedImagesRotateAcButton = ViewBindings.findChildViewById(rootView, id);
      if (capturedImagesRotateAcButton == null) {
        break missingId;
      }

      id = R.id.captured_images_rotate_c_button;
      LinearLayout capturedImagesRotateCButton = ViewBindings.findChildViewById(rootView, id);
      if (capturedImagesRotateCButton == null) {
        break missingId;
      }

      id = R.id.captured_images_view_pager;
      LockableViewPager capturedImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (capturedImagesViewPager == null) {
        break missingId;
      }

      id = R.id.img_crop;
      ImageView imgCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgCrop == null) {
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

      id = R.id.lnl_count;
      LinearLayout lnlCount = ViewBindings.findChildViewById(rootView, id);
      if (lnlCount == null) {
        break missingId;
      }

      id = R.id.loading_siu;
      LinearLayout loadingSiu = ViewBindings.findChildViewById(rootView, id);
      if (loadingSiu == null) {
        break missingId;
      }

      id = R.id.tv_count_page;
      TextView tvCountPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPage == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.view_d;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong type is reported as
      // a ClassCastException only when every child ID was found.
      return new ActivityCapturedMultiImagesBinding((LinearLayout) rootView, adViewContainer,
          bannerAd, btnCancelCrop, btnSave, capturedImagesAutoCropButton, capturedImagesRotateAcButton,
          capturedImagesRotateCButton, capturedImagesViewPager, imgCrop, ivNext, ivPrevious, lnlCount,
          loadingSiu, tvCountPage, tvCrop, viewD);
    }
    // Resolves the failing ID to its resource name for the message; for example, a layout lacking
    // tv_crop reports that entry's name once all earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
