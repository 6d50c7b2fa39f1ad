// Stand-in for a JSON library that the app bundled under obfuscated names: a JSON array, handed
// on to the platform's org.json.
package d.a;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 extends JSONArray {

    public a_2(String text) throws JSONException {
        super(text);
    }

    public int a() {
        return length();
    }

    public c_2 d(int index) throws JSONException {
        return new c_2(getJSONObject(index));
    }
}
