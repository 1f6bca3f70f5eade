/*
 * Saves and loads text as Base64 files in a fixed folder under a public external storage
 * directory, optionally encrypting it first with Cryptography. The encrypted path also keeps a
 * copy of the encoded ciphertext in SharedPrefUtil string preferences. Checked failures are
 * printed and swallowed: writers then write nothing, and readers return a fixed StringTable text
 * instead of the data. Folder names, file suffixes and preference keys come from StringTable by
 * index.
 */
package com.velbefen.qr.biz.util;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;

import com.velbefen.qr.biz.security.Cryptography;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.StringConcat;

import stringres.StringTable;

public class StorageUtil {

    /**
     * File base names for callers, set by the class initializer below.
     */
    public static final String ENCRYPTED_ID_FILE_NAME = null;
    public static final String DEVICE_ID_FILE_NAME = null;
    public static final String ENCRYPTED_COMPANY_ID_FILE_NAME = null;

    static {
        // Fills the constants above
        StringTable.initFields(StorageUtil.class, 333);
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        // True when the state equals either of two state texts from StringTable.
        String state = Environment.getExternalStorageState();
        return StringTable.get(438).equals(state) || StringTable.get(439).equals(state);
    }

    /* Logs the external storage state and checks if it is available for read and write */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        LogUtil.d(StringTable.get(441), StringTable.get(440) + state);
        // Only the mounted state counts as writable.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static void removeData(String fileName) {
        File root = new File(Environment.getExternalStoragePublicDirectory(StringTable.get(442)), StringTable.get(443));
        File gpxFile = new File(root, StringConcat.concat(fileName, StringTable.get(444)));
        // The result of delete is ignored, so a missing file causes no error.
        gpxFile.delete();
    }


    public static String retrieveAndDecryptData(String fileName, Context context) {
        // This text is both the directory type passed below and the value returned on failure.
        String decryptedText = StringTable.get(445);
        // The decryption key is a Settings.Secure value looked up by a name from StringTable.
        String key = Settings.Secure.getString(context.getContentResolver(), StringTable.get(446));
        try {
            File root = new File(Environment.getExternalStoragePublicDirectory(decryptedText), StringTable.get(447));
            File dataFile = new File(root, fileName + StringTable.get(448));
            FileInputStream fis = new FileInputStream(dataFile);
            StringBuilder sb = new StringBuilder();
            int i = 0;
            // Each byte is cast to a char, which holds only for single-byte text such as Base64.
            while((i = fis.read()) != -1) {
                sb.append((char) i);
            }
            fis.close();
            // One Base64 layer is removed before decryption. Malformed Base64 throws
            // IllegalArgumentException, which is not caught.
            String encryptedDeviceIDBase64Decoded = new String(Base64.decode(sb.toString(), Base64.DEFAULT));
            LogUtil.d(StringTable.get(449), StringTable.get(450) + encryptedDeviceIDBase64Decoded);

            // The decoded ciphertext is also cached as a string preference before decryption.
            SharedPrefUtil.setStringPreference(context, StringTable.get(451), encryptedDeviceIDBase64Decoded);

            // The decrypted bytes become a String in the platform default charset.
            return new String(Cryptography.decryptPasswordBasedAes256(encryptedDeviceIDBase64Decoded, key));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | IOException | InvalidAlgorithmParameterException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return decryptedText;
    }

    public static String retrieveData(String fileName) {
        // Same dual use as in retrieveAndDecryptData: the directory type, and the fallback result,
        // for example when the file does not exist.
        String dataText = StringTable.get(452);
        try {
            File root = new File(Environment.getExternalStoragePublicDirectory(dataText), StringTable.get(453));
            File dataFile = new File(root, fileName + StringTable.get(454));
            FileInputStream fis = new FileInputStream(dataFile);
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while((i = fis.read()) != -1) {
                sb.append((char) i);
            }
            fis.close();
            String encryptedDeviceIDBase64Decoded = new String(Base64.decode(sb.toString(), Base64.DEFAULT));
            LogUtil.d(StringTable.get(455), StringTable.get(456) + encryptedDeviceIDBase64Decoded);

            // The result is the file's content with one Base64 layer removed; it is not decrypted.
            dataText = encryptedDeviceIDBase64Decoded;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataText;
    }


    public static void storeAndEncryptData(String dataText, String fileName, Context context) {
        String TAG = StringTable.get(457);


        try {
            byte[] encryptedText = Cryptography.encryptPasswordBasedAes256(dataText, context);
            // The ciphertext is Base64-encoded here, and that text goes to the preference; the
            // file gets a second Base64 layer over these encoded bytes.
            byte[] encryptedDeviceIDBase64 =  Base64.encode(encryptedText, Base64.DEFAULT);

            LogUtil.d(TAG, StringTable.get(458) + new String(encryptedDeviceIDBase64));
            SharedPrefUtil.setStringPreference(context, StringTable.get(459), new String(encryptedDeviceIDBase64));

            File root = new File(Environment.getExternalStoragePublicDirectory(StringTable.get(460)), StringTable.get(461));

            if (!root.exists()) {
                // mkdir creates only the last folder level. If it fails, opening the file below
                // throws an IOException, which is caught.
                final boolean dirCreated = root.mkdir();
                LogUtil.d(TAG, StringTable.get(462) + dirCreated);
            }
            File dataFile = new File(root, fileName + StringTable.get(463));
            // false truncates any existing file instead of appending to it.
            FileOutputStream fos = new FileOutputStream(dataFile, false);
            try {
                fos.write(Base64.encode(encryptedDeviceIDBase64, Base64.DEFAULT));
            } finally {
                fos.close();
            }
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | IOException
                | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException
                | BadPaddingException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }

    public static void storeData(String dataText, String fileName) {
        try {
            File root = new File(Environment.getExternalStoragePublicDirectory(StringTable.get(464)), StringTable.get(465));
            if (!root.exists()) {
                final boolean dirCreated = root.mkdir();
                LogUtil.d(StringTable.get(466), StringTable.get(467) + dirCreated);
            }
            File dataFile = new File(root, fileName + StringTable.get(468));
            FileOutputStream fos = new FileOutputStream(dataFile, false);
            try {
                // Text is stored as UTF-8 bytes with a single Base64 layer and no encryption.
                fos.write(Base64.encode(dataText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
