/*
 * Base callbacks for the row's two click sides, both no-ops by default.
 */
package com.velbefen.qr.biz.navigation.inbox;

public abstract class SwipeControllerActions {

    public void onRightClicked(int position) { }

    public void onLeftClicked(int position) { }
}
