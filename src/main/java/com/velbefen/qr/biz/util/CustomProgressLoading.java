/*
 * Full-screen, transparent dialog that shows the given layout, cannot be cancelled by the user,
 * and passes the back button to its owning activity instead of closing itself.
 */
package com.velbefen.qr.biz.util;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velbefen.qr.biz.base.BaseActivity;

public class CustomProgressLoading extends Dialog {

    public Context context;

    @TargetApi(Build.VERSION_CODES.M)
    public CustomProgressLoading(@NonNull Context context, int layoutResId) {
        super(context);
        // The title feature must be requested before setContentView; requesting it after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
    }

    @Override
    public void onBackPressed() {

        // The context must be a BaseActivity, or this cast throws ClassCastException. The dialog
        // is not dismissed here, so it stays open unless that activity closes it.
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.onBackPressed();
    }
}
