/*
 * Immutable value with one nullable field, set once in the constructor and read directly by
 * callers.
 */
package route;

import javax.net.ssl.SSLSocketFactory;

import javax.annotation.Nullable;

/**
 * The target of a route. A non-null sslSocketFactory marks an HTTPS address, which ProxyRoute
 * tunnels through an HTTP proxy.
 */
public final class RouteAddress {
  public final @Nullable SSLSocketFactory sslSocketFactory;

  public RouteAddress(@Nullable SSLSocketFactory sslSocketFactory) {
    this.sslSocketFactory = sslSocketFactory;
  }
}
