/*
 * Binds the dialog_exit layout, a RelativeLayout root with the FrameLayout flNative, the
 * RelativeLayout rlAd and two TextViews, to typed final fields. The inflate overloads delegate to
 * bind. bind succeeds only when all four children resolve; otherwise it throws.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtHead;

  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flNative,
      @NonNull RelativeLayout rlAd, @NonNull TextView txtExit, @NonNull TextView txtHead) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.rlAd = rlAd;
    this.txtExit = txtExit;
    this.txtHead = txtHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, the root's XML layout params are
    // dropped because there is no container to build them for.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_native, rlAd, txtExit, txtHead. The first one that returns null
    // ends the block, and any remaining IDs are never checked.
    missingId: {
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txtHead;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new DialogExitBinding((RelativeLayout) rootView, flNative, rlAd, txtExit, txtHead);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
