/*
 * A button wired to this listener does no work of its own on click; the constructor's context is
 * never stored.
 */
package app.ui.display;

import android.content.Context;
import android.content.DialogInterface;

/** No-op dialog click listener. */
public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(Context context) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
