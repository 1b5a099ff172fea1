// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.video.bt.a;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class a_2 {

    static void access$9300(a_2 outer, String unitId, CampaignEx campaign) {
    }
}
