/*
 * Gives typed access to the activity_premium2 layout: a RelativeLayout root plus sixteen required
 * child views. These include two FrameLayouts, three LinearLayouts, three ProgressBars, two
 * RadioButtons and four TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks each ID up in the order the fields are declared and builds the binding only
 * when all sixteen are present with the declared classes. If any lookup fails, bind throws with
 * that ID's resource name, so no binding with missing views can be created. The object only holds
 * references; it sets no listeners or view state.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ActivityPremium2Binding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it as a RelativeLayout. bind casts the
     * inflated root to this class, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All public view fields are final and filled once from bind's successful lookups, so each is
     * non-null for the life of the binding.
     */
    @NonNull
    public final FrameLayout cvMonthly;

    @NonNull
    public final FrameLayout cvYearly;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout lnlMonth;

    @NonNull
    public final LinearLayout lnlUpgrade;

    @NonNull
    public final LinearLayout lnlYear;

    /**
     * progress1, progress2 and progress3 are three distinct ProgressBar instances under separate
     * IDs. A missing one is reported by its own ID rather than as a group.
     */
    @NonNull
    public final ProgressBar progress1;

    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final ProgressBar progress3;

    /**
     * radioMonth and radioYear are looked up as two independent RadioButtons. Nothing here links
     * their checked states.
     */
    @NonNull
    public final RadioButton radioMonth;

    @NonNull
    public final RadioButton radioYear;

    @NonNull
    public final RelativeLayout rllYearly;

    @NonNull
    public final TextView tvFreeTrial;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final TextView tvNewPrice2;

    @NonNull
    public final TextView tvYearPrice;

    /**
     * Private, so the only way to get an instance is bind, after all sixteen lookups have passed.
     */
    private ActivityPremium2Binding(@NonNull RelativeLayout rootView,
                                    @NonNull FrameLayout cvMonthly,
                                    @NonNull FrameLayout cvYearly,
                                    @NonNull ImageView imgBack,
                                    @NonNull LinearLayout lnlMonth,
                                    @NonNull LinearLayout lnlUpgrade,
                                    @NonNull LinearLayout lnlYear,
                                    @NonNull ProgressBar progress1,
                                    @NonNull ProgressBar progress2,
                                    @NonNull ProgressBar progress3,
                                    @NonNull RadioButton radioMonth,
                                    @NonNull RadioButton radioYear,
                                    @NonNull RelativeLayout rllYearly,
                                    @NonNull TextView tvFreeTrial,
                                    @NonNull TextView tvMonthPrice,
                                    @NonNull TextView tvNewPrice2,
                                    @NonNull TextView tvYearPrice) {
        this.rootView = rootView;
        this.cvMonthly = cvMonthly;
        this.cvYearly = cvYearly;
        this.imgBack = imgBack;
        this.lnlMonth = lnlMonth;
        this.lnlUpgrade = lnlUpgrade;
        this.lnlYear = lnlYear;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.radioMonth = radioMonth;
        this.radioYear = radioYear;
        this.rllYearly = rllYearly;
        this.tvFreeTrial = tvFreeTrial;
        this.tvMonthPrice = tvMonthPrice;
        this.tvNewPrice2 = tvNewPrice2;
        this.tvYearPrice = tvYearPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremium2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no layout params from a
        // container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremium2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false so LayoutInflater returns the layout root, not the parent,
        // which is what bind casts and searches. The parent is still passed so its layout params
        // apply. If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_premium2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremium2Binding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. When any lookup returns null, every remaining
        // branch is skipped, control leaves the labelled block, and id still holds that failing
        // ID.
        int id;
        missingId:
        {
            // IDs are snake_case and fields their camel-case forms: cv_monthly becomes cvMonthly,
            // tv_new_price2 becomes tvNewPrice2. Searching the layout for a field name finds
            // nothing.
            id = R.id.cv_monthly;
            FrameLayout cvMonthly = ViewBindings.findChildViewById(rootView, id);
            if (cvMonthly != null) {
                id = R.id.cv_yearly;
                FrameLayout cvYearly = ViewBindings.findChildViewById(rootView, id);
                if (cvYearly != null) {
                    id = R.id.img_back;
                    ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.lnl_month;
                        LinearLayout lnlMonth = ViewBindings.findChildViewById(rootView, id);
                        if (lnlMonth != null) {
                            id = R.id.lnl_upgrade;
                            LinearLayout lnlUpgrade = ViewBindings.findChildViewById(rootView, id);
                            if (lnlUpgrade != null) {
                                id = R.id.lnl_year;
                                LinearLayout lnlYear = ViewBindings.findChildViewById(rootView, id);
                                if (lnlYear != null) {
                                    id = R.id.progress1;
                                    // A view found under this ID but of another class fails the
                                    // implicit cast to ProgressBar with ClassCastException rather
                                    // than the missing-view exception. The same holds for every
                                    // lookup in the chain.
                                    ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
                                    if (progress1 != null) {
                                        id = R.id.progress2;
                                        ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
                                        if (progress2 != null) {
                                            id = R.id.progress3;
                                            ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
                                            if (progress3 != null) {
                                                id = R.id.radio_month;
                                                RadioButton radioMonth = ViewBindings.findChildViewById(rootView, id);
                                                if (radioMonth != null) {
                                                    id = R.id.radio_year;
                                                    RadioButton radioYear = ViewBindings.findChildViewById(rootView, id);
                                                    if (radioYear != null) {
                                                        id = R.id.rll_yearly;
                                                        RelativeLayout rllYearly = ViewBindings.findChildViewById(rootView, id);
                                                        if (rllYearly != null) {
                                                            id = R.id.tv_free_trial;
                                                            TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFreeTrial != null) {
                                                                id = R.id.tv_month_price;
                                                                TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvMonthPrice != null) {
                                                                    id = R.id.tv_new_price2;
                                                                    TextView tvNewPrice2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNewPrice2 != null) {
                                                                        id = R.id.tv_year_price;
                                                                        TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvYearPrice != null) {
                                                                            // Reached only when all sixteen lookups succeed. The
                                                                            // arguments follow the constructor's parameter
                                                                            // order, and the cast throws ClassCastException for
                                                                            // a root that is not a RelativeLayout.
                                                                            return new ActivityPremium2Binding((RelativeLayout) rootView,
                                                                                    cvMonthly, cvYearly, imgBack,
                                                                                    lnlMonth, lnlUpgrade, lnlYear,
                                                                                    progress1, progress2, progress3,
                                                                                    radioMonth, radioYear, rllYearly,
                                                                                    tvFreeTrial, tvMonthPrice,
                                                                                    tvNewPrice2, tvYearPrice);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if lnl_year is absent, the first five lookups, cv_monthly through lnl_upgrade,
        // pass. id is R.id.lnl_year, and the message ends with that name in the form
        // package:id/lnl_year, whether or not later views are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
