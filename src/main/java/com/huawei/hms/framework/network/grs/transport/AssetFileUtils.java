/*
 * Reads a whole asset file into a String. It returns a fixed default string when the path is
 * empty, when the path is a directory, or when reading fails.
 */
package com.huawei.hms.framework.network.grs.transport;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import stringres.StringTable;

/**
 * Read Asset file utils.
 *
 */
public class AssetFileUtils {

    private static final String TAG = null;

    static {
        StringTable.init(AssetFileUtils.class, 258);
    }

    public static String readAssetFile(String filePath, Context context) {
        String content = StringTable.get(3627);
        if (TextUtils.isEmpty(filePath)) {
            return content;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        File file = new File(filePath);
        try {
            // The directory test uses java.io.File on the raw path, which looks at the file
            // system, not at the asset manager.
            if ((file.isDirectory())) {
                return content;
            }
            inputStream = context.getAssets().open(filePath);
            // 1024 << 3 gives an 8192-byte buffer; the loop copies chunks until read returns -1 at
            // the end of the stream.
            final int bufferSize = 1024 << 3;
            byte[] buffer = new byte[bufferSize];
            int n = 0;
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.flush();
            // Bytes are decoded only after the whole file has been collected, so a multi-byte
            // character split across two reads still decodes correctly.
            content = new String(outputStream.toByteArray(), StringTable.get(3628));
        } catch (IOException ioe) {
            // On IOException, content keeps its default value; the finally block closes both
            // streams whether or not the read succeeded.
            Logger.w(TAG, StringTable.get(3629), filePath);
        } finally {
            IoUtils.closeSecure(outputStream);
            IoUtils.closeSecure(inputStream);
        }
        return content;
    }
}
