/*
 * Asks an ordered list of image header parsers for an image's type or orientation, reading from a
 * ByteBuffer, an InputStream or a ParcelFileDescriptorRewinder. Each public entry wraps its source
 * in a small reader callback that hands the source to one parser and restores it afterwards. A
 * shared loop calls that reader on each parser in turn and returns the first answer that is not
 * unknown. Streams are marked once before the loop and reset after each parser, so every parser
 * starts reading from the same position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        // A null buffer returns UNKNOWN without consulting any parser.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Parsers are rewound with mark/reset between attempts, so a stream without mark support
        // is wrapped in a buffered stream that draws buffers from byteArrayPool; a stream that
        // already supports mark is used directly.
        final InputStream markableStream = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        // Under the InputStream contract, a reset may fail if a parser reads more than this
        // 5242880-byte readlimit past the mark.
        markableStream.mark(5242880);
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableStream);
                } finally {
                    // The reset runs in finally so that the next parser, or the caller after the
                    // loop, sees the stream at the marked position even when a parser throws.
                    markableStream.reset();
                }
            }
        });
    }

    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException {
        int size = parsers.size();
        // Parsers are tried in list order and the first non-UNKNOWN result wins, e.g. [p1 →
        // UNKNOWN, p2 → PNG, p3] returns PNG and never calls p3. An empty list, or all UNKNOWN,
        // yields UNKNOWN, and an IOException from any parser ends the loop and propagates.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType result = typeReader.getType(parsers.get(i));
            if (!(result == ImageHeaderParser.ImageType.UNKNOWN)) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder descriptor, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    // Each parser gets its own new buffered stream over the descriptor's
                    // FileDescriptor, obtained through rewindAndGet.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(stream);
                } finally {
                    if (stream != null) {
                        try {
                            // Close failures are swallowed so they cannot replace the parser's
                            // result or exception.
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // rewindAndGet is called both before each stream is opened and after it is
                    // closed, so the next parser and the caller start from whatever state that
                    // call leaves.
                    descriptor.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            // A null stream returns UNKNOWN_ORIENTATION without consulting any parser.
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        final InputStream markableStream = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        markableStream.mark(5242880);
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markableStream, byteArrayPool);
                } finally {
                    markableStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder descriptor, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(descriptor.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(stream, byteArrayPool);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    descriptor.rewindAndGet();
                }
            }
        });
    }

    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException {
        int size = parsers.size();
        // This is the same first-answer-wins loop as getTypeInternal, with UNKNOWN_ORIENTATION as
        // the not-found marker and as the result for an empty list.
        for (int i = 0; i < size; i++) {
            int result = orientationReader.getOrientation(parsers.get(i));
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * These callbacks keep the shared loops independent of how each source is handed to a parser
     * and restored.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
