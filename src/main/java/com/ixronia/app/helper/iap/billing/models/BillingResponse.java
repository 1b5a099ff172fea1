/*
 * Pairs a Play Billing response code with its debug message. BillingConnector builds one from each
 * failed BillingResult, and one itself with SERVICE_DISCONNECTED when the service drops.
 */
package com.ixronia.app.helper.iap.billing.models;

/** A billing call that did not succeed: Play Billing's response code and its message. */
public class BillingResponse {
    private final int responseCode;
    private final String message;

    public BillingResponse(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
