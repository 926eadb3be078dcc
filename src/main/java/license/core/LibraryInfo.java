/*
 * Contract for producing a single descriptive string, implemented by LibraryInfoProvider.
 */
package license.core;

public interface LibraryInfo {

  String getInfo();
}
