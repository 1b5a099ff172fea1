/*
 * Binds the only_integers_input_layout_main layout: bind finds two TextViews and a RichEditText
 * under the root, and the private constructor stores them with the root cast to LinearLayout.
 * inflate creates the layout and routes it through bind, so both paths apply the same checks.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ornach.richtext.RichEditText;
import com.pelveno.document.reader.R;

public final class OnlyIntegersInputLayoutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGoTo;

  @NonNull
  public final RichEditText editText;

  private OnlyIntegersInputLayoutMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnGoTo, @NonNull RichEditText editText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGoTo = btnGoTo;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlyIntegersInputLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlyIntegersInputLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach even when attachToParent is true; the addView below does
    // that and needs a non-null parent.
    View root = inflater.inflate(R.layout.only_integers_input_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlyIntegersInputLayoutMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnCancel, btnGoTo, editText. id always holds the one last searched, so a
    // break carries the absent view's id out of the block, for example editText when only that
    // view is absent.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGoTo;
      TextView btnGoTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTo == null) {
        break missingId;
      }

      id = R.id.editText;
      RichEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a LinearLayout
      // but has all three children fails here with ClassCastException.
      return new OnlyIntegersInputLayoutMainBinding((LinearLayout) rootView, btnCancel, btnGoTo,
          editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
