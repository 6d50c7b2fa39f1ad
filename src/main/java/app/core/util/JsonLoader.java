package app.core.util;

import android.content.Context;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's JSON and XML assets as JSON text.
 */
public class JsonLoader {

    // false: the text of the asset "<name>.json"; true: the XML asset at name, turned into JSON.
    public String loadJson(boolean xml, String name, Context context) throws IOException, XmlPullParserException, JSONException {
        try (InputStream in = context.getAssets().open(xml ? name : name + ".json")) {
            if (!xml) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            parser.nextTag();
            return new JSONObject().put(parser.getName(), value(parser)).toString();
        }
    }

    // The value of the element the parser stands on: an object mapping each child tag to the
    // array of its children's values, or the element's text when it has no child elements.
    private static Object value(XmlPullParser parser) throws IOException, XmlPullParserException, JSONException {
        JSONObject children = null;
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (children == null) {
                    children = new JSONObject();
                }
                JSONArray values = children.optJSONArray(parser.getName());
                if (values == null) {
                    values = new JSONArray();
                    children.put(parser.getName(), values);
                }
                values.put(value(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return children != null ? children : text.toString();
    }
}
