/*
 * Runs a full-screen subscription paywall on Google Play Billing. onCreate hides the system bars
 * and binds views and click handlers, then builds a BillingClient whose purchase listener feeds
 * verifySubPurchase. Once connected, showProducts queries the monthly and yearly subscriptions,
 * stores their details in productDetailsList and fills in the price labels. Tapping a plan records
 * the choice in isMonthly and starts the billing flow for the matching product; an acknowledged
 * purchase sets the premium preference, tells AdsManager and closes the screen. onResume re-checks
 * owned subscriptions so a purchased but unacknowledged one is still processed.
 */
package com.pelveno.document.reader.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixronia.app.helper.admob.AdsManager;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.utils.Prefs;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends FragmentActivity {
    /**
     * Stays null if building it in initIAP throws, which is why onResume checks it before
     * querying.
     */
    private BillingClient billingClient;
    /**
     * The plan the user tapped last, starting as monthly; it decides which product the upgrade
     * button buys and which tracking event an acknowledged purchase sends.
     */
    private boolean isMonthly = true;

    /**
     * Each setSystemUiVisibility call replaces the whole flag set, so the window ends with both
     * bars hidden in sticky immersive mode. The window flags then keep it fullscreen, and on
     * Android P and later let the layout extend into the short-edge display cutout.
     */
    public void FullScreencall() {

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * Product details returned by the query, shared by the price display and all three purchase
     * buttons; until the query answers it is empty, so taps find no product and launch nothing.
     */
    List<ProductDetails> productDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreencall();
        setContentView(R.layout.activity_premium2);
        App.trackingEvent("SHOW_PREMIUM");
        // initView runs before initIAP so the view fields exist by the time the asynchronous price
        // callback writes to them.
        initView();
        Log.e("xxx2", "onCreate: ");
        initIAP();
    }

    private void initIAP() {
        try {
            productDetailsList = new ArrayList<>();
            // Receives the results of flows started by launchPurchaseFlow; only a successful
            // result with a non-null list is passed on, one purchase at a time.
            PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (Purchase p : list) {
                        verifySubPurchase(p);
                    }
                }
            };
            // Pending purchases are allowed, so a purchase can arrive unfinished;
            // verifySubPurchase ignores those until their state is PURCHASED.
            billingClient = BillingClient.newBuilder(PremiumActivity.this)
                    .enablePendingPurchases()
                    .setListener(purchasesUpdatedListener).build();
            establishConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String MONTHLY = "sub_month";
    /**
     * Play subscription IDs used both in the details query and to match returned products to their
     * buttons and labels.
     */
    public static String YEARLY = "sub_yearly";

    /**
     * Products are loaded only after setup reports OK; on any other result nothing is queried and
     * the spinners stay visible. When the service disconnects, the method calls itself again to
     * reconnect.
     */
    void establishConnection() {
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        showProducts();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    establishConnection();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks Play for both subscription IDs in one asynchronous query; the listener appends the
     * results to productDetailsList, then switches to the UI thread to update the views.
     */
    void showProducts() {
        try {
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(MONTHLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            ProductDetailsResponseListener listener = (billingResult, prodDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    try {
                        // Results are appended and never cleared; the click handlers stop at the
                        // first entry whose ID matches.
                        productDetailsList.addAll(prodDetailsList);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (ProductDetails itemPurchase : prodDetailsList) {

                                Log.e("xxx", "onPricesUpdated: " + itemPurchase);
                                String productId = itemPurchase.getProductId();
                                // The label uses the formatted price of the first pricing phase of
                                // the first offer; for example, "$4.99" from the monthly product
                                // becomes "$4.99 / Month".
                                String priceText = itemPurchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                try {
                                    // Every product that arrives reveals both plan rows and the
                                    // upgrade button and hides all three spinners, so one returned
                                    // product is enough to show the full layout.
                                    lnlMonth.setVisibility(View.VISIBLE);
                                    progress2.setVisibility(View.GONE);
                                    progress3.setVisibility(View.GONE);
                                    progress1.setVisibility(View.GONE);
                                    rllYearly.setVisibility(View.VISIBLE);
                                    lnlUpgrade.setVisibility(View.VISIBLE);
                                    lnlYear.setVisibility(View.VISIBLE);
                                    // IDs are compared ignoring case here. The monthly price fills
                                    // both its row and the headline, and the yearly price only its
                                    // own row, so the headline starts on the monthly figure.
                                    if (productId.equalsIgnoreCase(MONTHLY)) {
                                        tvNewPrice2.setText(String.format("%s / Month", priceText));
                                        tvMonthPrice.setText(String.format("%s / Month", priceText));

                                    } else if (productId.equalsIgnoreCase(YEARLY)) {
                                        tvYearPrice.setText(String.format("%s / Year", priceText));
                                    }
                                } catch (Exception e) {
                                    Log.e("xxx", "showProducts: " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            };
            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    listener
            );



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens Play's purchase screen for one subscription using the token of its first offer; the
     * outcome is not returned here but delivered later to the PurchasesUpdatedListener built in
     * initIAP.
     */
    void launchPurchaseFlow(ProductDetails productDetails) {
        try {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    new ArrayList<>();

            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build()
            );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            billingClient.launchBillingFlow(PremiumActivity.this, billingFlowParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending and other unfinished purchases return early; only a PURCHASED one is acknowledged
     * with its token. On OK, the tracking event follows isMonthly, the premium flag is saved in
     * Prefs and passed to AdsManager, and the screen closes.
     */
    void verifySubPurchase(Purchase purchases) {
        try {
            if (purchases.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                return;
            }
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build();

            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    if (isMonthly) {
                        App.trackingEvent("premium_month_ok");
                    } else {
                        App.trackingEvent("premium_year_ok");

                    }
                    Prefs.putBoolean("premium",true);
                    AdsManager.getInstance().setPremium(true);
                    finish();
                }
            };

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On each resume, owned subscriptions are listed, and any that are purchased but not yet
     * acknowledged go through verifySubPurchase, so one finished without an acknowledgement is
     * still completed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                        (billingResult, list) -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                for (Purchase purchases : list) {
                                    if (purchases.getPurchaseState() == 1 && !purchases.isAcknowledged()) {
                                        verifySubPurchase(purchases);
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void restart() {
        Intent intent = new Intent(PremiumActivity.this, SplashScreen.class);
        startActivity(intent);
        finishAffinity();

    }

    /**
     * View references bound in initView; the price callback and click handlers use them, so they
     * must be assigned before either runs.
     */
    private FrameLayout cvYearly;
    private LinearLayout lnlYear;
    private TextView tvYearPrice;
    private ProgressBar progress2;
    private FrameLayout cvMonthly;
    private LinearLayout lnlMonth;
    private TextView tvMonthPrice;
    private ProgressBar progress1;
    private RelativeLayout rllYearly;
    private LinearLayout lnlUpgrade;
    private TextView tvFreeTrial;
    private TextView tvNewPrice2;
    private ProgressBar progress3;
    private ImageView imgBack;
    private RelativeLayout rllLable;

    private void initView() {

        cvYearly = findViewById(R.id.cv_yearly);
        lnlYear = findViewById(R.id.lnl_year);
        tvYearPrice = findViewById(R.id.tv_year_price);
        progress2 = findViewById(R.id.progress2);
        cvMonthly = findViewById(R.id.cv_monthly);
        lnlMonth = findViewById(R.id.lnl_month);
        tvMonthPrice = findViewById(R.id.tv_month_price);
        progress1 = findViewById(R.id.progress1);
        rllYearly = findViewById(R.id.rll_yearly);
        lnlUpgrade = findViewById(R.id.lnl_upgrade);
        tvFreeTrial = findViewById(R.id.tv_free_trial);
        tvNewPrice2 = findViewById(R.id.tv_new_price2);
        progress3 = findViewById(R.id.progress3);
        imgBack = findViewById(R.id.img_back);


        // Choosing the yearly card flips isMonthly and swaps the red and gray outlines and the
        // radio states. It then writes the yearly price into the headline and immediately launches
        // the yearly purchase flow.
        cvYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    isMonthly = false;
                    cvMonthly.setBackground(getResources().getDrawable(R.drawable.bg_strock_gray));
                    cvYearly.setBackground(getResources().getDrawable(R.drawable.bg_strock_red));

                    radioMonth.setChecked(false);
                    radioYear.setChecked(true);
                    App.trackingEvent("yearly_click");
                    for (ProductDetails itemPurchase : productDetailsList) {
                        if (itemPurchase.getProductId().equals(YEARLY)) {
                            try {

                                String priceText = itemPurchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                tvNewPrice2.setText(String.format("%s / Year", priceText));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            launchPurchaseFlow(itemPurchase);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Same as the yearly handler but for the monthly product; the headline switches to the
        // monthly price and the monthly flow starts.
        cvMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    isMonthly = true;
                    cvMonthly.setBackground(getResources().getDrawable(R.drawable.bg_strock_red));
                    cvYearly.setBackground(getResources().getDrawable(R.drawable.bg_strock_gray));
                    radioYear.setChecked(false);
                    radioMonth.setChecked(true);
                    App.trackingEvent("monthly_click");

                    for (ProductDetails itemPurchase : productDetailsList) {
                        if (itemPurchase.getProductId().equals(MONTHLY)) {

                            try {

                                String priceText = itemPurchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                tvNewPrice2.setText(String.format("%s / Month", priceText));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            launchPurchaseFlow(itemPurchase);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // The upgrade button changes no selection UI; it buys whichever plan isMonthly names,
        // which is monthly when no card was tapped.
        rllYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isMonthly) {
                        App.trackingEvent("monthly_click");
                        for (ProductDetails itemPurchase : productDetailsList) {
                            if (itemPurchase.getProductId().equals(MONTHLY)) {
                                launchPurchaseFlow(itemPurchase);
                                break;
                            }
                        }
                    } else {
                        try {
                            App.trackingEvent("yearly_click");
                            for (ProductDetails itemPurchase : productDetailsList) {
                                if (itemPurchase.getProductId().equals(YEARLY)) {
                                    launchPurchaseFlow(itemPurchase);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // Closes the paywall through the normal back behaviour, without starting a purchase.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The radio buttons are bound after the listeners that use them are registered; this holds
        // because those listeners only run on a tap, after initView has returned.
        radioMonth = findViewById(R.id.radio_month);
        radioYear = findViewById(R.id.radio_year);
    }

    private RadioButton radioMonth, radioYear;
}
