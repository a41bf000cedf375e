/*
 * Wraps a Google Play Billing client for two subscription products, weekly and monthly, and
 * reports the result to one listener. The constructor builds the client with this object as its
 * purchase listener and starts a connection. Once setup succeeds, the current subscriptions are
 * checked: the listener hears either alreadySubscribed (after an acknowledgement if one is still
 * needed) or notSubscribed, followed by the product details for sale. purchaseProduct starts the
 * Play purchase screen, and its outcome comes back through onPurchasesUpdated into the same check.
 * stopBillingConnection detaches the listener and drops the client, after which the billing calls
 * return early.
 */
package com.pelvalix.recorder.best.premium;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.pelvalix.recorder.best.recorderads.MyPrefHelper;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPurchase implements PurchasesUpdatedListener {

    /**
     * The activity builds the client, launches the purchase flow and runs every listener callback
     * on its UI thread.
     */
    private final AppCompatActivity context;
    private BillingClient billingClient;
    /**
     * Set to null by stopBillingConnection; every callback checks it inside the UI runnable, so
     * results that arrive after a stop are dropped.
     */
    private SubsPurchaseListener productPurchaseListener;
    private String planPurchased = "purchased";
    private String eventName = "monthly_continue_click";
    private MyPrefHelper prefHelper;

    public SubscriptionPurchase(AppCompatActivity context, SubsPurchaseListener productPurchaseListener) {
        this.context = context;
        this.productPurchaseListener = productPurchaseListener;
        prefHelper = MyPrefHelper.getPrefIns(context);
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        if (!billingClient.isReady()) {
            // Subscription status is only checked when setup returns OK. A failed setup or a
            // disconnect logs a message and reports nothing to the listener.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.e("TAG", "onBillingSetupFinished: ");
                        checkProductPurchaseHistory();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.e("PurchaseTest", "Dialogue Closed");
                }
            });
        }
    }

    /**
     * A null client is the only dead state, and only stopBillingConnection produces it.
     */
    public boolean isBillingClientDead() {
        if (billingClient == null) return true;
        return false;
    }

    public boolean isBillingClientReady() {
        if (isBillingClientDead()) return false;
        return billingClient.isReady();
    }


    /**
     * Both SKUs are requested in one query, and each returned detail is routed by its SKU to its
     * own callback. An error or an empty list reports nothing, so the listener may never receive
     * prices.
     */
    public void queryProductSkuForPurchase() {
        if (isBillingClientDead()) return;
        List<String> skuList = new ArrayList<>();

        skuList.add(Funtions.PRODUCT_ID_WEEK);
        skuList.add(Funtions.PRODUCT_ID_MONTH);
        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
                (billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                        Log.e("PurchaseTest", "Sub Purchased " + String.valueOf(list));
                        for (SkuDetails skuDetails : list) {
                            if (skuDetails != null && skuDetails.getSku().equals(Funtions.PRODUCT_ID_WEEK)) {
                                // Billing callbacks may arrive off the main thread, so the
                                // listener is called through the activity's UI thread.
                                context.runOnUiThread(() -> {
                                    if (productPurchaseListener != null) {
                                        productPurchaseListener.weekProductDetailsFetched(skuDetails);
                                    }
                                });
                            } else if (skuDetails != null && skuDetails.getSku().equals(Funtions.PRODUCT_ID_MONTH)) {
                                context.runOnUiThread(() -> {
                                    if (productPurchaseListener != null) {
                                        productPurchaseListener.monthProductDetailsFetched(skuDetails);
                                    }
                                });
                            }
                        }
                    }

                }
        );
    }

    /**
     * Returns as soon as the Play screen opens; the purchase result arrives later in
     * onPurchasesUpdated.
     */
    public void purchaseProduct(SkuDetails skuDetails, String planPurchased) {
        this.planPurchased = planPurchased;
        if (isBillingClientDead()) return;
        billingClient.launchBillingFlow(context, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    private void checkProductPurchaseHistory() {
        if (isBillingClientDead()) return;
        // The history query only acts as a gate: its list is ignored, and only an OK result goes
        // on to query the current subscriptions.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS,
                (billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (isBillingClientDead()) return;
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult1, list1) -> {
                            // A failed query also falls through to the not-subscribed path below,
                            // so an error is reported the same as having no subscription.
                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (isProductPurchase(list1)) {
                                    return;
                                }
                            }
                            // No active subscription: report it and load the products for sale
                            appNotPurchased();
                            queryProductSkuForPurchase();
                        });
                    }
                });
    }

    private void appNotPurchased() {
        context.runOnUiThread(() -> {
            if (productPurchaseListener != null) {
                productPurchaseListener.notSubscribed();
                // The shared billing state is updated only while a listener is still attached.
                State.INSTANCE.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_NOT_EXIST);
            }
        });
    }

    private void appPurchased() {
        context.runOnUiThread(() -> {
            if (productPurchaseListener != null) {
                productPurchaseListener.alreadySubscribed();
                State.INSTANCE.setBillingState(BillingState.PURCHASED_SUCCESSFULLY);
            }
        });
    }

    /**
     * Returns true at the first PURCHASED item that holds the week or month SKU, so pending items
     * and other SKUs count as not purchased. For example, an unacknowledged month purchase returns
     * true at once, but alreadySubscribed only fires later, when the acknowledgement succeeds.
     */
    private boolean isProductPurchase(List<Purchase> list) {
        if (list != null && list.size() > 0)
            for (Purchase purchase : list) {
                // An item can hold several SKUs; the week SKU is tested before the month SKU.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(Funtions.PRODUCT_ID_WEEK)) {
                    if (purchase.isAcknowledged()) {
                        appPurchased();
                    } else {
                        eventName = "weekly_continue_click";
                        acknowledgedPurchase(purchase);
                    }
                    return true;
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(Funtions.PRODUCT_ID_MONTH)) {
                    if (purchase.isAcknowledged()) {
                        appPurchased();
                    } else {
                        eventName = "monthly_continue_click";
                        acknowledgedPurchase(purchase);
                    }
                    return true;
                }
            }
        return false;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The result is ignored here, so an OK update with no matching purchase sends no
            // notSubscribed callback.
            isProductPurchase(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            planPurchased.equals("purchased");
        }
    }

    /**
     * Play expects subscriptions to be acknowledged. If this call does not return OK, nothing is
     * reported and the listener stays waiting.
     */
    public void acknowledgedPurchase(Purchase purchase) {

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        // The params are already built at this point, but the call is skipped once the client has
        // been stopped.
        if (isBillingClientDead()) return;

        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        appPurchased();
                    }
                });
    }

    /**
     * The listener is cleared first so that UI runnables already queued drop their results. The
     * connection is ended only if it is ready, and the client is then nulled. A stopped instance
     * cannot reconnect, so a new object is needed.
     */
    public void stopBillingConnection() {
        if (isBillingClientDead()) return;
        productPurchaseListener = null;
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
    }

    /**
     * Every callback is delivered on the activity's UI thread.
     */
    public interface SubsPurchaseListener {
        void weekProductDetailsFetched(SkuDetails skuDetails);

        void monthProductDetailsFetched(SkuDetails skuDetails);

        void lifetimeProductDetailsFetched(SkuDetails skuDetails);

        void alreadySubscribed();

        void notSubscribed();

        void annuallyProductDetailsFetched(SkuDetails skuDetails);
    }
}
