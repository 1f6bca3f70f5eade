/*
 * Counts down for one status banner and, when the count ends, hides that banner on the UI thread.
 * The banner's context, layout, container and view are kept in public fields so that
 * BannerHideTask can read them.
 */
package com.velbefen.qr.biz.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velbefen.qr.biz.base.BaseActivity;

public class StatusBannerTimer extends AccurateCountDownTimer {
    public final Context context;
    public final RelativeLayout layout;
    public final ViewGroup container;
    public final View bannerView;

    public StatusBannerTimer(long millisInFuture, long countDownInterval, long segmentCount,
                             Context context, RelativeLayout layout, ViewGroup container, View bannerView) {
        super(millisInFuture, countDownInterval, segmentCount);
        this.context = context;
        this.layout = layout;
        this.container = container;
        this.bannerView = bannerView;
    }

    @Override
    public void onFinished() {
        ((BaseActivity)context).runOnUiThread(new BannerHideTask(this));
    }

    @Override
    public void onTick(long remainingMilliseconds) {

    }
}
