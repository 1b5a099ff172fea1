/*
 * Gives typed access to the views of the activity_app layout. Each view with an ID gets a public
 * final reference, filled once through the protected constructor. Static factories either inflate
 * R.layout.activity_app or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID, and the concrete
 * subclass those return is what finds the views and passes them to the constructor. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), so callers usually
 * need only a LayoutInflater or a View.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelveno.document.reader.R;
import com.wxiwei.office.ss.view.BoxedVertical;

/**
 * Abstract: it stores the view references but leaves finding them to a subclass, which passes them
 * up through the constructor.
 */
public abstract class ActivityAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final Button bntPre;

  @NonNull
  public final Button bntSwipeMode;

  /**
   * Typed as BoxedVertical from com.wxiwei.office.ss.view rather than a platform widget, so the
   * view with this ID must be that class or a subclass, or the subclass's cast fails when the
   * binding is built.
   */
  @NonNull
  public final BoxedVertical boxedVertical;

  @NonNull
  public final LinearLayout btnExportPDF;

  @NonNull
  public final LinearLayout btnGoToPage;

  @NonNull
  public final LinearLayout btnModeOfText;

  @NonNull
  public final ImageButton cancelSearch;

  /**
   * Typed as plain View, so any view class in the layout with this ID satisfies the field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final CardView flBoxedVertical;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBackSearch;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgDarkMode;

  @NonNull
  public final ImageView imgExportPdf;

  @NonNull
  public final ImageView imgIconBack;

  @NonNull
  public final ImageView imgJump;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTextMode;

  @NonNull
  public final LinearLayout lnlMain;

  @NonNull
  public final LinearLayout lnlNextPre;

  @NonNull
  public final LinearLayout lnlShare;

  @NonNull
  public final LinearLayout lnlTool;

  @NonNull
  public final LinearLayout lnlToolbar;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final EditText rdtSearch;

  @NonNull
  public final RelativeLayout rllBrightness;

  @NonNull
  public final RelativeLayout rllMain;

  @NonNull
  public final RelativeLayout rllPreview;

  @NonNull
  public final RelativeLayout rllSearch;

  @NonNull
  public final RelativeLayout rllSearchResult;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageView searchForward;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleEdit;

  @NonNull
  public final TextView tvAutoScroll;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTextMode;

  /**
   * Parameters follow the field order, and a subclass must pass views in exactly this order. Many
   * share a type, so swapping two ImageView arguments would still compile but would bind the wrong
   * view. _localFieldCount sizes the superclass's table of observed fields.
   */
  protected ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, Button bntNext, Button bntPre, Button bntSwipeMode,
      BoxedVertical boxedVertical, LinearLayout btnExportPDF, LinearLayout btnGoToPage,
      LinearLayout btnModeOfText, ImageButton cancelSearch, View divider, View divider2,
      CardView flBoxedVertical, ImageView img, ImageView imgBackSearch, ImageView imgBookmark,
      ImageView imgDarkMode, ImageView imgExportPdf, ImageView imgIconBack, ImageView imgJump,
      ImageView imgMenu, ImageView imgPrint, ImageView imgRotate, ImageView imgSearch,
      ImageView imgShare, ImageView imgTextMode, LinearLayout lnlMain, LinearLayout lnlNextPre,
      LinearLayout lnlShare, LinearLayout lnlTool, LinearLayout lnlToolbar, AppBarLayout mainAppbar,
      EditText rdtSearch, RelativeLayout rllBrightness, RelativeLayout rllMain,
      RelativeLayout rllPreview, RelativeLayout rllSearch, RelativeLayout rllSearchResult,
      ImageView searchBack, ImageView searchForward, EditText searchText,
      RelativeLayout swiperefresh, Toolbar toolbar, TextView toolbarTitleEdit,
      TextView tvAutoScroll, TextView tvJump, TextView tvShare, TextView tvTextMode) {
    // The superclass must be initialised first, with the component, root view and local field
    // count, before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bntNext = bntNext;
    this.bntPre = bntPre;
    this.bntSwipeMode = bntSwipeMode;
    this.boxedVertical = boxedVertical;
    this.btnExportPDF = btnExportPDF;
    this.btnGoToPage = btnGoToPage;
    this.btnModeOfText = btnModeOfText;
    this.cancelSearch = cancelSearch;
    this.divider = divider;
    this.divider2 = divider2;
    this.flBoxedVertical = flBoxedVertical;
    this.img = img;
    this.imgBackSearch = imgBackSearch;
    this.imgBookmark = imgBookmark;
    this.imgDarkMode = imgDarkMode;
    this.imgExportPdf = imgExportPdf;
    this.imgIconBack = imgIconBack;
    this.imgJump = imgJump;
    this.imgMenu = imgMenu;
    this.imgPrint = imgPrint;
    this.imgRotate = imgRotate;
    this.imgSearch = imgSearch;
    this.imgShare = imgShare;
    this.imgTextMode = imgTextMode;
    this.lnlMain = lnlMain;
    this.lnlNextPre = lnlNextPre;
    this.lnlShare = lnlShare;
    this.lnlTool = lnlTool;
    this.lnlToolbar = lnlToolbar;
    this.mainAppbar = mainAppbar;
    this.rdtSearch = rdtSearch;
    this.rllBrightness = rllBrightness;
    this.rllMain = rllMain;
    this.rllPreview = rllPreview;
    this.rllSearch = rllSearch;
    this.rllSearchResult = rllSearchResult;
    this.searchBack = searchBack;
    this.searchForward = searchForward;
    this.searchText = searchText;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.toolbarTitleEdit = toolbarTitleEdit;
    this.tvAutoScroll = tvAutoScroll;
    this.tvJump = tvJump;
    this.tvShare = tvShare;
    this.tvTextMode = tvTextMode;
  }

  /**
   * Supplies the default binding component, then defers to the four-argument overload.
   */
  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_app into root, attaching it when attachToRoot is
    // true. It returns the binding the library creates for that layout, typed through the explicit
    // type argument.
    return ViewDataBinding.<ActivityAppBinding>inflateInternal(inflater, R.layout.activity_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument overload passes null and false, so the result is
    // not attached anywhere and the caller must place its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same null-parent, unattached inflation as the overload above, but with a caller-chosen
    // component.
    return ViewDataBinding.<ActivityAppBinding>inflateInternal(inflater, R.layout.activity_app, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_app instead of inflating a new one.
   */
  public static ActivityAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout ID. The cast holds when
    // view was inflated from activity_app.
    return (ActivityAppBinding)bind(component, view, R.layout.activity_app);
  }
}
