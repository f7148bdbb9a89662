package org.cocos2dx.javascript.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel that packaging wrote into the APK Signature Scheme v2 signing block: the
 * value under id 0x71777777 is a JSON object whose "channel" entry is the channel and whose other
 * entries are the extra info. An APK without it gives null.
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    public static String getChannel(Context context) {
        ChannelInfo info = getChannelInfo(context);
        return info == null ? null : info.getChannel();
    }

    public static ChannelInfo getChannelInfo(Context context) {
        try {
            String json = readChannelBlock(context.getApplicationInfo().sourceDir);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> extraInfo = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!CHANNEL_KEY.equals(key)) {
                    extraInfo.put(key, object.getString(key));
                }
            }
            // The channel is null when the JSON has no "channel" entry; extra info may still be
            // filled.
            return new ChannelInfo(object.optString(CHANNEL_KEY, null), extraInfo);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(String apkPath) throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            // The end of central directory record (22 bytes plus a comment of at most 64 KiB) holds
            // the central directory's offset; the signing block ends right before it.
            long length = apk.length();
            // The file can be shorter than the largest possible record, hence the min.
            int tail = (int) Math.min(length, 22 + 0xffff);
            ByteBuffer end = read(apk, length - tail, tail);
            int eocd = -1;
            // The scan runs backwards from the last place a 22-byte record can start, so the match
            // closest to the end of the file wins.
            for (int i = tail - 22; i >= 0; i--) {
                if (end.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // The central directory offset sits 16 bytes into the record; it is an unsigned 32-bit
            // value, hence the mask.
            long centralDirectory = end.getInt(eocd + 16) & 0xffffffffL;
            // There must be room for the 24-byte footer plus the block's leading 8-byte size
            // before the central directory.
            if (centralDirectory < 32) {
                return null;
            }
            // The footer is the block size (8 bytes) and then the 16-byte magic.
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
                return null; // no "APK Sig Block 42"
            }
            // The size counts everything after the leading size field, footer included. So the
            // pairs start blockSize bytes before the central directory and take blockSize − 24
            // bytes. With blockSize 100, that is 76 bytes read from cd − 100.
            long blockSize = footer.getLong(0);
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) (blockSize - 24));
            // Each pair is an 8-byte length, a 4-byte id and a value of length − 4 bytes; 12 bytes
            // are needed to read a header.
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (pairLength - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // Zip and signing block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
