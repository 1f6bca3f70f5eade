/*
 * Hosts the payment screen: onCreate adds a header with side-menu and logout actions, and
 * onCreateView builds a ViewPager of QR-type pages linked to a TabLayout. Tab position 0 shows
 * payment_description and any other shows static_payment_description. Each tab selection saves the
 * position in shared preferences, and onCreateView reads a saved position, default 0, to pick the
 * first page.
 */
package com.velbefen.qr.biz.navigation.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import strings.StringTable;

import com.google.android.material.tabs.TabLayout;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.payment.adapter.QrTypeTabsAdapter;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import unnamed.PaymentLogoutClickListener;
import unnamed.PaymentSideMenuClickListener;

/**
 * This class is the fragment responsible for Payment and Static QR
 */
public class PaymentMainFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // addHeader goes through getAppCompatActivity, and onCreate runs after the fragment is
        // attached.
        super.onCreate(savedInstanceState);

        ((BaseActivity)getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.side_menu_icon,new PaymentSideMenuClickListener(this),getString(R.string.nav_menu_payment),0,null, R.drawable.logout_white,new PaymentLogoutClickListener(this),getString(R.string.button_logout));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.payment_main_fragment_layout,container,false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.qrTypeTabLayout);
        final ViewPager viewPager = (ViewPager)view.findViewById(R.id.qrTypeViewPager);
        final AppCompatTextView descTextView = view.findViewById(R.id.descTextView);

        // Pages are nested in this fragment, so they use the child fragment manager.
        QrTypeTabsAdapter qrTypeTabsAdapter = new QrTypeTabsAdapter(getChildFragmentManager());
        viewPager.setAdapter(qrTypeTabsAdapter);

        // This listener moves the tab when the page changes, and onTabSelected moves the page when
        // a tab is chosen, so the two stay in step either way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                String msg = StringTable.get(3094) + tab.getPosition();
                LogUtil.d(StringTable.get(3095),msg);
                viewPager.setCurrentItem(tab.getPosition());

                // Position 0 shows the payment text and every other position the static one.
                if(tab.getPosition() == 0){
                    descTextView.setText(R.string.payment_description);
                }else{
                    descTextView.setText(R.string.static_payment_description);
                }
                Context applicationContext = getAppCompatActivity().getApplicationContext();
                // Each tab change is saved at once through the application context.
                SharedPrefUtil.setIntPreference(applicationContext,StringTable.get(3096),tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Reads a saved position, or 0 when none is saved, and sets the description by the same
        // rule as onTabSelected.
        int currentTabPosition = SharedPrefUtil.getIntPreference(getAppCompatActivity().getApplicationContext(),StringTable.get(3110),0);
        viewPager.setCurrentItem(currentTabPosition);
        if(currentTabPosition == 0){
            descTextView.setText(R.string.payment_description);
        }else{
            descTextView.setText(R.string.static_payment_description);
        }

        return view;
    }
}
