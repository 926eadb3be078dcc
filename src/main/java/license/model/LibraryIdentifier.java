/*
 * Contract whose describe() returns a String.
 */
package license.model;

public interface LibraryIdentifier {

  String describe();
}
