// Stand-in for the OpenVPN core (ics-openvpn fork's VPN launcher, modelled on
// de.blinkt.openvpn.LaunchVPN): starts a profile by name from a fragment, asking for the system
// VPN permission through the caller's ActivityResultLauncher and for a password when the profile
// needs one.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class VpnLauncher<S extends OpenVPNService> {

    /** The host of the launcher. */
    public interface Callback {
        /**
         * Launches the system VPN permission intent; its result must come back through
         * {@link #onVpnPermissionResult(int)}. Null when the host can't ask.
         */
        ActivityResultLauncher<Intent> getVpnPermissionLauncher();
    }

    private final Fragment mFragment;
    private final Callback mCallback;
    private final Class<S> mServiceClass;
    private Context mContext;

    /** The profile being started. */
    public VpnProfile mSelectedProfile;
    /** Password given for this start only (not saved in the profile). */
    public String mTransientAuthPW;
    public String mTransientCertOrPCKS12PW;

    public VpnLauncher(Fragment fragment, Callback callback, Class<S> serviceClass) {
        mFragment = fragment;
        mCallback = callback;
        mServiceClass = serviceClass;
    }

    /** Starts the profile with the given name (as added to ProfileManager). */
    public void startVPN(String profileName) {
        runOnMain(() -> launchVPN(profileName));
    }

    private void launchVPN(String profileName) {
        Context context = mFragment.getContext();
        if (context == null) {
            return;
        }
        mContext = context.getApplicationContext();
        VpnProfile profile = ProfileManager.getInstance(mContext).getProfileByName(profileName);
        if (profile == null) {
            VpnStatus.updateStateString("NOPROCESS", "Profile not found: " + profileName, 0,
                    ConnectionStatus.LEVEL_DISCONNECTED);
            return;
        }
        mSelectedProfile = profile;
        mTransientAuthPW = null;
        mTransientCertOrPCKS12PW = null;
        Intent permission = VpnService.prepare(mContext);
        if (permission == null) {
            onVpnPermissionResult(Activity.RESULT_OK);
            return;
        }
        ActivityResultLauncher<Intent> launcher = mCallback == null ? null : mCallback.getVpnPermissionLauncher();
        if (launcher == null) {
            onVpnPermissionResult(Activity.RESULT_CANCELED);
        } else {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", 0, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            launcher.launch(permission);
        }
    }

    /**
     * The result of the VPN permission request (or RESULT_OK once a requested password is given):
     * starts the service, or asks for the password the profile still needs.
     */
    public void onVpnPermissionResult(int resultCode) {
        if (mSelectedProfile == null || mContext == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", 0, ConnectionStatus.LEVEL_DISCONNECTED);
            return;
        }
        int needPassword = needUserPWInput(mSelectedProfile);
        if (needPassword != 0) {
            VpnStatus.updateStateString("USER_VPN_PASSWORD", "", 0, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            askForPW(needPassword);
            return;
        }
        Intent start = new Intent(mContext, mServiceClass);
        start.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, mSelectedProfile.getUUIDString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(start);
        } else {
            mContext.startService(start);
        }
    }

    /** Hook: asks the user for the password; type is the string resource naming it. */
    protected void askForPW(int type) {
    }

    /** The app's "password" string resource when the profile lacks a user name or password, else 0. */
    private int needUserPWInput(VpnProfile profile) {
        if (profile.isUserPWAuth() && (TextUtils.isEmpty(profile.mUsername)
                || (TextUtils.isEmpty(profile.mPassword) && mTransientAuthPW == null))) {
            return mContext.getResources().getIdentifier("password", "string", mContext.getPackageName());
        }
        return 0;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
