package com.pelvalix.recorder.best.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import com.pelvalix.recorder.best.R

object AppsUtils {

    // The code holds no address for these pages; fill in the real ones before release.
    private const val PRIVACY_POLICY_URL = "https://example.com/privacy-policy"
    private const val TERMS_OF_USE_URL = "https://example.com/terms-of-use"

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Disables the view for half a second so a quick second tap is ignored.
     */
    fun preventTwoClick(view: View) {
        view.isEnabled = false
        withDelay(500L) { view.isEnabled = true }
    }

    /**
     * Like preventTwoClick, but held longer: the splash button starts an ad or the next screen.
     */
    fun preventSplashDoubleClick(view: View) {
        view.isEnabled = false
        withDelay(1500L) { view.isEnabled = true }
    }

    fun privacyPolicy(context: Context) {
        openUrl(context, PRIVACY_POLICY_URL)
    }

    fun termsOfUse(context: Context) {
        openUrl(context, TERMS_OF_USE_URL)
    }

    /**
     * Does nothing when no app can open the link.
     */
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + context.packageName
        )
        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.app_name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser when the store app is missing.
     */
    fun rateUs(context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    /**
     * Opens a mail app with a feedback subject; the code holds no recipient address.
     */
    fun sendEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " Feedback")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
