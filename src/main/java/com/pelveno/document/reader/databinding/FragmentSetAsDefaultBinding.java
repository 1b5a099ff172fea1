/*
 * Binds the fragment_set_as_default layout, rooted at a RelativeLayout, to two TextViews, two
 * ImageViews and a LinearLayout. inflate creates the tree and always routes it through bind, where
 * the five children are found by ID under the root and then stored in final fields. bind fails
 * fast with a NullPointerException naming the first missing child, so no holder is ever built from
 * an incomplete layout.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class FragmentSetAsDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view with btn_continue must be a TextView or a subclass; any
   * other type fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout multiText;

  private FragmentSetAsDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView desc, @NonNull ImageView icClose,
      @NonNull ImageView img, @NonNull LinearLayout multiText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.desc = desc;
    this.icClose = icClose;
    this.img = img;
    this.multiText = multiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_set_as_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAsDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if only ic_close is absent, btn_continue and desc are found, id becomes
    // R.id.ic_close, the block is left and that name is reported; img and multi_text are never
    // searched.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.multi_text;
      LinearLayout multiText = ViewBindings.findChildViewById(rootView, id);
      if (multiText == null) {
        break missingId;
      }

      return new FragmentSetAsDefaultBinding((RelativeLayout) rootView, btnContinue, desc, icClose,
          img, multiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
