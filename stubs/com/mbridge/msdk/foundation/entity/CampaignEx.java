// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {

    public String getId() {
        return null;
    }

    public int getFca() {
        return 0;
    }

    public int getFcb() {
        return 0;
    }

    public String getCampaignUnitId() {
        return null;
    }

    public void setTriggerClickSource(int source) {
    }

    public RewardTemplateMode getRewardTemplateMode() {
        return null;
    }

    public static class RewardTemplateMode {

        public int f() {
            return 0;
        }
    }
}
