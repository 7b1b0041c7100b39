/*
 * Runs the VPN home screen: it checks the network, picks a server, starts or stops the tunnel, and
 * shows connection state, traffic and ad slots. A connect request flows from connectVpn through an
 * IO coroutine to startConnecting and startConnection, which arms the timeout timer and asks the
 * lazy vpnManager to start the profile. VpnStatus state changes come back through updateState,
 * which moves UI work onto the main thread. onResume and onPause pair the state listener, the
 * service binding and the traffic polling thread, and onViewCreated must run first because it
 * creates the handler, number format and receivers those steps use.
 */
package app.main

import android.app.Activity
import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.app.extensions.gone
import app.appopen.AppOpenAdHolder
import com.app.extensions.show
import com.app.extensions.showInterstitialAd
import com.brilelin.vpn.helpers.AdsHelper
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvidor.speedvpn.R
import com.ralvidor.speedvpn.activities.MainActivity
import app.json.ServerAdapter
import app.base.ViewBindingFragment
import app.databinding.HomeBinding
import com.ralvidor.speedvpn.db.DataInfo
import com.ralvidor.speedvpn.db.ServersDatabase
import com.ralvidor.speedvpn.models.Server
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.utils.connectToServer
import com.ralvidor.speedvpn.vpn.DataService
import com.ralvidor.speedvpn.vpn.VPNService
import de.blinkt.openvpn.VpnLauncher
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import java.text.DecimalFormat
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragment : ViewBindingFragment<HomeBinding>("MainFragment"), VpnLauncher.Callback, VpnStatus.StateListener {

    /**
     * Process-wide flags kept as static fields so Java code and other screens can read and reset
     * them without holding this fragment.
     */
    companion object {
        @JvmField
        var isStarted = false
        @JvmField
        var isPaused = false
        @JvmField
        var isConnecting = false

        /** The fragment's view binding, for the Java coroutine bodies. */
        @JvmStatic
        fun bindingOf(fragment: MainFragment) = fragment.binding
    }

    val serviceConnection = VpnServiceConnection(this)
    /**
     * Last level reported by VpnStatus; onResume branches on it, so it must be current before the
     * fragment resumes.
     */
    @JvmField
    var connectionLevel = ConnectionStatus.LEVEL_DISCONNECTED
    /**
     * Built with two 8000 ms arguments; startConnection cancels and restarts it on every attempt,
     * and stopConnection cancels it.
     */
    @JvmField
    val connectTimeoutTimer = ConnectTimeoutTimer(this, 8000L, 8000L)
    /**
     * The server shown in the location row; updateSelectedLocationView replaces it with
     * connectedServer whenever one is set.
     */
    var selectedServer = Server.auto()
    @JvmField
    var serverListAdapter = ServerAdapter(ServerSelectHandler(this))
    @JvmField
    val serversDao = ServersDatabase.getInstance().serversDao()
    /**
     * Created on first use by the VpnLauncherFactory initializer, so nothing VPN-related is built
     * until a connection is started.
     */
    val vpnManager by lazy(VpnLauncherFactory(this))

    /**
     * Registered at construction time, as the activity result API requires before the fragment is
     * created; it is handed to the launcher through getVpnPermissionLauncher.
     */
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), VpnPermissionCallback(this)
    )

    lateinit var spaceView: Space
    lateinit var adPlaceholder: FrameLayout
    lateinit var adLayout: RelativeLayout
    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var speedLayout: LinearLayout
    lateinit var nativeAd: NativeAd
    lateinit var inTrafficView: TextView
    lateinit var totalDataView: TextView
    lateinit var outTrafficView: TextView
    lateinit var statusReceiver: BroadcastReceiver
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var serverNativeAd: NativeAd
    lateinit var serverNativeAdLayout: NativeAdLayout
    lateinit var serverFrame: FrameLayout
    lateinit var serverAdLayout: RelativeLayout
    lateinit var trafficReceiver: BroadcastReceiver
    /**
     * Polling thread for traffic totals; its name doubles as the stop flag read by StatusUpdater.
     */
    lateinit var updateThread: Thread
    lateinit var handler: Handler
    lateinit var sizeFormat: DecimalFormat
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmField
    var connectedServer: Server? = null
    @JvmField
    var isServerListShown = false
    /**
     * Guards unbindService in onPause so the connection is unbound only after onResume has bound
     * it.
     */
    private var isServiceBound = false
    @JvmField
    var keepConnected = false
    @JvmField
    var vpnSession: VPNService? = null

    override fun getLayoutId() = R.string.app_name

    override fun createBinding(): HomeBinding = HomeBinding
        .inflate(requireActivity().layoutInflater)

    /**
     * Resets the start and connect flags and shows the loading animation before any check, so the
     * user sees feedback at once.
     */
    open fun connectVpn() {

        isStarted = false
        isConnecting = false
        loadingAnimation.visibility = View.VISIBLE
        loadingAnimation.playAnimation()
        val context = MainActivity.activity
        var isNetworkAvailable = false
        try {
            // Both branches apply the same test: the active network must be both available and
            // connected. Any exception leaves the result false.
            if (Build.VERSION.SDK_INT >= 23) {
                val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
                val networkInfo = connectivityManager?.activeNetworkInfo
                if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) {
                    isNetworkAvailable = true
                }
            } else {
                val connectivityManager = ContextCompat.getSystemService(
                    context,
                    ConnectivityManager::class.java
                )
                val networkInfo = connectivityManager?.activeNetworkInfo
                if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) {
                    isNetworkAvailable = true
                }
            }
        } catch (e: Exception) {
        }

        // Each early return shows a toast and starts no coroutine, so no connection work begins.
        if (!isNetworkAvailable) {
            Toast.makeText(MainActivity.activity, R.string.log_no_internet, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // An adapter holding exactly one item is treated as having no servers to connect to.
        if (serverListAdapter.itemCount == 1) {
            Toast.makeText(MainActivity.activity, R.string.no_servers, Toast.LENGTH_SHORT).show()
            return
        }
        binding.tvLog.text = getString(R.string.connecting)
        // The IP and preparation steps run on IO; the coroutine is tied to the view lifecycle, so
        // it is cancelled if the view is destroyed before startConnecting runs on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            saveOriginalIp()
            prepareConnection()
            withContext(Dispatchers.Main) {
                startConnecting()
            }
        }
    }

    /**
     * Picking a server closes the list, updates the location row and connects straight away, in
     * that order, so the row shows the new server before connecting starts.
     */
    fun changeSelectedLocation(server: Server) {
        AdsHelper.checkAdFrequency(activity)
        selectedServer = server
        closeServerList()
        updateSelectedLocationView()
        connectVpn()
    }

    /**
     * Looser than the check in connectVpn: a network that is still connecting counts as available.
     * Any failure, such as a missing service, returns false.
     */
    open fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            netInfo != null && netInfo.isConnectedOrConnecting
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Cancelling before starting makes every attempt get a full timeout, even if an earlier one is
     * still counting. Errors from startVPN are only printed.
     */
    fun startConnection() {
        connectTimeoutTimer.cancel()
        connectTimeoutTimer.start()
        try {
            vpnManager.startVPN(connectedServer?.profileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the loading state and hides the list, flag and arrow, then runs UpdateServersTask on
     * IO off the main thread.
     */
    fun refreshServers() {
        binding.loadingServers.show()
        binding.serversList.gone()
        binding.locationFlag.gone()
        binding.locationArrow?.gone()
        binding.locationTitle.text = getString(R.string.loading)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            UpdateServersTask(this@MainFragment)()
        }
    }

    /**
     * forceUpdate is passed on as refreshIfEmpty. onStart passes true and onViewCreated passes
     * false.
     */
    suspend fun loadServersFromDb(forceUpdate: Boolean) {
        // Reads every stored server from the DAO on the calling coroutine's dispatcher, then hands
        // the list to updateServerList.
        updateServerList(serversDao.getServers(), forceUpdate)
    }

    fun closeServerList() {
        val context = MainActivity.activity
        val resources = context.resources
        // In landscape the list stays visible, so only the pending-disconnect flag is cleared
        // there.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            isServerListShown = false
            binding.serversListLayout?.gone()
            binding.currentLocationLayout?.show()
        }
        MainActivity.isDisconnectPending = false
    }

    suspend fun updateServerList(serverList: List<Server>, refreshIfEmpty: Boolean) {
        // Switches to the main thread and runs ServersListUpdate as a suspend block on this scope,
        // because it changes views.
        withContext(Dispatchers.Main) {
            (ServersListUpdate(this@MainFragment, serverList, refreshIfEmpty, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    fun openServerSelection() {
        // An interstitial is shown only when one is already loaded. The progress dialog is
        // dismissed by a delayed post 1000 ms later, on the looper of the calling thread.
        if (AppOpenAdHolder.interstitialAd != null) {
            showInterstitialAd(activity)
            val progressDialog = ProgressDialog.show(activity, "Ads is Loading", "Please wait...", true)
            Handler().postDelayed({
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }, 1000)
        }
        AdsHelper.checkAdFrequency(activity)
        isServerListShown = true
        // Refreshes the adapter before the list becomes visible so it never shows stale rows.
        serverListAdapter.helper.refresh()
        binding.serversListLayout?.show()
        binding.currentLocationLayout?.gone()

        firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.activity)
        val bundle = Bundle()
        firebaseAnalytics.logEvent("Freevpn_CHOOSESERVER", bundle)
        // This stays true until closeServerList clears it after a server is picked.
        MainActivity.isDisconnectPending = true
    }

    /**
     * Takes megabyte values and switches to gigabytes from 1024 up, formatted with "#.##". For
     * example, 512.5 gives "512.5 MB", 1536 gives "1.5 GB", and 1.234 gives "1.23 MB". The list
     * order is wifi, mobile, total.
     */
    open fun formatDataSizes(wifiIn: Double, mobileIn: Double, totalIn: Double): List<String> {
        val sizes: MutableList<String> = ArrayList()
        val wifi: String
        val mobile: String
        val total: String

        if (wifiIn < 1024) {
            wifi = sizeFormat.format(wifiIn) + " MB"
        } else {
            wifi = sizeFormat.format(wifiIn / 1024) + " GB"
        }

        if (mobileIn < 1024) {
            mobile = sizeFormat.format(mobileIn) + " MB"
        } else {
            mobile = sizeFormat.format(mobileIn / 1024) + " GB"
        }

        if (totalIn < 1024) {
            total = sizeFormat.format(totalIn) + " MB"
        } else {
            total =
                sizeFormat.format(totalIn / 1024).toString() + " GB"
        }

        sizes.add(wifi)
        sizes.add(mobile)
        sizes.add(total)

        return sizes
    }

    /**
     * Marks the level as preparing before connectToServer, whose callback starts the tunnel. If
     * the call throws, stopConnection is posted to the main looper, so the teardown never runs
     * inside the failing call.
     */
    fun startConnecting() {
        connectionLevel = ConnectionStatus.LEVEL_PREPARING
        connectedServer?.apply {
            try {
                val context = MainActivity.activity
                connectToServer(context, this) {
                    startConnection()
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    stopConnection()
                }
            }
        }
    }

    /**
     * Stops the timer first so a late timeout cannot act on a tunnel that is already stopping.
     */
    fun stopConnection() {
        connectTimeoutTimer.cancel()
        if (!keepConnected)
            connectedServer = null
        vpnSession?.stopVPN(false)
    }

    /**
     * May be called off the main thread. The level is stored at once, but views are changed only
     * through runOnUiThread and only while the fragment is attached.
     */
    override fun updateState(
        state: String?,
        logMessage: String?,
        localizedResId: Int,
        level: ConnectionStatus,
        intent: Intent?
    ) {
        this.connectionLevel = level
        if (this.isAdded) {
            (activity as MainActivity?)?.runOnUiThread {
                // "NOPROCESS" leaves the log text unchanged; StateUpdateRunnable still gets every
                // state, with null turned into an empty string.
                if (state != "NOPROCESS") binding.tvLog.text = state
                StateUpdateRunnable(this, state ?: "").run()
            }
        }
    }

    override fun getVpnPermissionLauncher(): ActivityResultLauncher<Intent> {
        return vpnPermissionLauncher
    }

    /**
     * A connected server wins over the user's selection, so the row always names the live tunnel
     * when there is one.
     */
    fun updateSelectedLocationView() {
        val locationFlag = binding.locationFlag
        val connectServer = connectedServer
        connectServer?.let {
            selectedServer = it
        }

        val server = selectedServer
        val context = MainActivity.activity
        val flagResId = server.getFlagResId(context)
        locationFlag.setImageResource(flagResId)

        val locationTitle = binding.locationTitle
        val locationName = selectedServer.getLocationName(MainActivity.activity)
        locationTitle.text = locationName

        val city = selectedServer.city
        // A blank city hides the subtitle instead of showing an empty line.
        if (city.isNotBlank()) {
            binding.locationSubtitle.visibility = View.VISIBLE
            binding.locationSubtitle.text = city
        } else {
            binding.locationSubtitle.visibility = View.GONE
        }
    }

    /**
     * Clears the shared connecting and connected flags and returns the log text, icon and switch
     * to their idle look.
     */
    fun resetConnectionUi() {
        isConnecting = false
        MainActivity.isConnected = false
        binding.tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        binding.tvLog.setTextColor(Color.GRAY)
        binding.tvLog.text = getString(R.string.not_connected)
        binding.connectButton?.setImageResource(R.drawable.ic_off_switch)
    }

    /**
     * Reads today's byte counters from the "todaydata" preferences and turns them into megabytes.
     * For example, 5242880 bytes divided by 1048576 gives 5.0, shown as "5 MB".
     */
    open fun updateTrafficStats(): DataInfo {
        var dataUsage: DataInfo
        try {
            val prefs = requireContext().getSharedPreferences("todaydata", 0)
            val wifiMb: Double =
                prefs.getLong("WIFI_DATA", 0).toDouble() / (1024.0 * 1024.0)
            val mobileMb: Double
            // If reading the mobile counter fails, mobile is treated as 0 and wifi alone becomes
            // the total.
            try {
                mobileMb =
                    prefs.getLong("MOBILE_DATA", 0).toDouble() / (1024.0 * 1024.0)
            } catch (e: Exception) {
                e.printStackTrace()
                val result = formatDataSizes(wifiMb, 0.0, wifiMb + 0.0)
                dataUsage = DataInfo()
                dataUsage.date = "Today"
                dataUsage.wifi = result[0]
                dataUsage.mobile = result[1]
                dataUsage.total = result[2]
                return dataUsage
            }
            val totalMb = wifiMb + mobileMb
            val result = formatDataSizes(wifiMb, mobileMb, totalMb)
            dataUsage = DataInfo()
            dataUsage.date = "Today"
            dataUsage.wifi = result[0]
            dataUsage.mobile = result[1]
            dataUsage.total = result[2]

            // Only this path writes the total to the screen; both error paths only return zeroed
            // or partial values.
            totalDataView.text = dataUsage.total
            return dataUsage
        } catch (e: Exception) {
            e.printStackTrace()
            // Any outer failure returns "0 MB" for all three fields, dated "Today".
            val result = formatDataSizes(0.0, 0.0, 0.0)
            dataUsage = DataInfo()
            dataUsage.date = "Today"
            dataUsage.wifi = result[0]
            dataUsage.mobile = result[1]
            dataUsage.total = result[2]
            return dataUsage
        }
    }

    /**
     * Reads the current updateThread field on each pass, not its own thread, so renaming or
     * replacing that field controls every running loop. It posts an update once a second to the
     * main-thread handler.
     */
    inner class StatusUpdater : Runnable {
        override fun run() {
            while (updateThread.name != "stopped") {
                handler.post(Runnable { updateTrafficStats() })
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Premium users get the banner hidden each time the screen resumes.
        if (AppPrefs.isPremium() && binding.adview1.getVisibility() == View.VISIBLE) binding.adview1.gone()
        // Listener registration and service binding here are undone in onPause, which keeps them
        // paired across resume and pause cycles.
        VpnStatus.addStateListener(this)
        val intent = Intent(MainActivity.activity, VPNService::class.java)
        intent.action = "start_service"
        MainActivity.activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        isServiceBound = true
        when (connectionLevel) {
            ConnectionStatus.LEVEL_CONNECTED -> {
                // The "prompt_disconnect" argument is removed before the dialog shows, so it asks
                // only once. OK stops the connection and Cancel does nothing.
                arguments?.apply {
                    if (getBoolean("prompt_disconnect", false)) {
                        remove("prompt_disconnect")
                        val okBtnClicked = { stopConnection() }
                        val alert = AlertDialog.Builder(MainActivity.activity)
                        alert.setTitle(R.string.disconnect_alert_title)
                        alert.setMessage(R.string.apps_using_change_disconnect_alert_message)
                        alert.setCancelable(false)
                        alert.setPositiveButton(android.R.string.ok) { _, _ ->
                            okBtnClicked()
                        }
                        alert.setNegativeButton(android.R.string.cancel, null)
                        alert.create().show()
                    }
                }
            }
            // When disconnected, the stored server id is reset to -1 so no server is treated as
            // connected.
            ConnectionStatus.LEVEL_DISCONNECTED -> {
                resetConnectionUi()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    AppPrefs.getEditor().putInt("connect_server_id", -1).apply()
                }
            }
            else -> {
            }
        }

        // The name is set to "started" before isAlive is checked, so a thread still sleeping from
        // before the pause keeps looping and no second thread starts.
        updateThread.name = "started"
        DataService.isRunning = true
        if (!updateThread.isAlive) {
            updateThread = Thread(StatusUpdater())
            updateThread.name = "started"
            updateThread.start()
        }
    }

    /**
     * On each start, loads the stored connected server and then runs ServersSyncTask, in order, on
     * IO.
     */
    override fun onStart() {
        super.onStart()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadConnectServer()
            ServersSyncTask(this@MainFragment)()
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the connected server's id, or -1 when none, for loadConnectServer to read back.
        val id = connectedServer?.id ?: -1
        AppPrefs.getEditor().putInt("connect_server_id", id).apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the two registrations made in onViewCreated; unregistering a receiver that was
        // never registered would throw.
        context!!.unregisterReceiver(statusReceiver)
        context!!.unregisterReceiver(trafficReceiver)
    }

    override fun onPause() {
        super.onPause()
        VpnStatus.removeStateListener(this)
        if (isServiceBound) {
            MainActivity.activity.unbindService(serviceConnection)
            isServiceBound = false
        }
        // Ends the polling loop at its next check, within about one second.
        updateThread.name = "stopped"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Server is stored as Serializable, and onViewCreated casts these values back to Server.
        outState.putSerializable("selected_server", selectedServer)
        outState.putSerializable("connected_server", connectedServer)
    }

    /** Receivers for the app's own broadcasts; Android 13+ needs the not-exported flag. */
    private fun Context.registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        // On API 33 and above the receivers are marked not exported, so other apps' broadcasts are
        // not delivered to them.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before updateTrafficStats below, which formats through it.
        sizeFormat = DecimalFormat("#.##")
        val uiModeManager = MainActivity.activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On TV devices the server list takes focus so it can be used with a remote.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            binding.serversList.requestFocus()
        }
        loadingAnimation = binding.loadingAnimation
        binding.serversList.adapter = serverListAdapter
        binding.closeList?.setOnClickListener(CloseServerListClickListener(this))
        binding.currentLocationLayout?.setOnClickListener(OpenServerSelectionClickListener(this))
        binding.refreshList.setOnClickListener(RefreshServersClickListener(this))
        binding.connectButton?.setOnClickListener(ConnectButtonClickListener(this))

        inTrafficView = binding.byteInTv
        totalDataView = binding.totalDataUsed
        outTrafficView = binding.byteOutTv
        statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
            }
        }
        context!!.registerLocalReceiver(
            statusReceiver, IntentFilter("de.blinkt.openvpn.VPN_STATUS")
        )

        trafficReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Fills the traffic string resources with the "download_session" and
                // "upload_session" extras from each broadcast.
                val trafficIn = String.format(resources.getString(R.string.traffic_in), intent.getStringExtra("download_session"))
                val trafficOut = String.format(resources.getString(R.string.traffic_out), intent.getStringExtra("upload_session"))

                inTrafficView.text = trafficIn
                outTrafficView.text = trafficOut
            }
        }
        context!!.registerLocalReceiver(
            trafficReceiver, IntentFilter("traffic_action")
        )

        // Restores both servers after recreation and redraws the row before the database load
        // finishes.
        if (savedInstanceState != null) {
            selectedServer = savedInstanceState.getSerializable("selected_server") as Server
            connectedServer = savedInstanceState.getSerializable("connected_server") as Server?
            updateSelectedLocationView()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadServersFromDb(false)
        }

        spaceView = view.findViewById(R.id.space)
        adLayout = view.findViewById(R.id.ad_lay)
        val layoutParams = spaceView.layoutParams
        // Sizes the spacer to a fifth of the screen height. For example, 2000 px gives 400 px.
        layoutParams.height = MainActivity.screenHeight / 5
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        spaceView.layoutParams = layoutParams
        adPlaceholder = view.findViewById(R.id.fl_adplaceholder)

        // Native ads are requested only when the looser network check passes.
        if (isNetworkAvailable(MainActivity.activity)) {
            nativeAdLayout = view.findViewById(R.id.nativeAd)
            nativeAd = NativeAd(
                MainActivity.activity,
                "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID"
            )
            val facebookAdListener: NativeAdListener =
                FacebookAdListener(this)

            val loadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(facebookAdListener)
                .build()
            nativeAd.loadAd(loadAdConfig)
        }

        // The server-list ad views are looked up only while the fragment is attached; the ad
        // container is shown before the ad loads.
        if (isAdded) {
            serverAdLayout = view.findViewById(R.id.add_lay)
            serverFrame = view.findViewById(R.id.frame)

            if (isNetworkAvailable(MainActivity.activity)) {
                serverAdLayout.visibility = View.VISIBLE

                serverNativeAdLayout = view.findViewById(R.id.nativeAd_server)
                serverNativeAd = NativeAd(
                    MainActivity.activity,
                    "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID"
                )
                val facebookAdListener: NativeAdListener =
                    SmallNativeAdListener(this)

                val loadAdConfig = serverNativeAd.buildLoadAdConfig()
                    .withAdListener(facebookAdListener)
                    .build()
                serverNativeAd.loadAd(loadAdConfig)
            }
        }

        // The handler is created on the main thread before the polling thread starts, because
        // StatusUpdater posts through it at once.
        handler = Handler()
        updateTrafficStats()

        updateThread = Thread(StatusUpdater())
        updateThread.name = "started"
        updateThread.start()
    }
}

