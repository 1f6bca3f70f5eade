package com.velbefen.qr.biz.navigation.settings.adapter;

import com.velbefen.qr.biz.util.OnSingleTapListener;

/**
 * Delete-icon tap handler of one device row. The confirm and cancel buttons of its dialog reach the
 * adapter through parent.
 */
public abstract class DeviceDismissHolder extends OnSingleTapListener {
    public final DeviceListAdapter.DeviceViewHolder parent;

    public DeviceDismissHolder(DeviceListAdapter.DeviceViewHolder parent) {
        this.parent = parent;
    }
}
