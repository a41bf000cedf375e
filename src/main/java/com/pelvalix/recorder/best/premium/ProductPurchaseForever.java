/*
 * Tracks whether the lifetime in-app product is owned and drives its purchase through the Play
 * Billing client. The constructor connects, and after a successful setup it checks purchase
 * history and then owned purchases. It then either marks the app purchased, acknowledging the
 * purchase first if needed, or marks it not purchased and fetches the product details for the
 * listener. purchaseProduct launches the billing flow, whose result comes back through
 * onPurchasesUpdated and the same ownership check. Ownership goes to MyPrefHelper and State, and
 * the listener hears of it on the UI thread. After stopBillingConnection, the methods that use the
 * client return early.
 */
package com.pelvalix.recorder.best.premium;

import android.util.Log;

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

public class ProductPurchaseForever implements PurchasesUpdatedListener {

    private BillingClient billingClient;
    private final AppCompatActivity context;
    private ProductPurchaseListener productPurchaseListener;

    private MyPrefHelper prefHelper;

    private String planPurchased = "purchased_lifetime";

    private int proVersion = 5;
    private String eventName = "lifetime_continue_click";

    /**
     * Callbacks for the owner. The three product callbacks are posted to the UI thread, and none
     * of them fire once stopBillingConnection has cleared the listener.
     */
    public interface ProductPurchaseListener {
        void productDetailsFetched(SkuDetails skuDetails);

        void productAlreadyPurchased();

        void productNotPurchased();

        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list);
    }

    public ProductPurchaseForever(AppCompatActivity context, ProductPurchaseListener productPurchaseListener) {
        this.context = context;
        this.productPurchaseListener = productPurchaseListener;

        prefHelper = MyPrefHelper.getPrefIns(context);


        // The client reports purchase results to this object's onPurchasesUpdated.
        // enablePendingPurchases lets it accept purchases that complete later, and
        // isProductPurchase treats those as not owned until their state is PURCHASED.
        billingClient = BillingClient
                .newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();


        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Only a successful setup starts the ownership check. Any other result leaves
                    // the listener with no callback.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The billing client is ready. You can query purchases here.
                        checkProductPurchaseHistory();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * True only after stopBillingConnection, because the client is set in the constructor and
     * nulled nowhere else.
     */
    public boolean isBillingClientDead() {
        return billingClient == null;
    }

    public boolean isBillingClientReady() {
        if (isBillingClientDead()) return false;
        return billingClient.isReady();
    }

    //getting the lifetime product's SkuDetails
    public void queryProductSkuForPurchase() {

        if (isBillingClientDead()) return;

        final List<String> skuIdList = new ArrayList<>();
        skuIdList.add(Funtions.PRODUCT_ID_LIFETIME);


        final SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(skuIdList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(paramsBuilder.build(), (billingResult, skuDetailsList) -> {
            // A failed query or an empty list produces no callback at all.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
                Log.e("PurchaseTest", "OneTime Purchased " + skuDetailsList);

                // This can be null when the list holds only other IDs, so the listener may receive
                // null.
                SkuDetails details = findSKUDetails(skuDetailsList);
                // The listener is read inside the posted task, so a stop that happens in between
                // suppresses the call.
                context.runOnUiThread(() -> {
                    if (productPurchaseListener != null) {
                        productPurchaseListener.productDetailsFetched(details);
                    }
                });

            }
        });
    }

    /**
     * Returns the first non-null entry whose SKU equals the lifetime ID, or null if none matches.
     */
    private SkuDetails findSKUDetails(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails != null && skuDetails.getSku().equals(Funtions.PRODUCT_ID_LIFETIME))
                return skuDetails;
        }
        return null;
    }

    /**
     * Expects the SkuDetails delivered by productDetailsFetched. The outcome arrives later through
     * onPurchasesUpdated, not as a return value.
     */
    public void purchaseProduct(SkuDetails inappProducts, String planPurchased) {

        this.planPurchased = planPurchased;

        if (isBillingClientDead()) return;

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(inappProducts).build();
        billingClient.launchBillingFlow(context, billingFlowParams);
    }

    private void checkProductPurchaseHistory() {

        if (isBillingClientDead()) return;

        // An OK history result only gates the query of currently owned in-app purchases, and that
        // list decides ownership.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Checked again because stopBillingConnection may run while the history query is
                // pending.
                if (isBillingClientDead()) return;
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list1) -> {
                    // isProductPurchase runs only when the query succeeded, and it records
                    // ownership as a side effect. A failed query, or no owned lifetime product,
                    // marks the app not purchased and fetches details so a purchase can be
                    // offered.
                    if (billingResult1.getResponseCode() != BillingClient.BillingResponseCode.OK || !isProductPurchase(list1)) {
                        appNotPurchased();
                        queryProductSkuForPurchase();
                    }

                });
            }
        });
    }

    private void appNotPurchased() {
        // The preference is written at once on the calling thread. State is updated only inside
        // the UI task, and only while a listener is still attached.
        MyPrefHelper.getPrefIns(context).setAppPurchasedForever(false);
        context.runOnUiThread(() -> {
            if (productPurchaseListener != null) {
                productPurchaseListener.productNotPurchased();
                State.INSTANCE.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_NOT_EXIST);
            }
        });
    }


    private void appPurchased() {

        // Same split as appNotPurchased: the flag is stored immediately, and the listener and
        // State follow on the UI thread.
        MyPrefHelper.getPrefIns(context).setAppPurchasedForever(true);

        context.runOnUiThread(() -> {
            if (productPurchaseListener != null) {
                productPurchaseListener.productAlreadyPurchased();
                State.INSTANCE.setBillingState(BillingState.PURCHASED_SUCCESSFULLY);
            }
        });

    }

    /**
     * Looks only at the first purchase in the list. A pending lifetime purchase gives false. A
     * purchased but unacknowledged one starts acknowledgement and gives true without waiting for
     * it. A purchased and acknowledged one calls appPurchased and gives true.
     */
    private boolean isProductPurchase(List<Purchase> purchases) {

        if (purchases != null && purchases.size() > 0) {
            Purchase purchase = purchases.get(0);

            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(Funtions.PRODUCT_ID_LIFETIME)) {
                if (!purchase.isAcknowledged()) {
                    acknowledgedPurchase(purchase);
                } else {
                    appPurchased();
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Results other than OK, such as a cancelled flow, change no state.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            isProductPurchase(purchases);
        } else {
            billingResult.getResponseCode();
        }
    }

    //acknowledge Purchase
    public void acknowledgedPurchase(final Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        if (isBillingClientDead()) return;

        // appPurchased runs only after the acknowledgement succeeds. If it fails, ownership stays
        // unrecorded even though isProductPurchase has already returned true.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                appPurchased();
            }
        });
    }

    public void stopBillingConnection() {
        if (isBillingClientDead()) return;

        // The listener is cleared before the client, so UI tasks that are already posted find it
        // null and drop their callbacks.
        productPurchaseListener = null;

        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        // Once the client is nulled, isBillingClientDead returns true. Only the constructor
        // connects, so a new instance is needed to reconnect.
        billingClient = null;
    }
}
