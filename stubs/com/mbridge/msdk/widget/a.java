// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class a implements View.OnClickListener {

    public a() {
    }

    @Override
    public void onClick(View view) {
        onNoDoubleClick(view);
    }

    protected abstract void onNoDoubleClick(View view);
}
