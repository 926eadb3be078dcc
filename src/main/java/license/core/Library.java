/*
 * Empty abstract type that LibraryVersion extends and the library sets hold.
 */
package license.core;

public abstract class Library {}
