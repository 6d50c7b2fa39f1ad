/*
 * Gson wrapper whose "dict" key holds the word entries. The list stays null when that key is
 * absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WordDictionary {
@SerializedName("dict")
@Expose
public ArrayList<WordEntry> words = null;

public ArrayList<WordEntry> getEntries() {
return words;
}

}
