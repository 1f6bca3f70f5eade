package com.velbefen.qr.biz;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velbefen.qr.biz.databinding.FragmentQloginBindingImpl;
import com.velbefen.qr.biz.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;

/**
 * A data-binding screen's binding holds the views of its inflated layout. It is built from the
 * inflated layout: DataBindingUtil's path stops at DataBinderMapperImpl, which compares the root tag
 * with a hidden string (and so do the bindings that include keyboard_view and set text).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void quickLoginBindingHoldsItsViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_qlogin, null);
        FragmentQloginBindingImpl binding = new FragmentQloginBindingImpl(null, root);
        binding.executePendingBindings();

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.activateButton), binding.activateButton);
        assertSame(root.findViewById(R.id.heading), binding.heading);
    }
}
