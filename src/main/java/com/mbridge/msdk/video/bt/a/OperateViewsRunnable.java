/*
 * Runnable that updates a stored record for one campaign and then passes the campaign and its unit
 * id to the outer object. The record step runs only when j.a returns a store for the controller's
 * context. The outer call runs either way, and any Throwable is caught and logged under
 * "OperateViews".
 */
package com.mbridge.msdk.video.bt.a;

import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.j;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.af;

final class OperateViewsRunnable implements Runnable {
   final a outer;
   final CampaignEx campaign;

   OperateViewsRunnable(a outer, CampaignEx campaign) {
      this.outer = outer;
      this.campaign = campaign;
   }

   public final void run() {
      try {
         j dao = j.a(g.a(com.mbridge.msdk.foundation.controller.c.m().c()));
         if (dao != null) {
            // An unknown id gets a new record holding the campaign's fca and fcb values, 0, 1 and
            // the current time in milliseconds.
            if (!dao.b(this.campaign.getId())) {
               com.mbridge.msdk.foundation.entity.g record = new com.mbridge.msdk.foundation.entity.g();
               record.a(this.campaign.getId());
               record.b(this.campaign.getFca());
               record.c(this.campaign.getFcb());
               record.a(0);
               record.d(1);
               record.a(System.currentTimeMillis());
               dao.a(record);
            } else {
               dao.a(this.campaign.getId());
            }
         }

         a.access$9300(this.outer, this.campaign.getCampaignUnitId(), this.campaign);
      } catch (Throwable e) {
         af.b("OperateViews", e.getMessage(), e);
      }

   }
}
