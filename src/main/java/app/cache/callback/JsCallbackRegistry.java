/*
 * Keeps script callbacks in one shared map under generated keys. register stores a callback and
 * returns its key, getCallback looks it up, and unregister removes it and returns the same key.
 */
package app.cache.callback;

import java.util.HashMap;
import java.util.UUID;

public class JsCallbackRegistry {

    private static JsCallbackRegistry instance;

    private HashMap<String, JsCallback> callbacks = new HashMap<>();

    private JsCallbackRegistry() {
        super();
    }

    public static JsCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (JsCallbackRegistry.class) {
                if (instance == null) {
                    instance = new JsCallbackRegistry();
                }
            }
        }
        return instance;
    }

    public JsCallback getCallback(String key) {
        return callbacks.get(key);
    }

    public synchronized String register(JsCallback callback) {
        // A random UUID makes every key distinct, so registering the same callback twice gives two
        // keys.
        String key = "@jsCallback-" + UUID.randomUUID().toString();
        callbacks.put(key,callback);
        return key;
    }

    public synchronized String unregister(String key) {
        callbacks.remove(key);
        return key;
    }

}
