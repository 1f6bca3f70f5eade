/*
 * Holds only a callback interface that receives a tapped link string.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard_more;

public class MenuAdapter {

    public interface OnTapForNewIntentListener {
        void onTapForNewIntent(String link);
    }
}
