/*
 * Concrete binding for activity_app. It maps the inflated view tree into a 48-slot array and
 * passes the typed views to ActivityAppBinding by position. A static table gives each view ID a
 * slot from 1 to 47, while slot 0 holds the root LinearLayout. No variables or observed fields are
 * bound, so rebinding comes down to one dirty bit: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it. The constructor ends by calling invalidateAll, so
 * every new instance starts with a rebind requested.
 */
package com.pelveno.document.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelveno.document.reader.R;

public class ActivityAppBindingImpl extends ActivityAppBinding {

    /**
     * Null: no included layouts are registered, so mapBindings gets no include table to process.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource IDs and values are slots in the bindings array, counted from 1
        // because slot 0 is the root. For example, R.id.banner maps to 47, and the private
        // constructor reads bindings[47] as the FrameLayout banner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lnl_toolbar, 3);
        sViewsWithIds.put(R.id.img_icon_back, 4);
        sViewsWithIds.put(R.id.toolbar_title_edit, 5);
        sViewsWithIds.put(R.id.img_rotate, 6);
        sViewsWithIds.put(R.id.img_print, 7);
        sViewsWithIds.put(R.id.img_bookmark, 8);
        sViewsWithIds.put(R.id.img_search, 9);
        sViewsWithIds.put(R.id.img_dark_mode, 10);
        sViewsWithIds.put(R.id.img_menu, 11);
        sViewsWithIds.put(R.id.rll_search, 12);
        sViewsWithIds.put(R.id.img_back_search, 13);
        sViewsWithIds.put(R.id.searchText, 14);
        sViewsWithIds.put(R.id.cancelSearch, 15);
        sViewsWithIds.put(R.id.lnl_next_pre, 16);
        sViewsWithIds.put(R.id.searchBack, 17);
        sViewsWithIds.put(R.id.searchForward, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.swiperefresh, 20);
        sViewsWithIds.put(R.id.rll_main, 21);
        sViewsWithIds.put(R.id.lnl_main, 22);
        sViewsWithIds.put(R.id.rll_search_result, 23);
        sViewsWithIds.put(R.id.rll_brightness, 24);
        sViewsWithIds.put(R.id.fl_boxed_vertical, 25);
        sViewsWithIds.put(R.id.boxed_vertical, 26);
        sViewsWithIds.put(R.id.img, 27);
        sViewsWithIds.put(R.id.bnt_swipe_mode, 28);
        sViewsWithIds.put(R.id.rdt_search, 29);
        sViewsWithIds.put(R.id.bnt_next, 30);
        sViewsWithIds.put(R.id.bnt_pre, 31);
        sViewsWithIds.put(R.id.rll_preview, 32);
        sViewsWithIds.put(R.id.divider2, 33);
        sViewsWithIds.put(R.id.lnl_tool, 34);
        sViewsWithIds.put(R.id.btnModeOfText, 35);
        sViewsWithIds.put(R.id.img_text_mode, 36);
        sViewsWithIds.put(R.id.tv_text_mode, 37);
        sViewsWithIds.put(R.id.btnGoToPage, 38);
        sViewsWithIds.put(R.id.img_jump, 39);
        sViewsWithIds.put(R.id.tv_jump, 40);
        sViewsWithIds.put(R.id.btnExportPDF, 41);
        sViewsWithIds.put(R.id.img_export_pdf, 42);
        sViewsWithIds.put(R.id.tv_auto_scroll, 43);
        sViewsWithIds.put(R.id.lnl_share, 44);
        sViewsWithIds.put(R.id.img_share, 45);
        sViewsWithIds.put(R.id.tv_share, 46);
        sViewsWithIds.put(R.id.banner, 47);
    }
    /**
     * The root from slot 0, kept here because ActivityAppBinding has no public field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size: the root slot plus the 47 views with IDs, one more than the
        // highest slot in sViewsWithIds. A slot above 47 would need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which fits onFieldChange ignoring every change. Each
        // bindings[n] is cast to the type its base parameter expects, so the slot numbers here
        // must agree with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[28]
            , (com.wxiwei.office.ss.view.BoxedVertical) bindings[26]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageButton) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.EditText) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's tag to null once mapping has run.
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root, so later lookups on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock the read in
        // hasPendingBindings and the reset in executeBindings take.
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so a plain assignment does the job of
                // setting it. It also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library to run executeBindings later instead of running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind; with a local field count
        // of 0, no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has a bound expression, so running the bindings only clears the dirty flag,
            // which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
