/*
 * Drives MainActivity under Robolectric and checks the fragment in the container, the started
 * intents, the dialogs and the prefs after each click. Each test starts from AppStart.fresh(),
 * reaches the main screen with AppStart.toMain(), then clicks views by id through StartKit. The
 * drawer tests must call frames() after each open or close, because the slide only moves when
 * computeScroll runs. Prefs persist between main() calls within one test, so the pro-screen test
 * relies on successive starts. The ad tests take the online splash path and wait out its 10-second
 * timer before pressing Continue.
 */
package com.pelvalix.recorder.best.start

import android.content.Intent
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.fragments.EditScreenFragment
import com.pelvalix.recorder.best.fragments.ScreenshotsShowingFragment
import com.pelvalix.recorder.best.fragments.SettingScreenFragment
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.premium.BillingState
import com.pelvalix.recorder.best.premium.State
import com.pelvalix.recorder.best.start.StartKit.click
import com.pelvalix.recorder.best.start.StartKit.idleFor
import com.pelvalix.recorder.best.start.StartKit.prefs
import com.pelvalix.recorder.best.start.StartKit.shown
import com.pelvalix.recorder.best.start.StartKit.text
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The main screen: its tabs, the drawer's items, the pro screen, the billing observer, back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() = AppStart.fresh()

    /**
     * The cast makes a start path that lands on another screen fail here, with a
     * ClassCastException, before any assertion runs.
     */
    private fun main() = AppStart.toMain() as MainActivity

    /**
     * Null when no fragment has been committed to the container yet.
     */
    private fun MainActivity.tab(): Fragment? = supportFragmentManager.findFragmentById(R.id.layout_fragment_container)

    private fun MainActivity.drawerOpen() = findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)

    /** A second of frames: the drawer slides from computeScroll, which a drawing screen calls each frame. */
    private fun MainActivity.frames() = repeat(60) {
        // Sixty 16 ms steps advance the main looper about 960 ms. Each step also calls
        // computeScroll once so the drawer's settle animation advances.
        idleFor(16)
        findViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
    }

    @Test
    fun eachTabShowsItsFragment() {
        val main = main()
        assertTrue(main.tab() is VideosShowingFragment)
        // StartKit.click idles the looper afterwards, so the fragment transaction has already run
        // when the tab is read.
        click(main, R.id.parent_images_frag)
        assertTrue(main.tab() is ScreenshotsShowingFragment)
        assertTrue(shown(main, R.id.indicator_image_frag))
        click(main, R.id.parent_edit_frag)
        assertTrue(main.tab() is EditScreenFragment)
        click(main, R.id.parent_settings_frag)
        assertTrue(main.tab() is SettingScreenFragment)
        // Choosing another tab hides the videos indicator, so each tab's indicator is only shown
        // while that tab is selected.
        assertFalse(shown(main, R.id.indicator_video_frag))

        // The callback is registered only now, so it counts just what the final click creates.
        // Passing false leaves child fragments uncounted. An expected count of 1 means the return
        // to videos builds one new VideosShowingFragment.
        var videoTabsMade = 0
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                if (f is VideosShowingFragment) videoTabsMade++
            }
        }, false)
        click(main, R.id.parent_videos_frag)
        assertTrue(main.tab() is VideosShowingFragment)
        assertTrue(shown(main, R.id.indicator_video_frag))
        assertEquals(1, videoTabsMade)
    }

    @Test
    fun drawerRemoveAdsOpensPurchasesAndTheDrawerCloses() {
        val main = main()
        // Clicking only starts the slide. isDrawerOpen turns true once frames() lets it settle.
        click(main, R.id.open_drawer)
        main.frames()
        assertTrue(main.drawerOpen())

        click(main, R.id.parent_drawer_remove_ads)
        // nextStartedActivity takes the newest started intent off the shadow's queue. The !! fails
        // the test if nothing was started.
        assertEquals(PurchasesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.frames()
        assertFalse(main.drawerOpen())
    }

    @Test
    fun rateOpensTheStoreFromThreeStarsAndMailBelow() {
        val main = main()
        // The rating bar is left untouched here, so its starting rating is enough to take the
        // store branch.
        click(main, R.id.parent_drawer_rate_us)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit_rating).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + main.packageName, store.dataString)

        click(main, R.id.parent_drawer_rate_us)
        val dialog = ShadowDialog.getLatestDialog()
        val stars = dialog.findViewById<ScaleRatingBar>(R.id.app_rating_bar)
        // A release at 30% of the bar's width picks a low rating, which the test name places below
        // three stars. The y of 1f keeps the touch inside the bar.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.width * 0.3f, 1f, 0))
        dialog.findViewById<View>(R.id.btn_submit_rating).performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        // Submitting also dismisses the dialog, whichever branch it took.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareHowToUsePrivacyPolicyAndMoreAppsOpenTheirPages() {
        val main = main()
        click(main, R.id.parent_drawer_share_app)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the real send intent in EXTRA_INTENT. The !! fails if it is missing.
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName, send.getStringExtra(Intent.EXTRA_TEXT))

        click(main, R.id.parent_drawer_helpus)
        // AppStart.next returns the activity the given one started last, here the onboarding
        // guide.
        val guide = AppStart.next(main)
        assertTrue(guide is OnboardingActivity)
        guide.onBackPressed()
        assertTrue(guide.isFinishing)
        // Comparing with != true passes both when no dialog was ever shown and when the latest one
        // is dismissed, so back on the guide raises no exit prompt.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        click(main, R.id.parent_drawer_privacy_policy)
        assertEquals("https://example.com/privacy-policy", shadowOf(main).nextStartedActivity.dataString)
        click(main, R.id.parent_drawer_more_apps)
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun versionAndTheExitPanel() {
        val main = main()
        assertEquals("Version: 1.0", text(main, R.id.versionTextView))

        // The exit item opens an in-layout panel rather than a dialog, so shown() reads its
        // visibility directly.
        click(main, R.id.parent_exit_my_app)
        assertTrue(shown(main, R.id.exit_layout_main_id))
        click(main, R.id.cancel)
        assertFalse(shown(main, R.id.exit_layout_main_id))
        click(main, R.id.parent_exit_my_app)
        // Only the panel's ok button finishes the activity. Cancel merely hides the panel again.
        click(main, R.id.ok)
        assertTrue(main.isFinishing)
    }

    @Test
    fun proScreenOpensOnTheSecondStartFromSplashAndOffHidesRemoveAds() {
        // The safe calls let this pass when nothing at all was started on the first start.
        val first = main()
        assertTrue(shadowOf(first).nextStartedActivity?.component?.className != PurchasesActivity::class.java.name)

        // This is the second start in the same test, with no fresh() in between. This time the pro
        // screen opens, and fromSplash is cleared.
        val second = main()
        assertEquals(PurchasesActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertFalse(prefs.fromSplash)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.parent_drawer_remove_ads).visibility)

        // Turning the pro screen off both stops it opening and hides the drawer's remove-ads item.
        prefs.setIsProScreenOn(false)
        val third = main()
        assertTrue(shadowOf(third).nextStartedActivity?.component?.className != PurchasesActivity::class.java.name)
        assertEquals(View.GONE, third.findViewById<View>(R.id.parent_drawer_remove_ads).visibility)
    }

    @Test
    fun billingObserverFollowsThePurchaseState() {
        // One file in the public pictures folder gives the screenshots tab something to list, so
        // the tab builds its adapter.
        val shots = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "recorder_shots")
        shots.mkdirs()
        File(shots, "Screenshot_1.png").writeBytes(ByteArray(1))
        val main = main()
        click(main, R.id.parent_images_frag)
        val tab = main.tab() as ScreenshotsShowingFragment
        // The adapter is built asynchronously. The loop polls up to 100 times with a 20 ms sleep
        // and a looper idle each time, about 2 s at most. If the adapter is still null, the !!
        // below throws.
        repeat(100) { if (tab.mAdapter == null) { Thread.sleep(20); StartKit.idle() } }
        var shotsRedrawn = false
        // The observer is registered after loading, so only a redraw caused by the billing change
        // can set the flag.
        tab.mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { shotsRedrawn = true }
        })

        // State.setBillingState notifies the main screen at once. One change marks the app
        // purchased, relabels the premium text, hides the pro icon and the ad row, and redraws the
        // screenshot list.
        State.setBillingState(BillingState.PURCHASED_SUCCESSFULLY)
        assertTrue(shotsRedrawn)
        assertTrue(prefs.appPurchased)
        assertEquals("Upgrade", text(main, R.id.tvPremimu))
        assertFalse(shown(main, R.id.iv_pro))
        assertFalse(shown(main, R.id.containerAd))

        // A missing subscription product undoes the purchase flag and brings the pro icon back,
        // and it leaves remove-ads not GONE.
        State.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_NOT_EXIST)
        assertFalse(prefs.appPurchased)
        assertTrue(shown(main, R.id.iv_pro))
        assertNotEquals(View.GONE, main.findViewById<View>(R.id.parent_drawer_remove_ads).visibility)
    }

    @Test
    fun backClosesTheDrawerThenReturnsToVideosThenTogglesTheExitPanel() {
        val main = main()
        click(main, R.id.open_drawer)
        main.frames()
        // The first back closes only the open drawer. The exit panel stays hidden.
        main.onBackPressed()
        main.frames()
        assertFalse(main.drawerOpen())
        assertFalse(shown(main, R.id.exit_layout_main_id))

        click(main, R.id.parent_settings_frag)
        main.onBackPressed()
        // The idle lets the fragment transaction queued by back run before the tab is read.
        StartKit.idle()
        assertTrue(main.tab() is VideosShowingFragment)
        // On the videos tab, back toggles the exit panel: the first press shows it and the second
        // hides it. Neither press finishes the activity.
        main.onBackPressed()
        assertTrue(shown(main, R.id.exit_layout_main_id))
        main.onBackPressed()
        assertFalse(shown(main, R.id.exit_layout_main_id))
        assertFalse(main.isFinishing)
    }

    @Test
    fun onlineTabChangeGoesOnWhenTheInterstitialDoesNotFill() {
        AppStart.introDone(); AppStart.allowOverlay()
        val splash = AppStart.launch()
        // This runs the splash's online timer to its end so that Continue is visible.
        idleFor(10_000)
        click(splash, R.id.bt_continue1)
        val main = AppStart.next(splash) as MainActivity

        // No interstitial can fill here, yet the tab change must still go through.
        click(main, R.id.parent_images_frag)
        click(main, R.id.parent_edit_frag)
        assertTrue(main.tab() is EditScreenFragment)
        assertEquals(2, MainActivity.adsCounter) // the second change took the ad branch, which does not count
    }

    @Test
    fun bannerThatDoesNotFillHidesTheAdRow() {
        AppStart.introDone(); AppStart.allowOverlay()
        val splash = AppStart.launch()
        idleFor(10_000)
        // This is set before Continue so the main screen reads it while building its ad row. The
        // meaning of 1 is the app's own.
        prefs.setShowHomeScreenBottomOrTopAd(1)
        click(splash, R.id.bt_continue1)
        val main = AppStart.next(splash)

        assertTrue(main is MainActivity)
        // With no banner fill, the whole ad row is hidden rather than left empty.
        assertFalse(shown(main, R.id.containerAd))
    }
}
