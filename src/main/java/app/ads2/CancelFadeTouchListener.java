/*
 * Gives a touched view press feedback. ACTION_DOWN fades it to half opacity over 200 ms, ACTION_UP
 * animates it back and sets full opacity at once, and any other action restores full opacity.
 * Returning false lets the view's own click handling still run.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;

import com.ralvidor.speedvpn.activities.Disconnect_activity;

public class CancelFadeTouchListener implements View.OnTouchListener {

    public CancelFadeTouchListener(Disconnect_activity disconnectActivity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().alpha(0.5f).setDuration(200).start();
                break;
            case MotionEvent.ACTION_UP:
                view.animate().alpha(1.0f).setDuration(200).start();
                view.setAlpha(1.0f);
                break;
            default:
                view.setAlpha(1.0f);
                break;
        }
        return false;
    }
}
