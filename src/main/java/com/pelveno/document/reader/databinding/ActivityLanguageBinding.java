/*
 * Binds the activity_language layout to typed fields: back and next ImageViews, a title TextView,
 * a RecyclerView, header and native RelativeLayouts, a FrameLayout, and a nested binding for the
 * loading_view child. inflate inflates the layout and passes the root to bind. bind resolves the
 * children in order, throws on the first missing one, and wraps loading_view in an
 * AdsShimmerLayoutSmallBinding. The root RelativeLayout is exposed twice, through getRoot and
 * through the public main field.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frNative;

  /**
   * Holds the binding built from the loading_view child, not the child view itself.
   */
  @NonNull
  public final AdsShimmerLayoutSmallBinding loadingView;

  /**
   * This is the same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final TextView title;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frNative, @NonNull AdsShimmerLayoutSmallBinding loadingView,
      @NonNull RelativeLayout main, @NonNull ImageView next, @NonNull RecyclerView rcvLanguage,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNative,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.frNative = frNative;
    this.loadingView = loadingView;
    this.main = main;
    this.next = next;
    this.rcvLanguage = rcvLanguage;
    this.rlHeader = rlHeader;
    this.rlNative = rlNative;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A null parent is only valid
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fr_native;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because it is only handed to the nested bind; a null result
      // still breaks to the error path.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      AdsShimmerLayoutSmallBinding binding_loadingView = AdsShimmerLayoutSmallBinding.bind(loadingView);

      // The root is taken by cast because findChildViewById never matches the view it starts from.
      // id is left unchanged because this step cannot report a missing view.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_native;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root is passed both as rootView and, through main, as the main field.
      return new ActivityLanguageBinding((RelativeLayout) rootView, back, frNative,
          binding_loadingView, main, next, rcvLanguage, rlHeader, rlNative, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If rl_native is absent, back, fr_native, loading_view, next, rcv_language and rl_header have
    // already resolved, so the message names rl_native.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
