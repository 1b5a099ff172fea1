/*
 * Binds the layout_premium layout, whose root is a LinearLayout, to twenty-six typed child
 * references. They are one AppCompatButton plus, for each of week, month and year, a CardView, a
 * LinearLayout, a RadioButton, a RelativeLayout and three TextViews, with four further views that
 * have no week counterpart. inflate builds the view tree and passes it to bind. bind checks every
 * id in a fixed order and calls the private constructor only when all twenty-six are present,
 * otherwise throwing with the name of the first one missing.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

/**
 * Every field is final and set once in the constructor, so the object carries no state beyond
 * references into one inflated tree.
 */
public final class LayoutPremiumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnBuyNow;

    @NonNull
    public final CardView cardMonth;

    @NonNull
    public final CardView cardWeek;

    @NonNull
    public final CardView cardYear;

    @NonNull
    public final LinearLayout llMonthly;

    @NonNull
    public final LinearLayout llWeekly;

    @NonNull
    public final LinearLayout llYearly;

    /**
     * These two TextViews have no week counterpart in this binding, so the three periods cannot be
     * handled fully symmetrically through it.
     */
    @NonNull
    public final TextView mPlanOff;

    @NonNull
    public final TextView mYearPlanOff;

    @NonNull
    public final RadioButton rbMonth;

    @NonNull
    public final RadioButton rbWeek;

    @NonNull
    public final RadioButton rbYear;

    /**
     * Like the two TextViews above, these RelativeLayouts exist only for month and year.
     */
    @NonNull
    public final RelativeLayout rlMonthA;

    @NonNull
    public final RelativeLayout rlYearA;

    @NonNull
    public final RelativeLayout rvColorMonth;

    @NonNull
    public final RelativeLayout rvColorWeek;

    @NonNull
    public final RelativeLayout rvColorYear;

    @NonNull
    public final TextView txtMonth;

    @NonNull
    public final TextView txtMonthA;

    @NonNull
    public final TextView txtMonthP;

    @NonNull
    public final TextView txtWeek;

    @NonNull
    public final TextView txtWeekA;

    @NonNull
    public final TextView txtWeekP;

    @NonNull
    public final TextView txtYear;

    @NonNull
    public final TextView txtYearA;

    @NonNull
    public final TextView txtYearP;

    /**
     * Arguments are positional and many share a type, so this order must match the call at the end
     * of bind. Swapping two RadioButtons or TextViews there would still compile but wire the wrong
     * views to the fields.
     */
    private LayoutPremiumBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnBuyNow, @NonNull CardView cardMonth,
            @NonNull CardView cardWeek, @NonNull CardView cardYear, @NonNull LinearLayout llMonthly,
            @NonNull LinearLayout llWeekly, @NonNull LinearLayout llYearly,
            @NonNull TextView mPlanOff, @NonNull TextView mYearPlanOff,
            @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull RadioButton rbYear,
            @NonNull RelativeLayout rlMonthA, @NonNull RelativeLayout rlYearA,
            @NonNull RelativeLayout rvColorMonth, @NonNull RelativeLayout rvColorWeek,
            @NonNull RelativeLayout rvColorYear, @NonNull TextView txtMonth,
            @NonNull TextView txtMonthA, @NonNull TextView txtMonthP, @NonNull TextView txtWeek,
            @NonNull TextView txtWeekA, @NonNull TextView txtWeekP, @NonNull TextView txtYear,
            @NonNull TextView txtYearA, @NonNull TextView txtYearP) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.cardMonth = cardMonth;
        this.cardWeek = cardWeek;
        this.cardYear = cardYear;
        this.llMonthly = llMonthly;
        this.llWeekly = llWeekly;
        this.llYearly = llYearly;
        this.mPlanOff = mPlanOff;
        this.mYearPlanOff = mYearPlanOff;
        this.rbMonth = rbMonth;
        this.rbWeek = rbWeek;
        this.rbYear = rbYear;
        this.rlMonthA = rlMonthA;
        this.rlYearA = rlYearA;
        this.rvColorMonth = rvColorMonth;
        this.rvColorWeek = rvColorWeek;
        this.rvColorYear = rvColorYear;
        this.txtMonth = txtMonth;
        this.txtMonthA = txtMonthA;
        this.txtMonthP = txtMonthP;
        this.txtWeek = txtWeek;
        this.txtWeekA = txtWeekA;
        this.txtWeekP = txtWeekP;
        this.txtYear = txtYear;
        this.txtYearA = txtYearA;
        this.txtYearP = txtYearP;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_ attributes from the XML are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attaching is left to
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPremiumBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the throw below with id holding the view that failed. Example:
        // if rbWeek is missing, the ten lookups from btnBuyNow through rbMonth succeed, id is
        // R.id.rbWeek at the break, the message names rbWeek, and the fifteen later ids are not
        // queried.
        missingId: {
            // Lookups follow the constructor's parameter order, so when several views are missing
            // the one reported is the earliest in this sequence.
            id = R.id.btnBuyNow;
            AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }

            id = R.id.cardMonth;
            CardView cardMonth = ViewBindings.findChildViewById(rootView, id);
            if (cardMonth == null) {
                break missingId;
            }

            id = R.id.cardWeek;
            CardView cardWeek = ViewBindings.findChildViewById(rootView, id);
            if (cardWeek == null) {
                break missingId;
            }

            id = R.id.cardYear;
            CardView cardYear = ViewBindings.findChildViewById(rootView, id);
            if (cardYear == null) {
                break missingId;
            }

            id = R.id.llMonthly;
            LinearLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
            if (llMonthly == null) {
                break missingId;
            }

            id = R.id.llWeekly;
            LinearLayout llWeekly = ViewBindings.findChildViewById(rootView, id);
            if (llWeekly == null) {
                break missingId;
            }

            id = R.id.llYearly;
            LinearLayout llYearly = ViewBindings.findChildViewById(rootView, id);
            if (llYearly == null) {
                break missingId;
            }

            id = R.id.mPlanOff;
            TextView mPlanOff = ViewBindings.findChildViewById(rootView, id);
            if (mPlanOff == null) {
                break missingId;
            }

            id = R.id.mYearPlanOff;
            TextView mYearPlanOff = ViewBindings.findChildViewById(rootView, id);
            if (mYearPlanOff == null) {
                break missingId;
            }

            // The three RadioButtons are separate fields, and nothing in this class links them, so
            // checking one here does not affect the others.
            id = R.id.rbMonth;
            RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbMonth == null) {
                break missingId;
            }

            id = R.id.rbWeek;
            RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
            if (rbWeek == null) {
                break missingId;
            }

            id = R.id.rbYear;
            RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
            if (rbYear == null) {
                break missingId;
            }

            id = R.id.rlMonthA;
            RelativeLayout rlMonthA = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthA == null) {
                break missingId;
            }

            id = R.id.rlYearA;
            RelativeLayout rlYearA = ViewBindings.findChildViewById(rootView, id);
            if (rlYearA == null) {
                break missingId;
            }

            id = R.id.rvColorMonth;
            RelativeLayout rvColorMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvColorMonth == null) {
                break missingId;
            }

            id = R.id.rvColorWeek;
            RelativeLayout rvColorWeek = ViewBindings.findChildViewById(rootView, id);
            if (rvColorWeek == null) {
                break missingId;
            }

            id = R.id.rvColorYear;
            RelativeLayout rvColorYear = ViewBindings.findChildViewById(rootView, id);
            if (rvColorYear == null) {
                break missingId;
            }

            // The id is txt_month, not txtMonth. View binding camel-cases ids into field names, so
            // txt_month and txtMonthA end up as txtMonth and txtMonthA, and renaming either id in
            // the XML renames the field its callers use.
            id = R.id.txt_month;
            TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtMonth == null) {
                break missingId;
            }

            id = R.id.txtMonthA;
            TextView txtMonthA = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthA == null) {
                break missingId;
            }

            id = R.id.txtMonthP;
            TextView txtMonthP = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthP == null) {
                break missingId;
            }

            id = R.id.txt_week;
            TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
            if (txtWeek == null) {
                break missingId;
            }

            id = R.id.txtWeekA;
            TextView txtWeekA = ViewBindings.findChildViewById(rootView, id);
            if (txtWeekA == null) {
                break missingId;
            }

            id = R.id.txtWeekP;
            TextView txtWeekP = ViewBindings.findChildViewById(rootView, id);
            if (txtWeekP == null) {
                break missingId;
            }

            id = R.id.txt_year;
            TextView txtYear = ViewBindings.findChildViewById(rootView, id);
            if (txtYear == null) {
                break missingId;
            }

            id = R.id.txtYearA;
            TextView txtYearA = ViewBindings.findChildViewById(rootView, id);
            if (txtYearA == null) {
                break missingId;
            }

            id = R.id.txtYearP;
            TextView txtYearP = ViewBindings.findChildViewById(rootView, id);
            if (txtYearP == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeeded. The cast requires the root to be
            // a LinearLayout, and the arguments must stay in the constructor's parameter order.
            return new LayoutPremiumBinding((LinearLayout) rootView, btnBuyNow, cardMonth, cardWeek,
                    cardYear, llMonthly, llWeekly, llYearly, mPlanOff, mYearPlanOff, rbMonth,
                    rbWeek, rbYear, rlMonthA, rlYearA, rvColorMonth, rvColorWeek, rvColorYear,
                    txtMonth, txtMonthA, txtMonthP, txtWeek, txtWeekA, txtWeekP, txtYear, txtYearA,
                    txtYearP);
        }
        // getResourceName converts the last recorded id into its package:type/entry name, so the
        // exception identifies the missing view without a numeric lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
