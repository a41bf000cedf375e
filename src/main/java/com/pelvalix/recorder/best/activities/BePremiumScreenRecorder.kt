/*
 * Shows the premium upgrade screen. It offers three selectable plans (weekly, monthly, lifetime),
 * shows cached prices with a derived per-week price and discount, and has buy buttons that start a
 * billing flow. onCreate inflates the view binding, builds the two billing helpers with this
 * activity as their listener, and wires up the UI. The helpers report fetched SkuDetails and
 * ownership status back through the listener callbacks. Fetched details land in the SKU fields
 * that the buy handlers read at tap time, and ownership results are written to MyPrefHelper.
 * subsPosition carries the chosen plan from the plan rows to the shared buy button.
 */
package com.pelvalix.recorder.best.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityBePremiumScreenRecorderBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.premium.ProductPurchaseForever
import com.pelvalix.recorder.best.premium.SubscriptionPurchase
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BePremiumScreenRecorder : AppCompatActivity(), SubscriptionPurchase.SubsPurchaseListener,
    ProductPurchaseForever.ProductPurchaseListener {
    /**
     * Assigned in onCreate and then dereferenced with !! everywhere, so nothing may touch it
     * before setContentView runs.
     */
    var premium_screen_recorder_binding: ActivityBePremiumScreenRecorderBinding? = null
    private lateinit var prefHelper: MyPrefHelper
    /**
     * Both helpers receive this activity as their listener, so product details and ownership
     * checks arrive through the override callbacks below.
     */
    private lateinit var subscriptionPurchase: SubscriptionPurchase
    private lateinit var productPurchaseForever: ProductPurchaseForever
    /**
     * Plan index read by the animBuyPackage handler: 0 weekly, 1 monthly, 2 lifetime. Starts at 1
     * to match the filled monthly radio icon set in setProButtonListeners.
     */
    var subsPosition = 1
    /**
     * Stays false for the first two seconds, and onBackPressed ignores back presses until
     * backButtonAfterDelay sets it.
     */
    private var canUserClickBack = false

    /**
     * Filled asynchronously by the listener callbacks. A buy tap before the matching details
     * arrive finds null and shows a toast instead of starting a purchase.
     */
    private var weeklySKU: SkuDetails? = null
    private var monthlySKU: SkuDetails? = null
    private var annuallySKU: SkuDetails? = null
    private var lifetimeSKU: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first because setProButtonListeners and fetchAndAdValues dereference the
        // binding, and fetchAndAdValues also needs the prefHelper set just below.
        premium_screen_recorder_binding =
            ActivityBePremiumScreenRecorderBinding.inflate(layoutInflater)
        setContentView(premium_screen_recorder_binding!!.root)

        prefHelper = MyPrefHelper.getPrefIns(this)
        subscriptionPurchase = SubscriptionPurchase(this, this)
        productPurchaseForever = ProductPurchaseForever(this, this)

        backButtonAfterDelay()
        setProButtonListeners()
        fetchAndAdValues()
    }

    /**
     * Fills the price labels from values cached in MyPrefHelper, not from the fetched SkuDetails.
     * An empty or null cached price leaves that label's layout text unchanged.
     */
    fun fetchAndAdValues() {
        if (!TextUtils.isEmpty(prefHelper.weeklyPrice)) {
            premium_screen_recorder_binding!!.tvWeeklyPrice.text = prefHelper.weeklyPrice
        }
        if (!TextUtils.isEmpty(prefHelper.monthlyPrice)) {
            premium_screen_recorder_binding!!.tvMonthlyPrice.text = prefHelper.monthlyPrice
            // Per-week equivalent of the monthly price: a stored "$9.99" shows as "2 /week",
            // because the helper divides by four and truncates.
            premium_screen_recorder_binding!!.tvMonthlyPriceDesc.text = "${
                calculateWeekValueFromMonth(prefHelper.monthlyPrice!!)
            } /week"
            // Discount of the monthly plan against four weekly payments, computed in
            // calculateMonthlyPercentage.
            premium_screen_recorder_binding!!.tvCalculatePercentageForWeek.text =
                "${
                    calculateMonthlyPercentage(
                        prefHelper.weeklyPrice!!,
                        prefHelper.monthlyPrice!!
                    )
                }%\nOFF"
        }
        if (!TextUtils.isEmpty(prefHelper.lifeTimePrice)) {
            premium_screen_recorder_binding!!.tvLifeTimePrice.text = prefHelper.lifeTimePrice
        }
    }

    /**
     * Runs in lifecycleScope, so if the activity is destroyed within the two seconds the coroutine
     * is cancelled and never reaches the binding.
     */
    fun backButtonAfterDelay() {
        lifecycleScope.launch {
            delay(2000L)
            premium_screen_recorder_binding!!.btnProBack.visibility = View.VISIBLE
            canUserClickBack = true
        }
    }

    fun setProButtonListeners() {
        premium_screen_recorder_binding!!.ivWeeklyRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
        premium_screen_recorder_binding!!.ivMonthlyRadioBtn.setImageResource(R.drawable.ic_filled_pro_radio_button)
        premium_screen_recorder_binding!!.ivLifeTimeRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
        premium_screen_recorder_binding!!.btnProBack.setOnClickListener {
            finish()
        }

        // Each plan row repaints all three radio icons so that only its own is filled, and records
        // its index in subsPosition. It also picks the visible buy button: the monthly row shows
        // animBuyPackageMonthly, and the other two rows show animBuyPackage.
        premium_screen_recorder_binding!!.parentWeeklyPriceSubsc.setOnClickListener {
            premium_screen_recorder_binding!!.ivWeeklyRadioBtn.setImageResource(R.drawable.ic_filled_pro_radio_button)
            premium_screen_recorder_binding!!.ivMonthlyRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
            premium_screen_recorder_binding!!.ivLifeTimeRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
            subsPosition = 0
            premium_screen_recorder_binding!!.animBuyPackage.visibility = View.VISIBLE
            premium_screen_recorder_binding!!.animBuyPackageMonthly.visibility = View.GONE
        }

        premium_screen_recorder_binding!!.parentMonthlyPriceSubsc.setOnClickListener {
            premium_screen_recorder_binding!!.ivWeeklyRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
            premium_screen_recorder_binding!!.ivMonthlyRadioBtn.setImageResource(R.drawable.ic_filled_pro_radio_button)
            premium_screen_recorder_binding!!.ivLifeTimeRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
            subsPosition = 1
            premium_screen_recorder_binding!!.animBuyPackage.visibility = View.GONE
            premium_screen_recorder_binding!!.animBuyPackageMonthly.visibility = View.VISIBLE
        }

        premium_screen_recorder_binding!!.parentLifetimePriceSubsc.setOnClickListener {
            premium_screen_recorder_binding!!.ivWeeklyRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
            premium_screen_recorder_binding!!.ivMonthlyRadioBtn.setImageResource(R.drawable.ic_empty_pro_radio_button)
            premium_screen_recorder_binding!!.ivLifeTimeRadioBtn.setImageResource(R.drawable.ic_filled_pro_radio_button)
            subsPosition = 2
            premium_screen_recorder_binding!!.animBuyPackage.visibility = View.VISIBLE
            premium_screen_recorder_binding!!.animBuyPackageMonthly.visibility = View.GONE
        }

        // Shared buy button for whichever plan subsPosition holds. Each branch requires a ready
        // billing client and the matching SkuDetails before launching the purchase; otherwise it
        // shows a toast and buys nothing.
        premium_screen_recorder_binding!!.animBuyPackage.setOnClickListener {
            // disable the buy button to block repeated taps
            premium_screen_recorder_binding!!.animBuyPackage.isEnabled = false
            // calling purchase products
            when (subsPosition) {
                0 -> {
                    if (subscriptionPurchase != null) {
                        if (subscriptionPurchase.isBillingClientReady()) {
                            if (weeklySKU != null) {

                                subscriptionPurchase.purchaseProduct(
                                    weeklySKU!!,
                                    "purchased_weekly"
                                )

                            } else {
                                Toast.makeText(
                                    applicationContext, "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext, "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext, "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                1 -> {
                    if (subscriptionPurchase != null) {
                        if (subscriptionPurchase.isBillingClientReady()) {
                            if (monthlySKU != null) {
                                subscriptionPurchase.purchaseProduct(
                                    monthlySKU!!,
                                    "purchased_monthly"
                                )

                            } else {
                                Toast.makeText(
                                    applicationContext, "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext, "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext, "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Lifetime is a one-time product, so it goes through productPurchaseForever rather
                // than the subscription helper.
                2 -> {
                    if (productPurchaseForever != null) {
                        if (productPurchaseForever.isBillingClientReady()) {
                            if (lifetimeSKU != null) {
                                productPurchaseForever.purchaseProduct(
                                    lifetimeSKU!!,
                                    "purchased_lifetime"
                                )
                            } else {
                                Toast.makeText(
                                    applicationContext, "Something went wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext, "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext, "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // purchase click button will be enabled again after half a second
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs no matter which branch was taken, so a failed attempt also unlocks the
                // button.
                premium_screen_recorder_binding!!.animBuyPackage.isEnabled = true
            }, 500)
        }

        // Buy button shown only while the monthly row is selected. It ignores subsPosition, goes
        // straight to the monthly subscription, and uses the same readiness checks and 500 ms tap
        // lock.
        premium_screen_recorder_binding!!.animBuyPackageMonthly.setOnClickListener {
            premium_screen_recorder_binding!!.animBuyPackageMonthly.isEnabled = false

            if (subscriptionPurchase != null) {
                if (subscriptionPurchase.isBillingClientReady()) {
                    if (monthlySKU != null) {
                        subscriptionPurchase.purchaseProduct(monthlySKU!!, "purchased_monthly")
                    } else {
                        Toast.makeText(
                            applicationContext, "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        applicationContext, "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    applicationContext, "Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // purchase click button will be enabled again after half a second
            Handler(Looper.getMainLooper()).postDelayed({
                premium_screen_recorder_binding!!.animBuyPackageMonthly.isEnabled = true
            }, 500)
        }

        premium_screen_recorder_binding!!.tvProPolicy.setOnClickListener {
            AppsUtils.privacyPolicy(this)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {

    }

    /**
     * The helpers call these with fetched product details, and the buy handlers read the stored
     * fields when tapped.
     */
    override fun weekProductDetailsFetched(mainSku: SkuDetails) {
        weeklySKU = mainSku
    }

    override fun monthProductDetailsFetched(mainSku: SkuDetails) {
        monthlySKU = mainSku
    }

    override fun annuallyProductDetailsFetched(mainSku: SkuDetails) {
        annuallySKU = mainSku
    }

    override fun lifetimeProductDetailsFetched(mainSku: SkuDetails) {
        lifetimeSKU = mainSku
    }

    /**
     * Called when the subscription helper finds an existing subscription. finish() only schedules
     * destruction, so the preference write after it still runs.
     */
    override fun alreadySubscribed() {
        finish()
        prefHelper.setAppPurchased(true)
    }

    /**
     * Writes false so that a flag stored by an earlier run is reset when the helper reports no
     * subscription.
     */
    override fun notSubscribed() {
        prefHelper.setAppPurchased(false)
    }

    /**
     * The one-time product helper reports here, filling the same lifetimeSKU field that branch 2
     * of the buy handler reads.
     */
    override fun productDetailsFetched(mainSku: SkuDetails) {
        lifetimeSKU = mainSku
    }

    /**
     * Lifetime ownership is stored under a preference separate from the subscription flag.
     */
    override fun productAlreadyPurchased() {
        finish()
        prefHelper.setAppPurchasedForever(true)
    }

    override fun productNotPurchased() {
        prefHelper.setAppPurchasedForever(false)
    }

    override fun onBackPressed() {
        if (canUserClickBack)
            super.onBackPressed()
    }

    /**
     * Keeps only digits and dots, divides by four and truncates: "$9.99" becomes "9.99", then
     * 2.4975, then "2". Returns "0" when no digits remain or when parsing throws, for example on
     * "1.2.3" after stripping.
     */
    private fun calculateWeekValueFromMonth(monthlyPrice: String): String {
        return try {
            val numbers = Regex("[^0-9.]+").replace(monthlyPrice, "")
            if (numbers.isEmpty())
                return "0"
            val result = (numbers.toDouble()) / 4
            Log.d("PERCNTAGEOFF", "calculateWeekValueFromMonth:${result}")
            return result.toInt().toString()
        } catch (e: java.lang.Exception) {
            "0"
        }
    }

    /**
     * Strips every non-digit, including the decimal point, so both prices become whole numbers;
     * the ratio holds when both have the same number of decimals. Example: weekly "$2.99" gives
     * 299, and four weeks give 1196; monthly "$9.99" gives 999; then (1196 - 999) * 100 / 1196 =
     * 16 by integer division. Returns 0 if either price has no digits, because toInt throws, or if
     * the weekly price is zero, because the general handler catches the division error.
     */
    private fun calculateMonthlyPercentage(weekPrice: String, monthlyPrice: String): Int {
        var finalResult = 0
        try {
            val numberStr = Regex("[^0-9]")
            val weeklyValue = weekPrice.replace(numberStr, "")
            val weeklyPrice = weeklyValue.toInt()
            val monthlyActualPrice = weeklyPrice * 4

            val monthlyActualValue = monthlyPrice.replace(numberStr, "")
            val monthlyDiscountedValue = monthlyActualValue.toInt()

            finalResult =
                ((monthlyActualPrice - monthlyDiscountedValue) * 100) / monthlyActualPrice
            Log.d("PERCNTAGEOFF", "calculateDiscount: finalResult $finalResult")
        } catch (e: NumberFormatException) {
            Log.d("TAG", "calculateDiscount: NumberFormatException " + e.message)
        } catch (e: IndexOutOfBoundsException) {
            Log.d("TAG", "calculateDiscount: Exception" + e.message)
        } catch (e: Exception) {
            Log.d("TAG", "calculateDiscount: Exception" + e.message)
        }
        return finalResult
    }
}
