/*
 * Gson root object whose "array" key holds the WordDictionary with the word list.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DictionaryRoot {
@SerializedName("array")
@Expose
public WordDictionary dictionary;

public WordDictionary getDictionary() {
return dictionary;
}

}
