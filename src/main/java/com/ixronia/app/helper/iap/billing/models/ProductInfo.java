/*
 * Wraps one fetched ProductDetails; getProduct exposes only its product id.
 */
package com.ixronia.app.helper.iap.billing.models;

import com.android.billingclient.api.ProductDetails;

public class ProductInfo {
    private final ProductDetails productDetails;

    public ProductInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getProduct() {
        return productDetails.getProductId();
    }
}
