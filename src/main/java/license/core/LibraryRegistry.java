package license.core;

import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {
  /**
   * Volatile so that a lazily created instance is visible across threads.
   */
  public static volatile LibraryRegistry instance;

  // Access is synchronized on the set itself.
  public final Set<Library> libraries = new HashSet<>();
}
