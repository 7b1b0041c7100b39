/*
 * Applies one VPN state change to MainFragment's UI. A pending keepConnected request comes first:
 * it is cleared, the timeout timer starts, and a random server is read from the DAO on the IO
 * dispatcher before startConnecting runs on the main thread. Otherwise the state "NOPROCESS" is
 * ignored, and the fragment's connectionLevel, not the state string, picks the branch. Connected
 * updates the log, title, flag, button and shared flags, plus one-time feedback. Disconnected
 * resets the UI, and an authentication failure also shows a dialog that cannot be cancelled.
 */
package app.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvidor.speedvpn.R
import com.ralvidor.speedvpn.activities.Disconnect_activity
import com.ralvidor.speedvpn.activities.MainActivity
import de.blinkt.openvpn.core.ConnectionStatus
import app.ui.display.EmptyDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StateUpdateRunnable(
    private val fragment: MainFragment,
    private val state: String
) : Runnable {
    override fun run() {
        when {
            fragment.keepConnected -> {
                fragment.loadingAnimation.visibility = View.VISIBLE
                fragment.loadingAnimation.playAnimation()
                // Clearing the flag first makes the next run fall through to the connection-level
                // branches instead of reconnecting again.
                fragment.keepConnected = false
                fragment.binding.tvLog.text = fragment.getString(R.string.reconnecting)

                // The timer starts before the asynchronous server lookup, so the lookup time
                // counts toward the timeout.
                fragment.connectTimeoutTimer.start()
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // The database read runs off the main thread, and startConnecting is switched
                    // back to Main because it works with views.
                    fragment.connectedServer = fragment.serversDao.getRandomServer()
                    withContext(Dispatchers.Main) { fragment.startConnecting() }
                }
            }
            // The state string is read only here; every other decision below uses
            // fragment.connectionLevel.
            state == "NOPROCESS" -> Unit
            else -> when(fragment.connectionLevel) {
                ConnectionStatus.LEVEL_CONNECTED -> {
                    fragment.loadingAnimation.visibility = View.GONE

                    if (fragment.isAdded) { // Check if Fragment is currently attached to an activity
                        val binding = fragment.binding

                        // Resources.getColor with a Theme argument exists only from API 23 (M), so
                        // older devices use the deprecated one-argument form.
                        binding.tvLog.setTextColor(
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                                fragment.resources.getColor(R.color.primary, null)
                            else
                                @Suppress("DEPRECATION")
                                fragment.resources.getColor(R.color.primary)
                        )

                        // With no connected server, the message is still shown but with an empty
                        // location name.
                        binding.tvLog.text = fragment.getString(
                            R.string.connected_to,
                            fragment.connectedServer?.getLocationName(MainActivity.activity) ?: ""
                        )
                        // With no connected server, the location title is set to null.
                        binding.locationTitle.text = fragment.connectedServer?.getLocationName(
                            MainActivity.activity
                        )

                        val locationFlag = binding.locationFlag
                        val server = fragment.connectedServer
                        // Without a server, the flag image keeps whatever it showed before.
                        if (server != null) {
                            locationFlag.setImageResource(server.getFlagResId(MainActivity.activity))
                        }
                        val connectButton = binding.connectButton
                        fragment.loadingAnimation.pauseAnimation()
                        fragment.loadingAnimation.cancelAnimation()
                        // These shared companion flags are set every time the connected state is
                        // handled, not only on the first connection.
                        MainActivity.isDisconnectPending = true

                        if (connectButton != null) {
                            connectButton.setImageResource(R.drawable.ic_on_switch)
                        }
                        MainFragment.isConnecting = true
                        // The toast, the Disconnect_activity launch and the analytics event run
                        // only while MainFragment.isStarted is false; this branch sets isPaused
                        // but never isStarted.
                        if (!MainFragment.isStarted) {
                            Toast.makeText(MainActivity.activity, "Connect Successfully", Toast.LENGTH_SHORT).show()
                            MainFragment.isPaused = true
                            // The disconnect screen opens only when no ad is showing, and it
                            // receives the current traffic texts and the server as extras.
                            if (!MainActivity.isAdShown) {
                                fragment.context!!.startActivity(
                                    Intent(fragment.activity, Disconnect_activity::class.java)
                                        .putExtra("download", fragment.inTrafficView.text.toString())
                                        .putExtra("upload", fragment.outTrafficView.text.toString())
                                        .putExtra("serverip", fragment.connectedServer)
                                )
                            }
                            fragment.firebaseAnalytics =
                                FirebaseAnalytics.getInstance(MainActivity.activity)
                            fragment.firebaseAnalytics.logEvent("Freevpn_CONNECTED_SUCCESS", Bundle())
                        }
                    }
                }
                ConnectionStatus.LEVEL_DISCONNECTED -> fragment.resetConnectionUi()
                // The UI is reset before the dialog, so the screen shows the disconnected state
                // behind it.
                ConnectionStatus.LEVEL_AUTH_FAILED -> {
                    fragment.resetConnectionUi()
                    val context = fragment.requireContext()
                    AlertDialog.Builder(context).apply {
                        setTitle(R.string.disconnect_alert_title)
                        setMessage(R.string.certificate_outdated_update_prompt)
                        // Back and outside taps cannot dismiss the dialog, so the user must choose
                        // OK or Cancel; a null listener on Cancel just closes it.
                        setCancelable(false)
                        setPositiveButton(
                            android.R.string.ok,
                            EmptyDialogListener(context)
                        )
                        setNegativeButton(android.R.string.cancel, null)
                    }.create().show()
                }

                else -> Unit
            }
        }
    }

}
