// Stand-in for the component framework's container interface, which the host program hands to a
// registrar: c(type) gives every component of that type that the container holds.
package c.b.b.f;

import java.util.Set;

public interface a_2 {
    <T> Set<T> c(Class<T> type);
}
