/*
 * Drives the dashboard and DuitNow QR screens of a DashboardActivity through Robolectric, keeping
 * each network request in a stopped Volley queue and answering it by hand. signedIn seeds the
 * singleton and the stored preferences before it builds the activity. answer then takes the newest
 * queued request, cancels it and passes JSON through that request's own parse and listener, and
 * idle runs whatever the paused main looper holds. Each test must call answer after the action
 * that queues a request, so the order of clicks and answers matters; history and staticQr build
 * replies and reach the QR tab.
 */
package com.velbefen.qr.biz.dashboard;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velbefen.qr.biz.AppStart;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.custom_views.NumberKeypadQRView;
import com.velbefen.qr.biz.databinding.KeyboardViewBinding;
import com.velbefen.qr.biz.databinding.KeyboardViewBindingImpl;
import com.velbefen.qr.biz.domain.Profile;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.dashboard.FragmentDashboard;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.DynamicQRFragment;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.QRLandingFragment;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.StaticQRFragment;
import com.velbefen.qr.biz.pbqr_modules.transactions.TransactionActivity;
import com.velbefen.qr.biz.pbqr_modules.transactions.dialog.TransactionDetailsDialogFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.QrCodeGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import stringres.StringTable;
import unnamed.QrCountDownTimer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dashboard and DuitNow QR, signed in on a bound device (a stored binding id). Requests stay in the
 * stopped queue and get the server's JSON through their own parse and listener. Where a step needs a
 * hidden string (the header inflater's service name, the keyboard include's binding tag), the step
 * gets what it would have had: no header host, a binding built from the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DashboardJobsTest.KeyboardBinding.class, instrumentedPackages = "com.velbefen.qr.biz.databinding")
public class DashboardJobsTest {
    /**
     * QR payload used as the static reply's qrData and, with "54041250" appended, as the dynamic
     * one; the bitmap test decodes it back to this exact text.
     */
    static final String QR = "00020101021126580014A0000006150001";

    @Implements(KeyboardViewBinding.class)
    public static class KeyboardBinding {
        @Implementation
        public static KeyboardViewBinding bind(View view) {
            // A null binding component is passed; only the view is needed to build the binding
            // here.
            return new KeyboardViewBindingImpl(null, view);
        }
    }

    /**
     * Rebuilt before every test by signedIn, so no state carries across tests through this field.
     */
    DashboardActivity activity;

    /**
     * Order matters: providers and singleton state are set, then preferences committed, and the
     * queue stopped and emptied, all before the activity is built, so requests made during setup
     * stay queued for answer.
     */
    @Before
    public void signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.installProviders();
        GlobalSingleton.getInstance().setAlive(true);
        GlobalSingleton.getInstance().setProfile(new Profile());
        GlobalSingleton.getInstance().setStaticQrCode(null);
        // Stores "AAAA", which is valid Base64 text, under two keys; commit writes synchronously,
        // so the values are present when the activity reads them during setup.
        app.getSharedPreferences(StringTable.get(5160), 0).edit().putString(StringTable.get(4943), "AAAA")
                .putString(StringTable.get(10795), "AAAA").commit();
        // A stopped queue never dispatches, so requests wait for answer; the cancel call drops
        // leftovers because ApiManager is a shared instance.
        ApiManager.getInstance(app).getRequestQueue().stop();
        ApiManager.getInstance(app).cancellAllRequests();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Clearing the root layout's id leaves the header step with no host to inflate into.
        activity.findViewById(R.id.rootLayout).setId(View.NO_ID);
        idle();
    }

    static void idle() {
        // Runs every task currently due on the paused main looper, including listener work posted
        // by answered requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the newest queued request with the server's JSON (single quotes for double). */
    @SuppressWarnings("unchecked")
    static void answer(String json) {
        List<Request<?>> queued = new ArrayList<>();
        // The filter is used only to visit requests: add returns true, but "&& false" makes it
        // refuse each one, so nothing is cancelled here; already cancelled (answered) requests are
        // skipped.
        ApiManager.getInstance(null).getRequestQueue().cancelAll(request -> !request.isCanceled() && queued.add(request) && false);
        // Newest first: sequences 3 and 5 give 5 - 3 > 0 for b - a, so 5 sorts ahead.
        queued.sort((a, b) -> b.getSequence() - a.getSequence());
        BaseRequest<Object> request = (BaseRequest<Object>) queued.get(0);
        // Cancelling marks the request as answered so later answer calls pass over it.
        request.cancel();
        // Single quotes become double quotes, then the request's own parseNetworkResponse result
        // goes straight to deliverResponse, as the network path would.
        request.deliverResponse(request.parseNetworkResponse(new NetworkResponse(json.replace('\'', '"').getBytes())).result);
        idle();
    }

    /**
     * Builds a history reply; history(11859, s, "x") gives two items, "10.00"/"Payer 0"/"REF0"
     * with status s and "11.00"/"Payer 1"/"REF1" with "x". No item statuses gives an empty
     * historyList.
     */
    static String history(int status, String... itemStatus) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < itemStatus.length; i++) {
            items.append(i > 0 ? "," : "").append("{'tranAmt':'1" + i + ".00','payerName':'Payer " + i
                    + "','transactionRef':'REF" + i + "','status':'" + itemStatus[i] + "'}");
        }
        return "{'Status':'" + StringTable.get(status) + "','Response':{'historyList':[" + items + "]}}";
    }

    /**
     * The primary navigation fragment is the current destination's fragment; the cast holds only
     * while the dashboard is shown.
     */
    FragmentDashboard dashboard() {
        return (FragmentDashboard) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    int destination() {
        return activity.navHostFragment.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void dashboardShowsLatestTransactionOpensDetailsAndBottomBarNavigates() {
        // The first list item is what the latest-transaction card shows, so its amount, payer and
        // reference come from item 0.
        answer(history(11859, StringTable.get(11861), "x"));
        FragmentDashboard dashboard = dashboard();
        assertEquals(View.VISIBLE, dashboard.latestTrxLayout.getVisibility());
        assertTrue(dashboard.amountTextView.getText().toString().endsWith("10.00"));
        assertEquals("Payer 0", dashboard.latestTrxPayerNameTextView.getText().toString());
        assertEquals("REF0", dashboard.latestTrxN2nTextView.getText().toString());
        assertEquals(1, dashboard.shortcutItemsRecyclerView.getAdapter().getItemCount());
        assertFalse(activity.progressDialog.isShowing());

        // Tapping the card adds TransactionDetailsDialogFragment under a tagged lookup once the
        // looper has run.
        dashboard.latestTrxLayout.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StringTable.get(10264)) instanceof TransactionDetailsDialogFragment);

        // Each bottom-bar button moves the nav controller, except transaction, which starts
        // TransactionActivity instead.
        activity.findViewById(R.id.top_icon).performClick();
        assertEquals(R.id.mailboxMainFragment, destination());
        activity.findViewById(R.id.dashboard).performClick();
        assertEquals(R.id.dashboardFragment, destination());
        activity.findViewById(R.id.duitnow_qr).performClick();
        assertEquals(R.id.paymentQRFragment, destination());
        activity.findViewById(R.id.settings).performClick();
        assertEquals(R.id.settingsFragment, destination());
        activity.findViewById(R.id.transaction).performClick();
        assertEquals(TransactionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void latestTransactionStatusColoursAndEmptyHistory() {
        FragmentDashboard dashboard = dashboard();
        answer(history(11859, StringTable.get(11861)));
        assertEquals(ContextCompat.getColor(activity, R.color.success_dark_green), dashboard.latestTrxStatusTextView.getCurrentTextColor());
        // Each reload queues a fresh request, which answer picks as the newest.
        dashboard.loadTransactionHistory();
        answer(history(11859, "FAILED"));
        assertEquals(ContextCompat.getColor(activity, R.color.fail_dark_red), dashboard.latestTrxStatusTextView.getCurrentTextColor());
        dashboard.loadTransactionHistory();
        // No items hides the latest card and shows the empty-history layout.
        answer(history(11859));
        assertEquals(View.GONE, dashboard.latestTrxLayout.getVisibility());
        assertEquals(View.VISIBLE, dashboard.noRecentTrxLayout.getVisibility());
    }

    /** The QR tab from the bottom bar, answered with the merchant's static QR. */
    StaticQRFragment staticQr() {
        // The QR tab's landing fragment hosts StaticQRFragment as its first child, which has
        // queued its request by the time of the answer below.
        activity.findViewById(R.id.duitnow_qr).performClick();
        idle();
        Fragment landing = activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(landing instanceof QRLandingFragment);
        StaticQRFragment fragment = (StaticQRFragment) landing.getChildFragmentManager().getFragments().get(0);
        answer("{'Status':'" + StringTable.get(5559) + "','Response':{'qrData':'" + QR + "','bizName':'Kedai Runcit'}}");
        return fragment;
    }

    @Test
    public void staticQrShowsResponseQrAndShareRendersIt() {
        StaticQRFragment fragment = staticQr();
        Bitmap shown = ((BitmapDrawable) fragment.qrCodeImageView.getDrawable()).getBitmap();
        // The displayed bitmap is the same object kept in GlobalSingleton, 500 pixels wide.
        assertSame(GlobalSingleton.getInstance().getStaticQrCode(), shown);
        assertEquals(500, shown.getWidth());
        assertEquals("Kedai Runcit", fragment.merchantNameView.getText().toString());
        assertFalse(activity.progressDialog.isShowing());

        // The QR is drawn from its layout; FileEncoder's FileProvider authority is a hidden string,
        // so the Uri for the chooser stops there.
        int width = fragment.qrWithNameLayout.getWidth();
        // The click fails while building the share Uri, but the layout has been drawn into
        // qrBitmap first, so its width matches the layout's.
        assertThrows(IllegalArgumentException.class, () -> fragment.shareButtonLayout.performClick());
        assertEquals(width, fragment.qrBitmap.getWidth());
    }

    @Test
    public void amountEntryLeadsToDynamicQrWithCountdown() throws Exception {
        StaticQRFragment staticQr = staticQr();
        // Change amount opens DynamicQRFragment as a child of the static fragment.
        staticQr.changeAmountLayout.performClick();
        idle();
        DynamicQRFragment dynamic = (DynamicQRFragment) staticQr.getChildFragmentManager().getFragments().get(0);
        NumberKeypadQRView keypad = dynamic.getView().findViewById(R.id.numberPadQr);
        assertFalse(keypad.submitButton.isEnabled());

        // A key appends its label only under a hidden tag; the keypad then reports its text.
        keypad.inputText.setText("12.50");
        // Pressing a key makes the keypad report its text, which enables submit for "12.50".
        keypad.findViewById(R.id.num0TextView).performClick();
        assertTrue(keypad.submitButton.isEnabled());
        keypad.submitButton.performClick();
        assertTrue(activity.progressDialog.isShowing());

        answer("{'Status':'" + StringTable.get(1315) + "','Response':{'qrData':'" + QR + "54041250','bizName':'Kedai Runcit'}}");
        // Waits up to 100 rounds of 50 ms, about 5 s of real time, idling each round until
        // qrLayout shows; if it never shows, the asserts below fail.
        for (int i = 0; i < 100 && dynamic.qrLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, dynamic.loadingLayout.getVisibility());
        assertEquals(500, ((BitmapDrawable) dynamic.qrCodeImageView.getDrawable()).getBitmap().getWidth());
        assertTrue(dynamic.amountTextView.getText().toString().endsWith("12.50"));
        assertEquals("Kedai Runcit", dynamic.merchantNameTextView.getText().toString());
        assertTrue(dynamic.countDownTimer instanceof QrCountDownTimer);
        assertTrue(dynamic.countDownTimer.started);
        assertEquals(View.GONE, dynamic.expiredQrLayout.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void qrBitmapEncodesTheDataInThemeColourOnTransparent() throws Exception {
        // The checks below assume generateQr returns a 500 by 500 bitmap.
        Bitmap qr = QrCodeGenerator.generateQr(activity, QR);
        int dark = ContextCompat.getColor(activity, R.color.duitnowQRTheme);
        int[] pixels = new int[500 * 500];
        qr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        for (int i = 0; i < pixels.length; i++) {
            // Every pixel must be the theme colour or transparent; mapping them to black and white
            // is needed because TRANSPARENT is 0, which reads as black luminance to ZXing.
            assertTrue(pixels[i] == dark || pixels[i] == Color.TRANSPARENT);
            pixels[i] = pixels[i] == dark ? Color.BLACK : Color.WHITE;
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(500, 500, pixels)));
        // Round trip: the decoded text must equal the encoded payload.
        assertEquals(QR, new QRCodeReader().decode(image).getText());
    }
}
