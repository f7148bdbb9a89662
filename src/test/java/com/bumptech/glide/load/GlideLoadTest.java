/*
 * Checks two parts of the image loader under Robolectric. First, request Options compare equal and
 * hash into equal disk-cache keys by their values. Second, the registry's image header parsers
 * report image type and EXIF orientation from both streams and byte buffers. Each test reaches the
 * loader singleton through Glide.get, and tearDown resets it so the next test builds a fresh
 * registry and array pool. All inputs are built in memory: png encodes a real PNG, and JPEG is a
 * hand-written header.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GlideLoadTest {
    /**
     * Application context handed to Glide.get, which builds the loader singleton on first use in
     * each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Without this reset, the singleton, with its registry and array pool, would carry over
        // into the next test.
        Glide.tearDown();
    }

    /**
     * Encodes a blank width-by-height RGB image as PNG bytes with ImageIO, so the parsers see a
     * genuine PNG signature rather than a hand-made one.
     */
    static byte[] png(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A JPEG header whose EXIF block says orientation 6 (rotate 90°). */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * Feeds the options into a SHA-256 digest the way a disk-cache key is built and returns the
     * 32-byte hash, so two option sets can be compared by key.
     */
    private static byte[] key(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void equalOptionsGiveEqualKeysAndAChangedValueChangesIt() throws Exception {
        // Two separate instances with the same value, so both equality and key equality must come
        // from content, not identity.
        Options a = new Options().set(VideoDecoder.TARGET_FRAME, 5L), b = new Options().set(VideoDecoder.TARGET_FRAME, 5L);
        assertEquals(a, b);
        assertArrayEquals(key(a), key(b));
        // Changing the frame from 5 to 6 must change the digest.
        assertFalse(java.util.Arrays.equals(key(a), key(b.set(VideoDecoder.TARGET_FRAME, 6L))));
        // An option that was never set reads back as its default, which is -1 for TARGET_FRAME.
        assertEquals(Long.valueOf(-1), new Options().get(VideoDecoder.TARGET_FRAME));
    }

    @Test
    public void headerParsersGiveTypeAndOrientationFromStreamsAndBuffers() throws Exception {
        // The stream overloads below take the array pool, while the ByteBuffer overloads do not.
        List<ImageHeaderParser> parsers = Glide.get(context).getRegistry().getImageHeaderParsers();
        ArrayPool pool = Glide.get(context).getArrayPool();
        byte[] png = png(2, 2), unknown = "not an image".getBytes();
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(png)));
        // Plain text matches no parser, so the result is UNKNOWN rather than an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(unknown)));
        // a stream without mark support is wrapped, so that each parser reads from the start
        SequenceInputStream unmarked = new SequenceInputStream(Collections.enumeration(List.of(new ByteArrayInputStream(JPEG))));
        // The expected 6 is the orientation the JPEG constant's comment gives for its EXIF block.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarked, pool));
        // A PNG carries no EXIF orientation and unrecognised bytes give none either, so both come
        // back as -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(png), pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(unknown), pool));
    }
}
