package imaging;

/**
 * Stand-in for a library-internal type of the image-pipeline library that R8 renamed;
 * only the members the app's code calls.
 */
public class ImageRequest {
}
