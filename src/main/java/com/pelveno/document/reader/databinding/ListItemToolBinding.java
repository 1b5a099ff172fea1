/*
 * Binds the list_item_tool layout: a LinearLayout root, also exposed as layToolItem, with an icon
 * ImageView and a title TextView. Both inflation paths end in bind, which looks up the two
 * children and either builds the binding or throws, naming the absent view.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ListItemToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconTool;

  @NonNull
  public final LinearLayout layToolItem;

  @NonNull
  public final TextView tvMenuToolTitle;

  private ListItemToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIconTool,
      @NonNull LinearLayout layToolItem, @NonNull TextView tvMenuToolTitle) {
    this.rootView = rootView;
    this.imgIconTool = imgIconTool;
    this.layToolItem = layToolItem;
    this.tvMenuToolTitle = tvMenuToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.list_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToolBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.imgIconTool;
      ImageView imgIconTool = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTool == null) {
        break missingId;
      }

      // layToolItem is the root, which findChildViewById does not search, so the root is cast
      // directly. If imgIconTool was found but the root is not a LinearLayout, this line throws
      // ClassCastException.
      LinearLayout layToolItem = (LinearLayout) rootView;

      id = R.id.tvMenuToolTitle;
      TextView tvMenuToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuToolTitle == null) {
        break missingId;
      }

      return new ListItemToolBinding((LinearLayout) rootView, imgIconTool, layToolItem,
          tvMenuToolTitle);
    }
    // id holds whichever of R.id.imgIconTool or R.id.tvMenuToolTitle failed; imgIconTool is
    // checked first, so it is the one named when both are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
