// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.video.bt.a;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class a {

    static void access$9300(a outer, String unitId, CampaignEx campaign) {
    }
}
