/*
 * Hides a status banner when its timer ends: the slide-up animation is started on the timer's
 * layout, then the banner view is detached from its container.
 */
package com.velbefen.qr.biz.util;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;

public class BannerHideTask implements Runnable{

    private final StatusBannerTimer timer;

    public BannerHideTask(final StatusBannerTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.layout.startAnimation(ReanimationNoJutsu.slideUpHide(timer.context.getApplicationContext(), timer.layout));
        timer.container.removeView(timer.bannerView);
    }
}
