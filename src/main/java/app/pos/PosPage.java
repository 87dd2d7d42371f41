/*
 * Two pages, each carrying the string value sent as the extra.
 */
package app.pos;

/** The page the POS app opens on (its "page" extra). */
public enum PosPage {
    Home("home"),
    Sales("sales");

    public final String value;

    PosPage(String value) {
        this.value = value;
    }
}
