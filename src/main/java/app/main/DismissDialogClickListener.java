/*
 * Click listener that only dismisses the dialog it was given; the fragment argument is not kept.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener{
    public DismissDialogClickListener(MainFragment fragment,Dialog dialog){this.dialog=dialog;}
    public final Dialog dialog;
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
