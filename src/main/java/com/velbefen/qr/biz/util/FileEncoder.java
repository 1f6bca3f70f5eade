/*
 * Moves images and other data between Base64 strings, Bitmaps, files and content Uris. Base64
 * input is written to a file under the app's internal files directory and then decoded from disk.
 * Bitmaps are compressed to JPEG at a quality set per method and written to internal, app-specific
 * external or public download storage. Methods that hand a file to other apps return a
 * FileProvider Uri or insert the image through MediaStore. Most write failures throw IOException
 * to the caller, while the two external-storage savers print the error and return null.
 */
package com.velbefen.qr.biz.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import stringres.StringTable;
import unnamed.StringBuilderFactory2;
import unnamed.StringConcat;

public class FileEncoder {

    /**
     * Only builds a Uri; the file is neither created nor written here. type is appended directly
     * to fileName, and getUriForFile throws IllegalArgumentException if the directory is not
     * covered by the provider's configured paths.
     */
    public static Uri createTempporaryUri(Context context, String fileName, String type) {

        File dir = new File(context.getFilesDir(), StringTable.get(6979));
        if (!dir.exists()) {
            // mkdir creates only this one level, which is enough because getFilesDir returns an
            // existing directory.
            dir.mkdir();
        }

        File file = new File(dir, StringConcat.concat(fileName, type));
        Uri contentUri = FileProvider.getUriForFile(context, StringTable.get(6980), file);
        return contentUri;
    }

    /**
     * Decode and Save to external directory
     */
    public static File decodeAndSaveToExternal(Context context, Bitmap bitmap, String fileName) {

        File file;
        // The folder and the file inside it both take fileName, so the image ends up as a file
        // named fileName inside a folder of the same name.
        File mediaStorageDir = new File(context.getExternalFilesDir(null), fileName);

        if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs();

        file = new File(mediaStorageDir, fileName);

        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // Quality 95 of 100. A later call with the same name overwrites the earlier file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            // A failed write is printed, and null is returned in place of the File.
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * Decode and Save to a public external storage directory
     */
    public static File decodeAndSaveToExternalDownloads(Bitmap bitmap, String fileName) {

        File file;
        // Writes to a shared public directory rather than the app's own, so the file is not tied
        // to the app's private storage. Quality 100 keeps the most detail.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(StringTable.get(6981)), StringTable.get(6982));

        if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs();

        file = new File(mediaStorageDir, fileName);

        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    public static Bitmap decodeBase64toImage(Context context, String encodedImg) throws IOException {

        File dir = new File(context.getFilesDir(), StringTable.get(6983));
        if (!dir.exists()) {
            dir.mkdir();
        }

        // One fixed name is reused, so each call overwrites the previous image, and the file stays
        // on disk after decoding.
        File file = new File(dir, "decoded_image");

        // Malformed input throws IllegalArgumentException.
        byte[] bytes = Base64.decode(encodedImg, Base64.DEFAULT);
        FileOutputStream fos = new FileOutputStream(file, false);
        fos.write(bytes);
        fos.flush();
        fos.close();

        // decodeFile returns null when the bytes are not a decodable image, so callers get null
        // rather than an exception.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Assume format is .JPEG for now
     */
    public static Uri decodeBitmapToUri(Context context, Bitmap bitmap, String fileName) throws IOException {

        Uri contentUri;

        File dir = new File(context.getFilesDir(), StringTable.get(6984));

        // mkdirs returns false without error when the directory already exists, so no existence
        // check is needed.
        dir.mkdirs();

        File file = new File(dir, StringConcat.concat(fileName, StringTable.get(6985)));

        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        fos.flush();
        fos.close();

        return contentUri = FileProvider.getUriForFile(context, StringTable.get(6986), file); //Share the file through the FileProvider
    }

    /**
     * Decode Theme's base64 to bitmap first, then scale it
     */
    public static Bitmap decodeThemeBase64toImage(Context context, String encodedImg, String fileName) throws IOException {

        File dir = new File(context.getFilesDir(), StringTable.get(6987));
        if (!dir.exists()) {
            dir.mkdir();
        }

        File file = new File(dir, fileName);

        byte[] bytes = Base64.decode(encodedImg, Base64.DEFAULT);
        FileOutputStream fos = new FileOutputStream(file, false);
        fos.write(bytes);
        fos.flush();
        fos.close();

        // The image is decoded from the file before the file is removed below.
        Bitmap origImage = BitmapFactory.decodeFile(file.getAbsolutePath());

        if (file.exists()) {
            // file.delete() runs while this log text is built, so the deletion happens even though
            // LogUtil.d discards the message. Taking this out of the log call must keep the
            // delete.
            String deleted = StringBuilderFactory2.create(StringTable.get(6988)).append(file.delete()).toString();
            LogUtil.d(StringTable.get(6989), deleted);
        }

        Bitmap resizedBitmap = null;

        if (origImage != null) {

            ByteArrayOutputStream bao = new ByteArrayOutputStream();

            // Scaled to exactly 768 by 1024 whatever the source's shape, with filtering off, so a
            // square source is stretched to a 3:4 shape.
            resizedBitmap = Bitmap.createScaledBitmap(origImage, 768, 1024, false);

            LogUtil.d(StringTable.get(6991), StringBuilderFactory2.create(StringTable.get(6990)).append(origImage.getWidth()).toString());
            LogUtil.d(StringTable.get(6991), StringTable.get(6992) + origImage.getHeight());

            LogUtil.d(StringTable.get(6993), StringTable.get(6990) + resizedBitmap.getWidth());
            LogUtil.d(StringTable.get(6993), StringTable.get(6992) + resizedBitmap.getHeight());
        }

        // Returns the scaled image when decoding worked. When decoding failed both are null, so
        // the result is null.
        return (resizedBitmap != null) ? resizedBitmap : origImage;
    }

    public static File decodedBase64toFile(Context context, String encodedImg, String fileName) throws IOException {

        File dir = new File(context.getFilesDir(), StringTable.get(6994));
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The suffix is appended directly to fileName, and any existing file is truncated before
        // writing.
        File file = new File(dir, StringConcat.concat(fileName, StringTable.get(6995)));
        byte[] bytes = Base64.decode(encodedImg, Base64.DEFAULT);
        FileOutputStream fos = new FileOutputStream(file, false);
        fos.write(bytes);
        fos.flush();
        fos.close();

        return file;
    }

    public static String encodeFileToBase64Binary(byte[] imageBytes) throws IOException {

        // Base64.DEFAULT inserts line breaks in long output, unlike the NO_WRAP form used for the
        // public key in BiometricUtil.
        byte[] encoded = Base64.encode(imageBytes, Base64.DEFAULT);
        return new String(encoded);
    }

    public static String encodeImageToBase64(Context context, Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 10 of 100 favours a short string over image detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytes);
        byte[] byteArray = bytes.toByteArray();
        String base64Image = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return base64Image;
    }

    /**
     * Serializes the object to bytes
     */
    public static byte[] getBytes(Object object) throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        // The object and everything it references must be Serializable, or writeObject throws
        // NotSerializableException.
        out.writeObject(object);
        out.flush();
        out.close();
        bos.close();
        // toByteArray still works after close, because closing a ByteArrayOutputStream has no
        // effect.
        return bos.toByteArray();
    }

    /**
     * Saves the bitmap as JPEG through MediaStore Downloads and returns its Uri
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri getUriAndSaveImage(Context context, Bitmap bitmap, String displayName, String mimeType) throws IOException {

        OutputStream fos = null;
        Uri imageUri = null;

        // MediaStore.Downloads exists only from API 29, matching the annotation. The image goes
        // into the shared Downloads collection.
        String relativeLocation = Environment.DIRECTORY_DOWNLOADS;

        ContentValues values = new ContentValues();

        // The display name is stored under two keys, and the MIME type is stored as given although
        // the bytes written are always JPEG.
        values.put(StringTable.get(6996), displayName);
        values.put(StringTable.get(6997), displayName);
        values.put(StringTable.get(6998), mimeType);
        values.put(StringTable.get(6999), relativeLocation);

        ContentResolver resolver = context.getContentResolver();

        try {

            // Each failure below is printed. A null result means nothing was inserted. A failure
            // after insertion removes the entry and is rethrown.
            imageUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            // The entry exists before any bytes are written, which is why a later failure must
            // delete it rather than leave an empty download.
            if (imageUri == null)
                throw new IOException(StringTable.get(7002));

            fos = resolver.openOutputStream(imageUri);
            if (fos == null)
                throw new IOException(StringTable.get(7001));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos))
                throw new IOException(StringTable.get(7000));

        } catch (IOException e) {
            e.printStackTrace();
            if (imageUri != null) {
                resolver.delete(imageUri, null, null);
                throw e;
            }
        } finally {
            if (fos != null) {
                // Runs after both success and failure. If close throws, that IOException reaches
                // the caller even when the image was saved.
                fos.close();
            }
        }

        return imageUri;
    }
}
