/*
 * Turns a string into a QR code bitmap. ZXing encodes the string with high error correction into a
 * 500-by-500 bit matrix. Each set cell is painted in the app's QR theme colour and every other
 * cell is transparent. An encoding failure is printed and returns null.
 */
package com.velbefen.qr.biz.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.velbefen.qr.biz.release.R;

import java.util.HashMap;

public class QrCodeGenerator {

    public static Bitmap generateQr(Context context, String rawData) {

        HashMap<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // H = 30%
        // damage
        BitMatrix bitMatrix = null;

        int qrWindow = 500;

        try {

            bitMatrix = new MultiFormatWriter().encode(rawData, BarcodeFormat.QR_CODE, qrWindow, qrWindow,
                    hintMap);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are stored row by row, so cell (x, y) goes to index y * width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {

            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Both colours are looked up through Context.getColor for every cell. Cleared
                // cells are transparent, so whatever lies behind the image shows through.
                pixels[offset + x] = bitMatrix.get(x, y) ? context.getColor(R.color.duitnowQRTheme) : context.getColor(android.R.color.transparent);
            }
        }
        // ARGB_8888 keeps the alpha channel that the transparent cells need.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, qrWindow, 0, 0, width, height);

        return bitmap;
    }
}
