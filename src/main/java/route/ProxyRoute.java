/*
 * Immutable value describing one connection route: the target address, the proxy used to reach it
 * and the resolved socket address to connect to. Equality and hashing cover all three fields, so
 * routes with equal fields match as map keys or set entries.
 */
package route;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.annotation.Nullable;

public final class ProxyRoute {
  public final RouteAddress address;
  public final Proxy proxy;
  public final InetSocketAddress inetSocketAddress;

  public ProxyRoute(RouteAddress address, Proxy proxy, InetSocketAddress inetSocketAddress) {
    // address and inetSocketAddress are required, and proxy is stored as given.
    if (address == null) {
      throw new NullPointerException("address == null");
    }
    if (inetSocketAddress == null) {
      throw new NullPointerException("inetSocketAddress == null");
    }
    this.address = address;
    this.proxy = proxy;
    this.inetSocketAddress = inetSocketAddress;
  }

  /** Returns true if this route tunnels HTTPS through an HTTP proxy. */
  public boolean usesTunnelProxy() {
    return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (obj instanceof ProxyRoute) {
      ProxyRoute other = (ProxyRoute) obj;
      return other.address.equals(address)
          && other.proxy.equals(proxy)
          && other.inetSocketAddress.equals(inetSocketAddress);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes with 17 and 31, over the same fields that equals compares.
    int result = 17;
    result = 31 * result + address.hashCode();
    result = 31 * result + proxy.hashCode();
    result = 31 * result + inetSocketAddress.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Only the socket address is shown.
    return "Route{" + inetSocketAddress + "}";
  }
}
