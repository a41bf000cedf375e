/*
 * Walks the start path from the launcher: the splash's timers, Continue's three routes,
 * onboarding, and the overlay-permission screen. AppStart setters (offline, introDone,
 * allowOverlay) choose the route before launch. Time is driven by StartKit.idleFor, and each next
 * screen is read with AppStart.next. continueFromSplash launches the splash, presses Continue,
 * checks that the splash finishes, and returns whatever screen opened, so the routing tests depend
 * on the setters being called first.
 */
package com.pelvalix.recorder.best.start

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.SplashScreen
import com.pelvalix.recorder.best.activities.AccessibilityPermissionScreen
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.helperactivities.UtilsKT.Companion.getDeviceHashID
import com.pelvalix.recorder.best.start.StartKit.click
import com.pelvalix.recorder.best.start.StartKit.idleFor
import com.pelvalix.recorder.best.start.StartKit.prefs
import com.pelvalix.recorder.best.start.StartKit.shown
import com.pelvalix.recorder.best.start.StartKit.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start path: splash, Continue's routes, onboarding and the overlay-permission screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = AppStart.fresh()

    @Test
    fun offlineLaunchShowsSplashWithContinueAtOnce() {
        // Offline, the splash shows Continue at once without starting its timer.
        AppStart.offline()
        val splash = AppStart.launch()

        assertTrue(splash is SplashScreen)
        assertEquals("Screen Recorder", text(splash, R.id.tv_app_title))
        assertTrue(shown(splash, R.id.bt_continue1))
        assertFalse(shown(splash, R.id.animation_view))
    }

    /** The device id the consent request hashes: MD5 of ANDROID_ID, two hex digits a byte. */
    @Test
    fun consentDeviceIdWritesEachByteAsTwoHexDigits() {
        // The ANDROID_ID is fixed first so the hash has a known input.
        Settings.Secure.putString(AppStart.app.contentResolver, Settings.Secure.ANDROID_ID, "a")
        AppStart.offline()
        // The hash must be 32 uppercase hex characters. The leading 0C shows that a byte under 16
        // keeps its zero.
        assertEquals("0CC175B9C0F1B6A831C399E269772661", AppStart.launch().getDeviceHashID())
    }

    @Test
    fun onlineLaunchShowsContinueAfterItsTimerAndKeepsStoredValuesWhenNoConfigArrives() {
        // The counter is stored before launch so the test can check that the launch leaves it
        // alone.
        prefs.setFirebaseAdCounter(4)
        val splash = AppStart.launch()
        assertFalse(shown(splash, R.id.bt_continue1))
        assertTrue(shown(splash, R.id.animation_view))

        // Hidden at 9 s and shown at 10 s, so the online timer fires within that second.
        idleFor(9_000)
        assertFalse(shown(splash, R.id.bt_continue1))
        idleFor(1_000)
        assertTrue(shown(splash, R.id.bt_continue1))
        assertFalse(shown(splash, R.id.animation_view))
        // no remote config answered: what was stored, and the getters' defaults, stay
        assertEquals(4, prefs.firebaseAdCounter)
        assertTrue(prefs.isAdShow)
        assertTrue(prefs.isProScreenOn)
    }

    @Test
    fun onlineLaunchLeftDuringItsTimerShowsContinueAfterTheReturn() {
        val launcher = AppStart.app.packageManager.getLaunchIntentForPackage(AppStart.app.packageName)
        // buildActivity keeps the lifecycle controller, so the test can stop and restart the
        // splash itself.
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launcher).setup()
        idleFor(5_000)
        splash.pause().stop()
        // The clock moves 10 s while the splash is stopped.
        idleFor(10_000)
        splash.restart().resume()
        // About 15 s have passed since launch, yet Continue is still hidden. It appears within 10
        // s after the return.
        assertFalse(shown(splash.get(), R.id.bt_continue1))
        idleFor(10_000)
        assertTrue(shown(splash.get(), R.id.bt_continue1))
    }

    @Test
    fun purchasedLaunchSkipsAdsAndShowsContinueSooner() {
        prefs.setAppPurchased(true)
        AppStart.introDone(); AppStart.allowOverlay()
        val splash = AppStart.launch()

        // A purchased user skips the ads. Continue is still hidden at 2.5 s but shows by 3 s, well
        // before the 10 s online wait.
        idleFor(2_500)
        assertFalse(shown(splash, R.id.bt_continue1))
        idleFor(500)
        click(splash, R.id.bt_continue1)
        val main = AppStart.next(splash)
        assertTrue(main is MainActivity)
        assertEquals("Upgrade", text(main, R.id.tvPremimu))
        assertFalse(shown(main, R.id.containerAd))
    }

    @Test
    fun continueRoutesByIntroAndOverlayPermission() {
        AppStart.offline()
        // With no intro done, Continue leads to onboarding. With the intro done, it leads to the
        // permission screen. With the overlay granted as well, it leads to main and sets
        // fromSplash.
        assertTrue(continueFromSplash() is OnboardingActivity)

        AppStart.introDone()
        assertTrue(continueFromSplash() is AccessibilityPermissionScreen)

        AppStart.allowOverlay()
        assertTrue(continueFromSplash() is MainActivity)
        assertTrue(prefs.fromSplash)
    }

    @Test
    fun firstRunWalkThroughOnboardingReachesTheVideosTab() {
        // Online first run: the 10 s wait below is needed before Continue shows.
        AppStart.allowOverlay()
        val splash = AppStart.launch()
        idleFor(10_000)
        click(splash, R.id.bt_continue1)
        val intro = AppStart.next(splash)
        assertTrue(intro is OnboardingActivity)
        assertEquals("Next", text(intro, R.id.nextBtnTv))

        click(intro, R.id.confirm_next_btn)
        assertEquals("Powerful Editing Tools", text(intro, R.id.intro_title))
        click(intro, R.id.confirm_next_btn)
        assertEquals("Record with Camera", text(intro, R.id.intro_title))
        assertEquals("Get started", text(intro, R.id.nextBtnTv))
        click(intro, R.id.confirm_next_btn)

        // the pro screen is on: an unpaid new user is offered it, with the intro still beneath
        assertTrue(prefs.isIntroDone)
        assertFalse(intro.isFinishing)
        val purchases = AppStart.next(intro)
        assertTrue(purchases is PurchasesActivity)
        // The extra tells the purchases screen it was opened from the intro, which decides where
        // its close button leads.
        assertTrue(purchases.intent.getBooleanExtra("from_intro", false))
        idleFor(4_000)
        click(purchases, R.id.btnClose)
        // The extra second lets close start MainActivity before next() reads it.
        idleFor(1_000)
        val main = AppStart.next(purchases) as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.layout_fragment_container) is VideosShowingFragment)
        assertTrue(shown(main, R.id.indicator_video_frag))
    }

    @Test
    fun onboardingWithoutOverlayGoesToThePermissionScreen() {
        AppStart.offline()
        // Offline with no intro done, the splash's Continue lands on onboarding.
        val intro = continueFromSplash()
        repeat(3) { click(intro, R.id.confirm_next_btn) }

        assertTrue(AppStart.next(intro) is AccessibilityPermissionScreen)
        // Without the overlay permission, the last slide leads to the permission screen and
        // finishes onboarding.
        assertTrue(intro.isFinishing)
    }

    @Test
    fun backOnOnboardingAndPermissionScreenAsksBeforeExit() {
        AppStart.offline()
        // The same back-then-cancel check runs on both screens. The permission screen is started
        // directly here.
        for (screen in listOf(continueFromSplash(), AppStart.start(Intent(AppStart.app, AccessibilityPermissionScreen::class.java)))) {
            screen.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertFalse(screen.isFinishing)
            // Cancel only dismisses the dialog, and the screen stays open.
            dialog.findViewById<android.view.View>(R.id.cancel_dialog_parent).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun permissionScreenAllowOpensOverlaySettingsThenMovesOn() {
        AppStart.offline(); AppStart.introDone()
        val screen = continueFromSplash()
        click(screen, R.id.parent_allowing_access_permission)
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals("package:" + AppStart.app.packageName, request.intent.dataString)

        // A result arrives while the overlay is still not granted. The screen shows a toast and
        // waits, whatever the result code.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // Only after the overlay is granted does the same request's result move on to main.
        AppStart.allowOverlay()
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(AppStart.next(screen) is MainActivity)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun permissionScreenDontAllowGoesToMain() {
        AppStart.offline(); AppStart.introDone()
        val screen = continueFromSplash()
        // Refusing still leads to main, and the permission screen finishes.
        click(screen, R.id.parent_dont_allow_permission)

        assertTrue(AppStart.next(screen) is MainActivity)
        assertTrue(screen.isFinishing)
    }

    private fun continueFromSplash(): AppCompatActivity {
        val splash = AppStart.launch()
        click(splash, R.id.bt_continue1)
        // Continue always finishes the splash, whichever route it takes.
        assertTrue(splash.isFinishing)
        return AppStart.next(splash) as AppCompatActivity
    }
}
