/*
 * Binds the notification_small layout: inflate creates it, and bind collects four required
 * descendants (three TextViews and an ImageView) from the root, stopping at the first id not
 * found. A successful bind passes the root, as a LinearLayout, together with those views to the
 * private constructor, which exposes them as final fields.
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

public final class NotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpenNoti;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView smallImage;

  private NotificationSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpenNoti,
      @NonNull TextView notificationContent, @NonNull TextView notificationTitle,
      @NonNull ImageView smallImage) {
    this.rootView = rootView;
    this.btnOpenNoti = btnOpenNoti;
    this.notificationContent = notificationContent;
    this.notificationTitle = notificationTitle;
    this.smallImage = smallImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching. The explicit
    // addView then attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_open_noti, notification_content, notification_title,
    // small_image. Each id is assigned before its search, so the code after the block can report
    // which view was absent.
    missingId: {
      id = R.id.btn_open_noti;
      TextView btnOpenNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNoti == null) {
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

      id = R.id.small_image;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      return new NotificationSmallBinding((LinearLayout) rootView, btnOpenNoti, notificationContent,
          notificationTitle, smallImage);
    }
    // Only reached by a break; getResourceName converts the recorded int id into a readable name,
    // which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
