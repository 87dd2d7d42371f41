/*
 * A UrlState that carries a page URL. Two instances are equal when their url strings are equal,
 * and hashCode and toString also use only the url.
 */
package app.tracking;

public final class ShowUrl extends UrlState {
    public final String url;

    public ShowUrl(String url) {
        b5.h_2.f(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof ShowUrl))
            return false;
        else {
            ShowUrl that = (ShowUrl)other;
            return b5.h_2.a(this.url, that.url);
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal url strings give equal hashes, as the hashCode contract requires.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "Show(url=" + this.url + ")";
    }
}
