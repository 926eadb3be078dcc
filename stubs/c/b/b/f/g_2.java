// Stand-in for the component framework's factory interface: a(container) builds one component
// from the components that the container holds.
package c.b.b.f;

public interface g_2 {
    Object a(a_2 container);
}
