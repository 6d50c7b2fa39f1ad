/*
 * One dictionary word whose lists Gson fills from the "string" and "key" keys. The adapter reads
 * strings by index: 0 and 1 as titles, and 1, 2 or 3 as sound asset names. toString prints both
 * lists on separate lines.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordEntry implements Serializable {
    @SerializedName("string")
    @Expose
    public List<String> strings = null;
    @SerializedName("key")
    @Expose
    public List<String> keys = null;

    public List<String> getStrings() {
        return strings;
    }

    @Override
    public String toString() {
        return strings + "\n" + keys;
    }
}
