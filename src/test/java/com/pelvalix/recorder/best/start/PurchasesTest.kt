/*
 * Covers PurchasesActivity, BePremiumScreenRecorder and HowtoUseActivity while billing cannot
 * complete. The screens show their prices, and every buy attempt ends in a "Something went wrong"
 * toast with no purchase flag set. Most tests reach the purchases screen through
 * purchasesFromIntro, which replays an offline first run through the onboarding slides. Both
 * premium screens ignore back and keep their close control unusable until a delay passes, so the
 * tests advance the looper clock before closing.
 */
package com.pelvalix.recorder.best.start

import android.content.Intent
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.BePremiumScreenRecorder
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.appguide.HowtoUseActivity
import com.pelvalix.recorder.best.start.StartKit.click
import com.pelvalix.recorder.best.start.StartKit.idleFor
import com.pelvalix.recorder.best.start.StartKit.prefs
import com.pelvalix.recorder.best.start.StartKit.shown
import com.pelvalix.recorder.best.start.StartKit.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The purchases screen (billing answers unpaid: no Play store here) and the other premium screens. */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {

    @Before
    fun setUp() = AppStart.fresh()

    @Test
    fun plansShowTheirPricesAndBuyingSaysItWentWrong() {
        val screen = purchasesFromIntro()
        assertEquals("Weekly\n$ 1.43", text(screen, R.id.radioButtonWeekly))
        assertEquals("Monthly\n$ 3.58", text(screen, R.id.radioButtonMonthly))
        assertEquals("Lifetime\n$ 17.92", text(screen, R.id.radioButtonYearly))
        // Only the opening sentence of the subscription details is checked. The text after it is
        // free to change.
        assertTrue(text(screen, R.id.subscriptionDetailTv).startsWith("Monthly $ 3.58, weekly $ 1.43 or lifetime $ 17.92."))

        click(screen, R.id.radioButtonMonthly)
        // Picking the monthly plan relabels the button as a trial. The lifetime plan below turns
        // it back to "Continue".
        assertEquals("3 Days Free Trial", text(screen, R.id.btnContinue))
        click(screen, R.id.btnContinue)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())

        click(screen, R.id.radioButtonYearly)
        assertEquals("Continue", text(screen, R.id.btnContinue))
        click(screen, R.id.btnContinue)
        // Two toasts in all means the lifetime attempt failed as well, one toast per Continue.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(prefs.appPurchased || prefs.appPurchasedForever)
    }

    @Test
    fun closeAfterItsDelayLeadsFromTheIntroToMain() {
        val screen = purchasesFromIntro()
        // Before the delay, the close button is hidden and back does nothing.
        assertFalse(shown(screen, R.id.btnClose))
        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        // After 4 s of looper time the close button can be used.
        idleFor(4_000)
        click(screen, R.id.btnClose)
        // Opened from the intro, close moves on to MainActivity and finishes this screen.
        assertTrue(AppStart.next(screen) is MainActivity)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closeFromMainReturnsThereAndReviewAndUpdateFailQuietly() {
        val main = AppStart.toMain()
        // The pro icon on the main screen opens the purchases screen over main.
        click(main, R.id.parent_iv_pro)
        val screen = AppStart.next(main)
        assertTrue(screen is PurchasesActivity)

        idleFor(4_000)
        click(screen, R.id.btnClose)
        // The extra second lets the work queued on close run, including the main screen's review
        // and update requests.
        idleFor(1_000)
        assertTrue(screen.isFinishing)
        assertFalse(main.isFinishing)
        // closing ran the main screen's review and update; no Play store answers them: nothing is shown
        assertEquals(1, ShadowLog.getLogsForTag("PROSCREENCALLBACK").size)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun declaredPremiumAndGuideScreensOpen() {
        val premium = AppStart.start(Intent(AppStart.app, BePremiumScreenRecorder::class.java))
        assertEquals("$ 1.43", text(premium, R.id.tv_weekly_price))
        assertEquals("$ 3.58", text(premium, R.id.tv_monthly_price))
        // The per-week and discount figures are derived by the screen from the weekly and monthly
        // prices, not taken from a store.
        assertEquals("0 /week", text(premium, R.id.tv_monthly_price_desc))
        assertEquals("37%\nOFF", text(premium, R.id.tv_calculate_percentage_for_week))
        assertEquals("$ 17.92", text(premium, R.id.tv_life_time_price))

        // The lifetime plan is selected first, so the buy button attempts that plan and fails the
        // same way.
        click(premium, R.id.parent_lifetime_price_subsc)
        click(premium, R.id.anim_buy_package)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        premium.onBackPressed()
        assertFalse(premium.isFinishing)
        // This premium screen needs only 2 s before its back button works, against 4 s on the
        // purchases screen.
        idleFor(2_000)
        click(premium, R.id.btn_pro_back)
        assertTrue(premium.isFinishing)

        val guide = AppStart.start(Intent(AppStart.app, HowtoUseActivity::class.java))
        assertTrue(shown(guide, R.id.tv_screen_recording_title))
        click(guide, R.id.btn_guide_back)
        assertTrue(guide.isFinishing)
    }

    /** Offline first run with the pro screen on: Continue, the three slides, then this screen. */
    private fun purchasesFromIntro(): PurchasesActivity {
        // Offline skips the splash timer, so Continue works at once. Granting the overlay keeps
        // the route off the permission screen.
        AppStart.offline(); AppStart.allowOverlay()
        val splash = AppStart.launch()
        click(splash, R.id.bt_continue1)
        val intro = AppStart.next(splash)
        // One click passes each of the three slides. The last one leads on to the purchases
        // screen.
        repeat(3) { click(intro, R.id.confirm_next_btn) }
        return AppStart.next(intro) as PurchasesActivity
    }
}
