package app.common.util.text;

public class TextUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
