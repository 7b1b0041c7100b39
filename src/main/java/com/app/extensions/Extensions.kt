package com.app.extensions

import android.app.Activity
import android.view.View
import app.appopen.AppOpenAdHolder
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.AppOpenManagerNew

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Shows the cached interstitial, if one is loaded, unless the user is premium or another
 * full-screen ad is showing. An ad shows once, so the holder is emptied here; its show callback
 * loads the next one when it is dismissed.
 */
fun showInterstitialAd(activity: Activity?) {
    val ad = AppOpenAdHolder.interstitialAd ?: return
    if (activity == null || AppPrefs.isPremium() || AppOpenManagerNew.isShowingAd) {
        return
    }
    AppOpenAdHolder.interstitialAd = null
    ad.show(activity)
}
