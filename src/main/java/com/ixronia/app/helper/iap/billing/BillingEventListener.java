/*
 * Receives what BillingConnector posts on the main thread: fetched products, owned subscriptions,
 * new purchases, acknowledgements and errors. The error callback also gets the connector itself,
 * so the receiver can act on it, for example by releasing it or connecting again.
 */
package com.ixronia.app.helper.iap.billing;

import androidx.annotation.NonNull;

import com.ixronia.app.helper.iap.billing.models.BillingResponse;
import com.ixronia.app.helper.iap.billing.models.ProductInfo;
import com.ixronia.app.helper.iap.billing.models.PurchaseInfo;

import java.util.List;

public interface BillingEventListener {
    void onProductsFetched(@NonNull List<ProductInfo> productInfo);

    void onPurchasedProductsFetched(@NonNull List<PurchaseInfo> purchases);

    void onProductsPurchased(@NonNull List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase);

    void onPurchaseConsumed(@NonNull PurchaseInfo purchase);

    void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response);
}
