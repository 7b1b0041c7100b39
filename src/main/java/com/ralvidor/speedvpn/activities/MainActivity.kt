/*
 * Hosts the app's drawer screen: one fragment at a time sits in fragment_container, and the
 * toolbar title, share button and drawer icon follow whichever fragment is current. onCreate sends
 * first-time users to IntroActivity and returns early; otherwise it wires the drawer and
 * navigation, builds the exit dialog with a native ad when online, and on a fresh start logs
 * analytics and starts DataService. The Back button, the drawer's home item and the drawer
 * button's listener go through handleBackNavigation and showMainFragment, which end in
 * switchFragment. The current fragment is saved in onSaveInstanceState and restored through
 * switchFragment after recreation.
 */
package com.ralvidor.speedvpn.activities

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.appopen.AppOpenAdHolder
import com.app.extensions.gone
import com.app.extensions.show
import com.app.extensions.showInterstitialAd as showInterstitial
import com.brilelin.vpn.helpers.AdsHelper
import com.facebook.ads.NativeAdLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvidor.speedvpn.AppOpenManagerNew
import com.ralvidor.speedvpn.R
import app.base.LayoutProvider as BaseFragmentInterface
import app.base.ViewBindingActivity
import app.databinding.DrawerActivityBinding
import app.main.AllowedAppsFragment
import app.main.MainFragment
import app.main.PreferencesFragment
import app.main.SubscriptionFragment
import app.ads2.DrawerOrBackClickListener
import app.ads2.DrawerToggleFactory
import app.ads2.HomeButtonClickListener
import app.ads2.MainNativeAdListener
import app.ads2.OpenFragmentClickListener
import app.vpn.ui.ChannelContextWrapper
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.vpn.DataService

class MainActivity : ViewBindingActivity<DrawerActivityBinding>(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Starts as a new MainFragment that is never attached; addInitialFragment or a restored
     * fragment replaces it before any screen is shown.
     */
    @JvmField
    var currentFragment: BaseFragmentInterface = MainFragment()

    /**
     * Built by DrawerToggleFactory on first access, which is the addDrawerListener call in
     * onCreate.
     */
    private val drawerToggle by lazy(DrawerToggleFactory(this))

    lateinit var analytics: FirebaseAnalytics



    /**
     * Built once per activity instance in onCreate and reused by every showExitDialog call; it is
     * never assigned when onCreate diverts to IntroActivity.
     */
    lateinit var exitDialog: Dialog

    lateinit var adPlaceholder: FrameLayout
    lateinit var nativeAdLayout: NativeAdLayout

    lateinit var adLayout: RelativeLayout
    lateinit var spaceView: Space

    /**
     * Stays null when onCreate found no active network, so onDestroy's safe call skips it.
     */
    @JvmField
    var nativeAd: com.facebook.ads.NativeAd? = null
    lateinit var nativeAdView: LinearLayout
    /**
     * Fragment equality is identity, so passing the fragment already shown does nothing, not even
     * a toolbar refresh.
     */
    fun switchFragment(newFragment: BaseFragmentInterface) {
        if (currentFragment != newFragment) {
            currentFragment = newFragment

            if (currentFragment is MainFragment) {
                binding.pageTitle.setText(R.string.app_name)
                binding.share.show()
                binding.navView.setCheckedItem(R.id.nav_home)
                binding.drawerButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_baseline_menu_24,
                        theme
                    )
                )
                binding.drawerButton.contentDescription = getString(R.string.open_drawer)
                // Each return to the main screen asks AdsHelper to load a new interstitial.
                AdsHelper.loadInterstitial(this)
                binding.purchase.gone()
                AppPrefs.getEditor().putBoolean("subbed", true).apply()
            } else {
                // Every fragment other than MainFragment supplies its title through layoutId,
                // which is passed to setText as a string resource id.
                binding.pageTitle.setText(currentFragment.layoutId)
                binding.share.gone()
                binding.purchase.gone()
                binding.drawerButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_baseline_arrow_back_24,
                        theme
                    )
                )
                binding.drawerButton.contentDescription = getString(R.string.go_back)
            }
            // replace removes whatever is in the container and tags the new fragment with its
            // toString() value, so the tag depends on that fragment's toString.
            supportFragmentManager.commit {
                replace(
                    R.id.fragment_container,
                    (currentFragment as Fragment),
                    currentFragment.toString()
                )
            }
        }
    }

    /**
     * Priority: an open drawer closes first, then an open server list on the main screen, then the
     * exit flow; any other screen goes back toward the main fragment.
     */
    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START, true)
        } else if (currentFragment is MainFragment) {
            if ((currentFragment as MainFragment).isServerListShown) {
                (currentFragment as MainFragment).closeServerList()
            } else {
                // With an interstitial ready, it is shown and the exit dialog is posted 1500 ms
                // later instead of at once; with none, the dialog opens immediately.
                if (AppOpenAdHolder.interstitialAd != null) {
                    showInterstitial(this@MainActivity)
                    Handler().postDelayed({ showExitDialog() }, 1500)
                } else {
                    showExitDialog()
                }
            }
        } else {
            handleBackNavigation()
        }
    }

    /**
     * These fields live for the whole process, not for one activity, so they keep their values
     * across activity recreation.
     */
    companion object {
        @JvmField
        var isDisconnectPending = false
        @JvmField
        var isAdShown = false

        @JvmField
        var lastTitle = ""

        @JvmField
        var lastSubtitle = ""

        @JvmField
        var instance: Activity? = null

        @JvmField
        var screenHeight = 0

        @JvmField
        var isConnected = false

        /**
         * The cast throws when instance is null or holds another Activity type, so callers must
         * only use this after MainActivity.onCreate has run.
         */
        val activity: MainActivity
            get() = instance as MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the intro check, so instance points at this activity even when it finishes
        // right away for the intro.
        instance = this

        // The interstitial request runs before the intro check, so it also happens on launches
        // that go straight to IntroActivity.
        showInterstitial(this)
        // finish plus return skips all drawer, dialog and service setup, so none of the lateinit
        // fields are assigned on that path.
        if (AppPrefs.shouldShowIntro()) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
            return
        }
        // Only a fresh start adds a MainFragment; after recreation the saved fragment is restored
        // at the end of onCreate.
        if (savedInstanceState == null) {
            addInitialFragment()
        }



        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Used below for the exit dialog's spacer: a 2000 px tall display gives a 400 px spacer
        // (2000 / 5).
        screenHeight = displayMetrics.heightPixels


        binding.drawer.addDrawerListener(drawerToggle)

        // syncState matches the toggle's indicator to the drawer's current open or closed state.
        drawerToggle.syncState()



        binding.navView.setCheckedItem(R.id.nav_home)
        binding.navView.setNavigationItemSelectedListener(this)
        binding.share.setOnClickListener(HomeButtonClickListener(this))
        binding.purchase.setOnClickListener(OpenFragmentClickListener(this))
        val versionTextView =
            binding.navView.getHeaderView(0).findViewById<TextView>(R.id.version)
        versionTextView.text = getString(R.string.version_1_s, "1.1")
        binding.drawerButton.setOnClickListener(DrawerOrBackClickListener(this))

        // Each new instance of this activity builds its exit dialog and the dialog's ad views, also
        // after a recreation, so Back still finds them.
        if (!::exitDialog.isInitialized) {
            exitDialog = Dialog(this, R.style.AppBottomSheetDialogTheme)
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            exitDialog.setCancelable(true)
            exitDialog.setContentView(R.layout.exit_dialog_custom1)
            nativeAdLayout = exitDialog.findViewById(R.id.nativeAd)

            spaceView = exitDialog.findViewById(R.id.space)
            adLayout = exitDialog.findViewById(R.id.ad_lay)
            val layoutParams = spaceView.layoutParams
            layoutParams.height = screenHeight / 5
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            spaceView.layoutParams = layoutParams
            adPlaceholder = exitDialog.findViewById(R.id.fl_adplaceholder)

            // A failed or null lookup of either the service or the active network falls through to
            // the offline branch below, which hides the ad area instead of loading an ad.
            var connectivityManager: ConnectivityManager? = null
            try {
                connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var networkInfo: NetworkInfo? = null
            if (connectivityManager != null) {
                try {
                    networkInfo = connectivityManager.activeNetworkInfo
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                Toast.makeText(this, "No network Connection", Toast.LENGTH_SHORT).show()
                adLayout.visibility = View.GONE
            } else {
                adLayout.visibility = View.VISIBLE



                // The load result is handled by MainNativeAdListener, which receives this
                // activity.
                nativeAd = com.facebook.ads.NativeAd(
                    this@MainActivity,
                    "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID")
                val nativeAdLoadConfigBuilder =
                    nativeAd!!.buildLoadAdConfig().withAdListener(MainNativeAdListener(this))

                // Request an ad
                nativeAd!!.loadAd(nativeAdLoadConfigBuilder.build())
            }
        }

        // Analytics, the notification channel and DataService start only on a fresh start.
        if (savedInstanceState == null) {
            analytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            analytics.logEvent("Freevpn_MAINACTIVITY_ONCREATE", bundle)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    ChannelContextWrapper(this)
                notificationChannel.createNotificationChannel()
            }

            val intent: Intent = Intent(this, DataService::class.java)
            intent.action = "com.truiton.foregroundservice.action.startforeground"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } else {
            // currentFragment is still the unattached MainFragment from the field initializer
            // here, so the restored fragment always differs and switchFragment updates the toolbar
            // and replaces the container.
            switchFragment(
                supportFragmentManager.getFragment(savedInstanceState, "saved_fragment") as BaseFragmentInterface
            )
        }
    }

    /**
     * Releases the interstitial held by AdsHelper and the exit dialog's native ad before the
     * activity is torn down.
     */
    override fun onDestroy() {
        AdsHelper.destroyInterstitial()
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment records a reference to a fragment attached to supportFragmentManager and
        // throws IllegalStateException otherwise; onCreate reads it back under the same key.
        supportFragmentManager.putFragment(outState, "saved_fragment", currentFragment as Fragment)
    }

    public override fun createBinding(): DrawerActivityBinding {
        return DrawerActivityBinding.inflate(layoutInflater)
    }

    /**
     * Unlike switchFragment, this adds rather than replaces and leaves the toolbar untouched, so
     * it relies on the layout's default title and drawer icon.
     */
    fun addInitialFragment() {
        supportFragmentManager.commit {
            currentFragment = MainFragment()
            add(
                R.id.fragment_container,
                (currentFragment as MainFragment),
                (currentFragment as MainFragment).tag
            )
            // The transaction goes on the back stack without a name.
            addToBackStack(null)
        }
    }

    /**
     * Leaving AllowedAppsFragment asks the main screen to prompt for a disconnect only when its
     * adapter reports changes; every other screen passes false.
     */
    fun handleBackNavigation() {
        if (currentFragment is AllowedAppsFragment) {
            showMainFragment((currentFragment as AllowedAppsFragment).appsAdapter.hasChanges)
        } else {
            showMainFragment(false)
        }
    }

    /**
     * The dialog is sized each time it opens: on a 1080 px wide display it gets 972 px (0.9 ×
     * 1080) and the full display height.
     */
    fun showExitDialog() {
        val width = resources.displayMetrics.widthPixels.toDouble()
        exitDialog.window!!
            .setLayout((0.9 * width).toInt(), resources.displayMetrics.heightPixels)

        val exitButton = exitDialog.findViewById<Button>(R.id.exitapp)
        val rateButton = exitDialog.findViewById<Button>(R.id.yes)
        val cancelButton = exitDialog.findViewById<Button>(R.id.no)

        // The three touch listeners only dim a button to half opacity while pressed and restore it
        // on release or any other event.
        rateButton.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().alpha(.5f).setDuration(200).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().alpha(1f).setDuration(200).start()
                    rateButton.alpha = 1f
                }
                else -> rateButton.alpha = 1f
            }
            // Returning false leaves the event unconsumed, so the click listeners set below still
            // fire.
            false
        })
        exitButton.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().alpha(.5f).setDuration(200).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().alpha(1f).setDuration(200).start()
                    exitButton.alpha = 1f
                }
                else -> exitButton.alpha = 1f
            }
            false
        })
        cancelButton.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().alpha(.5f).setDuration(200).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().alpha(1f).setDuration(200).start()
                    cancelButton.alpha = 1f
                }
                else -> cancelButton.alpha = 1f
            }
            false
        })

        exitButton.setOnClickListener {
            exitDialog.dismiss()


            // The flag on AppOpenManagerNew is set before finishAffinity finishes this activity
            // and the ones below it in the task with the same affinity.
            AppOpenManagerNew.isShowingAd = true
            finishAffinity()
        }
        cancelButton.setOnClickListener { exitDialog.dismiss() }
        rateButton.setOnClickListener {
            exitDialog.dismiss()
            // The market: URI is tried first; if no installed app handles it, the same details
            // page opens as a web URL.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this@MainActivity.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + packageName
                        )
                    )
                )
            }
        }

        exitDialog.show()
    }

    /**
     * Looks up the main fragment by the tag "MainFragment"; when none is found, a fresh one is
     * added instead, and promptDisconnect is not passed on.
     */
    fun showMainFragment(promptDisconnect: Boolean) {
        val mainFragment =
            supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?
        if (mainFragment == null) {
            addInitialFragment()
        } else {
            // The arguments bundle is replaced, not merged, so prompt_disconnect is the only
            // argument MainFragment finds after this call.
            Bundle().also {
                it.putBoolean("prompt_disconnect", promptDisconnect)
                mainFragment.arguments = it
            }
            switchFragment(mainFragment)
        }
    }

    /**
     * Drawer menu: screens replace the current fragment and stay checked; the other items (more
     * apps, share, rate) open elsewhere and leave the checked item as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes before any item is handled, including items that only launch another
        // activity.
        binding.drawer.closeDrawer(GravityCompat.START, true)
        when (item.itemId) {
            // Home goes through handleBackNavigation, so leaving the allowed-apps screen with
            // changes from the drawer prompts the same way Back does.
            R.id.nav_home -> handleBackNavigation()
            R.id.nav_allowed_apps -> switchFragment(AllowedAppsFragment())
            R.id.nav_settings -> switchFragment(PreferencesFragment())
            R.id.nav_subscription -> switchFragment(SubscriptionFragment())
            R.id.nav_more_apps -> {
                startActivity(Intent(this, More_apps::class.java))
                // Returning false keeps the checked drawer item on the screen that is still shown.
                return false
            }
            R.id.nav_share -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
                return false
            }
            R.id.nav_rate -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                return false
            }
            else -> return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 63 are dropped here and never reach super.onActivityResult, so
        // fragments do not receive them.
        if (requestCode == 63) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
