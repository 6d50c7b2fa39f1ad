/*
 * Serializable pair of a title and an XML text that Gson maps from the "title" and "xml" keys.
 * toString returns only the title, so any widget that displays objects through toString shows just
 * the title.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TitledXml implements Serializable {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("xml")
    @Expose
    public String xmlText;

    public TitledXml(String title, String xmlText) {
        this.title = title;
        this.xmlText = xmlText;
    }

    public String getTitle() {
        return title;
    }

    public String getXmlText() {
        return xmlText;
    }

    @Override
    public String toString() {
        return title;
    }
}
