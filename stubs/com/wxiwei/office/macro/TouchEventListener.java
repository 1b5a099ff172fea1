// Stand-in for the office renderer (com.wxiwei.office), not served: touch events on the document view.
package com.wxiwei.office.macro;

import android.view.MotionEvent;
import android.view.View;

public interface TouchEventListener {

    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY,
            byte eventMethodType);
}
