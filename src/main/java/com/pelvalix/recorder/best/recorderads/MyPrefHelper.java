/*
 * Keeps the app's settings in one SharedPreferences file and hands them out through a single
 * shared wrapper: first-run and intro flags, ad and rating counters, theme and background values,
 * language choice, purchase state and price strings. getPrefIns must be called first to get the
 * wrapper; on the first call it opens the file, and every accessor then reads or writes the static
 * preferences field. Each setter stores one key through apply(), and the matching getter reads
 * that key back. When a key has never been written, the getter returns its own default, so those
 * defaults decide how a fresh install behaves. The key strings are the stored names: if one is
 * changed, values already on the device are no longer read, and the getter falls back to its
 * default.
 */
package com.pelvalix.recorder.best.recorderads;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvalix.recorder.best.R;

public class MyPrefHelper {
    /**
     * Static, so every wrapper reads and writes the same file, including one rebuilt by
     * getPrefIns. It is assigned only in the constructor and never cleared, so it is non-null for
     * every accessor once any instance exists.
     */
    private static SharedPreferences preferences;
    /**
     * Cached instance returned by getPrefIns. Because the field is public and writable, it can
     * become null again; the next getPrefIns call then builds a new wrapper over the same static
     * preferences.
     */
    public static MyPrefHelper myPrefHelper;

    /**
     * Opens the file only if no earlier instance has done so, so the context passed on the first
     * call is the one used and later contexts are ignored. The file name comes from the app_name
     * string resource, and mode 0 is Context.MODE_PRIVATE.
     */
    private MyPrefHelper(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
    }

    /**
     * Builds a wrapper when none is cached, then returns the same object on later calls. For
     * example, two activities calling this in turn get one object backed by one file.
     */
    public static MyPrefHelper getPrefIns(Context context) {
        if (myPrefHelper == null || preferences == null) {
            myPrefHelper = new MyPrefHelper(context);
        }
        return myPrefHelper;
    }

    /**
     * Setters here use apply(), which updates the in-memory value before it returns, so the
     * matching getter sees the new value at once. The disk write runs in the background, and a
     * failed write is not reported to the caller.
     */
    public void setIsPasswordConnected(boolean isPasswordConnected) {
        preferences.edit().putBoolean("setIsPasswordConnected", isPasswordConnected).apply();
    }

    public boolean getIsPasswordConnected() {
        // Reads false until a caller stores true.
        return preferences.getBoolean("setIsPasswordConnected", false);
    }

    public void setbluetoothPermissionDeniedCounter(int bluetoothPermissionDeniedCounter) {
        preferences.edit().putInt("bluetoothPermissionDeniedCounter", bluetoothPermissionDeniedCounter).apply();
    }

    public int getbluetoothPermissionDeniedCounter() {
        // Defaults to 1, not 0, when nothing is stored. A caller that reads this, adds one and
        // writes it back therefore stores 2 on its first pass.
        return preferences.getInt("bluetoothPermissionDeniedCounter", 1);
    }

    public void setIsAppLaunchedFirst(boolean isAppLaunchedFirst) {
        preferences.edit().putBoolean("setIsAppLaunchedFirst", isAppLaunchedFirst).apply();
    }

    public boolean getIsAppLaunchedFirst() {
        // Reads true on a fresh install and stays true until some caller stores false. This is the
        // usual way a first-launch flag is read once and then cleared.
        return preferences.getBoolean("setIsAppLaunchedFirst", true);
    }

    public void setChBG(String chBG) {
        preferences.edit().putString("setChBG", chBG).apply();
    }

    public String getChBG() {
        // The background getters return an empty string rather than null when nothing is stored,
        // so callers can test isEmpty() instead of checking for null.
        return preferences.getString("setChBG", "");
    }

    public void setCircleBG(String circleBG) {
        preferences.edit().putString("setCircleBG", circleBG).apply();
    }

    public String getCircleBG() {
        return preferences.getString("setCircleBG", "");
    }

    public void setDialBG(String dialBG) {
        preferences.edit().putString("setDialBG", dialBG).apply();
    }

    public String getDialBG() {
        return preferences.getString("setDialBG", "");
    }

    public void setMenuBG(String menuBG) {
        preferences.edit().putString("setMenuBG", menuBG).apply();
    }

    public String getMenuBG() {
        // The default here is a single space, not an empty string. So when nothing has been
        // stored, an isEmpty() check on the result is false; a trim() is needed to treat it as
        // unset.
        return preferences.getString("setMenuBG", " ");
    }

    public void setNumPadBG(String numPadBG) {
        preferences.edit().putString("setNumPadBG", numPadBG).apply();
    }

    public String getNumPadBG() {
        return preferences.getString("setNumPadBG", "");
    }

    public void setNumberBG(String numberBG) {
        preferences.edit().putString("setNumberBG", numberBG).apply();
    }

    public String getNumberBG() {
        return preferences.getString("setNumberBG", "");
    }

    public void setOkBG(String okBG) {
        preferences.edit().putString("setOkBG", okBG).apply();
    }

    public String getOkBG() {
        return preferences.getString("setOkBG", "");
    }

    public void setPowerBG(String powerBG) {
        preferences.edit().putString("setPowerBG", powerBG).apply();
    }

    public String getPowerBG() {
        return preferences.getString("setPowerBG", "");
    }

    public void setRecBG(String recBG) {
        preferences.edit().putString("setRecBG", recBG).apply();
    }

    public String getRecBG() {
        return preferences.getString("setRecBG", "");
    }

    public void setRootBG(String rootBG) {
        preferences.edit().putString("rootBG", rootBG).apply();
    }

    public String getRootBG() {
        // Stored under "rootBG" without the set prefix the neighbouring keys carry; the getter and
        // setter use the same literal, so they read and write one entry.
        return preferences.getString("rootBG", "");
    }

    public void setThemeApplied(boolean themeApplied) {
        preferences.edit().putBoolean("themeApplied", themeApplied).apply();
    }

    public boolean getThemeApplied() {
        // Defaults to false, so no theme counts as applied until setThemeApplied(true) runs.
        return preferences.getBoolean("themeApplied", false);
    }

    /**
     * The caller picks the key, so many independent counters can share this pair, and any key
     * never written reads 3. For example, getInterstitialCount("x") returns 3 at first and returns
     * 0 after setInterstitialCount("x", 0). The key must not name an entry stored with another
     * type, or getInt throws ClassCastException.
     */
    public int getInterstitialCount(String key) {
        return preferences.getInt(key, 3);
    }

    public void setInterstitialCount(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getIsOpenAppShowAd() {
        // Defaults to true, so the app-open ad flag reads as on until some setter stores false.
        return preferences.getBoolean("setIsOpenAppShowAd", true);
    }

    public boolean getIsIntroDone() {
        return preferences.getBoolean("isIntroDone", false);
    }

    public void setIsOpenAppShowAd(boolean isOpenAppShowAd) {
        preferences.edit().putBoolean("setIsOpenAppShowAd", isOpenAppShowAd).apply();
    }

    public boolean getAppPurchased() {
        // Both getter and setter use the literal "getAppPurchased", so the pair agrees even though
        // the stored name carries a get prefix.
        return preferences.getBoolean("getAppPurchased", false);
    }

    public void setAppPurchased(boolean appPurchased) {
        preferences.edit().putBoolean("getAppPurchased", appPurchased).apply();
    }

    public boolean getThemePurchased() {
        return preferences.getBoolean("getThemePurchased", false);
    }

    public void setThemePurchased(boolean themePurchased) {
        preferences.edit().putBoolean("getThemePurchased", themePurchased).apply();
    }

    public boolean getIsThemeLocked(String key) {
        // Every theme key reads as locked (true) until false has been stored for it. A new key is
        // therefore locked by default, with no other call needed. As with the interstitial
        // counter, the key must not already hold a non-boolean value.
        return preferences.getBoolean(key, true);
    }

    public void setIsThemeLocked(String key, boolean isThemeLocked) {
        preferences.edit().putBoolean(key, isThemeLocked).apply();
    }

    public boolean getIsBluetoothPermissionOkay() {
        // The stored key is "setIsBluetoothPermission", which is shorter than the method names, so
        // searching for the method name will not find it.
        return preferences.getBoolean("setIsBluetoothPermission", false);
    }

    public void setIsBluetoothPermissionOkay(boolean isBluetoothPermissionOkay) {
        preferences.edit().putBoolean("setIsBluetoothPermission", isBluetoothPermissionOkay).apply();
    }

    public boolean getIsCalledOneTime() {
        return preferences.getBoolean("getIsCalledOneTime", false);
    }

    public void setIsCalledOneTime(boolean isCalledOneTime) {
        preferences.edit().putBoolean("getIsCalledOneTime", isCalledOneTime).apply();
    }

    public boolean getIshowTVSetting() {
        // Defaults to true, so the setting stays visible until a caller stores false.
        return preferences.getBoolean("showTVSetting", true);
    }

    public void setIshowTVSetting(boolean showTVSetting) {
        preferences.edit().putBoolean("showTVSetting", showTVSetting).apply();
    }

    public void setBGBitmap(String bgBitmap) {
        preferences.edit().putString("setBGBitmap", bgBitmap).apply();
    }

    public String getBGBitmap() {
        return preferences.getString("setBGBitmap", "");
    }

    public void setDialBitmap(String dialBitmap) {
        preferences.edit().putString("setBGBitmap", dialBitmap).apply();
    }

    public String getDialBitmap() {
        return preferences.getString("setBGBitmap", "");
    }

    public void setIsFirstTheme(boolean isFirstTheme) {
        preferences.edit().putBoolean("setIsFirstTheme", isFirstTheme).apply();
    }

    public boolean getIsFirstTheme() {
        // Defaults to true, so the first-theme state holds until something clears it.
        return preferences.getBoolean("setIsFirstTheme", true);
    }

    public void setSelectedLangCode(String selectedLangCode) {
        preferences.edit().putString("selectedLangCode", selectedLangCode).apply();
    }

    public String getSelectedLangCode() {
        // Falls back to "en" when no language has been chosen. The code and the list position
        // below are separate entries that this class does not keep in step, so callers that change
        // one must update the other.
        return preferences.getString("selectedLangCode", "en");
    }

    public void setSelectedLangPos(int selectedLangPos) {
        preferences.edit().putInt("setSelectedLangPos", selectedLangPos).apply();
    }

    public int getSelectedLangPos() {
        // Position defaults to 0, matching the first entry of whatever list the caller shows.
        return preferences.getInt("setSelectedLangPos", 0);
    }

    public void setIsAllFolderFetched(boolean isAllFolderFetched) {
        preferences.edit().putBoolean("setIsAllFolderFetched", isAllFolderFetched).apply();
    }

    public boolean getIsAllFolderFetched() {
        return preferences.getBoolean("setIsAllFolderFetched", false);
    }

    public void setFirebaseConfigCode(String firebaseConfigCode) {
        preferences.edit().putString("setFirebaseConfigCode", firebaseConfigCode).apply();
    }

    public String getFirebaseConfigCode() {
        // Returns the literal "zero" when nothing has been stored. Callers comparing against a
        // fetched code see this text, not an empty string, before any value is saved.
        return preferences.getString("setFirebaseConfigCode", "zero");
    }

    public void setAppliedThemeName(String appliedThemeName) {
        preferences.edit().putString("setAppliedThemeName", appliedThemeName).apply();
    }

    public String getAppliedThemeName() {
        // Defaults to the file name "theme1.jpg" and position 0 below, so an untouched install
        // reports one theme through both values.
        return preferences.getString("setAppliedThemeName", "theme1.jpg");
    }

    public void setAppliedRecyclerPosition(int appliedRecyclerPosition) {
        preferences.edit().putInt("setAppliedRecyclerPosition", appliedRecyclerPosition).apply();
    }

    public int getAppliedRecyclerPosition() {
        return preferences.getInt("setAppliedRecyclerPosition", 0);
    }

    public void setIsAppInstalledFirst(boolean isAppInstalledFirst) {
        preferences.edit().putBoolean("setIsAppInstalledFirst", isAppInstalledFirst).apply();
    }

    public boolean getIsAppInstalledFirst() {
        return preferences.getBoolean("setIsAppInstalledFirst", true);
    }

    public void setIsFirstTimeScreenMirroringIntro(boolean isFirstTimeScreenMirroringIntro) {
        preferences.edit().putBoolean("setIsFirstTimeScreenMirroringIntro", isFirstTimeScreenMirroringIntro).apply();
    }

    public boolean getIsFirstTimeScreenMirroringIntro() {
        return preferences.getBoolean("setIsFirstTimeScreenMirroringIntro", true);
    }

    public void setIsFromNotAllowedC(boolean isFromNotAllowedC) {
        preferences.edit().putBoolean("setIsFromNotAllowedC", isFromNotAllowedC).apply();
    }

    public boolean getIsFromNotAllowedC() {
        return preferences.getBoolean("setIsFromNotAllowedC", false);
    }

    public void setIsAskToRateOnConnection(boolean isAskToRateOnConnection) {
        preferences.edit().putBoolean("setIsAskToRateOnConnection", isAskToRateOnConnection).apply();
    }

    public boolean getIsAskToRateOnConnection() {
        return preferences.getBoolean("setIsAskToRateOnConnection", false);
    }

    public void setUserAppOpeningCounter(int userAppOpeningCounter) {
        preferences.edit().putInt("setUserAppOpeningCounter", userAppOpeningCounter).apply();
    }

    public int getUserAppOpeningCounter() {
        // Starts at 0 and holds whatever count callers write back; this class neither increments
        // nor bounds it.
        return preferences.getInt("setUserAppOpeningCounter", 0);
    }

    public void setFirebaseOpenAppAdCounter(int openAppAdCounter) {
        preferences.edit().putInt("setFirebaseOpenAppAdCounter", openAppAdCounter).apply();
    }

    public int getFirebaseOpenAppAdCounter() {
        // The ad and rating thresholds default to 50 here, 8 for the rate dialog and 10 for the ad
        // counter, and each holds any int a caller stores.
        return preferences.getInt("setFirebaseOpenAppAdCounter", 50);
    }

    public void setRateDialogCounter(int rateDialogCounter) {
        preferences.edit().putInt("setRateDialogCounter", rateDialogCounter).apply();
    }

    public int getRateDialogCounter() {
        return preferences.getInt("setRateDialogCounter", 8);
    }

    public void setWeeklyPrice(String weeklyPrice) {
        preferences.edit().putString("setWeeklyPrice", weeklyPrice).apply();
    }

    public String getWeeklyPrice() {
        // Prices are kept as display text and are never parsed. Each has a fixed fallback string
        // for when no price has been saved, and the annual fallback is empty.
        return preferences.getString("setWeeklyPrice", "$ 1.43");
    }

    public void setMonthlyPrice(String monthlyPrice) {
        preferences.edit().putString("setMonthlyPrice", monthlyPrice).apply();
    }

    public String getMonthlyPrice() {
        return preferences.getString("setMonthlyPrice", "$ 3.58");
    }

    public void setAnnuallyPrice(String annuallyPrice) {
        preferences.edit().putString("setAnnuallyPrice", annuallyPrice).apply();
    }

    public String getAnnuallyPrice() {
        return preferences.getString("setAnnuallyPrice", "");
    }

    public void setLifeTimePrice(String lifeTimePrice) {
        preferences.edit().putString("setLifeTimePrice", lifeTimePrice).apply();
    }

    public String getLifeTimePrice() {
        return preferences.getString("setLifeTimePrice", "$ 17.92");
    }

    public void setAppPurchasedForever(boolean isAppPurchased) {
        preferences.edit().putBoolean("setAppPurchasedForever", isAppPurchased).apply();
    }

    public boolean getAppPurchasedForever() {
        // Stored separately from getAppPurchased, so the two purchase flags can differ. Callers
        // decide how to combine them.
        return preferences.getBoolean("setAppPurchasedForever", false);
    }

    public void setIsFirstTimeInstall(boolean isFirstTimeInstall) {
        preferences.edit().putBoolean("setIsFirstTimeInstall", isFirstTimeInstall).apply();
    }

    public boolean getIsFirstTimeInstall() {
        // Like the other first-run flags, this one reads true until a caller stores false.
        return preferences.getBoolean("setIsFirstTimeInstall", true);
    }

    public void setIsSplashAdShow(boolean isSplashAdShow) {
        preferences.edit().putBoolean("setIsSplashAdShow", isSplashAdShow).apply();
    }

    public boolean getIsSplashAdShow() {
        return preferences.getBoolean("setIsSplashAdShow", false);
    }

    public void setFirebaseAdCounter(int firebaseAdCounter) {
        preferences.edit().putInt("setFirebaseAdCounter", firebaseAdCounter).apply();
    }

    public int getFirebaseAdCounter() {
        return preferences.getInt("setFirebaseAdCounter", 10);
    }

    public void setDarkTheme(int darkTheme) {
        preferences.edit().putInt("setDarkTheme", darkTheme).apply();
    }

    public int getDarkTheme() {
        // Stored as an int, not a boolean, and defaults to 1. This class does not check which
        // values a caller writes.
        return preferences.getInt("setDarkTheme", 1);
    }

    public void setIsAdShow(boolean isAdShow) {
        // Stored under "setIsAdShow123", which differs from the method name; the getter below uses
        // the same literal.
        preferences.edit().putBoolean("setIsAdShow123", isAdShow).apply();
    }

    public boolean getIsAdShow() {
        return preferences.getBoolean("setIsAdShow123", true);
    }

    public boolean getFirstTime() {
        return preferences.getBoolean("getFirstTime", true);
    }

    public void setFirstTime(boolean isFirstTime) {
        preferences.edit().putBoolean("getFirstTime", isFirstTime).apply();
    }

    public void setUserActionCounter(int userActionCounter) {
        preferences.edit().putInt("setUserActionCounter", userActionCounter).apply();
    }

    public int getUserActionCounter() {
        // This counter and the one below use separate keys and both default to 1, so setting one
        // leaves the other unchanged.
        return preferences.getInt("setUserActionCounter", 1);
    }

    public int getFirbaseUserActionCounter() {
        return preferences.getInt("setFirbaseUserActionCounter", 1);
    }

    public void setFirbaseUserActionCounter(int firbaseUserActionCounter) {
        preferences.edit().putInt("setFirbaseUserActionCounter", firbaseUserActionCounter).apply();
    }

    public void setIsBannerAdShow(boolean isBannerAdShow) {
        preferences.edit().putBoolean("setIsBannerAdShow", isBannerAdShow).apply();
    }

    public void setIsAppOpen(boolean isAppOpen) {
        // Writes the same "setIsOpenAppShowAd" entry as setIsOpenAppShowAd, so getIsOpenAppShowAd
        // returns whichever of the two setters ran last.
        preferences.edit().putBoolean("setIsOpenAppShowAd", isAppOpen).apply();
    }

    public void setIsIntroDone(boolean isIntroDone) {
        preferences.edit().putBoolean("isIntroDone", isIntroDone).apply();
    }

    public boolean getIsBannerAdShow() {
        // Defaults to true, so the banner flag reads as on until false is stored.
        return preferences.getBoolean("setIsBannerAdShow", true);
    }

    public boolean getWaterMarkVisiblity() {
        // Defaults to true, so the watermark reads as visible until a caller stores false. The key
        // keeps the spelling "waterMarkVisiblity" in both methods.
        return preferences.getBoolean("waterMarkVisiblity", true);
    }

    public void setWaterMarkVisiblity(boolean isWatermarkVisible) {
        preferences.edit().putBoolean("waterMarkVisiblity", isWatermarkVisible).apply();
    }

    public void setShowCaseDone(boolean isShowCaseDone) {
        preferences.edit().putBoolean("isShowCaseDone", isShowCaseDone).apply();
    }

    public boolean getIsShowCaseDone() {
        return preferences.getBoolean("isShowCaseDone", false);
    }

    public void setProShowSecondTime(boolean showSecondTime) {
        preferences.edit().putBoolean("isShowProSecond", showSecondTime).apply();
    }

    public boolean getProShowSecondTime() {
        // Defaults to false until setProShowSecondTime(true) runs.
        return preferences.getBoolean("isShowProSecond", false);
    }

    public void setFromSplash(boolean isFromSplash) {
        preferences.edit().putBoolean("isFromSplash", isFromSplash).apply();
    }

    public boolean getFromSplash() {
        return preferences.getBoolean("isFromSplash", false);
    }

    public void setShowNativeOrRectangleBanner(int showNativeOrRectangleBanner) {
        preferences.edit().putInt("showNativeOrRectangleBanner", showNativeOrRectangleBanner).apply();
    }

    public int getShowNativeOrRectangleBanner() {
        // These layout selectors are plain ints with defaults of 2 here, 1 for the home-screen ad
        // position and 2 for the adaptive choice. Callers must map the values themselves, since
        // any int is stored unchanged.
        return preferences.getInt("showNativeOrRectangleBanner", 2);
    }

    public void setShowHomeScreenBottomOrTopAd(int showHomeScreenBottomOrTopAd) {
        preferences.edit().putInt("showHomeScreenBottomOrTopAd", showHomeScreenBottomOrTopAd).apply();
    }

    public int getShowHomeScreenBottomOrTopAd() {
        return preferences.getInt("showHomeScreenBottomOrTopAd", 1);
    }

    public void setShowNativeOrAdaptiveBanner(int showNativeOrAdaptiveBanner) {
        preferences.edit().putInt("showNativeOrAdaptiveBanner", showNativeOrAdaptiveBanner).apply();
    }

    public int getShowNativeOrAdaptiveBanner() {
        return preferences.getInt("showNativeOrAdaptiveBanner", 2);
    }

    public void setShowAdOnScreenRecordingPopup(boolean isShowAdOnScreenRecordingPopup) {
        preferences.edit().putBoolean("isShowAdOnScreenRecordingPopup", isShowAdOnScreenRecordingPopup).apply();
    }

    public boolean getShowAdOnScreenRecordingPopup() {
        return preferences.getBoolean("isShowAdOnScreenRecordingPopup", false);
    }


    /**
     * The parameter is a boxed Boolean, and putBoolean takes a primitive, so passing null throws
     * NullPointerException when it is unboxed.
     */
    public void setIsProScreenOn(Boolean isProScreenOn) {
        preferences.edit().putBoolean("isProOn", isProScreenOn).apply();
    }

    /**
     * Boxes the primitive from getBoolean, so this never returns null. It defaults to true when
     * nothing has been stored.
     */
    public Boolean getIsProScreenOn() {
        return preferences.getBoolean("isProOn", true);
    }
}
