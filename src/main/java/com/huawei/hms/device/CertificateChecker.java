/*
 * Validates X.509 certificates. Base64 strings, or a JSON array of them, are decoded into
 * certificates; verifyChain then walks a chain from a given issuer, checking each link's validity
 * period and signature, and finally requires CA key usage on every link but the last. Other
 * helpers match one subject field against an expected value, verify a data signature with a
 * certificate's public key, and load an anchor certificate from a key store in the app assets.
 * Checked exceptions are logged and turned into false or null.
 */
package com.huawei.hms.device;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.hms.utils.HMSPackageManager;
import com.huawei.hms.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ExceptionLogger;
import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public class CertificateChecker {

    /**
     * Verify a certificate chain.
     */
    public static boolean verifyChain(X509Certificate cert, List<X509Certificate> chain) {
        // A null or empty chain never verifies, so a one-entry JSON array, which parses to an
        // empty list, also fails here.
        if (null == chain || chain.size() == 0) {
            return false;
        }

        // The key starts as cert's own key and then moves down the chain: with cert as root and
        // chain [intermediate, leaf], the intermediate is checked against the root's key and the
        // leaf against the intermediate's.
        PublicKey key = null;

        if (null != cert) {
            key = cert.getPublicKey();

        } else {
            HMSLog.e(StringTable.get(5911), StringTable.get(5912));
            return false;
        }

        for (X509Certificate tmp : chain) {

            try {
                // A null entry, as left by a certificate that failed to decode, ends verification.
                if (null == tmp) {
                    return false;
                }

                // Validity is checked against the current clock, so an expired or not-yet-valid
                // link fails even when its signature is correct.
                tmp.checkValidity();
                tmp.verify(key);
                key = tmp.getPublicKey();

            } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                HMSLog.e(StringTable.get(5911), StringBuilderFactory2.create(StringTable.get(5913)).append(e.getMessage()).toString());
                return false;
            }
        }

        // Signatures alone are not enough; every link except the last must also be a CA
        // certificate.
        return checkCaChain(chain);
    }

    public static List<X509Certificate> toCertificates(List<String> list) {
        // Undecodable strings become null entries instead of being dropped, so the result has the
        // input's size.
        ArrayList<X509Certificate> results = new ArrayList<X509Certificate>(list.size());

        for (String chr : list) {
            results.add(decodeCertificate(chr));
        }

        return results;
    }

    /**
     * Parse the certificate chain from a JSON array.
     */
    private static List<String> parseCertificateList(String certListJson) {

        try {
            JSONArray jArray = new JSONArray(certListJson);

            // Zero or one entries give an empty list, so a lone certificate never counts as a
            // chain.
            if (jArray.length() <= 1) {
                return Collections.emptyList();
            }
            ArrayList<String> result = new ArrayList<String>(jArray.length());
            for (int i = 0; i < jArray.length(); i++) {
                result.add(jArray.getString(i));
            }
            return result;
        } catch (JSONException e) {
            HMSLog.e(StringTable.get(5918), StringBuilderFactory2.create(StringTable.get(5917)).append(e.getMessage()).toString());
            return Collections.emptyList();
        }
    }

    /**
     * Parse certificate chain strings from a JSON array.
     */
    public static List<X509Certificate> parseCertificates(String certListJson) {
        return toCertificates(parseCertificateList(certListJson));
    }

    public static boolean matchSubject(X509Certificate cert, String key, String expected) {
        if (cert == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(expected)) {
            return false;
        }

        String subjectName = cert.getSubjectDN().getName();
        String value = extractSubjectField(subjectName, key);
        // A subject without the field yields null here, which never equals the non-empty expected
        // value.
        return expected.equals(value);
    }

    public static boolean matchCommonName(X509Certificate cert, String domain) {
        return matchSubject(cert, StringTable.get(5916), domain);
    }

    /**
     * Decodes a base64 to a certificate. (If it is a valid certificate.)
     */
    public static X509Certificate decodeCertificate(String certificate) {

        if (TextUtils.isEmpty(certificate)) {
            return null;
        }

        try {
            // Base64.decode may throw an IllegalArgumentException.
            byte[] byteCert = Base64.decode(certificate);

            return parseCertificate(byteCert);
        } catch (IllegalArgumentException e) {
            HMSLog.e(StringTable.get(5903), StringBuilderFactory2.create(StringTable.get(5902)).append(e.getMessage()).toString());
            return null;
        }
    }

    /**
     * Parse byte array to a certificate.
     */
    public static X509Certificate parseCertificate(byte[] certByte) {

        CertificateFactory cFactory = null;

        try {
            // A parse failure is logged and yields null.
            cFactory = CertificateFactory.getInstance(StringTable.get(5904));

            X509Certificate cert = (X509Certificate) cFactory.generateCertificate(new ByteArrayInputStream(certByte));

            return cert;
        } catch (CertificateException e) {
            HMSLog.e(StringTable.get(5906), StringBuilderFactory2.create(StringTable.get(5905)).append(e.getMessage()).toString());
        }

        return null;
    }

    /**
     * Extract the value of a field from the subject name of the certificate.
     */
    private static String extractSubjectField(String subjectName, String key) {
        // The key is searched in an upper-cased copy, so it must be given in upper case, while the
        // value is cut from the original to keep its case; positions found in the copy are reused
        // on the original.
        String subjectUpper = subjectName.toUpperCase(Locale.getDefault());
        String fragment = key + StringTable.get(5892);
        int keyPos = subjectUpper.indexOf(fragment);
        if (keyPos == -1) {
            return null;
        }

        // The value ends at the first separator after the key, or at the end of the name when none
        // follows.
        int valueEndPos = subjectName.indexOf(StringTable.get(5893), keyPos);

        if (valueEndPos != -1) {
            // The value starts key.length() + 1 characters past the match: key CN found at index
            // 10 gives a value from index 13.
            return subjectName.substring(keyPos + key.length() + 1, valueEndPos);
        } else {
            return subjectName.substring(keyPos + key.length() + 1);
        }
    }

    public static boolean isCaCertificate(X509Certificate certificate) {
        if (certificate == null) {
            return false;
        }

        // getBasicConstraints returns -1 for certificates that are not CAs.
        if (certificate.getBasicConstraints() == -1) {
            return false;
        }

        boolean[] keyUsage = certificate.getKeyUsage();

        // Certificates without a key usage extension return null here
        if (keyUsage != null && 5 < keyUsage.length) {
            return keyUsage[5];
        } else {
            return false;
        }
    }

    public static boolean checkCaChain(List<X509Certificate> chain) {
        // The last certificate is exempt; an empty or single-element list returns true because the
        // loop never runs.
        for (int i = 0; i < (chain.size() - 1); i++) {
            if (!isCaCertificate(chain.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Verify a subject field of the certificate against the expected value.
     */
    public static boolean matchAppIdentity(X509Certificate cert, String domain) {
        return matchSubject(cert, StringTable.get(5907), domain);
    }

    /**
     * Signature check.
     */
    public static boolean verifySignature(X509Certificate cert, String uriSplited, String signatureBase64) {
        byte[] signature = null;

        try {
            // The text is encoded with a charset named in the string table; an unknown charset or
            // bad Base64 signature returns false.
            byte[] uriSplitedBytes = uriSplited.getBytes(StringTable.get(5908));
            signature = Base64.decode(signatureBase64);

            return verifySignatureBytes(cert, uriSplitedBytes, signature);

        } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
            ExceptionLogger.logException(ex, StringBuilderFactory2.create(StringTable.get(5909)), StringTable.get(5910));
            return false;
        }
    }

    /**
     * Signature check.
     */
    public static boolean verifySignatureBytes(X509Certificate cert, byte[] source, byte[] signature) {
        try {
            // The verifier uses the certificate's own signature algorithm name, that is, the
            // algorithm its issuer signed it with, together with the certificate's public key.
            Signature sig = Signature.getInstance(cert.getSigAlgName());
            sig.initVerify(cert.getPublicKey());
            sig.update(source);
            return sig.verify(signature);
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException e) {
            HMSLog.e(StringTable.get(5915), StringBuilderFactory2.create(StringTable.get(5914)).append(e.getMessage()).toString());
        }

        return false;
    }

    /**
     * Load a certificate from a key store in the assets.
     * */
    public static X509Certificate loadCertificate(Context context, String keyAlias) {
        InputStream inputStream = null;
        final String tag = StringTable.get(5895);
        if (context == null || TextUtils.isEmpty(keyAlias)) {
            HMSLog.e(tag, StringTable.get(5901));
            return null;
        }

        try {
            // Key store type, asset file name and store password all come from the string table.
            KeyStore trust = KeyStore.getInstance(StringTable.get(5896));
            inputStream = context.getAssets().open(StringTable.get(5897));
            trust.load(inputStream, StringTable.get(5898).toCharArray());

            // Only a missing alias sets the old-certificate flag on the package manager; load
            // errors and a non-X.509 entry return null without setting it.
            if (!trust.containsAlias(keyAlias)) {
                HMSLog.e(tag, StringTable.get(5899) + keyAlias);
                HMSPackageManager.getInstance(context).setUseOldCertificate(true);
                return null;
            }
            Certificate ca = trust.getCertificate(keyAlias);
            if (ca instanceof X509Certificate) {
                X509Certificate x509 = (X509Certificate) ca;
                // An expired or not-yet-valid entry throws a CertificateException, caught below,
                // so only currently valid certificates are returned.
                x509.checkValidity();
                return x509;
            } else {
                return null;
            }

        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException ex) {
            HMSLog.e(tag, StringTable.get(5900) + ex.getMessage());
        } finally {
            // Runs on every exit, including the early returns above.
            IOUtils.closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Loads the built-in certificate.
     */
    public static X509Certificate loadDefaultCertificate(Context context) {
        // The default certificate is the one stored under a fixed alias from the string table.
        return loadCertificate(context, StringTable.get(5894));
    }

}
