package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Re-encodes an image as JPEG, lowering the quality step by step until it fits in maxSizeMb
 * megabytes (or the quality reaches 10), and writes it to dst.
 */
public class BitmapHelper {
    private static final String TAG = BitmapHelper.class.getSimpleName();

    public static File compressImage(Context context, File src, File dst, int maxSizeMb) {
        // decodeFile gives null for a file that can't be decoded; the source is then returned
        // unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath());
        if (bitmap == null) {
            Log.w(TAG, "not an image: " + src);
            return src;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Quality goes 100, 90, … down to 10, so there are at most ten encodings. With maxSizeMb 1
        // the limit is 1,048,576 bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeMb * 1024 * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The encoded bytes are already in out, so the bitmap can be freed before writing.
        bitmap.recycle();
        try (FileOutputStream file = new FileOutputStream(dst)) {
            out.writeTo(file);
            return dst;
        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure the caller gets src back instead of dst, so the return value says
            // which file holds the image.
            return src;
        }
    }
}
