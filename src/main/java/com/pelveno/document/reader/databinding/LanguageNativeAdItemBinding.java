/*
 * Binds the language_native_ad_item layout, a CardView root, to eleven typed views. They include a
 * MediaView and a NativeAdView from the Google Mobile Ads native-ad package, alongside image,
 * text, button, card and linear-layout children. inflate creates the tree and bind fills the
 * fields: ten by id lookup and one, nativAdCardView, by reusing the root itself. A missing child
 * makes bind throw with that child's resource name instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelveno.document.reader.R;

public final class LanguageNativeAdItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final TextView adLabel;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final CardView iconCard;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final CardView mediaCard;

    /**
     * Refers to the same object as rootView and getRoot, not to a separate card inside it.
     */
    @NonNull
    public final CardView nativAdCardView;

    @NonNull
    public final AppCompatButton tvActionBtnTitle;

    @NonNull
    public final NativeAdView uniform;

    private LanguageNativeAdItemBinding(@NonNull CardView rootView, @NonNull ImageView adAppIcon,
            @NonNull TextView adBody, @NonNull TextView adHeadline, @NonNull TextView adLabel,
            @NonNull MediaView adMedia, @NonNull CardView iconCard,
            @NonNull LinearLayout linearLayout9, @NonNull CardView mediaCard,
            @NonNull CardView nativAdCardView, @NonNull AppCompatButton tvActionBtnTitle,
            @NonNull NativeAdView uniform) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adHeadline = adHeadline;
        this.adLabel = adLabel;
        this.adMedia = adMedia;
        this.iconCard = iconCard;
        this.linearLayout9 = linearLayout9;
        this.mediaCard = mediaCard;
        this.nativAdCardView = nativAdCardView;
        this.tvActionBtnTitle = tvActionBtnTitle;
        this.uniform = uniform;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.language_native_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageNativeAdItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks to the throw below with id set to the view that failed.
        // Example: if media_card is missing, the first seven lookups succeed, id is
        // R.id.media_card at the break, the message names media_card, and tvActionBtnTitle and
        // uniform are never looked up.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.adLabel;
            TextView adLabel = ViewBindings.findChildViewById(rootView, id);
            if (adLabel == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.icon_card;
            CardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.media_card;
            CardView mediaCard = ViewBindings.findChildViewById(rootView, id);
            if (mediaCard == null) {
                break missingId;
            }

            // The root card is taken directly instead of searched for, since findChildViewById
            // skips rootView itself. id is left unchanged, so this step is never the one reported
            // missing, and a root that is not a CardView fails the cast with ClassCastException.
            CardView nativAdCardView = (CardView) rootView;

            id = R.id.tvActionBtnTitle;
            AppCompatButton tvActionBtnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionBtnTitle == null) {
                break missingId;
            }

            id = R.id.uniform;
            // Found as a descendant of the root card, so the NativeAdView is nested inside the
            // card rather than being the root.
            NativeAdView uniform = ViewBindings.findChildViewById(rootView, id);
            if (uniform == null) {
                break missingId;
            }

            // rootView goes in twice, as the private root and as nativAdCardView, so both fields
            // alias one view.
            return new LanguageNativeAdItemBinding((CardView) rootView, adAppIcon, adBody,
                    adHeadline, adLabel, adMedia, iconCard, linearLayout9, mediaCard,
                    nativAdCardView, tvActionBtnTitle, uniform);
        }
        // Converts the recorded id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
