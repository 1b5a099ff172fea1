// Stand-in for the office renderer (com.wxiwei.office), not served: the scroll handle beside a Word view.
package com.wxiwei.office.scroll;

import android.content.Context;
import android.widget.RelativeLayout;

import com.wxiwei.office.macro.Application;
import com.wxiwei.office.wp.control.Word;

public class DefaultScrollHandle extends RelativeLayout {

    private final boolean inverted;
    private Word word;
    private Word.IUpdateScrollY updateScrollY;
    private Application application;

    public DefaultScrollHandle(Context context, boolean inverted) {
        super(context);
        this.inverted = inverted;
    }

    /** Remembers the view it follows; the handle itself draws nothing. */
    public void setupLayout(Word word, RelativeLayout parent, Word.IUpdateScrollY updateScrollY,
            Application application) {
        this.word = word;
        this.updateScrollY = updateScrollY;
        this.application = application;
    }

    public boolean isInverted() {
        return inverted;
    }
}
