/*
 * Builds a space-separated "name/version" list from the libraries given at construction, then
 * appends whatever the shared registry holds when getInfo is called.
 */
package license.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class LibraryInfoProvider implements LibraryInfo {
  public final String libraryList;
  public final LibraryRegistry registry;

  public static String formatLibraries(Set<Library> libraries) {
    StringBuilder joined = new StringBuilder();
    for (Iterator<Library> it = libraries.iterator(); it.hasNext(); ) {
      Library lib = it.next();
      // Every Library must be a LibraryVersion; any other subclass throws ClassCastException here.
      LibraryVersion ver = (LibraryVersion) lib;
      joined.append(ver.libraryName);
      joined.append('/');
      joined.append(ver.version);
      // Adds a space only between entries: {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
      if (it.hasNext()) {
        joined.append(' ');
      }
    }
    return joined.toString();
  }

  @Override
  public String getInfo() {
    Set<Library> registered;
    // Copies the set under its own lock so that formatting happens outside the lock.
    synchronized (registry.libraries) {
      registered = Collections.unmodifiableSet(new LinkedHashSet<>(registry.libraries));
    }
    // With nothing registered, the string built at construction is returned unchanged, with no
    // trailing space.
    if (registered.isEmpty()) {
      return libraryList;
    }
    Set<Library> current;
    synchronized (registry.libraries) {
      current = Collections.unmodifiableSet(new LinkedHashSet<>(registry.libraries));
    }
    return libraryList + ' ' + formatLibraries(current);
  }

  public LibraryInfoProvider(Set<Library> libraries, LibraryRegistry registry) {
    // Formatted once here, so later changes to the passed set are not reflected.
    libraryList = formatLibraries(libraries);
    this.registry = registry;
  }
}
