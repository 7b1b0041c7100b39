package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {

    public final LottieAnimationView animationView;
    public final AppCompatButton actionButton;
    public final TextView messageText;
    public final ConstraintLayout root;

    /**
     * The root is the ConstraintLayout passed first. Every other argument has a distinct type, so
     * each one fills its matching field.
     */
    public LottieBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, AppCompatButton appCompatButton, TextView textView) {
        this.root = constraintLayout;
        this.animationView = lottieAnimationView;
        this.actionButton = appCompatButton;
        this.messageText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
