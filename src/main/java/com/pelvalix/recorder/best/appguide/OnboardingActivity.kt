/*
 * Runs a three-page onboarding pager whose title, description and progress image change with the
 * selected page, while a button steps forward and, from the last page, routes the user onward. On
 * the last page, the overlay-permission check picks between the accessibility permission screen
 * and startNewScreen. startNewScreen then uses stored flags to choose MainActivity or the
 * purchases screen. The fields intro_binding, prefHelper and comingFrom are filled in onCreate and
 * read later by the page listener, the button, back handling and the ad coroutine, so onCreate
 * must set them first.
 */
package com.pelvalix.recorder.best.appguide

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.AccessibilityPermissionScreen
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.databinding.ActivityIntroBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.UI
import com.pelvalix.recorder.best.models.ScreenItem
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.showBannerAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.system.exitProcess

class OnboardingActivity : AppCompatActivity() {

    /**
     * Read fresh from the pager on every click rather than trusted between clicks, so swipes made
     * by hand never leave it out of step.
     */
    var position = 0
    var introViewPagerAdapter: IntroViewPagerAdapter? = null
    var intro_pager_list: ArrayList<ScreenItem>? = null

    private var prefHelper: MyPrefHelper? = null

    var intro_binding: ActivityIntroBinding? = null
    /**
     * Taken from the "main" extra; only "from_drawer" lets back simply finish, and any other
     * value, null included, shows the exit dialog.
     */
    private var comingFrom: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cutout mode attribute exists only from API 28, so older devices keep their default
        // layout around the notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Inflated before anything else because the listeners and the ad coroutine below
        // dereference intro_binding with !!.
        intro_binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(intro_binding!!.root)

        MyFirebaseAnalytics.logEvent("Onboarding_Screen")

        // init prefHelper
        prefHelper = MyPrefHelper.getPrefIns(this)

        val extra = intent.extras
        // The launching intent must carry extras or the !! throws; a missing "main" key only
        // leaves comingFrom null.
        comingFrom = extra!!.getString("main")
        // intro screen
        intro_pager_list = ArrayList()
        // Three items give a last index of 2, which the button compares against and which matches
        // the three branches of onPageSelected.
        intro_pager_list!!.add(ScreenItem(R.drawable.first_intro_ic))
        intro_pager_list!!.add(ScreenItem(R.drawable.second_intro_ic))
        intro_pager_list!!.add(ScreenItem(R.drawable.third_intro_ic))
        introViewPagerAdapter = IntroViewPagerAdapter(this@OnboardingActivity, intro_pager_list!!)
        intro_binding!!.screenViewpager.adapter = introViewPagerAdapter
        intro_binding!!.screenViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Example: swiping from page 1 to page 2 sets the button to the get_started string and
            // shows the camera title and the third progress image; the page 0 branch restores the
            // "next" text when the user returns to the first page.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        intro_binding?.nextBtnTv?.setText(resources.getString(R.string.next))
                        intro_binding!!.introTitle.setText("Clear Sound & No Lag")
                        intro_binding!!.introDescription.setText("Set the timer and start recording your screen with just one tap.")
                        intro_binding!!.ivProgressRepresenter.setImageResource(R.drawable.intro_one_ic)
                    }
                    1 -> {
                        intro_binding?.nextBtnTv?.setText(resources.getString(R.string.next))
                        intro_binding!!.introTitle.setText("Powerful Editing Tools")
                        intro_binding!!.introDescription.setText("Operate screen recording functions with its floating tool.")
                        intro_binding!!.ivProgressRepresenter.setImageResource(R.drawable.intro_two_ic)
                    }
                    2 -> {
                        intro_binding?.nextBtnTv?.setText(resources.getString(R.string.get_started))
                        intro_binding!!.introTitle.setText("Record with Camera")
                        intro_binding!!.introDescription.setText("Control and record your screen from the notification panel.")
                        intro_binding!!.ivProgressRepresenter.setImageResource(R.drawable.intro_three_ic)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

        // Trace with three pages: on page 0 the check 0 < 2 holds, so the pager moves to 1; on
        // page 2 the check 2 < 2 fails, so the routing branch runs instead.
        intro_binding!!.confirmNextBtn.setOnClickListener { view: View? ->
            position = intro_binding!!.screenViewpager.currentItem
            if (position < intro_pager_list!!.size - 1) {
                position++
                intro_binding!!.screenViewpager.currentItem = position
            } else {
                // With overlay permission already granted, the user goes straight on; otherwise
                // this activity is replaced by the permission screen.
                if (Settings.canDrawOverlays(this@OnboardingActivity)) {
                    startNewScreen()
                } else {
                    startActivity(
                        Intent(
                            applicationContext,
                            AccessibilityPermissionScreen::class.java
                        )
                    )
                    finish()
                }
            }
        }
        showEmptyPlaceHoldersWithAd()
    }

    override fun onResume() {
        // Called on every resume because the system bars can come back while the activity is in
        // the background.
        UI.hideSystemUI(this)
        super.onResume()
    }

    override fun onBackPressed() {
        // The "from_splash" branch and the fallback both show the same exit dialog.
        if (comingFrom == "from_drawer") {
            finish()
        } else if (comingFrom == "from_splash") {
            showAppExitDialog()
        } else {
            showAppExitDialog()
        }
    }

    private fun showAppExitDialog() {
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val viewGroup: ViewGroup = findViewById(android.R.id.content)
        // The content view serves only as the layout-params parent; attachToRoot is false so the
        // dialog owns the inflated view.
        val dialogView: View = LayoutInflater.from(this).inflate(
            R.layout.app_exit_dialog_content, viewGroup, false
        )
        alertBuilder.setView(dialogView)
        val alertDialog = alertBuilder.create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
        dialogView.findViewById<ConstraintLayout>(R.id.okay_dialog_parent)
            .setOnClickListener { v: View? ->
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(startMain)
                exitProcess(1)
                alertDialog.dismiss()
            }
        dialogView.findViewById<ConstraintLayout>(R.id.cancel_dialog_parent)
            .setOnClickListener { v: View? ->
                alertDialog.dismiss()
            }
    }

    private fun startNewScreen() {
        // When the flag is already true, the user goes straight to MainActivity with no paywall
        // check.
        val isAppCompletelyTerminated = prefHelper!!.isIntroDone
        if (isAppCompletelyTerminated) {
            val mainIntent = Intent(applicationContext, MainActivity::class.java)
            startActivity(mainIntent)
            finish()
        } else {
            // Set before routing so that a later pass through onboarding takes the direct
            // MainActivity path above.
            prefHelper!!.isIntroDone = true
            val showProScreen = prefHelper!!.isProScreenOn
            // The purchases screen appears only when isProScreenOn is true and neither purchase
            // flag is set; in that case this activity is not finished and stays beneath it.
            if (showProScreen) {
                if (prefHelper!!.appPurchased) {
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    finish()
                } else if (prefHelper!!.appPurchasedForever) {
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    finish()
                } else {
                    val purcahsesIntent = Intent(this, PurchasesActivity::class.java)
                    purcahsesIntent.putExtra("from_intro", true)
                    startActivity(purcahsesIntent)
                }
            } else {
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()
            }
        }
    }


    private fun showEmptyPlaceHoldersWithAd() {
        // Launched on the main dispatcher so the view changes in both branches run on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            // A banner is requested only when a network is available and neither purchase flag is
            // set; otherwise the ad area is hidden.
            if (AppsUtils.isNetworkAvailable(this@OnboardingActivity)
                && !MyPrefHelper.getPrefIns(this@OnboardingActivity).appPurchased
                && !MyPrefHelper.getPrefIns(this@OnboardingActivity).appPurchasedForever
            ) {
                val id = getString(R.string.large_banner_id)
                showBannerAd(
                    this@OnboardingActivity, id, intro_binding!!.bannerAd, 1.2f
                ) { loaded: Boolean ->
                    // hide the shimmer placeholder once the banner has loaded
                    if (loaded) {
                        // Until a load succeeds the shimmer stays visible; a failed load leaves it
                        // showing.
                        intro_binding?.shimmerNativeAd?.root?.visibility = View.GONE
                    }
                }
            } else {
                // INVISIBLE keeps the container's space in the layout, so the rest of the screen
                // does not shift.
                intro_binding?.mainAdLayoutContainer?.visibility = View.INVISIBLE
            }
        }
    }
}
