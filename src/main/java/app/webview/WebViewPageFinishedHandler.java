/*
 * Two-argument callback that makes the binding's fragment container visible when a main-frame web
 * request is reported. Null requests and sub-frame requests leave it unchanged. The two kinds
 * differ only in which argument holds the request.
 */
package app.webview;

import a5.p_2;

import android.view.View;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.FragmentContainerView;

import app.binding.CheckinViewHolder;

import java.util.Objects;

public final class WebViewPageFinishedHandler extends b5.i implements p_2 {
    public final int kind;
    public final CheckinViewHolder binding;

    public WebViewPageFinishedHandler(CheckinViewHolder binding, int kind) {
        super(2);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object h(Object object1, Object object2) {
        switch (kind) {
            // Kind 0 takes the request first and requires a non-null second argument. A null
            // second argument throws NullPointerException.
            case 0: {
                WebResourceRequest webResourceRequest = (WebResourceRequest) object1;
                Objects.requireNonNull(object2);
                if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
                    ((FragmentContainerView) binding.fragmentContainer).setVisibility(View.VISIBLE);
                }
            }
            break;
            // Other kinds take a Number first and the request second. A first argument that is not
            // a Number throws ClassCastException.
            default: {
                int intValue = ((Number) object1).intValue();
                WebResourceRequest webResourceRequest = (WebResourceRequest) object2;
                if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
                    ((FragmentContainerView) binding.fragmentContainer).setVisibility(View.VISIBLE);
                }
            }
            break;
        }
        return N4.l_2.a;
    }
}
