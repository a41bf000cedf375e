/*
 * Shows a paywall that lists premium features and cached prices, then starts a billing flow for
 * the plan the user picks. onCreate creates two billing helpers with this activity as their
 * listener. They call back with SkuDetails, which are kept in fields, and with ownership state,
 * which updates the prefHelper flags and the button label. The radio group sets selectedPackage,
 * and the continue button reads it in purchasePackage to choose which helper and SKU to buy. The
 * close button is hidden for four seconds; after that it either goes to MainActivity, when opened
 * from the intro, or returns to the previous screen.
 */
package com.pelvalix.recorder.best.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityPurchasesBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.withDelay
import com.pelvalix.recorder.best.premium.ProductPurchaseForever
import com.pelvalix.recorder.best.premium.SubscriptionPurchase
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.showAndLoadInterstitialAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchasesActivity : AppCompatActivity(), SubscriptionPurchase.SubsPurchaseListener,
    ProductPurchaseForever.ProductPurchaseListener {

    private lateinit var binding: ActivityPurchasesBinding

    private var subscriptionPurchase: SubscriptionPurchase? = null
    private var productPurchaseForever: ProductPurchaseForever? = null

    private var weeklySKU: SkuDetails? = null
    private var monthlySKU: SkuDetails? = null
    private var annuallySKU: SkuDetails? = null
    private var lifetimeSKU: SkuDetails? = null

    /**
     * Plan index: 0 is weekly, 1 is monthly and 2 is lifetime, which radioButtonYearly selects. It
     * starts at 1, so the monthly plan is bought if the user never touches the radio group.
     */
    var selectedPackage = 1

    private lateinit var prefHelper: MyPrefHelper

    /**
     * Read from the "from_intro" extra in onCreate; it decides whether closing routes to
     * MainActivity or simply goes back.
     */
    private var fromIntro = false

    private var canUserClickBack = false

    /**
     * Set by either "already owned" callback, and makes every later radio selection label the
     * button "Upgrade".
     */
    private var isAlreadySubscribed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyFirebaseAnalytics.logEvent("Purchases_Screen")

        try {
            if (intent != null) {
                // When extras is null, the !! throws and the catch below leaves fromIntro false.
                // When extras exists but lacks the key, getBoolean returns false.
                fromIntro = intent.extras?.getBoolean("from_intro")!!

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        Glide.with(applicationContext)
            .load(R.drawable.bg_pro_new)
            .into(binding.bgImageView)

        prefHelper = MyPrefHelper.getPrefIns(this@PurchasesActivity)

        // The SKU fields stay null until these helpers call back, so tapping continue before then
        // shows the error toast instead of buying.
        subscriptionPurchase = SubscriptionPurchase(this, this)
        productPurchaseForever = ProductPurchaseForever(this, this)

        // These flags persist in prefs from earlier callbacks, so an owner sees "Upgrade" before
        // any billing response arrives.
        if (prefHelper.appPurchased || prefHelper.appPurchasedForever) {
            binding.btnContinue.text = "Upgrade"
        }

        setupViews()
        setupClicks()
        backButtonAfterDelay()
        fetchAndAdValues()
        animateButton()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun animateButton() {
        binding.layoutBtnShimmer.startAnimation(
            AnimationUtils.loadAnimation(
                this@PurchasesActivity, R.anim.shake
            )
        )
    }

    private fun setupViews() {

        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen's normal layout bounds,
        // behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        binding.layoutRecordScreen.imageCheckedFree.setImageDrawable(
            AppCompatResources.getDrawable(
                this@PurchasesActivity, R.drawable.pro_checked
            )
        )

        binding.layoutNoAds.tvFeatureName.text = "No Ads"
        binding.layoutHiResRecording.tvFeatureName.text = "High Video Quality"
        binding.layoutRemoveWaterMark.tvFeatureName.text = "Remove Watermark"
        binding.layoutTrimVideo.tvFeatureName.text = "Trim video"
        binding.layoutAdText.tvFeatureName.text = "Add Text"
        binding.layoutHidePopUp.tvFeatureName.text = "Hide Popup Window"

    }


    private fun setupClicks() {
        binding.btnClose.setOnClickListener {

            AppsUtils.preventTwoClick(it)
            MyFirebaseAnalytics.logEvent("Purchases_Screen_Close_Btn")
            if (fromIntro) {
                // The interstitial is shown only with a network and neither purchase flag set. The
                // prefs are read fresh here, so callbacks received while this screen was open
                // count.
                if (AppsUtils.isNetworkAvailable(this@PurchasesActivity) && !MyPrefHelper.getPrefIns(
                        this@PurchasesActivity
                    ).appPurchased && !MyPrefHelper.getPrefIns(this@PurchasesActivity).appPurchasedForever
                ) {

                    showAndLoadInterstitialAd(this) {
                        // Navigation runs in the ad's completion callback, so MainActivity starts
                        // only after the ad flow ends.
                        withDelay {
                            goToMainActivity()
                        }
                    }
                } else {
                    goToMainActivity()
                }
            } else {
                // The superclass back is called directly because this class's own onBackPressed
                // does nothing.
                super.onBackPressed()

                MainActivity.closedProScreen?.invoke()
                Log.d("MIA", "setupClicks: inter not shown from purchase ")
            }


        }
        binding.tvPrivacyPolicy.setOnClickListener {
            AppsUtils.privacyPolicy(this@PurchasesActivity)
        }
        binding.tvTerms.setOnClickListener {
            AppsUtils.termsOfUse(this@PurchasesActivity)
        }

        // Only the monthly plan offers the trial label to non-subscribers; any plan shows
        // "Upgrade" once isAlreadySubscribed is true.
        binding.radioGroupOffers.setOnCheckedChangeListener { radioGroup, checkedId ->
            val selectedRadioButton = radioGroup.findViewById<View>(checkedId)
            val idx = (selectedRadioButton as RadioButton).id

            when (idx) {
                R.id.radioButtonWeekly -> {
                    selectedPackage = 0
                    if (isAlreadySubscribed) {
                        binding.btnContinue.text = "Upgrade"
                    } else {
                        binding.btnContinue.text = "Continue"
                    }
                }

                R.id.radioButtonMonthly -> {
                    selectedPackage = 1
                    if (isAlreadySubscribed) {
                        binding.btnContinue.text = "Upgrade"
                    } else {
                        binding.btnContinue.text = "3 Days Free Trial"
                    }
                }

                R.id.radioButtonYearly -> {
                    selectedPackage = 2
                    if (isAlreadySubscribed) {
                        binding.btnContinue.text = "Upgrade"
                    } else {
                        binding.btnContinue.text = "Continue"
                    }
                }

            }

        }

        binding.btnContinue.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Purchases_Screen_Purchase_Btn")
            purchasePackage()
        }

    }

    /**
     * NO_ANIMATION suppresses the transition, and finish removes the paywall so back from
     * MainActivity does not return here. The static closedProScreen hook runs afterwards, if it is
     * set.
     */
    private fun goToMainActivity() {
        val intent = Intent(this@PurchasesActivity, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
        MainActivity.closedProScreen?.invoke()
    }

    private fun purchasePackage() {

        // Each case needs its helper's billing client to be ready and its SKU to be fetched,
        // otherwise it shows a generic toast. Case 2 goes through the one-time-product helper
        // rather than the subscription helper.
        when (selectedPackage) {
            0 -> {
                if (subscriptionPurchase?.isBillingClientReady() == true && weeklySKU != null) {
                    subscriptionPurchase?.purchaseProduct(weeklySKU!!, "purchased_weekly")
                } else {
                    Toast.makeText(applicationContext, "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            1 -> {
                if (subscriptionPurchase?.isBillingClientReady() == true && monthlySKU != null) {
                    subscriptionPurchase?.purchaseProduct(monthlySKU!!, "purchased_monthly")
                } else {
                    Toast.makeText(applicationContext, "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            2 -> {
                if (productPurchaseForever?.isBillingClientReady() == true && lifetimeSKU != null) {
                    productPurchaseForever?.purchaseProduct(lifetimeSKU!!, "purchased_lifetime")
                } else {
                    Toast.makeText(applicationContext, "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun startApp() {
        val mainIntent = Intent(this@PurchasesActivity, MainActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK starts MainActivity as the root of a fresh task,
        // dropping every activity above it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
    }

    /**
     * Prices come from prefs, not from the fetched SKUs. A radio button keeps its layout text when
     * its price is empty.
     */
    private fun fetchAndAdValues() {
        if (!TextUtils.isEmpty(prefHelper.weeklyPrice)) {
            binding.radioButtonWeekly.text = "Weekly\n${prefHelper.weeklyPrice}"
        }

        if (!TextUtils.isEmpty(prefHelper.monthlyPrice)) {
            binding.radioButtonMonthly.text = "Monthly\n${prefHelper.monthlyPrice}"
        }

        if (!TextUtils.isEmpty(prefHelper.lifeTimePrice)) {
            binding.radioButtonYearly.text = "Lifetime\n${prefHelper.lifeTimePrice}"
        }

        // This is always formatted, even with empty prices. The argument order is monthly, weekly,
        // then lifetime, and it must match the placeholders in subscription_detail1.
        binding.subscriptionDetailTv.text = getString(
            R.string.subscription_detail1,
            prefHelper.monthlyPrice,
            prefHelper.weeklyPrice,
            prefHelper.lifeTimePrice
        )
    }


    private fun backButtonAfterDelay() {
        binding.btnClose.visibility = View.INVISIBLE
        canUserClickBack = false
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // within the 4000 ms.
        lifecycleScope.launch {
            delay(4000)
            binding.btnClose.visibility = View.VISIBLE
            canUserClickBack = true
        }
    }

    override fun onBackPressed() {
        // Back is ignored; the close button leaves this screen
    }

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
    }

    // weekly
    override fun weekProductDetailsFetched(mainSku: SkuDetails) {
        weeklySKU = mainSku
    }

    // monthly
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
     * Persisting appPurchased here is what later makes the close button skip the interstitial.
     */
    override fun alreadySubscribed() {
        isAlreadySubscribed = true
        binding.btnContinue.text = "Upgrade"
        prefHelper.appPurchased = true
    }

    override fun notSubscribed() {
        prefHelper.appPurchased = false
    }

    /**
     * This writes the same field as lifetimeProductDetailsFetched, so whichever callback arrives
     * last supplies the lifetime SKU.
     */
    override fun productDetailsFetched(mainSku: SkuDetails) {
        lifetimeSKU = mainSku
    }

    /**
     * This sets the same isAlreadySubscribed flag as a subscription does, so lifetime owners also
     * see "Upgrade" on every plan.
     */
    override fun productAlreadyPurchased() {
        isAlreadySubscribed = true
        binding.btnContinue.text = "Upgrade"
        prefHelper.appPurchasedForever = true
    }

    override fun productNotPurchased() {
        prefHelper.appPurchasedForever = false
    }


    private fun calculateWeekValueFromMonth(monthValue: String): String {
        return try {
            val temp = monthValue.replace("[^0-9.]+".toRegex(), "")
            var result: Double = 0.0
            if (temp.isEmpty()) {
                "0"
            } else {
                result = temp.toDouble() / 4
                result.toInt().toString()
            }
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Both strings are reduced to digits only, so decimal points vanish. For example, weekly
     * "$10.00" becomes 1000, and times 4 gives 4000; "$30.00" becomes 3000. Then (4000 - 3000) *
     * 100 / 4000 = 25, using integer division. A weekly value of 0 throws ArithmeticException,
     * which the last catch handles.
     */
    private fun calculateMonthlyPercentage(wMonth: String, yearly: String): Int {
        var result = 0
        try {

            var temp: Int = wMonth.replace("[^0-9]".toRegex(), "").toInt()
            temp *= 4
            val temp2: Int = yearly.replace("[^0-9]".toRegex(), "").toInt()
            result = ((temp - temp2) * 100) / temp
            Log.d("TAG", "calculateDiscount: finalResult $result")
        } catch (numberFormatException: NumberFormatException) {
            result = Log.d("TAG", "calculateDiscount: NumberFormatException ${numberFormatException.message}")
        } catch (numberFormatException: IndexOutOfBoundsException) {
            result = Log.d("TAG", "calculateDiscount: Exception${numberFormatException.message}")
        } catch (numberFormatException: Exception) {
            result = Log.d("TAG", "calculateDiscount: Exception${numberFormatException.message}")
        }
        return result
    }

}
