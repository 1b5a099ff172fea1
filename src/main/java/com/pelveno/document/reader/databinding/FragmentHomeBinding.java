/*
 * Binds the fragment_home layout, whose root is a LinearLayout, to seven typed children: a button,
 * an image, a tab bar, a pager, an inner linear layout, a swipe-refresh container and a text view.
 * inflate always builds the tree first and then calls bind, so both entry points run the same
 * lookups, and bind can also wrap a tree inflated elsewhere. Every field is final and set once in
 * the private constructor, which bind calls only after all seven lookups succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelveno.document.reader.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGrant;

  @NonNull
  public final ImageView imgPer;

  @NonNull
  public final TabLayout mainTablayout;

  @NonNull
  public final ViewPager pagerHome;

  @NonNull
  public final LinearLayout rllPermission;

  @NonNull
  public final SwipeRefreshLayout swipePdfRecycle;

  @NonNull
  public final TextView tvDesPer;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGrant,
      @NonNull ImageView imgPer, @NonNull TabLayout mainTablayout, @NonNull ViewPager pagerHome,
      @NonNull LinearLayout rllPermission, @NonNull SwipeRefreshLayout swipePdfRecycle,
      @NonNull TextView tvDesPer) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.imgPer = imgPer;
    this.mainTablayout = mainTablayout;
    this.pagerHome = pagerHome;
    this.rllPermission = rllPermission;
    this.swipePdfRecycle = swipePdfRecycle;
    this.tvDesPer = tvDesPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps parent-derived layout params while
    // attachment is decided separately; a true flag with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it searched
    // for; for example, a layout lacking tv_des_per passes the first six checks and reaches the
    // throw with id equal to R.id.tv_des_per.
    missingId: {
      id = R.id.btn_grant;
      AppCompatButton btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.img_per;
      ImageView imgPer = ViewBindings.findChildViewById(rootView, id);
      if (imgPer == null) {
        break missingId;
      }

      id = R.id.main_tablayout;
      TabLayout mainTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTablayout == null) {
        break missingId;
      }

      id = R.id.pager_home;
      ViewPager pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      id = R.id.rll_permission;
      LinearLayout rllPermission = ViewBindings.findChildViewById(rootView, id);
      if (rllPermission == null) {
        break missingId;
      }

      id = R.id.swipePdfRecycle;
      SwipeRefreshLayout swipePdfRecycle = ViewBindings.findChildViewById(rootView, id);
      if (swipePdfRecycle == null) {
        break missingId;
      }

      id = R.id.tv_des_per;
      TextView tvDesPer = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPer == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires the inflated root to be
      // a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnGrant, imgPer, mainTablayout,
          pagerHome, rllPermission, swipePdfRecycle, tvDesPer);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
