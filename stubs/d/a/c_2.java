// Stand-in for a JSON library that the app bundled under obfuscated names: a JSON object, handed
// on to the platform's org.json. Its field a maps each name to its value.
package d.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class c_2 {
    public final Map<String, Object> a = new HashMap<>();

    public c_2(JSONObject object) throws JSONException {
        for (Iterator<String> names = object.keys(); names.hasNext(); ) {
            String name = names.next();
            a.put(name, object.get(name));
        }
    }

    // A nested value; its string form is its JSON text.
    public Object e(String name) throws JSONException {
        if (!a.containsKey(name)) {
            throw new JSONException("No value for " + name);
        }
        return a.get(name);
    }

    public String h(String name) throws JSONException {
        return e(name).toString();
    }
}
