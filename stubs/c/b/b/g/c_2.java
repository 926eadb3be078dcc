// Stand-in for the crash reporter's client, which no registry here serves: it keeps the custom
// keys that the app sets, the last value per key, instead of sending them with crash reports.
package c.b.b.g;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public final Map<String, String> keys = new HashMap<>();

    public static c_2 a() {
        return INSTANCE;
    }

    public synchronized void b(String key, String value) {
        keys.put(key, value);
    }
}
