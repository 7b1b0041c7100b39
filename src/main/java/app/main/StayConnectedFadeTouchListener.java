/*
 * Touch feedback for a view: ACTION_DOWN fades it to half opacity over 200 ms, ACTION_UP animates
 * it back, and ACTION_CANCEL restores full opacity at once. The fragment argument is ignored.
 */
package app.main;

import android.view.MotionEvent;
import android.view.View;

public class StayConnectedFadeTouchListener implements View.OnTouchListener{
    public StayConnectedFadeTouchListener(MainFragment fragment){}
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction())
        {case MotionEvent.ACTION_DOWN:{
            v.animate().alpha(0.5f).setDuration(200).start();
            break;
        }
        case MotionEvent.ACTION_UP:
        { v.animate().alpha(1f).setDuration(200).start();
            break;
            }
        case MotionEvent.ACTION_CANCEL:
        {
            v.setAlpha(1f);
        }

        }
        // Not consuming the event keeps the view's own click handling active.
        return false;
    }
}
