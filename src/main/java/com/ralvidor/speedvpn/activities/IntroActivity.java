package com.ralvidor.speedvpn.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.ViewBindingActivity;
import app.databinding.LinearLayoutBinding;
import app.main.IntroFragment;

import com.ralvidor.speedvpn.R;

/**
 * First-run screen: hosts the intro, then the first server download (FirstLoadFragment), which
 * finishes it.
 */
public class IntroActivity extends ViewBindingActivity<LinearLayoutBinding> {

    @Override
    public LinearLayoutBinding createBinding() {
        return LinearLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            showFragment(new IntroFragment());
        }
    }

    /** Shows the fragment in place of the current one; its toString() is the tag. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.toString())
                .commit();
    }
}
