/*
 * AES helpers built on password-based key derivation. Keys come from SecretKeyFactory over a
 * PBEKeySpec of characters sliced from a password string. The salt is either sliced from the same
 * string or read from NativeKeys. generateSecretMessage and decryptAes256 form a pair that carries
 * salt, IV and ciphertext in one Base64 string. The password-based pair uses a native passphrase
 * joined with a device value, plus the native salt and IV. encryptAes256 leaves its IV in the
 * static iv field.
 */
package com.velbefen.qr.biz.security;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.google.android.gms.common.util.Hex;
import com.velbefen.qr.biz.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringConcat;
import unnamed.StringConcatPair;

import stringres.StringTable;

public class Cryptography {

    /**
     * Overwritten by every encryptAes256 call, so callers must read it before another encryption
     * runs, including one on another thread.
     */
    public static byte[] iv;

    public static SecretKey deriveStrongKey(final char[] passphraseOrPin, final byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Number of hardening rounds to use. Larger values increase
        // computation time.
        final int iterations = 1324;

        // Generate a 256-bit key
        final int outputKeyLength = 256;

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(StringTable.get(5592));

        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);

        // The factory output is rewrapped as a plain SecretKeySpec for the cipher algorithm named
        // by the second table string.
        return new SecretKeySpec(secretKey.getEncoded(), StringTable.get(5593));
    }

    // Joins four 8-character slices of the password
    public static String selectKeyChars(String password) {
        // password needs at least 85 characters or substring throws
        // StringIndexOutOfBoundsException. The result is always 32 characters: indices 3–10,
        // 32–39, 66–73 and 77–84.
        return password.substring(3, 11) +
                password.substring(32, 40) +
                password.substring(66, 74) +
                password.substring(77, 85);
    }

    public static byte[] extractSaltBytes(String password) {
        // Needs at least 26 characters. The slices overlap (indices 5–8, 3–6, 7–10 and 22–25),
        // giving 16 characters, which is 16 bytes for ASCII input.
        String subStr1 = password.substring(5, 9);
        String subStr2 = password.substring(3, 7);
        String subStr3 = password.substring(7, 11);
        String subStr4 = password.substring(22, 26);

        return (subStr1 + subStr2 + subStr3 + subStr4).getBytes(StandardCharsets.UTF_8);

    }

    /**
     * Same shape as deriveStrongKey, but with one iteration and its own table-named factory and
     * key algorithms.
     */
    public static SecretKey deriveKey(final char[] passDigits, final byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        int K = 1; // To ensure no hardening is done.

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(StringTable.get(5594));

        KeySpec keySpec = new PBEKeySpec(passDigits, salt, K, 256);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);

        return new SecretKeySpec(secretKey.getEncoded(), StringTable.get(5595));
    }

    /**
     * Reverses generateSecretMessage; passsword must be the string that method received as
     * devicePin.
     */
    public static byte[] decryptAes256(String passsword, String b64Cipher)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeySpecException, InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, UnsupportedEncodingException {

        // Decode base64 to salt + iv + ciphertext:
        byte[] decoded = Base64.decode(b64Cipher, Base64.DEFAULT);
        byte[] saltVal = extractSaltBytes(passsword);
        // get back the iv and cipher bytes:
        byte[] myIv = Arrays.copyOfRange(decoded, 16, 32);
        // Bytes 16–31 are the IV and everything from byte 32 on is ciphertext.
        byte[] cipher = Arrays.copyOfRange(decoded, 32, decoded.length);

        LogUtil.d(StringTable.get(5597), StringTable.get(5596));

        //Derive key:
        Cipher decryptCipher = Cipher.getInstance(StringTable.get(5598));

        decryptCipher.init(Cipher.DECRYPT_MODE, deriveKey(selectKeyChars(passsword).toCharArray(), saltVal),
                new IvParameterSpec(myIv));
        return decryptCipher.doFinal(cipher);
    }

    /**
     * Reverses encryptPasswordBasedAes256. The payload holds only ciphertext, and devicePin must
     * equal the value that method read from settings.
     */
    public static byte[] decryptPasswordBasedAes256(String b64Cipher, String devicePin)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeySpecException, InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, UnsupportedEncodingException {

        // Decode base64 to ciphertext:
        byte[] decoded = Base64.decode(b64Cipher, Base64.DEFAULT);

        //Derive key:
        Cipher decryptCipher = Cipher.getInstance(StringTable.get(5599));

        decryptCipher.init(Cipher.DECRYPT_MODE, deriveStrongKey(buildPassphrase(devicePin), Base64.decode(NativeKeys.getNativeSalt(), Base64.DEFAULT)),
                new IvParameterSpec(getIvBytes()));
        return decryptCipher.doFinal(decoded);
    }


    /**
     * Both password-based methods take their IV from here, not from the payload.
     */
    public static byte[] getIvBytes() {
        return Base64.decode(NativeKeys.getNativeIv(), Base64.DEFAULT);
    }

    public static byte[] encryptAes256(byte[] backendResponseRandomPassword, SecretKey secret)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        Cipher cipher = Cipher.getInstance(StringTable.get(5600));

        // No IV is passed, so the provider generates one if the mode needs one; getIV returns it,
        // or null.
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        iv = cipher.getIV();

        return cipher.doFinal(backendResponseRandomPassword);

    }

    public static byte[] encryptPasswordBasedAes256(String generatedRandomPassword, Context context)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeySpecException {

        // Read from Settings.Secure under a table key, then appended to the native passphrase.
        String devicePin = Settings.Secure.getString(context.getContentResolver(), StringTable.get(5601));

        Cipher cipher = Cipher.getInstance(StringTable.get(5602));

        cipher.init(Cipher.ENCRYPT_MODE, deriveStrongKey(buildPassphrase(devicePin), Base64.decode(NativeKeys.getNativeSalt(), Base64.DEFAULT)),
                new IvParameterSpec(getIvBytes()));

        LogUtil.d(StringTable.get(5604), StringTable.get(5603) + new String(getIvBytes()));

        return cipher.doFinal(generatedRandomPassword.getBytes(StandardCharsets.UTF_8));

    }

    public static char[] buildPassphrase(String devicePin) {

        // The decoded passphrase plus devicePin must reach 85 characters. Slices beyond the
        // passphrase's length come from devicePin.
        return selectKeyChars(new String(Base64.decode(NativeKeys.getNativePassphrase(), Base64.DEFAULT)) + devicePin).toCharArray();
    }

    public static String generateHexString(String preRandomPassword) {

        String randomPassword = StringConcat.concat(preRandomPassword, StringTable.get(5605));

        // The UTF-8 bytes are read as a positive big-endian number. For example, the bytes of "AB"
        // give 0x4142, which is 16706, before the table format is applied.
        BigInteger number = new BigInteger(1, randomPassword.getBytes(StandardCharsets.UTF_8));

        return String.format(StringTable.get(5606), number);
    }


    public static String generateSecretMessage(String devicePin, String plainText) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchPaddingException {

        LogUtil.d(StringTable.get(5608), StringTable.get(5607));
        // devicePin supplies both the salt and the key characters, so it needs at least 85
        // characters.
        byte[] saltVal = extractSaltBytes(devicePin);

        byte[] cipherText = encryptAes256(plainText.getBytes(StandardCharsets.UTF_8), deriveKey(selectKeyChars(devicePin).toCharArray(), saltVal));

        // Taken right after encryptAes256 set it.
        byte[] myIV = iv;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Writes the layout salt, then IV, then ciphertext, which decryptAes256 slices at offsets
        // 16 and 32.
        baos.write(saltVal);
        baos.write(myIV);
        baos.write(cipherText);

        byte[] complete = baos.toByteArray();

        return Base64.encodeToString(complete, Base64.DEFAULT);
    }

    public static String getHashedValue(String data) throws NoSuchAlgorithmException {

        String hashedHex = Hex.bytesToStringUppercase(MessageDigest.getInstance(StringTable.get(5609)).digest(data.getBytes(StandardCharsets.UTF_8)));
        // Result is data, a table separator, the hex length, then the uppercase hex digest. For
        // example, a 32-byte digest gives 64 hex characters, so the length part reads 64.
        return StringConcatPair.concat(data, StringTable.get(5610)).append(hashedHex.length()).append(hashedHex).toString();

    }

}
