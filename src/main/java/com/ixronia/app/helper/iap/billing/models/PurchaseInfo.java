/*
 * Wraps a Play Billing Purchase for listeners. getProduct returns the first product id of the
 * purchase, so a purchase of several products reports only that one.
 */
package com.ixronia.app.helper.iap.billing.models;

import com.android.billingclient.api.Purchase;

public class PurchaseInfo {
    private final Purchase purchase;

    public PurchaseInfo(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getProduct() {
        return purchase.getProducts().get(0);
    }

    public boolean isAcknowledged() {
        return purchase.isAcknowledged();
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
