/*
 * Turns a dynamic QR response into a bitmap inside a Runnable, then posts a UI update through
 * runOnUiThread on the fragment's activity. The update swaps the loading view for the QR view,
 * starts a countdown and fills in the merchant name, QR image, amount and label. It reads and
 * writes the owning fragment's public fields through the handler's fragment reference.
 */
package com.velbefen.qr.biz.pbqr_modules.duitnow_qr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.velbefen.qr.biz.api.response.dynamic_qr_response.QrDynamicResponse;
import com.velbefen.qr.biz.util.QrCodeGenerator;

import unnamed.QrCountDownTimer;

import stringres.StringTable;

public class DynamicQrImageTask implements Runnable {

    public final DynamicQRFragment.DynamicQRHandler owner;
    public final QrDynamicResponse qrResponse;

    public DynamicQrImageTask(DynamicQRFragment.DynamicQRHandler activity, QrDynamicResponse qrDynamicResponse) {
        owner = activity;
        qrResponse = qrDynamicResponse;
    }

    @Override
    public void run() {
        // requireActivity throws if the fragment has already detached by the time this runs; the
        // task then ends without a QR.
        final Bitmap bitmap;
        final Activity host;
        try {
            host = owner.fragment.requireActivity();
            bitmap = QrCodeGenerator.generateQr(host, qrResponse.getQrDynamicBody().getQrData());
        } catch (IllegalStateException e) {
            return;
        }
        // bitmap and host are final locals so this inner Runnable can capture them; Android views
        // may only be touched on the main thread.
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.fragment.loadingLayout.setVisibility(View.GONE);
                owner.fragment.qrLayout.setVisibility(View.VISIBLE);
                // 60 second countdown ticking every second
                owner.fragment.countDownTimer = new QrCountDownTimer(owner.fragment, 60000L, 1000L, 0L);
                owner.fragment.countDownTimer.start();
                owner.fragment.merchantNameTextView.setText(qrResponse.getQrDynamicBody().getBizName());
                owner.fragment.qrCodeImageView.setImageBitmap(bitmap);
                // The fragment's amount is appended as it stands after the table prefix, with no
                // number formatting.
                String rawAmount = StringTable.get(9380) + owner.fragment.amount;
                owner.fragment.amountTextView.setText(rawAmount);
                owner.fragment.labelTextView.setText(owner.fragment.labelText);
            }
        });
    }
}
