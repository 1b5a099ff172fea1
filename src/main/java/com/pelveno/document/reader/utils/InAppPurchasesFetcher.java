/*
 * Answers once whether the user holds an acknowledged purchase, then closes the billing
 * connection. Each fetch call builds a fetcher that opens a connection for the two subscription
 * ids and registers itself as the event listener. Product events fill productIds, and the purchase
 * events compare against that list. The first purchase-list result, known acknowledgement or
 * billing error reports to the listeners and releases the connection. fetch keeps no reference to
 * the new instance.
 */
package com.pelveno.document.reader.utils;

import androidx.annotation.NonNull;

import com.ixronia.app.helper.iap.billing.BillingConnector;
import com.ixronia.app.helper.iap.billing.BillingEventListener;
import com.ixronia.app.helper.iap.billing.models.BillingResponse;
import com.ixronia.app.helper.iap.billing.models.ProductInfo;
import com.ixronia.app.helper.iap.billing.models.PurchaseInfo;
import com.pelveno.document.reader.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InAppPurchasesFetcher implements BillingEventListener{

    private final OnFetchSuccessListener onFetchSuccessListener;
    private final OnFetchErrorListener onFetchErrorListener;
    private BillingConnector connector;
    /**
     * Product ids reported by onProductsFetched; purchases are matched only against ids already
     * collected here.
     */
    private final List<String> productIds = new ArrayList<>();

    public static void fetch(OnFetchSuccessListener onFetchSuccessListener){
        new InAppPurchasesFetcher(onFetchSuccessListener, null);
    }

    public static void fetch(OnFetchSuccessListener onFetchSuccessListener, OnFetchErrorListener onFetchErrorListener){
        new InAppPurchasesFetcher(onFetchSuccessListener, onFetchErrorListener);
    }

    private InAppPurchasesFetcher(OnFetchSuccessListener onFetchSuccessListener, OnFetchErrorListener onFetchErrorListener) {
        this.onFetchSuccessListener = onFetchSuccessListener;
        this.onFetchErrorListener = onFetchErrorListener;
        connector = new BillingConnector(App.getMyApp(), null)
                .setSubscriptionIds(Arrays.asList("sub_yearly", "sub_month"))
                .autoAcknowledge()
                .enableLogging()
                .connect();
        connector.setBillingEventListener(this);
    }

    @Override
    public void onProductsFetched(@NonNull List<ProductInfo> productInfo) {
        for (ProductInfo inAppPurchasesProduct : productInfo) {
            productIds.add(inAppPurchasesProduct.getProduct());
        }
    }

    @Override
    public void onPurchasedProductsFetched(@NonNull List<PurchaseInfo> purchases) {

        // The first purchase that is of a known product and also acknowledged reports premium. An
        // empty list reports false, and so does a list that arrives while productIds is still
        // empty.
        for (PurchaseInfo inAppPurchasesPurchase : purchases) {
            if (productIds.contains(inAppPurchasesPurchase.getProduct()) &&
                    inAppPurchasesPurchase.isAcknowledged()) {

                fetchDone(true);
                return;
            }
        }

        fetchDone(false);
    }

    @Override
    public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {
        // An acknowledgement of a known product reports premium at once, without the
        // isAcknowledged check used for the purchase list.
        if (productIds.contains(purchase.getProduct())) {
            fetchDone(true);
        }
    }

    @Override
    public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response) {
        // The response is not inspected: any billing error goes to the error listener. The
        // one-argument fetch leaves that listener null, so then the connection is only released.
        fetchError();
    }

    @Override
    public void onProductsPurchased(@NonNull List<PurchaseInfo> list) {

    }

    @Override
    public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {

    }

    /**
     * A null listener is skipped, but the connection is released either way.
     */
    private void fetchDone(boolean isPremium) {
        if (onFetchSuccessListener != null) {
            onFetchSuccessListener.onDone(isPremium);
        }
        release();
    }

    private void fetchError() {
        if (onFetchErrorListener != null) {
            onFetchErrorListener.onError();
        }
        release();
    }

    private void release() {
        // Nulling the field makes later calls do nothing, so a second result event does not
        // release the connector again.
        if (connector != null) {
            connector.release();
            connector = null;
        }
    }

    public interface OnFetchSuccessListener {
        void onDone(boolean isPremium);
    }

    public interface OnFetchErrorListener {
        void onError();
    }
}
