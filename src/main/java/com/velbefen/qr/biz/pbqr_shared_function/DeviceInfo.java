/*
 * Static helpers that read, mirror and clear device-binding identifiers, and that report the OS
 * version and NFC support on later runs. The device id, the encrypted id and the company id are
 * each read from shared preferences first and copied into StorageUtil when found. When the
 * preference is empty, the id is recovered from StorageUtil, and the encrypted and company ids are
 * also written back to preferences. getBoolIds combines all three reads, and the OS version and
 * NFC methods use it to decide whether to answer on a later run. removeBindingIds clears both
 * stores, the biometric key entries and the report preferences.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.velbefen.qr.biz.security.Cryptography;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StorageUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import stringres.StringTable;

public class DeviceInfo {
    /**
     * Passes the preference value and a Settings.Secure string to
     * Cryptography.decryptPasswordBasedAes256, then stores the result encrypted through
     * StorageUtil; if decryption throws, the raw preference value is used instead. With no
     * preference value it falls back to the stored copy, then to a table default when that is
     * empty, and it does not write the preference back.
     */
    @SuppressLint("HardwareIds")
    public static String getBindingDeviceId(Context context) {
        String tempSeed = Settings.Secure.getString(context.getContentResolver(),
                StringTable.get(4942));
        String tempBid = SharedPrefUtil.getStringPreference(context.getApplicationContext(),
                StringTable.get(4943));
        String result;
        if (!StringUtils.isNullOrEmpty(tempBid)) {
            try {
                result = new String(Cryptography.decryptPasswordBasedAes256(tempBid, tempSeed));
            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                     InvalidKeySpecException | InvalidKeyException | BadPaddingException | UnsupportedEncodingException |
                     IllegalBlockSizeException e) {
                e.printStackTrace();
                result = tempBid;
            }
            StorageUtil.storeAndEncryptData(result, StringTable.get(4944), context.getApplicationContext());
        } else {
            result = StorageUtil.retrieveAndDecryptData(StringTable.get(4944), context.getApplicationContext());
            if (StringUtils.isNullOrEmpty(result)) {
                result = StringTable.get(4945);
            }
        }
        return result;
    }

    /**
     * A non-empty preference value wins and is mirrored to StorageUtil. If the preference is
     * empty, the stored copy is restored into preferences. If that is empty too, a table default
     * is returned without being saved.
     */
    public static String getBindingEncryptedId(Context context) {
        String result;
        String tempEid = SharedPrefUtil.getStringPreference(context.getApplicationContext(),
                StringTable.get(4946));
        if (!StringUtils.isNullOrEmpty(tempEid)) {
            result = tempEid;
            StorageUtil.storeData(result, StringTable.get(4947));
        } else {
            result = StorageUtil.retrieveData(StringTable.get(4947));
            if (!StringUtils.isNullOrEmpty(result)) {
                SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                        StringTable.get(4946), result);
            } else {
                result = StringTable.get(4948);
            }
        }
        return result;
    }

    /**
     * Short-circuits, so the later ids are read only when the earlier ones are non-empty, and each
     * read may write to storage or preferences. Returns true only when all three resolve to
     * non-empty strings, counting non-empty table defaults.
     */
    public static boolean getBoolIds(Context context) {
        return !StringUtils.isNullOrEmpty(DeviceInfo.getBindingDeviceId(context)) &&
                !StringUtils.isNullOrEmpty(DeviceInfo.getBindingEncryptedId(context)) &&
                !StringUtils.isNullOrEmpty(DeviceInfo.getEncryptedCompanyId(context));
    }

    /**
     * Same preference-first, mirror-or-restore logic as getBindingEncryptedId, using the company
     * id keys.
     */
    public static String getEncryptedCompanyId(Context context) {
        String result;
        String tempEcid = SharedPrefUtil.getStringPreference(context.getApplicationContext(),
                StringTable.get(4949));
        if (!StringUtils.isNullOrEmpty(tempEcid)) {
            result = tempEcid;
            StorageUtil.storeData(result, StringTable.get(4950));
        } else {
            result = StorageUtil.retrieveData(StringTable.get(4950));
            if (!StringUtils.isNullOrEmpty(result)) {
                SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                        StringTable.get(4949), result);
            } else {
                result = StringTable.get(4951);
            }
        }
        return result;
    }

    /**
     * Returns the saved token only when the app may post notifications and the preference is
     * non-empty; otherwise it returns a table default.
     */
    public static String getFirebaseToken(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context.getApplicationContext());

        if (manager.areNotificationsEnabled()) {
            if (!StringUtils.isNullOrEmpty(SharedPrefUtil.getStringPreference(context.getApplicationContext(), StringTable.get(4952)))) {
                return SharedPrefUtil.getStringPreference(context, StringTable.get(4952));
            }
        }
        return StringTable.get(4953);
    }

    /**
     * On a first run, the release string is saved and returned unless it is empty. On later runs
     * it is returned and saved only when getBoolIds is true and the release differs, ignoring
     * case, from the saved value; otherwise the result is null. Example: saved "13" and current
     * "13" give null, while saved "13" and current "14" save and return "14".
     */
    public static String getOsVersion(boolean firstTimeRun, Context context) {
        String osVersion = String.valueOf(Build.VERSION.RELEASE);
        String osVersionSharedPref;

        if (!firstTimeRun) {
            if (getBoolIds(context)) {
                osVersion = String.valueOf(Build.VERSION.RELEASE);
                osVersionSharedPref = SharedPrefUtil.getStringPreference(context.getApplicationContext(),
                        StringTable.get(4954));

                // Null here means the release has not changed since it was last saved.
                if(osVersion.equalsIgnoreCase(osVersionSharedPref))
                    return null;

                if (!StringUtils.isNullOrEmpty(osVersion)) {
                    SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                            StringTable.get(4954), osVersion);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            if (!StringUtils.isNullOrEmpty(osVersion)) {
                SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                        StringTable.get(4954), osVersion);
            } else {
                return null;
            }
        }
        return osVersion;
    }

    /**
     * Returns one of two table strings depending on whether a default NFC adapter exists, and
     * writes a table value to a marker preference. A first run always writes the marker and
     * answers. A later run answers, and writes the marker, only when getBoolIds is true and the
     * marker is empty; otherwise it returns null.
     */
    public static String isNFCSupported(Context context, boolean isInitialRun) {
        NfcManager nfcManager = (NfcManager) context.getSystemService(StringTable.get(4955));
        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
        String nfcSharedPref;

        if (!isInitialRun) {
            if (getBoolIds(context)) {
                nfcSharedPref = SharedPrefUtil.getStringPreference(context.getApplicationContext(),
                        StringTable.get(4959));
                if (StringUtils.isNullOrEmpty(nfcSharedPref)) {
                    SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                            StringTable.get(4959), StringTable.get(4958));
                    nfcSharedPref = (nfcAdapter == null) ? StringTable.get(4957) : StringTable.get(4956);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                    StringTable.get(4959), StringTable.get(4958));
            nfcSharedPref = (nfcAdapter == null) ? StringTable.get(4957) : StringTable.get(4956);
        }

        return nfcSharedPref;
    }


    /**
     * Removes three StorageUtil entries, overwrites six string preferences with one table value,
     * resets two boolean flags and the biometric key entries, then resets the OS version and NFC
     * preferences through the two helpers below.
     */
    public static void removeBindingIds(Context context) {
        StorageUtil.removeData(StringTable.get(4960));
        StorageUtil.removeData(StringTable.get(4961));
        StorageUtil.removeData(StringTable.get(4962));

        SharedPrefUtil.setStringPreference(context.getApplicationContext(), StringTable.get(4963), StringTable.get(4964));
        SharedPrefUtil.setStringPreference(context.getApplicationContext(), StringTable.get(4965), StringTable.get(4964));
        SharedPrefUtil.setStringPreference(context.getApplicationContext(), StringTable.get(4966), StringTable.get(4964));
        SharedPrefUtil.setStringPreference(context.getApplicationContext(), StringTable.get(4967), StringTable.get(4964));
        SharedPrefUtil.setStringPreference(context.getApplicationContext(), StringTable.get(4968), StringTable.get(4964));
        SharedPrefUtil.setStringPreference(context.getApplicationContext(), StringTable.get(4969), StringTable.get(4964));

        SharedPrefUtil.setBooleanPreference(context.getApplicationContext(), StringTable.get(4970), false);

        BiometricUtil.removeKeyEntries(StringTable.get(4971));

        SharedPrefUtil.setBooleanPreference(context.getApplicationContext(), StringTable.get(4972), false);

        removeOsVersionSharedPref(context);

        removeNFCInfoSharedPref(context);
    }

    public static void removeNFCInfoSharedPref(Context context) {
        SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                StringTable.get(4973), StringTable.get(4974));
    }

    public static void removeOsVersionSharedPref(Context context) {
        SharedPrefUtil.setStringPreference(context.getApplicationContext(),
                StringTable.get(4975), StringTable.get(4976));
    }
}
