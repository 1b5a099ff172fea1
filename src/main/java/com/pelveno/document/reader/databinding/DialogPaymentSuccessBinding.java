/*
 * Binds the dialog_payment_success layout, a RelativeLayout root with a FloatingActionButton and
 * four TextViews, to typed final fields. inflate builds the tree from
 * R.layout.dialog_payment_success and hands it to bind, which is also callable on an existing
 * tree. bind resolves all five children before the private constructor runs, so every field of a
 * returned instance is non-null.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelveno.document.reader.R;

public final class DialogPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private DialogPaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull TextView heading, @NonNull TextView txtDate,
      @NonNull TextView txtOrderId, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.fab = fab;
    this.heading = heading;
    this.txtDate = txtDate;
    this.txtOrderId = txtOrderId;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and added to parent only when attachToParent is true, so the
    // attach decision is made once, after inflation.
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence. If fab, heading and txtDate are found but txtOrderId is not,
    // id equals R.id.txtOrderId at the break, txtTime is never looked up, and the exception names
    // txtOrderId.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Every required view is confirmed present before the root is cast to RelativeLayout.
      return new DialogPaymentSuccessBinding((RelativeLayout) rootView, fab, heading, txtDate,
          txtOrderId, txtTime);
    }
    // An unknown ID would make getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
