/*
 * Holds a pack location made of a path and an assets path whose storage method is fixed at 0, and
 * defines equality, hashing and text form from those two strings and that constant.
 */
package app.assetpack;

public final class AssetPackLocation extends PackLocation {
  public final String path;
  public final String assetsPath;

  // The storage method argument is not stored; this location always reports method 0.
  public AssetPackLocation(int storageMethod, String path, String assetsPath) {

    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Override
  public final String getAssetsPath() {
    return this.assetsPath;
  }

  @Override
  public final int getPackStorageMethod() {
    return 0;
  }

  @Override
  public final String getPath() {
    return this.path;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any PackLocation can match, not only this class, when it reports storage method 0 and both
    // strings match; two nulls count as equal.
    if (object instanceof PackLocation) {
      PackLocation packLocation = (PackLocation) object;
      if (packLocation.getPackStorageMethod() == 0) {
        String currentPath = this.path;
        if (currentPath != null ? currentPath.equals(packLocation.getPath()) : packLocation.getPath() == null) {
          String currentAssetsPath = this.assetsPath;
          String otherAssetsPath = packLocation.getAssetsPath();
          if (currentAssetsPath != null ? currentAssetsPath.equals(otherAssetsPath) : otherAssetsPath == null) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    String currentPath = this.path;
    // Null fields contribute 0, so two locations with both strings null hash alike, matching what
    // equals says about them.
    int hashCode = currentPath == null ? 0 : currentPath.hashCode();
    String currentAssetsPath = this.assetsPath;
    // 0xd5009d89 is 1000003 * 1000003, folding in the constant storage method 0
    return (hashCode ^ 0xd5009d89) * 1000003 ^ (currentAssetsPath != null ? currentAssetsPath.hashCode() : 0);
  }

  @Override
  public final String toString() {
    String currentPath = this.path;
    String currentAssetsPath = this.assetsPath;
    // The capacity is only a size hint; String.valueOf counts a null field as the four characters
    // of "null", which is also what append writes for it.
    StringBuilder builder = new StringBuilder(String.valueOf(currentPath).length() + 68 + String.valueOf(currentAssetsPath).length());
    builder.append("AssetPackLocation{packStorageMethod=");
    builder.append(0);
    builder.append(", path=");
    builder.append(currentPath);
    builder.append(", assetsPath=");
    builder.append(currentAssetsPath);
    builder.append("}");
    return builder.toString();
  }
}
