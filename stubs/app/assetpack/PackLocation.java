package app.assetpack;

/**
 * Stand-in for a library-internal type of the asset-delivery library that R8 renamed; only the
 * members the app's code calls. Where an asset pack is stored on the device.
 */
public abstract class PackLocation {
    public abstract int getPackStorageMethod();

    public abstract String getPath();

    public abstract String getAssetsPath();
}
