/*
 * Holds direct references to the four views of the activity_contents layout through plain view
 * binding, with no variables or rebinding. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by ID and builds the instance only when all four
 * are found. getRoot then returns that root.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelveno.document.reader.R;

public final class ActivityContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabBookmarkPdf;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContentsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout banner,
      @NonNull ViewPager pager, @NonNull TabLayout tabBookmarkPdf, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.pager = pager;
    this.tabBookmarkPdf = tabBookmarkPdf;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root, not parent. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.activity_contents, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. A lookup that returns null breaks out while id still holds the ID being
    // searched, so the code after the block knows which view was absent. Lookups run in the order
    // banner, pager, tabBookmarkPdf, toolbar, and only the first missing one is reported.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabBookmarkPdf;
      TabLayout tabBookmarkPdf = ViewBindings.findChildViewById(rootView, id);
      if (tabBookmarkPdf == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs rootView itself to be a
      // LinearLayout.
      return new ActivityContentsBinding((LinearLayout) rootView, banner, pager, tabBookmarkPdf,
          toolbar);
    }
    // getResourceName turns the numeric ID into its resource name for the message; a missing
    // pager, for example, is reported by the name of R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
