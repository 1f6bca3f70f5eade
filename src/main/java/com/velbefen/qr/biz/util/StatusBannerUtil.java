/*
 * Shows a colored message banner in a container and slides it in. The banner is hidden by a swipe
 * up, by its close button, or by a StatusBannerTimer when autoHide is set. The message text is
 * rendered as HTML with clickable links. One static timer is shared by all calls, and tapping a
 * banner restarts it.
 */
package com.velbefen.qr.biz.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.velbefen.qr.biz.animation.ReanimationNoJutsu;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public class StatusBannerUtil {

    /**
     * Status codes for the status argument; any other value leaves the banner's background as
     * inflated.
     */
    public static final int STATUS_POSITIVE = 1;
    public static final int STATUS_NEGATIVE = 0;

    /**
     * Overwritten each time an auto-hiding banner is shown, and kept as it is when a banner
     * without autoHide is shown.
     */
    public static AccurateCountDownTimer countDownTimer;

    static {
        StringTable.initFields(StatusBannerUtil.class, 39);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void displayStatusBanner(final Context context,
                                           final ViewGroup container,
                                           int status,
                                           final String message,
                                           final boolean autoHide){
        // A null container makes the call do nothing.
        if(container != null){
            // A view with the banner id already in the container is removed first. Calling with an
            // empty or null message therefore only clears the current banner.
            View parentview = container.findViewById(R.id.statusBannerLayout);
            if(parentview != null){
                container.removeView(parentview);
            }
            if(!StringUtils.isNullOrEmpty(message)){
                final View mView = View.inflate(context, R.layout.status_banner_layout, null);
                final RelativeLayout layout = mView.findViewById(R.id.statusBannerLayout);
                if (autoHide) {
                    // Arguments are millisInFuture 5000, countDownInterval 1000 and segmentCount
                    // 0, as named in the StatusBannerTimer constructor.
                    countDownTimer = new StatusBannerTimer(5000, 1000, 0, context, layout, container, mView);
                    countDownTimer.start();
                }
                layout.setOnTouchListener(new SwipeUpCustomGestureListener(){
                    @Override
                    public void onSwipeUp() {
                        layout.startAnimation(ReanimationNoJutsu.slideUpHide(context.getApplicationContext(), layout));
                        container.removeView(mView);
                    }

                    @Override
                    public void onSwipeDown() {
                    }

                    @Override
                    public void onTapOnce() {
                        // Restarts the shared timer. It is non-null once any auto-hiding banner
                        // has been shown, even if this banner has no timer of its own.
                        if (countDownTimer != null) {
                            countDownTimer.restart();
                        }
                    }
                });
                switch (status) {
                    case STATUS_NEGATIVE:
                        layout.setBackgroundColor(context.getColor(R.color.transparentRed));
                        break;
                    case STATUS_POSITIVE:
                        layout.setBackgroundColor(context.getColor(R.color.fruitSalad));
                        break;

                }
                // The container's own LayoutParams object is changed here and then passed again
                // when the banner view is added.
                ViewGroup.LayoutParams params = container.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layout.startAnimation(ReanimationNoJutsu.slideDownShow(context.getApplicationContext(), layout));
                final AppCompatTextView contentTextView = mView.findViewById(R.id.contentTextView);
                // The message first passes through transformMessageWithNextLine and is then parsed
                // as HTML in legacy mode.
                contentTextView.setText(HtmlCompat.fromHtml(
                        StringUtils.transformMessageWithNextLine(message),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                ));
                // LinkMovementMethod makes the links in the parsed HTML respond to clicks.
                contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                contentTextView.setLinkTextColor(Color.parseColor(StringTable.get(1806)));
                container.addView(mView, params);
                AppCompatImageButton closeButton = mView.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout.startAnimation(ReanimationNoJutsu.slideUpHide(context.getApplicationContext(), layout));
                        container.removeView(mView);
                        // Only an auto-hiding banner created the shared timer, so the timer is
                        // disposed only in that case.
                        if (autoHide)
                            countDownTimer.dispose();
                    }
                });
            }
        }
    }
}
