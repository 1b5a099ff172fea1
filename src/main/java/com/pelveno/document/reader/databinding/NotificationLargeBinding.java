/*
 * Binds the notification_large layout to typed fields: inflate builds the layout and passes its
 * root to bind. bind requires a TextView, an ImageView and two more TextViews, in that lookup
 * order, and fails on the first one it does not find. When all are found, the root, cast to
 * LinearLayout, and the views go to the private constructor and are read through the public final
 * fields and getRoot.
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

public final class NotificationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenNotiExp;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final TextView notificationTitle;

  private NotificationLargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOpenNotiExp, @NonNull ImageView largeImage,
      @NonNull TextView notificationContent, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.btnOpenNotiExp = btnOpenNotiExp;
    this.largeImage = largeImage;
    this.notificationContent = notificationContent;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself is always told not to attach, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a shared failure path: each step records its id first, so a null
    // result breaks out with id pointing at the absent view. If large_image is absent, id is
    // R.id.large_image and notification_content is never searched.
    missingId: {
      id = R.id.btn_open_noti_exp;
      TextView btnOpenNotiExp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNotiExp == null) {
        break missingId;
      }

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.notification_content;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationLargeBinding((LinearLayout) rootView, btnOpenNotiExp, largeImage,
          notificationContent, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
