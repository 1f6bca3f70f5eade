/*
 * Creates, checks and removes a 2048-bit key pair in a platform keystore, and exposes its public
 * key and a signing object for biometric prompts. Every method opens the keystore type named by a
 * string-table entry, loads it with a null parameter and looks up the entry by alias.
 * generateEncryptionKeyPair takes its alias from the string table, while the other methods take
 * the alias as an argument, so callers must pass the matching alias to reach that key. Keystore
 * failures during generation and removal are printed and swallowed; the query methods throw them
 * to the caller.
 */
package com.velbefen.qr.biz.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.NoSuchPaddingException;

import stringres.StringTable;

public class BiometricUtil {

    public static final String ENCRYPTION_KEY_PAIR_ALIAS = null;

    static {
        // Loads this class's string constants
        StringTable.initFields(BiometricUtil.class, 380);
    }

    /**
     * Generate encryption keypairs
     */
    public static void generateEncryptionKeyPair() {

        // This one type both opens the keystore and names the provider of the key generator below.
        final String keystoreType = StringTable.get(11589);

        try {

            // The calendar is set to midnight of a fixed far-off day. It becomes both the
            // certificate's not-after date and the key's validity end, so the key stays usable
            // until then.
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            start.set(Calendar.YEAR, 2200);
            start.set(Calendar.MONTH, Calendar.DECEMBER);
            start.set(Calendar.DAY_OF_MONTH, 31);

            KeyStore keystore = KeyStore.getInstance(keystoreType);
            keystore.load(null);

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(StringTable.get(11590),
                    keystoreType);
            // Each purpose needs its own settings. The digest and signature padding serve signing
            // and verifying, and the block mode and encryption padding serve encrypting and
            // decrypting.
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                    StringTable.get(11591), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT |
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setKeySize(2048)
                    .setDigests(StringTable.get(11592))
                    .setBlockModes(StringTable.get(11593))
                    .setEncryptionPaddings(StringTable.get(11594))
                    .setSignaturePaddings(StringTable.get(11595))
                    .setCertificateNotAfter(start.getTime())
                    .setKeyValidityEnd(start.getTime())
                    .build());

            // The pair is not returned. It is kept by the provider under the alias given in the
            // spec, and isKeyPairGenerated can confirm it later.
            keyPairGenerator.generateKeyPair();
            LogUtil.d(StringTable.get(11596), StringTable.get(11597));
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | KeyStoreException |
                CertificateException | IOException e) {
            // The failure is only printed, so a caller can learn that no key exists only by
            // checking isKeyPairGenerated afterwards.
            e.printStackTrace();
        }
    }

    public static String getPublicKey(String encryptionKeyPairAlias) throws KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException, UnrecoverableEntryException {

        KeyStore keystore = KeyStore.getInstance(StringTable.get(11598));
        keystore.load(null);
        // The cast expects a private-key entry. Another kind of entry under this alias throws
        // ClassCastException, while a missing alias gives null.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keystore
                .getEntry(encryptionKeyPairAlias, null);

        // The public key is read from the stored certificate and Base64-encoded with NO_WRAP,
        // giving one line. A missing entry returns a fixed string-table value instead of null.
        String publicKey = (privateKeyEntry != null) ?
                Base64.encodeToString(privateKeyEntry.getCertificate().getPublicKey().getEncoded(), Base64.NO_WRAP) :
                StringTable.get(11599);

        return publicKey;
    }

    /**
     * Returns a signature crypto object initialised with the private key of the given alias,
     * or null if there is no such key.
     */
    public static BiometricPrompt.CryptoObject getSignatureCryptoObject(String keyAlias) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException, NoSuchPaddingException,
            UnrecoverableEntryException, InvalidKeyException {

        KeyStore keystore = KeyStore.getInstance(StringTable.get(11600));
        keystore.load(null);

        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keystore.getEntry(keyAlias, null);

        if (privateKeyEntry == null) {
            return null;
        }

        Signature signature = Signature.getInstance(StringTable.get(11601));
        // The signature is initialised with the private key and then wrapped, so BiometricPrompt
        // can hand it back with the authentication result for the caller to update and sign.
        signature.initSign(privateKeyEntry.getPrivateKey());

        return new BiometricPrompt.CryptoObject(signature);
    }

    public static boolean isKeyPairGenerated(String encryptionKeyPairAlias) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException {

        KeyStore keystore = KeyStore.getInstance(StringTable.get(11602));
        keystore.load(null);
        // True when a private-key entry exists for the alias. A missing alias gives null and
        // therefore false.
        return (KeyStore.PrivateKeyEntry) keystore.getEntry(encryptionKeyPairAlias, null) != null;
    }

    /**
     * Remove the key entry with the given alias from the keystore
     */
    public static void removeKeyEntries(String keyAlias) {
        try {
            KeyStore keystore = KeyStore.getInstance(StringTable.get(11603));
            keystore.load(null);
            // Removes the whole entry, so both halves of the pair are gone and isKeyPairGenerated
            // then reports false.
            keystore.deleteEntry(keyAlias);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
