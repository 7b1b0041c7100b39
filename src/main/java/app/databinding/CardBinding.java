package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Only the root ConstraintLayout is kept; the texts, buttons, image and cards must be reached
     * through it.
     */
    public CardBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, LinearLayout linearLayout, CardView cardView2, LinearLayout linearLayout2, CardView cardView3) {
        this.root = constraintLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
