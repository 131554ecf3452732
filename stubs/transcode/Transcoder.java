package transcode;

import codec.CodecOptions;
import resource.Resource;

/**
 * Stand-in for a library-internal type of the image-loading library that R8 renamed;
 * only the members the app's code calls.
 */
public interface Transcoder {
    Resource transformResponse(Resource resource, CodecOptions options);
}
