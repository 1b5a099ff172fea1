/*
 * Gives typed, non-null references to the views of the activity_main layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout with one of the two inflate methods or
 * passes an already inflated view to bind. Both paths end in bind, which looks up each required id
 * beneath the root and then calls the private constructor. Once built, the object only hands out
 * the view references it was given and keeps no other state. Lookup fails fast: the first missing
 * id stops binding with an exception that names it.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.customview.MaterialSearchView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The whole inflated tree, which getRoot returns. bind casts the view it receives to
   * LinearLayout, so the layout's top element has to be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. bind throws before it calls
   * the constructor whenever a lookup returns null, so none of these references is null on a built
   * object.
   */
  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatButton btnGrant;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout corLayBrowsePdf;

  @NonNull
  public final DrawerLayout drawerLayBrowsePdf;

  @NonNull
  public final FloatingActionButton fabBrowseButton;

  @NonNull
  public final ImageView imgClosePermission;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgPer;

  @NonNull
  public final ImageView imgRecent;

  @NonNull
  public final ImageView imgTools;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout lnlLoading;

  @NonNull
  public final RelativeLayout lnlPermission;

  @NonNull
  public final NavigationView navigationSider;

  @NonNull
  public final ViewPager pagerMain;

  @NonNull
  public final MaterialSearchView searchBarPdf;

  @NonNull
  public final Toolbar toolbarBrowsePdf;

  @NonNull
  public final TextView tvDesPer;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvTools;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores the references without checking them.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout actionBar,
      @NonNull FrameLayout banner, @NonNull BottomNavigationView bottomNavigation,
      @NonNull AppCompatButton btnGrant, @NonNull FrameLayout container,
      @NonNull RelativeLayout corLayBrowsePdf, @NonNull DrawerLayout drawerLayBrowsePdf,
      @NonNull FloatingActionButton fabBrowseButton, @NonNull ImageView imgClosePermission,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgHome, @NonNull ImageView imgPer,
      @NonNull ImageView imgRecent, @NonNull ImageView imgTools, @NonNull FrameLayout layoutBanner,
      @NonNull LinearLayout lnlLoading, @NonNull RelativeLayout lnlPermission,
      @NonNull NavigationView navigationSider, @NonNull ViewPager pagerMain,
      @NonNull MaterialSearchView searchBarPdf, @NonNull Toolbar toolbarBrowsePdf,
      @NonNull TextView tvDesPer, @NonNull TextView tvFavorite, @NonNull TextView tvHome,
      @NonNull TextView tvLater, @NonNull TextView tvRecent, @NonNull TextView tvTools) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.banner = banner;
    this.bottomNavigation = bottomNavigation;
    this.btnGrant = btnGrant;
    this.container = container;
    this.corLayBrowsePdf = corLayBrowsePdf;
    this.drawerLayBrowsePdf = drawerLayBrowsePdf;
    this.fabBrowseButton = fabBrowseButton;
    this.imgClosePermission = imgClosePermission;
    this.imgFavourite = imgFavourite;
    this.imgHome = imgHome;
    this.imgPer = imgPer;
    this.imgRecent = imgRecent;
    this.imgTools = imgTools;
    this.layoutBanner = layoutBanner;
    this.lnlLoading = lnlLoading;
    this.lnlPermission = lnlPermission;
    this.navigationSider = navigationSider;
    this.pagerMain = pagerMain;
    this.searchBarPdf = searchBarPdf;
    this.toolbarBrowsePdf = toolbarBrowsePdf;
    this.tvDesPer = tvDesPer;
    this.tvFavorite = tvFavorite;
    this.tvHome = tvHome;
    this.tvLater = tvLater;
    this.tvRecent = tvRecent;
    this.tvTools = tvTools;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, so callers get the top of the
   * inflated tree rather than one of the child views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Without a parent, the inflater has no
   * container to derive the root's layout parameters from.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent but always with attach set to false, so the parent still supplies
   * layout parameters for the root. When attachToParent is true, the root is then added by hand.
   * That path needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first one missing. For example, if
   * both banner and tv_tools were absent, the exception would name banner, because banner is
   * checked second and the break skips every later lookup.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all failures. Each null lookup breaks out of it and
    // skips construction, while id still holds the identifier that failed, which the code after
    // the block reads.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById returns null rather than throwing when no view with this id exists under
      // rootView, which is why each result is tested before moving on. Its generic result is cast
      // to the declared type on assignment, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_grant;
      AppCompatButton btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.corLayBrowsePdf;
      RelativeLayout corLayBrowsePdf = ViewBindings.findChildViewById(rootView, id);
      if (corLayBrowsePdf == null) {
        break missingId;
      }

      id = R.id.drawerLayBrowsePdf;
      DrawerLayout drawerLayBrowsePdf = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayBrowsePdf == null) {
        break missingId;
      }

      id = R.id.fabBrowseButton;
      FloatingActionButton fabBrowseButton = ViewBindings.findChildViewById(rootView, id);
      if (fabBrowseButton == null) {
        break missingId;
      }

      id = R.id.img_close_permission;
      ImageView imgClosePermission = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePermission == null) {
        break missingId;
      }

      id = R.id.imgFavourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_per;
      ImageView imgPer = ViewBindings.findChildViewById(rootView, id);
      if (imgPer == null) {
        break missingId;
      }

      id = R.id.imgRecent;
      ImageView imgRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgRecent == null) {
        break missingId;
      }

      id = R.id.imgTools;
      ImageView imgTools = ViewBindings.findChildViewById(rootView, id);
      if (imgTools == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.lnl_loading;
      LinearLayout lnlLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnlLoading == null) {
        break missingId;
      }

      id = R.id.lnl_permission;
      RelativeLayout lnlPermission = ViewBindings.findChildViewById(rootView, id);
      if (lnlPermission == null) {
        break missingId;
      }

      id = R.id.navigationSider;
      NavigationView navigationSider = ViewBindings.findChildViewById(rootView, id);
      if (navigationSider == null) {
        break missingId;
      }

      id = R.id.pager_main;
      ViewPager pagerMain = ViewBindings.findChildViewById(rootView, id);
      if (pagerMain == null) {
        break missingId;
      }

      id = R.id.searchBarPdf;
      MaterialSearchView searchBarPdf = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPdf == null) {
        break missingId;
      }

      id = R.id.toolbarBrowsePdf;
      Toolbar toolbarBrowsePdf = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrowsePdf == null) {
        break missingId;
      }

      id = R.id.tv_des_per;
      TextView tvDesPer = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPer == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is the one place the root's
      // class is checked.
      return new ActivityMainBinding((LinearLayout) rootView, actionBar, banner, bottomNavigation,
          btnGrant, container, corLayBrowsePdf, drawerLayBrowsePdf, fabBrowseButton,
          imgClosePermission, imgFavourite, imgHome, imgPer, imgRecent, imgTools, layoutBanner,
          lnlLoading, lnlPermission, navigationSider, pagerMain, searchBarPdf, toolbarBrowsePdf,
          tvDesPer, tvFavorite, tvHome, tvLater, tvRecent, tvTools);
    }
    // Turns the numeric id left by the failing step into its full resource name in
    // package:type/entry form. For example, it gives com.pelveno.document.reader:id/btn_grant when
    // the button lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the readable name appended, so the crash message says
    // which view the layout lacks instead of showing only a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
