package com.velbefen.qr.biz.pbqr_modules.transactions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.databinding.TransactionActivityGraphContainerBinding;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.keyboard.CustomNumpadKeyboardInflater;
import com.velbefen.qr.biz.release.R;

import unnamed.CallbackAdapter;

/**
 * Hosts the transaction screens in a navigation graph, with a bottom navigation bar.
 */
public class TransactionActivity extends BaseActivity {

    public TransactionActivityGraphContainerBinding binding;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = TransactionActivityGraphContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final Bundle modulesArgumentBundles = new Bundle();

        // navigation component initialization
        NavHostFragment navHostFragment = (NavHostFragment)
                getSupportFragmentManager().findFragmentById(R.id.navHostFragment);

        // Without the host fragment, nothing below runs. That includes the bar listener and the
        // obscured-touch filter.
        if (navHostFragment == null) {
            return;
        }

        NavInflater navInflater = navHostFragment.getNavController().getNavInflater();

        NavGraph graph = navInflater.inflate(R.navigation.rvmp_nav_graph_transaction);

        // The history screen replaces the graph's XML start destination. This must happen before
        // setGraph, which navigates to the start destination immediately.
        final int navFragment = R.id.historyFragment;

        // Modify and set the new graph to the navHostFragment
        graph.setStartDestination(navFragment);
        // The empty bundle becomes the start destination's arguments.
        navHostFragment.getNavController().setGraph(graph, modulesArgumentBundles);
        //avoid icon color display in the BottomNavigationView
        binding.bottomNavigationView.setItemIconTintList(null);
        binding.bottomNavigationView.setOnItemSelectedListener(new CallbackAdapter(navHostFragment));

        // The filter is applied from the window's root view, so it covers every child view.
        View rootView = this.findViewById(android.R.id.content).getRootView();
        BaseActivity.toFilterTouchesWhenObscured(rootView);
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * Sets the custom keyboard to the specified {@link AppCompatEditText}.
     *
     * @param editText the field that receives the keyboard input
     */
    public void setKeyboard(AppCompatEditText editText) {

        // Same arguments as the reference-number dialog, except that the last flag is true here.
        setKeyboard(null,
                (CustomKeyboardInflater) findViewById(R.id.keyboard),
                (CustomNumpadKeyboardInflater) findViewById(R.id.numpadKeyboard),
                editText,
                getString(R.string.allowed_characters),
                15,
                false,
                true
        );
    }

    public void hideNavigation() {
        // Nothing happens if the bar is already hidden or the binding does not exist yet.
        if (binding == null || binding.bottomNavigationView.getVisibility() == View.GONE) return;
        binding.bottomNavigationView.setVisibility(View.GONE);
    }

    public void showNavigation() {
        // Nothing happens if the bar is already shown or the binding does not exist yet.
        if (binding == null || binding.bottomNavigationView.getVisibility() == View.VISIBLE) return;
        binding.bottomNavigationView.setVisibility(View.VISIBLE);
    }
}
