package app.ui.display;

import android.content.DialogInterface;

/** Dialog click listener that invokes a single callback. */
public final class CallbackDialogListener implements DialogInterface.OnClickListener {

    public final g.p.b.a onConfirm;

    public CallbackDialogListener(g.p.b.a onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same callback runs whichever button was pressed, because which is not checked.
        onConfirm.a();
    }
}
