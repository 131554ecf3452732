/*
 * Implements four interfaces in one class: transcode turns a GIF drawable's byte buffer into a
 * byte array resource, onSyncFailure logs a failed asset-pack sync, get returns a flag value as an
 * int, and process returns null. The static block builds two ready instances and two arrays of
 * attribute ids at class load, while sharedInstance is filled lazily by PerformanceLogger under
 * this class's lock.
 */
package app.performance;

import app.assetpack.AssetPackLogger;

import buffers.ByteBufferUtils;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.belravo.R;

import flags.FlagLogger;
import flags.FlagLoggers;
import flags.ValueSupplier;

import imaging.EncodedImage;
import imaging.ImageRequest;
import imaging.ImageResult;
import imaging.ImageStep;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import measurement.FlagProvider;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import tasks.FailureListener;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class BufferTransformer implements ResourceTranscoder, FailureListener, ImageStep, ValueSupplier {

    /**
     * Not final: it stays null until first requested, and the shown code reads and writes it only
     * under the BufferTransformer class lock.
     */
    public static BufferTransformer sharedInstance;
    public static final int NO_FLAGS;
    public static final BufferTransformer defaultInstance;
    public static final BufferTransformer emptyInstance;
    public static final int[] KEYLINE_STATUS_ATTRS;
    public static final int[] LAYOUT_ATTRS;

    public BufferTransformer() {

    }


    @Override
    public void onSyncFailure(Exception e) {
        // The exception is inserted with %s, so its toString, the class name and message, appears
        // in the log line.
        AssetPackLogger.logger.log(String.format("Could not sync active asset packs. %s", e));
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        final ByteBuffer byteBuffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtils.bufferRef;
        final byte[] arr;
        ByteBufferUtils.ArraySlice slice;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            slice = new ByteBufferUtils.ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            slice = null;
        }
        // The backing array is reused only when it spans exactly from offset 0 to its full length;
        // any other case copies.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            arr = byteBuffer.array();
        } else {
            // Copying through a separate view from position 0 to limit leaves the source buffer's
            // position untouched; a limit of 1000 yields a 1000-byte array.
            final ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            arr = new byte[asReadOnlyBuffer.limit()];
            asReadOnlyBuffer.position(0);
            asReadOnlyBuffer.get(arr);
        }

        return new BytesResource(arr);
    }

    static {
        NO_FLAGS = 0;
        defaultInstance = new BufferTransformer();
        emptyInstance = new BufferTransformer();
        final int[] intArray = new int[2];
        intArray[0] = R.attr.keylines;
        intArray[1] = R.attr.statusBarBackground;
        KEYLINE_STATUS_ATTRS = intArray;
        final int[] intArray2 = new int[7];
        intArray2[0] = android.R.attr.layout_gravity;
        intArray2[1] = R.attr.layout_anchor;
        intArray2[2] = R.attr.layout_anchorGravity;
        intArray2[3] = R.attr.layout_behavior;
        intArray2[4] = R.attr.layout_dodgeInsetEdges;
        intArray2[5] = R.attr.layout_insetEdge;
        intArray2[6] = R.attr.layout_keyline;
        LAYOUT_ATTRS = intArray2;
    }

    @Override
    public Object get() {
        FlagLogger logger = FlagLoggers.instance;
        // The provider's value is cast to int and returned boxed as an Integer.
        return (int) FlagProvider.instance.get().getValue();
    }

    @Override
    public ImageResult process(ImageRequest imageRequest, EncodedImage encodedImage) {
        return null;
    }
}
