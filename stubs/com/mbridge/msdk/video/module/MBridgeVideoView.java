// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.video.module;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class MBridgeVideoView {

    CampaignEx b = new CampaignEx();

    static void access$16200(MBridgeVideoView view) {
    }

    static void access$16300(MBridgeVideoView view, String event) {
    }
}
