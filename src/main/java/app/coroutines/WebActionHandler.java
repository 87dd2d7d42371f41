/*
 * One callback type whose method i does one of three jobs, chosen by kind. Kind 0, built by the
 * two-argument constructor, takes a Throwable and passes it to owner. It then marks the queue in
 * AppComponents.api as closed using compare-and-set loops, runs the queue's close handler if this
 * call set the cause, and feeds the remaining elements to CancelHandler. Kind 1 passes owner and
 * value to o5.a_2.a and reports any result through j5.y_2.h. Any other kind reacts to a
 * SealedState check-in result inside WebViewActivity.
 */
package app.coroutines;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.CallbackGroup;
import app.appointments.AppComponents;
import app.binding.CheckinViewHolder;
import app.layout.CheckinBarBinding;
import app.webview.CheckinState;
import app.webview.SealedState;
import app.webview.GeoCheckinSentinel;
import app.webview.GeoLocationCheckin;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;
import de.norvevio.mystaffpilot.views.TextViewMedium;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import j5.r0_2;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;

public final class WebActionHandler extends b5.i implements a5.l_2 {
    /**
     * Picks the branch in i. Owner, value and handler are cast to different types in each branch,
     * so they have to fit the kind.
     */
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object handler;

    /**
     * Kind 0 setup: owner is later called as an a5.l_2, value must be an AppComponents whose api
     * is an l5.b_2, and CancelHandler.INSTANCE receives each drained element.
     */
    public WebActionHandler(O4.a_2 onComplete, AppComponents appComponents) {
        super(1);
        final CancelHandler cancelHandler = CancelHandler.INSTANCE;
        this.kind = 0;
        this.owner = onComplete;
        this.value = appComponents;
        this.handler = cancelHandler;
    }

    @Override
    public final Object i(Object obj) {
        Object unit = N4.l_2.a;
        Object handler = this.handler;
        Object value = this.value;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                // Closes the message queue and passes every message still in it to the handler.
                Throwable cause = (Throwable) obj;
                ((a5.l_2) owner).i(cause);
                AppComponents appComponents = (AppComponents) value;
                l5.b_2 channel = (l5.b_2) appComponents.api;
                C5.e_2 closeMarker = l5.d_2.r;
                int closedNow;
                while (true) {
                    // Installs the cause in field j only while j still holds the marker l5.d_2.r.
                    // closedNow is 1 for the call that won and 0 if another value was already
                    // there. The loop retries only when the CAS failed but the marker is still
                    // present.
                    AtomicReferenceFieldUpdater causeUpdater = l5.b_2.j;
                    if (causeUpdater.compareAndSet(channel, closeMarker, cause)) {
                        closedNow = 1;
                        break;
                    }
                    if (causeUpdater.get(channel) != closeMarker) {
                        closedNow = 0;
                        break;
                    }
                }
                AtomicLongFieldUpdater sendersUpdater;
                long senders;
                long updatedSenders;
                // The do loop repeats when another thread changed the senders word between the
                // read and the compareAndSet.
                do {
                    sendersUpdater = l5.b_2.c;
                    senders = sendersUpdater.get(channel);
                    // The bits from 60 up hold a state, and the low 60 bits hold the count, which
                    // is kept.
                    int closeState = (int) (senders >> 60);
                    // State 0 becomes 2 and state 1 becomes 3; any other state is left alone. For
                    // example, senders 5 in state 0 becomes (2 << 60) + 5, which is
                    // 0x2000000000000005.
                    if (closeState != 0) {
                        if (closeState != 1) {
                            break;
                        }
                        updatedSenders = ((long) 3 << 60) + (senders & 0xfffffffffffffffL);
                    } else {
                        updatedSenders = ((long) 2 << 60) + (senders & 0xfffffffffffffffL);
                    }
                } while (!sendersUpdater.compareAndSet(channel, senders, updatedSenders));
                channel.c();
                // Only the call that installed the cause touches the close-handler field k.
                if (closedNow != 0) {
                    notifyHandler: while (true) {
                        AtomicReferenceFieldUpdater handlerUpdater = l5.b_2.k;
                        Object closeHandler = handlerUpdater.get(channel);
                        // A missing handler is replaced by marker p and a present one by marker q.
                        // The marker is chosen from the value read just before the swap.
                        C5.e_2 handlerMarker = closeHandler == null ? l5.d_2.p : l5.d_2.q;
                        // A failed swap retries while k still holds the same handler; if k
                        // changed, the outer loop reads it again.
                        do {
                            if (handlerUpdater.compareAndSet(channel, closeHandler, handlerMarker)) {
                                // After a successful swap, a null handler ends this step.
                                // Otherwise the handler is called once with the cause now stored
                                // in j.
                                if (closeHandler == null) {
                                    break notifyHandler;
                                }
                                b5.q.a(1, closeHandler);
                                ((a5.l_2) closeHandler).i((Throwable) l5.b_2.j.get(channel));
                                break notifyHandler;
                            }
                        } while (handlerUpdater.get(channel) == closeHandler);
                    }
                }
                Object delivered;
                // Each pass takes at most one element. The loop ends on the first pass whose
                // element is null or an l5.f_2.
                do {
                    l5.b_2 queue = (l5.b_2) appComponents.api;
                    AtomicLongFieldUpdater receiversUpdater = l5.b_2.d;
                    long receivers = receiversUpdater.get(queue);
                    long currentSenders = l5.b_2.c.get(queue);
                    Object element;
                    // When queue.j reports true for the current senders word, the element becomes
                    // an l5.e_2 that carries the stored cause, and no read is made.
                    if (queue.j(true, currentSenders)) {
                        Throwable closeCause = (Throwable) l5.b_2.j.get(queue);
                        element = new l5.e_2(closeCause);
                    } else {
                        element = l5.g_2.a;
                        // A read is tried only when the receivers counter is below the count in
                        // the low 60 bits. For example, receivers 3 and senders (2 << 60) + 5
                        // gives 3 < 5. Otherwise the element stays l5.g_2.a.
                        if (receivers < (currentSenders & 0xfffffffffffffffL)) {
                            C5.e_2 waiter = l5.d_2.k;
                            l5.h_2 segment = (l5.h_2) l5.b_2.h.get(queue);
                            while (true) {
                                // This is checked again on every retry, so a queue that reaches
                                // this state mid-loop stops reading and yields an l5.e_2.
                                if (queue.j(true, l5.b_2.c.get(queue))) {
                                    Throwable closeCause = (Throwable) l5.b_2.j.get(queue);
                                    element = new l5.e_2(closeCause);
                                    break;
                                }
                                // The claimed index splits into a segment id and a cell. With
                                // segment size s, index 2s + 3 maps to segment 2, cell 3.
                                long index = receiversUpdater.getAndIncrement(queue);
                                long segmentSize = l5.d_2.b;
                                long segmentId = index / segmentSize;
                                int cell = (int) (index % segmentSize);
                                l5.h_2 currentSegment;
                                // If the cached segment has another id, queue.f looks up the right
                                // one. A null result restarts the loop, which then claims a fresh
                                // index.
                                if (segment.c != segmentId) {
                                    currentSegment = queue.f(segmentId, segment);
                                    if (currentSegment == null) {
                                        continue;
                                    }
                                } else {
                                    currentSegment = segment;
                                }
                                Object received = queue.r(currentSegment, cell, index, waiter);
                                // On result m, a waiter that is an r0_2 is parked on this segment
                                // and cell. Then queue.t and segment.h run, and the loop ends with
                                // the element still l5.g_2.a.
                                if (received == l5.d_2.m) {
                                    r0_2 waiterTarget;
                                    if ((Object) waiter instanceof r0_2) {
                                        waiterTarget = (r0_2) (Object) waiter;
                                    } else {
                                        waiterTarget = null;
                                    }
                                    if (waiterTarget != null) {
                                        waiterTarget.a(currentSegment, cell);
                                    }
                                    queue.t(index);
                                    currentSegment.h();
                                    break;
                                }
                                // On result o, segment.a runs only if index is below queue.h().
                                // The loop then retries from this segment with a new index.
                                if (received == l5.d_2.o) {
                                    if (index < queue.h()) {
                                        currentSegment.a();
                                    }
                                    segment = currentSegment;
                                    continue;
                                }
                                if (received == l5.d_2.n) {
                                    throw new IllegalStateException("unexpected".toString());
                                }
                                // Any other result is the element itself, and segment.a runs
                                // before it is used.
                                currentSegment.a();
                                element = received;
                                break;
                            }
                        }
                    }
                    // l5.f_2 elements turn into null, which stops the drain loop.
                    if (element instanceof l5.f_2) {
                        element = null;
                    }
                    // A non-null element goes to handler together with the cause. For the
                    // two-argument constructor, that is CancelHandler, which fails the deferred of
                    // each FlowUpdate.
                    if (element == null) {
                        delivered = null;
                    } else {
                        ((a5.p_2) handler).h(element, cause);
                        delivered = unit;
                    }
                } while (delivered != null);
                return unit;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                // Only a non-null N4.b_2 returned by o5.a_2.a is passed on to j5.y_2.h, with
                // handler cast to R4.i.
                N4.b_2 undelivered = o5.a_2.a((a5.l_2) owner, value, null);
                if (undelivered != null) {
                    j5.y_2.h((R4.i) handler, undelivered);
                }
                return unit;
            }
            default: {
                // In this branch owner is the WebViewActivity and handler is used as the Context.
                // Value is the CheckinViewHolder for location results, and the input must be a
                // SealedState.
                SealedState geoCheckinResult = (SealedState) obj;
                boolean isLocationCheckin = geoCheckinResult instanceof GeoLocationCheckin;
                WebViewActivity webViewActivity = (WebViewActivity) owner;
                // Location check-in: shows the check-in bar with a loading background. Then, only
                // if the map exists, it registers a CallbackGroup (kind 5) with the map.
                if (isLocationCheckin) {
                    b5.h_2.c(geoCheckinResult);
                    GeoLocationCheckin geoLocationCheckin = (GeoLocationCheckin) geoCheckinResult;
                    int i = WebViewActivity.defaultCode;
                    CheckinViewHolder checkinViewHolder = (CheckinViewHolder) value;
                    ((LinearLayout) checkinViewHolder.container).setVisibility(0);
                    ((ConstraintLayout) ((CheckinBarBinding) checkinViewHolder.binding).root).setVisibility(0);
                    // The title gets the loading background before the map callback is set up.
                    // Without a map, no callback is registered.
                    Drawable drawable = webViewActivity.getDrawable(R.drawable.background_loading_data);
                    ((TextViewMedium) checkinViewHolder.title).setBackground(drawable);
                    GoogleMap map = webViewActivity.mapInstance;
                    if (map != null) {
                        CallbackGroup callbackGroup = new CallbackGroup(geoLocationCheckin, webViewActivity, checkinViewHolder, 5);
                        map.setOnMapLoadedCallback(callbackGroup);
                    }
                } else {
                    boolean isCheckinState = geoCheckinResult instanceof CheckinState;
                    WebViewActivity context = (WebViewActivity) handler;
                    if (isCheckinState) {
                        // When a photo is required, CheckinPhotoActivity opens through
                        // activityResultLauncher. Otherwise the view model checks in at once.
                        if (((CheckinState) geoCheckinResult).photoRequired) {
                            webViewActivity.activityResultLauncher.launch(new Intent(context, CheckinPhotoActivity.class));
                        } else {
                            webViewActivity.getViewModel().checkIn();
                        }
                    } else if (b5.h_2.a(geoCheckinResult, GeoCheckinSentinel.PERMISSION_DENIED)) {
                        // API 23 and newer call Activity.requestPermissions with request code
                        // 1113. Older versions go through ActivityCompat with code 1112.
                        if (Build.VERSION.SDK_INT >= 23) {
                            webViewActivity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1113);
                        } else {
                            ActivityCompat.requestPermissions(context, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1112);
                        }
                    } else if (b5.h_2.a(geoCheckinResult, GeoCheckinSentinel.NO_GEOFENCE)) {
                        // Toast length 0 is LENGTH_SHORT. The text is selectDestination when
                        // destination.isMissing() is true, and checkinFailedOutOfRange otherwise.
                        // Any other SealedState value does nothing here.
                        Toast.makeText(context, webViewActivity.getString(webViewActivity.getViewModel().destination.isMissing() ? R.string.selectDestination : R.string.checkinFailedOutOfRange), 0).show();
                    }
                }
                return unit;
            }
        }
    }

    /**
     * General constructor: any kind other than 0 or 1 picks the check-in branch.
     */
    public WebActionHandler(Object owner, Object value, Object handler, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.handler = handler;
    }
}
