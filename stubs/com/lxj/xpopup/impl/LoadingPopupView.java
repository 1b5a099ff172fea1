// Stand-in for XPopup (com.lxj.xpopup), not served: a loading popup, a spinner beside a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    private final TextView titleView;
    private final Style style;

    public LoadingPopupView(Context context, Style style) {
        super(context);
        // The style is only kept for getStyle: the same ProgressBar shows for either value,
        // whereas XPopup draws a different loading indicator for each style.
        this.style = style == null ? Style.Spinner : style;
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad, 0, 0, 0);
        box.addView(titleView);

        addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public Style getStyle() {
        return style;
    }

    public enum Style {
        Spinner,
        ProgressBar
    }
}
