/*
 * Reads configuration strings from Android string resources named after a digest of each key. The
 * constructor looks up four resource values; when all four are present, they build the decryptor.
 * getString then decrypts each lookup once and caches it per key under lock. If any of the four is
 * missing, enabled becomes false and getString returns raw resource values instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.huawei.agconnect.config.impl.Hex;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import stringres.StringTable;

public class ResourceConfigProvider extends ConfigSource {
    /**
     * Maps keys to decrypted values. It is only used while holding lock and is never cleared.
     */
    public final Map<String, String> cache = new HashMap();
    public Decryptor decryptor;
    public boolean enabled = true;
    public final Object lock = new Object();

    public ResourceConfigProvider(Context context, String packageName) {
        super(context, packageName);
        try {
            // Keeps the checked exceptions of the catch clause declared for the compiler
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            if (false) {
                throw (InvalidKeySpecException) null;
            }
            String part1 = getResourceString(StringTable.get(9822));
            String part2 = getResourceString(StringTable.get(9823));
            String part3 = getResourceString(StringTable.get(9824));
            String part4 = getResourceString(StringTable.get(9825));
            if (part1 != null && part2 != null && part3 != null && part4 != null) {
                this.decryptor = new com.huawei.agconnect.config.impl.f(part1, part2, part3, part4);
                return;
            }
            // Reached only when a part is missing. If the decryptor constructor throws instead,
            // enabled stays true with decryptor null, so getString returns defaultValue for every
            // key.
            this.enabled = false;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            this.decryptor = null;
        }
    }

    // Looks up the string resource whose name is derived from the hash of the key
    private String getResourceString(String key) {
        String resourceName;
        try {
            // The name is entry 9826 followed by the hex digest of the key's bytes in charset
            // 9827. If the charset or algorithm is unavailable, entry 9829 is used instead.
            resourceName = StringTable.get(9826) + Hex.encodeHexString(MessageDigest.getInstance(StringTable.get(9828)).digest(key.getBytes(StringTable.get(9827))));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            resourceName = StringTable.get(9829);
        }
        String value = null;
        if (!TextUtils.isEmpty(resourceName)) {
            Resources resources = this.context.getResources();
            int identifier = resources.getIdentifier(resourceName, StringTable.get(9830), this.packageName);
            // getIdentifier returns 0 when no resource of that name and type exists, and the
            // method then returns null.
            if (identifier != 0) {
                try {
                    value = this.context.getResources().getString(identifier);
                } catch (Resources.NotFoundException ignored) {
                }
            }
        }
        return value;
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (!this.enabled) {
            String value = getResourceString(key);
            return value != null ? value : defaultValue;
        }
        Decryptor currentDecryptor = this.decryptor;
        if (currentDecryptor == null) {
            return defaultValue;
        }
        synchronized (this.lock) {
            String cached = this.cache.get(key);
            if (cached != null) {
                return cached;
            }
            String encrypted = getResourceString(key);
            if (encrypted == null) {
                return defaultValue;
            }
            // The first result is cached, so later calls for this key get it whatever defaultValue
            // they pass.
            String decrypted = currentDecryptor.decrypt(encrypted, defaultValue);
            this.cache.put(key, decrypted);
            return decrypted;
        }
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create(StringTable.get(9831)).append(this.enabled).append('}').toString();
    }
}
