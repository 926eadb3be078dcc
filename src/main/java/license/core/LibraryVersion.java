/*
 * Value type pairing a library name with a version, both required to be non-null. equals and
 * hashCode both use the two fields, so equal pairs collapse to one entry in the registry's
 * HashSet.
 */
package license.core;

public final class LibraryVersion extends Library {
  public final String libraryName;
  public final String version;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    // Any Library is cast to LibraryVersion, so comparing against another Library subclass throws
    // ClassCastException instead of returning false.
    if (o instanceof Library) {
      Library that = (Library) o;
      return that != null
          && libraryName.equals(((LibraryVersion) that).libraryName)
          && version.equals(((LibraryVersion) that).version);
    }

    return false;
  }

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public int hashCode() {
    // Mixes the name first and then the version, multiplying and xoring for each field.
    int h = 1;
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
