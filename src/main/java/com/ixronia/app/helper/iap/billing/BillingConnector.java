/*
 * Wraps a Play Billing client for subscriptions. The caller sets the ids and flags, then calls
 * connect(). When setup succeeds, the product details and the owned subscriptions are queried, and
 * new purchases arrive through the client's purchase listener. Both fetched and new purchases go
 * to acknowledge, which acts on them only when autoAcknowledge was set. Every result and failure
 * becomes an Event, handed to post, which reads billingEventListener only at the moment the event
 * runs.
 */
package com.ixronia.app.helper.iap.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixronia.app.helper.iap.billing.models.BillingResponse;
import com.ixronia.app.helper.iap.billing.models.ProductInfo;
import com.ixronia.app.helper.iap.billing.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscriptions over Play Billing: connect, fetch the products and the purchases, acknowledge new
 * ones. Every event reaches the listener on the main thread, so it may be set after connect().
 */
public class BillingConnector {
    private static final String TAG = "BillingConnector";
    private final BillingClient billingClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> subscriptionIds = new ArrayList<>();
    private boolean autoAcknowledge;
    private boolean logging;
    private BillingEventListener billingEventListener;

    public BillingConnector(Context context, String base64Key) {
        // The purchase listener set here receives every purchase completed through the billing
        // flow, for the client's whole life.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener((result, purchases) -> {
                    // Any other response code, a user cancel included, goes to error. So does an
                    // OK result that comes with a null list.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        List<PurchaseInfo> purchased = toPurchaseInfo(purchases);
                        // Listeners hear of the purchase before acknowledging starts.
                        // Acknowledgements arrive later, from their own callbacks, as separate
                        // onPurchaseAcknowledged events.
                        post(listener -> listener.onProductsPurchased(purchased));
                        acknowledge(purchased);
                    } else {
                        error(result);
                    }
                })
                .build();
    }

    public BillingConnector setSubscriptionIds(List<String> subscriptionIds) {
        // The list is copied, so later changes to the caller's list have no effect. fetchProducts
        // reads the ids when setup finishes, so set them before connect.
        this.subscriptionIds = new ArrayList<>(subscriptionIds);
        return this;
    }

    public BillingConnector autoAcknowledge() {
        // Read by acknowledge each time results arrive, so this only affects results that come
        // after the call.
        autoAcknowledge = true;
        return this;
    }

    public BillingConnector enableLogging() {
        logging = true;
        return this;
    }

    public BillingConnector connect() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Both queries start at once, and each reports through its own event.
                    fetchProducts();
                    fetchPurchases();
                } else {
                    error(result);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is reported as an error with SERVICE_DISCONNECTED. Nothing
                // here reconnects; calling connect again is left to the caller.
                post(listener -> listener.onBillingError(BillingConnector.this,
                        new BillingResponse(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "disconnected")));
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener billingEventListener) {
        this.billingEventListener = billingEventListener;
    }

    public void release() {
        // Ends the connection only. Events already posted to the main thread are still delivered
        // to the listener.
        billingClient.endConnection();
    }

    private void fetchProducts() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // One SUBS product entry for each id, in the order given.
        for (String id : subscriptionIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    // On failure, no onProductsFetched event follows, only an error.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        error(result);
                        return;
                    }
                    List<ProductInfo> fetched = new ArrayList<>();
                    for (com.android.billingclient.api.ProductDetails productDetails : details) {
                        fetched.add(new ProductInfo(productDetails));
                    }
                    post(listener -> listener.onProductsFetched(fetched));
                });
    }

    private void fetchPurchases() {
        // Only subscriptions are queried, so one-time products are never reported here.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        error(result);
                        return;
                    }
                    List<PurchaseInfo> fetched = toPurchaseInfo(purchases);
                    post(listener -> listener.onPurchasedProductsFetched(fetched));
                    // Owned subscriptions that are still unacknowledged are acknowledged here as
                    // well. This covers, for example, ones whose earlier acknowledgement failed.
                    acknowledge(fetched);
                });
    }

    private void acknowledge(List<PurchaseInfo> purchases) {
        // Without autoAcknowledge, nothing is acknowledged and no onPurchaseAcknowledged event
        // follows.
        if (!autoAcknowledge) return;
        for (PurchaseInfo info : purchases) {
            Purchase purchase = info.getPurchase();
            // Pending purchases and already acknowledged ones are skipped. Each PURCHASED,
            // unacknowledged purchase sends its own request, with its own callback.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) continue;
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    result -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            post(listener -> listener.onPurchaseAcknowledged(info));
                        } else {
                            error(result);
                        }
                    });
        }
    }

    /**
     * Keeps the order and size of the Play list; an empty list gives an empty list.
     */
    private static List<PurchaseInfo> toPurchaseInfo(List<Purchase> purchases) {
        List<PurchaseInfo> list = new ArrayList<>();
        for (Purchase purchase : purchases) {
            list.add(new PurchaseInfo(purchase));
        }
        return list;
    }

    private void error(BillingResult result) {
        // Logs only after enableLogging; the listener is told either way.
        if (logging) Log.w(TAG, "billing error " + result.getResponseCode() + ": " + result.getDebugMessage());
        BillingResponse response = new BillingResponse(result.getResponseCode(), result.getDebugMessage());
        post(listener -> listener.onBillingError(this, response));
    }

    private void post(Event event) {
        // The listener is read when the runnable runs, not when it was posted. If none is set at
        // that point, the event is dropped.
        mainHandler.post(() -> {
            if (billingEventListener != null) event.send(billingEventListener);
        });
    }

    /**
     * A deferred call on the listener. It is built where a result is known and run later by post.
     */
    private interface Event {
        void send(BillingEventListener listener);
    }
}
