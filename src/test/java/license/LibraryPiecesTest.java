/*
 * Tests three library pieces on their own. LibraryComponentRegistrar builds a LibraryInfo from a
 * container's library set. Its text lists those libraries and then the ones in the shared
 * LibraryRegistry, including while another thread changes the registry. ProxyRoute tunnels only
 * HTTPS through an HTTP proxy and compares by value. ConfirmDialog shows its message and, on the
 * positive button, runs confirm then dismiss, passing over a null callback.
 */
package license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import app.dialog.ConfirmDialog;
import c.b.b.f.a_2;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.net.ssl.SSLSocketFactory;
import license.core.Library;
import license.core.LibraryComponentRegistrar;
import license.core.LibraryInfo;
import license.core.LibraryRegistry;
import license.core.LibraryVersion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import route.ProxyRoute;
import route.RouteAddress;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

  @Test
  @SuppressWarnings("unchecked")
  public void infoListsTheContainersLibrariesThenThoseRegisteredLater() throws Exception {
    // A LinkedHashSet keeps insertion order, which the expected text "okio/3.9.0 gson/2.11.0"
    // follows.
    Set<Library> libraries = new LinkedHashSet<>(Arrays.asList(
        new LibraryVersion("okio", "3.9.0"), new LibraryVersion("gson", "2.11.0")));
    // The container returns this one set for whatever type is asked.
    a_2 container = new a_2() {
      @Override
      public <T> Set<T> c(Class<T> type) {
        return (Set<T>) libraries;
      }
    };
    // The registrar's factory method a builds the info component from the container.
    LibraryInfo info = (LibraryInfo) LibraryComponentRegistrar.INSTANCE.a(container);
    // The registry is one shared instance, so it is emptied first to keep libraries from earlier
    // tests out of the text.
    LibraryRegistry.instance.libraries.clear();
    assertEquals("okio/3.9.0 gson/2.11.0", info.getInfo());

    // A library registered after the info was built still appears, at the end of the text, so
    // getInfo reflects the registry at each call.
    LibraryRegistry.instance.libraries.add(new LibraryVersion("trilateration", "1.0.2"));
    assertEquals("okio/3.9.0 gson/2.11.0 trilateration/1.0.2", info.getInfo());
    // The registry is shared: a second provider sees the same registered library.
    assertEquals(LibraryRegistry.instance, ((license.core.LibraryInfoProvider) LibraryComponentRegistrar.INSTANCE.a(container)).registry);

    // Another thread registers and drops libraries, under the registry's lock, while the info is read.
    Set<Library> registered = LibraryRegistry.instance.libraries;
    AtomicBoolean reading = new AtomicBoolean(true);
    // The writer holds the set's own monitor, the registry's lock, for each change.
    Thread writer = new Thread(() -> {
      for (int i = 0; reading.get(); i++) {
        synchronized (registered) {
          // Names cycle through lib0 to lib99, and each pass adds the name if absent or removes it
          // if present, so the set keeps growing and shrinking.
          LibraryVersion library = new LibraryVersion("lib" + i % 100, "1");
          if (!registered.remove(library)) registered.add(library);
        }
      }
    });
    // A daemon thread cannot keep the JVM alive if the test ends before it stops.
    writer.setDaemon(true);
    writer.start();
    for (int i = 0; i < 2000; i++) {
      // Each of 2000 reads must still open with the container's two libraries, whatever the writer
      // holds at that moment.
      assertTrue(info.getInfo().startsWith("okio/3.9.0 gson/2.11.0"));
    }
    reading.set(false);
    // join waits until the writer's loop has seen the cleared flag, so the clear below runs with
    // no writer left.
    writer.join();
    // Leaves the shared registry empty for other tests.
    registered.clear();
  }

  @Test
  public void proxyRouteTunnelsOnlyHttpsThroughAnHttpProxy() {
    // A route with an SSL socket factory is treated as HTTPS, and one with null as plain HTTP.
    RouteAddress https = new RouteAddress((SSLSocketFactory) SSLSocketFactory.getDefault());
    RouteAddress http = new RouteAddress(null);
    Proxy httpProxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 8080));
    Proxy socks = new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("proxy.test", 1080));
    InetSocketAddress target = InetSocketAddress.createUnresolved("example.test", 443);

    // Only the HTTPS route through an HTTP proxy tunnels; plain HTTP, SOCKS and no proxy do not.
    assertTrue(new ProxyRoute(https, httpProxy, target).usesTunnelProxy());
    assertFalse(new ProxyRoute(http, httpProxy, target).usesTunnelProxy());
    assertFalse(new ProxyRoute(https, socks, target).usesTunnelProxy());
    assertFalse(new ProxyRoute(https, Proxy.NO_PROXY, target).usesTunnelProxy());

    ProxyRoute a = new ProxyRoute(https, httpProxy, target);
    // A target built separately but with the same host and port: equality and hash code follow the
    // values, not the objects.
    ProxyRoute b = new ProxyRoute(https, httpProxy, InetSocketAddress.createUnresolved("example.test", 443));
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    assertNotEquals(a, new ProxyRoute(https, socks, target));
    // toString shows only the target address.
    assertEquals("Route{" + target + "}", a.toString());
  }

  @Test
  public void confirmDialogRunsConfirmThenDismissAndSkipsNullCallbacks() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> calls = new ArrayList<>();
    // run shows the dialog, and the callbacks are expected in the order confirm, dismiss.
    new ConfirmDialog(activity, "점검 중입니다.", () -> calls.add("confirm"), () -> calls.add("dismiss")).run();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("점검 중입니다.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Drains the main looper so the button's handling has run before the calls are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("confirm", "dismiss"), calls);
    assertFalse(dialog.isShowing());

    calls.clear();
    // A null confirm is skipped and dismiss still runs.
    new ConfirmDialog(activity, "m", null, () -> calls.add("dismiss")).run();
    AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("dismiss"), calls);
  }
}
