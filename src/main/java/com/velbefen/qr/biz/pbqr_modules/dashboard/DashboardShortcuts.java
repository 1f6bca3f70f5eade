/*
 * Holds one dashboard shortcut: its icon, label and navigation link, which
 * DashboardShortcutAdapter reads when binding and when the shortcut is tapped.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

import android.graphics.drawable.Drawable;

public class DashboardShortcuts {
    public String iconName;
    /**
     * A value of 0 makes the shortcut do nothing when tapped.
     */
    public int navigationLink;


    public Drawable getIcon() {
        return icon;
    }

    public String getIconName() {
        return iconName;
    }

    public int getNavigationLink() {
        return navigationLink;
    }

    public Drawable icon;

    public void setIcon(Drawable icon){
        this.icon = icon;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setNavigationLink(int navigationLink) {
        this.navigationLink = navigationLink;
    }
}
