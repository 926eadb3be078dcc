/*
 * Builds a LibraryInfoProvider from the Library set that the container returns and the shared
 * LibraryRegistry, creating that registry on first use.
 */
package license.core;

import c.b.b.f.g_2;

import java.util.Set;

public final class LibraryComponentRegistrar implements g_2 {
  public static final LibraryComponentRegistrar INSTANCE = new LibraryComponentRegistrar();

  @Override
  public Object a(c.b.b.f.a_2 container) {
    Set<Library> libraries = container.c(Library.class);
    // Lazily creates the shared registry (double-checked locking).
    LibraryRegistry registry = LibraryRegistry.instance;
    // The outer check skips locking once the registry exists. The inner check, under the class
    // lock, stops two threads from each creating one.
    if (registry == null) {
      synchronized (LibraryRegistry.class) {
        registry = LibraryRegistry.instance;
        if (registry == null) {
          registry = new LibraryRegistry();
          LibraryRegistry.instance = registry;
        }
      }
    }
    return new LibraryInfoProvider(libraries, registry);
  }
}
