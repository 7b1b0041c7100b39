/*
 * Adapts a no-argument function into a dialog button listener. Any click runs onConfirm, whichever
 * dialog or button fired it, and its return value is dropped.
 */
package app.ui.display;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Dialog click listener that invokes a single callback. */
public final class CallbackDialogListener implements DialogInterface.OnClickListener {

    public final Function0<?> onConfirm;

    public CallbackDialogListener(Function0<?> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        onConfirm.invoke();
    }
}
