/*
 * Listens for a broadcast carrying an integer count and, when its action matches the expected one,
 * saves that count to shared preferences and logs the value read back.
 */
package com.velbefen.qr.biz.firebase_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import strings.StringTable;

public class NotificationBroadcastReceiver extends BroadcastReceiver{
    public static final String NEW_BADGES_COUNT = null;

    static {
        // Loads this class's string constants from the string table
        StringTable.initClass(NotificationBroadcastReceiver.class, 62);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        int count= intent.getIntExtra(StringTable.get(5418), 0);

        if(intent.getAction().equals(StringTable.get(5419))){
            // The preference key is the text "0". A missing extra stores 0, and reading the value
            // back logs what was actually persisted.
            SharedPrefUtil.setIntPreference(context, String.valueOf(0),count);

            String u = StringTable.get(5420)+ SharedPrefUtil.getIntPreference(context,String.valueOf(0),0);
            LogUtil.d(StringTable.get(5421),u);

        }

    }
}
