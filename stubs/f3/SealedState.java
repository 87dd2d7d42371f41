package f3;

import com.google.gson.Gson;

/**
 * Stub: an invented name for Gson (fromJson with the class first); hands on to the real Gson.
 */
public final class SealedState {
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
