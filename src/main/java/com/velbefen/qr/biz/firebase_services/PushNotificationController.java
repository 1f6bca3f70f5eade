/*
 * Trampoline activity opened when a push notification is tapped. onCreate marks the app alive,
 * reads whether the splash has already run, and joins two string extras from the launching intent
 * into pushExtras. Only when the push flag is set does it forward to a screen chosen by login
 * state and splash state; it finishes in every case.
 */
package com.velbefen.qr.biz.firebase_services;

import android.content.Intent;
import android.os.Bundle;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.landing.RvmpLandingActivity;
import com.velbefen.qr.biz.pbqr_modules.splash.RvmpSplash;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;

import strings.StringTable;

public class PushNotificationController extends BaseActivity {

    public static final String IS_FROM_PUSH_NOTIFICATION = null;
    public static final String MAILBOX_MESSAGE_ID = null;
    public boolean fromPush;
    public  String pushExtras;
    /**
     * Copied from the application in onCreate; it picks between splash and landing when the user
     * is not logged in.
     */
    public boolean afterSplash;

    static {
        // Loads this class's string constants from the string table
        StringTable.initClass(PushNotificationController.class, 54);
    }

    /**
     * Expects onCreate to have set afterSplash and pushExtras first. Logged-in users go to the
     * dashboard in a new task; others get the splash or landing screen with an explicit action.
     * Every target carries the push flag and the joined extras.
     */
    public void navigateFromPushNotification(){
        Intent intent;
        if (GlobalSingleton.getInstance().isPostLogin()){
            intent = new Intent(this, DashboardActivity.class);
            intent.putExtra(StringTable.get(4007),true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (!afterSplash){ // if before activity splash
                LogUtil.d(StringTable.get(4008), StringTable.get(4009));
                intent = new Intent(this, RvmpSplash.class);
            } else {
                LogUtil.d(StringTable.get(4008), StringTable.get(4010));
                intent = new Intent(this, RvmpLandingActivity.class);
            }
            intent.setAction(StringTable.get(4011));
            intent.putExtra(StringTable.get(4007),true);

        }
        intent.putExtra(StringTable.get(4012),pushExtras);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        GlobalSingleton.getInstance().setAlive(true);
        showProgressDialog(this);

        afterSplash = ((BaseApplication)getApplicationContext()).isAfterSplash();

        if(getIntent()!=null){

            fromPush = getIntent().getBooleanExtra(StringTable.get(4013), false);


            // A missing extra becomes the text "null" inside the joined string, since string
            // concatenation does not fail on null.
            pushExtras= getIntent().getStringExtra(StringTable.get(4014))+StringTable.get(4015)+
                    getIntent().getStringExtra(StringTable.get(4016));


            // Without the push flag nothing navigates.
            if(fromPush){

                dismissProgressDialog();
                navigateFromPushNotification();
            }
        }
        // Only routes the tap; onDestroy closes the progress dialog.
        finish();

    }




}
