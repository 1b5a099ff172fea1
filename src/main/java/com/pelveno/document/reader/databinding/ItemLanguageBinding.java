/*
 * Binds the item_language layout, a RelativeLayout root, to typed references for a TextView, an
 * inner RelativeLayout and an AppCompatRadioButton. inflate builds the tree and passes it to bind.
 * bind looks up the three children in order and either builds the binding or throws naming the
 * first id it did not find.
 */
package com.pelveno.document.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelveno.document.reader.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView language;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final AppCompatRadioButton radioBtn;

    private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView language,
            @NonNull RelativeLayout main, @NonNull AppCompatRadioButton radioBtn) {
        this.rootView = rootView;
        this.language = language;
        this.main = main;
        this.radioBtn = radioBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root without attaching it.
        // addView then does the attaching, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run language, main, radio_btn, and the first null breaks out with id left at
        // that view's id. A layout missing both main and radio_btn therefore reports only main.
        missingId: {
            id = R.id.language;
            TextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.main;
            RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.radio_btn;
            AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast assumes the inflated root is
            // a RelativeLayout.
            return new ItemLanguageBinding((RelativeLayout) rootView, language, main, radioBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
