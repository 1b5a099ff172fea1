// Stand-in for the office renderer (com.wxiwei.office), not served: the control object Application hands out.
package com.wxiwei.office.system;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.wxiwei.office.macro.Application;

public class MainControl {

    private final Application application;
    private boolean darkMode;

    public MainControl(Application application) {
        this.application = application;
    }

    /** Redraws the document view in the dark (true) or light (false) look. */
    public void changeModeView(boolean dark) {
        darkMode = dark;
        View view = application.getView();
        if (view != null) {
            view.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(dark ? Color.WHITE : Color.BLACK);
            }
            view.invalidate();
        }
    }

    public boolean isDarkMode() {
        return darkMode;
    }
}
