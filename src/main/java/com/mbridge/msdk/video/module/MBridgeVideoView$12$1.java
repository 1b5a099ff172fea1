/*
 * Handles a click on a video view: records whether a text view or another view was clicked, then
 * picks one of two outer-view calls by the reward template mode.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a;

final class MBridgeVideoView$12$1 extends a {
    final MBridgeVideoView$12 this$1;

    MBridgeVideoView$12$1(MBridgeVideoView$12 outer) {
        super();
        this.this$1 = outer;
    }

    @Override
    protected final void onNoDoubleClick(View view) {
        // A text view sets click source 1; any other view sets 2.
        if (view instanceof TextView) {
            this.this$1.this$0.b.setTriggerClickSource(1);
        } else {
            this.this$1.this$0.b.setTriggerClickSource(2);
        }

        // Only template mode 902 takes the first call; a null mode or any other value falls
        // through to the "video_play_click" call.
        if (this.this$1.this$0.b.getRewardTemplateMode() != null && this.this$1.this$0.b.getRewardTemplateMode().f() == 902) {
            MBridgeVideoView.access$16200(this.this$1.this$0);
        } else {
            MBridgeVideoView.access$16300(this.this$1.this$0, "video_play_click");
        }

    }
}
