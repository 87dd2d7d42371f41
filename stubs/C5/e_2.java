package C5;

/** Stub: the obfuscated name of kotlinx-coroutines' internal Symbol (a named marker object). */
public final class e_2 {
    public final String symbol;

    public e_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
