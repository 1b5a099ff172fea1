/*
 * Holds typed references to the small ad placeholder layout, whose root is a ShimmerFrameLayout
 * holding an icon card and plain View blocks in the places of the headline, body and action
 * button. inflate creates the layout and passes it to bind. bind finds the three child blocks and
 * the icon card by id and takes the loading view from the root itself, so only four ids can be
 * reported missing.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelveno.document.reader.R;

public final class AdsShimmerLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed only as View, so callers get none of the methods of the block's actual class without a
   * cast.
   */
  @NonNull
  public final View adBody;

  @NonNull
  public final View adHeadline;

  @NonNull
  public final CardView iconCard;

  /**
   * Holds the same object as rootView, so loadingView and getRoot() give one view and a change
   * made through either affects both.
   */
  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final View tvActionBtnTitle;

  private AdsShimmerLayoutSmallBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View adBody,
      @NonNull View adHeadline, @NonNull CardView iconCard,
      @NonNull ShimmerFrameLayout loadingView, @NonNull View tvActionBtnTitle) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.iconCard = iconCard;
    this.loadingView = loadingView;
    this.tvActionBtnTitle = tvActionBtnTitle;
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsShimmerLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsShimmerLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false so its layout params fit that parent;
    // addView then runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.ads_shimmer_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsShimmerLayoutSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is kept in a local, and each failed search breaks out with id still set to
    // the id it searched for, which the code after the block names in the exception.
    missingId: {
      id = R.id.ad_body;
      View adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.icon_card;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      // The root view itself is the loading shimmer
      ShimmerFrameLayout loadingView = (ShimmerFrameLayout) rootView;

      // The cast above never ends in the missing-id path, so id goes straight from icon_card to
      // tvActionBtnTitle.
      id = R.id.tvActionBtnTitle;
      View tvActionBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBtnTitle == null) {
        break missingId;
      }

      // Both this cast and the one for loadingView need the root to be a ShimmerFrameLayout; any
      // other view type throws ClassCastException here.
      return new AdsShimmerLayoutSmallBinding((ShimmerFrameLayout) rootView, adBody, adHeadline,
          iconCard, loadingView, tvActionBtnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
