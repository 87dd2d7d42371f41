package f3;

import com.google.gson.Gson;

/** Stub: the obfuscated name of Gson (a final class, so held here); b hands on to fromJson. */
public final class m_2 {
    public final Gson gson = new Gson();

    public final <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
