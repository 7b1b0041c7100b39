package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonsBinding implements ViewBinding {

    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final ConstraintLayout root;

    /**
     * Only the root and the two MaterialButtons are kept. The first MaterialButton becomes
     * positiveButton and the last becomes negativeButton. Passing them the other way round still
     * compiles but swaps which view each field names.
     */
    public ButtonsBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView, MaterialButton materialButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, MaterialButton materialButton2) {
        this.root = constraintLayout;
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
