/*
 * Implements many unrelated one-argument callbacks in one Function1 class: the constructor fixes a
 * selector and one captured object, and invoke casts both the argument and the captured object to
 * the types the chosen body expects. The bodies update views, push appointment, tracking and sales
 * values into LiveData fields, and start activities with an "item-id" extra. Others run a blocking
 * HTTP GET that maps ws/wss URLs to http/https, stream a response body into a temp file, or
 * release a semaphore. Any Throwable raised inside a body, checked ones included, is rethrown
 * unchanged through sneakyThrow.
 */
package O4;

import androidx.datastore.core.ActorCompletion;
import androidx.datastore.core.SingleProcessDataStore;

import android.content.Intent;
import android.location.Location;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.groupDetail.AppointmentGroupDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity;
import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity;
import de.norvevio.mystaffpilot.login.LoginActivity;
import de.norvevio.mystaffpilot.models.AlertModel;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;
import de.norvevio.mystaffpilot.models.api.QuestionnairesModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;
import de.norvevio.mystaffpilot.models.api.WebModalModel;
import de.norvevio.mystaffpilot.views.TextViewMedium;

import app.appointment.ui.SalesViewModel;
import app.appointments.LocationHelper;
import app.binding.CheckinViewHolder;
import app.databinding.ActivityAppointmentGroupDetailBinding;
import app.gms.api.TitleHolder;
import app.layout.SortComparator;
import app.location.LocationProvider;
import app.location.provider.DefaultLocationProvider;
import app.tracking.AppointmentStatus;
import app.tracking.Dismiss;
import app.tracking.Reset;
import app.tracking.ShowLatLng;
import app.tracking.ShowUrl;
import app.tracking.TrackingViewModel;
import app.ui.DialogDismissListener;
import app.ui.SaleDialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.sync.Semaphore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Several single-argument lambdas merged into one class; lambdaId selects the body.
public final class a_2 extends Lambda implements Function1, functions.ElementFunction {
    /**
     * Selects the body in invoke; values 0 to 16 have their own case, and any other value falls to
     * the default, which releases a semaphore.
     */
    public final int lambdaId;
    /**
     * Context object the selected body works on; its runtime type must match the cast in that
     * case, or invoke throws ClassCastException.
     */
    public final Object captured;

    public a_2(int lambdaId, Object captured) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.lambdaId = lambdaId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            // Returned by case 15 when the response has no body.
            Pair noFile = null;
            // Read only by case 3, which clears it unless both conditions for the event actions
            // hold.
            boolean showEventActions = true;
            switch (this.lambdaId) {
                case 0:
                    // Element formatter for printing a collection: an element that is the
                    // collection itself prints as a marker instead of recursing into its own
                    // toString.
                    return arg == ((AbstractCollection) this.captured) ? "(this Collection)" : String.valueOf(arg);
                case 1:
                    int position = ((Number) arg).intValue();
                    int groupDetailIndex = AppointmentGroupDetailActivity.DEFAULT_INDEX;
                    AppointmentGroupDetailActivity appointmentGroupDetailActivity = (AppointmentGroupDetailActivity) this.captured;
                    // Throws NullPointerException here if the captured activity is null, before
                    // any Intent is built.
                    appointmentGroupDetailActivity.getClass();
                    // The Number argument is passed as an int "item-id" extra to
                    // SaleDetailActivity.
                    appointmentGroupDetailActivity.startActivity(new Intent(appointmentGroupDetailActivity, (Class<?>) SaleDetailActivity.class).putExtra("item-id", position));
                    return Unit.INSTANCE;
                case 2:
                    String text = (String) arg;
                    ((TextViewMedium) ((ActivityAppointmentGroupDetailBinding) this.captured).titleView).setText(text);
                    return Unit.INSTANCE;
                case 3:
                    AppointmentStatus appointmentStatus_ = (AppointmentStatus) arg;
                    boolean connected = appointmentStatus_.connected;
                    TrackingViewModel trackingViewModel_ = (TrackingViewModel) this.captured;
                    MutableLiveData siblingButtonTitleData = trackingViewModel_.siblingButtonTitle;
                    AppointmentModel appointmentModel_ = appointmentStatus_.appointment;
                    String siblingButtonTitle_ = "";
                    // Falls back to a string resource when there is no appointment or it returns a
                    // null title; the assignment inside the condition keeps any non-null title it
                    // returned.
                    if (appointmentModel_ == null || (siblingButtonTitle_ = appointmentModel_.getSiblingButtonTitle()) == null) {
                        siblingButtonTitle_ = trackingViewModel_.application.getApplicationContext().getString(2131886116);
                    }
                    siblingButtonTitleData.setValue(siblingButtonTitle_);
                    // A present appointment leads to showing the configured URL; a missing one
                    // leads to Dismiss.
                    trackingViewModel_.urlAction.setValue(appointmentModel_ != null ? new ShowUrl(trackingViewModel_.config.url) : Dismiss.INSTANCE);
                    if (appointmentModel_ != null) {
                        QuestionnairesModel questionnaires = appointmentModel_.getQuestionnaires();
                        if (questionnaires != null) {
                            List<WebModalModel> webModals_ = questionnaires.getWebModals();
                            if (webModals_ != null) {
                                // Web modals are published sorted; if questionnaires or its list
                                // is null, webModals keeps whatever value it had.
                                SortComparator comparator = new SortComparator(4);
                                List sortedWebModals = CollectionsKt.sortedWith(webModals_, comparator);
                                trackingViewModel_.webModals.setValue(sortedWebModals);
                            }
                        }
                    }
                    MutableLiveData mapState = trackingViewModel_.mapState;
                    TrackingStatusModel trackingStatusModel = appointmentStatus_.trackingStatus;
                    LatLng coordinate;
                    // The map shows the coordinate only when connected, a coordinate exists and
                    // there is no check-in. For example, connected with a coordinate and
                    // hasCheckedIn false gives ShowLatLng, while a check-in, a lost connection or
                    // a null coordinate gives Reset.
                    mapState.setValue(connected && (coordinate = appointmentStatus_.coordinate) != null && (trackingStatusModel == null || !trackingStatusModel.getHasCheckedIn()) ? new ShowLatLng(coordinate) : Reset.INSTANCE);
                    trackingViewModel_.hasSecondaryAppointment.setValue(appointmentStatus_.hasSecondaryAppointment);
                    // A null tracking status counts as not checked in.
                    boolean hasCheckin_ = trackingStatusModel != null && trackingStatusModel.getHasCheckedIn();
                    trackingViewModel_.hasCheckedIn.setValue(hasCheckin_);
                    // Event actions need a check-in, an appointment and its event flag; the one
                    // boolean then drives both visibility and enabled state.
                    if (!hasCheckin_ || appointmentModel_ == null || !appointmentModel_.isSamsungEvent()) {
                        showEventActions = false;
                    }
                    trackingViewModel_.eventActionsVisible.setValue(showEventActions);
                    trackingViewModel_.eventActionsEnabled.setValue(showEventActions);
                    return Unit.INSTANCE;
                case 4:
                    AlertModel alertModel_ = (AlertModel) arg;
                    // Kotlin non-null guard: a null alert throws NullPointerException naming
                    // "info".
                    Intrinsics.checkNotNullParameter(alertModel_, "info");
                    int saleDetailIndex = SaleDetailActivity.DEFAULT_INDEX;
                    SaleDetailActivity saleDetailActivity = (SaleDetailActivity) this.captured;
                    saleDetailActivity.getClass();
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(saleDetailActivity, R.style.AlertDialogTheme);
                    String title_ = alertModel_.getTitle();
                    dialog.setTitle(title_);
                    dialog.setMessage(alertModel_.getMessage());
                    String okButtonTitle_ = alertModel_.getOkButtonTitle();
                    // The positive button gets a listener bound to this activity.
                    SaleDialogClickListener saleDialogClickListener_ = new SaleDialogClickListener(0, saleDetailActivity);
                    dialog.setPositiveButton(okButtonTitle_, saleDialogClickListener_);
                    String cancelButtonTitle = alertModel_.getCancelButtonTitle();
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(0);
                    dialog.setNegativeButton(cancelButtonTitle, dialogDismissListener);
                    // The dialog is built and shown on every call; nothing here keeps a reference
                    // to it.
                    dialog.show();
                    return Unit.INSTANCE;
                case 5:
                    Throwable failure = (Throwable) arg;
                    // The library's own package holds the state change and the unregistering.
                    ActorCompletion.onComplete((SingleProcessDataStore) this.captured, failure);
                    return Unit.INSTANCE;
                case 6:
                    SalesItemModel salesItemModel = (SalesItemModel) arg;
                    Intrinsics.checkNotNullParameter(salesItemModel, "salesItem");
                    int selectProductIndex = SelectProductActivity.DEFAULT_INDEX;
                    SelectProductActivity selectProductActivity_ = (SelectProductActivity) this.captured;
                    selectProductActivity_.getClass();
                    // Passes the item's own id as the "item-id" extra to TrackSaleActivity.
                    selectProductActivity_.startActivity(new Intent(selectProductActivity_, (Class<?>) TrackSaleActivity.class).putExtra("item-id", salesItemModel.getId()));
                    return Unit.INSTANCE;
                case 7:
                    ChoiceModel choiceModel_ = (ChoiceModel) arg;
                    Intrinsics.checkNotNullParameter(choiceModel_, "choice");
                    SalesViewModel viewModel_ = ((TrackSaleActivity) this.captured).getViewModel();
                    // The choice value must be decimal integer text; otherwise parseInt throws
                    // NumberFormatException, which propagates out of invoke.
                    int quantity_ = Integer.parseInt(choiceModel_.getValue());
                    viewModel_.quantity.setValue(Integer.valueOf(quantity_));
                    // total is posted rather than set, so observers receive it on a later
                    // main-thread pass.
                    viewModel_.total.postValue(viewModel_.calculateTotal());
                    return Unit.INSTANCE;
                case 8:
                    SalesItemModel salesItemModel2 = (SalesItemModel) arg;
                    SalesViewModel viewModel2_ = (SalesViewModel) this.captured;
                    viewModel2_.name.setValue(salesItemModel2.getName());
                    viewModel2_.category.setValue(salesItemModel2.getCategory());
                    // Cents to currency units: 1999 / 100.0 gives 19.99 before formatting;
                    // dividing by a double keeps the fractional part.
                    viewModel2_.price.setValue(viewModel2_.currencyFormat.format(salesItemModel2.getAmountInCent() / 100.0));
                    // Picking an item resets the quantity to 1 before the total is recomputed.
                    viewModel2_.quantity.setValue(1);
                    viewModel2_.total.postValue(viewModel2_.calculateTotal());
                    return Unit.INSTANCE;
                case 9:
                    String message = (String) arg;
                    // A null message shows nothing; otherwise a long toast is shown (1 is
                    // Toast.LENGTH_LONG).
                    if (message != null) {
                        LoginActivity loginActivity_ = (LoginActivity) this.captured;
                        Toast.makeText(loginActivity_, message, 1).show();
                    }
                    return Unit.INSTANCE;
                case 10:
                    IntRange range = (IntRange) arg;
                    Intrinsics.checkNotNullParameter(range, "it");
                    // Returns the captured text from range.first through range.last inclusive; for
                    // example "abcdef" with 1..3 gives "bcd".
                    return StringsKt.substring((CharSequence) this.captured, range);
                case 11:
                    String title = (String) arg;
                    ((TitleHolder) this.captured).titleView.setTitle(title);
                    return Unit.INSTANCE;
                case 12:
                    Location location = (Location) arg;
                    ((DefaultLocationProvider) (LocationProvider) this.captured).onLocationResult(location);
                    return Unit.INSTANCE;
                case 13:
                    Location location2 = (Location) arg;
                    ((LocationHelper) this.captured).lastLocation = location2;
                    return Unit.INSTANCE;
                case 14:
                    String url = (String) arg;
                    Intrinsics.checkNotNullParameter(url, "url");
                    // A new OkHttpClient is built on every call, and execute() below blocks the
                    // calling thread until the response arrives.
                    OkHttpClient httpClient = new OkHttpClient();
                    Map<String, String> map = new LinkedHashMap<>();
                    new ArrayList(20);
                    if (StringsKt.startsWith(url, "ws:", true)) {
                        String substring_ = url.substring(3);
                        Intrinsics.checkNotNullExpressionValue(substring_, "this as java.lang.String).substring(startIndex)");
                        StringBuilder stringBuilder = new StringBuilder("http:");
                        stringBuilder.append(substring_);
                        url = stringBuilder.toString();
                    } else if (StringsKt.startsWith(url, "wss:", true)) {
                        String substring2_ = url.substring(4);
                        Intrinsics.checkNotNullExpressionValue(substring2_, "this as java.lang.String).substring(startIndex)");
                        StringBuilder stringBuilder2 = new StringBuilder("https:");
                        stringBuilder2.append(substring2_);
                        url = stringBuilder2.toString();
                    }
                    Intrinsics.checkNotNullParameter(url, "<this>");
                    // Throws IllegalArgumentException for a malformed URL or any other scheme.
                    HttpUrl httpUrl = HttpUrl.get(url);
                    Headers headers = (Headers) this.captured;
                    Intrinsics.checkNotNullParameter(headers, "headers");
                    // The request carries a copy of the captured headers.
                    Headers requestHeaders = headers.newBuilder().build();
                    Map tags;
                    if (map.isEmpty()) {
                        tags = MapsKt.emptyMap();
                    } else {
                        tags = Collections.unmodifiableMap(new LinkedHashMap(map));
                        Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
                    }
                    // Builds a plain GET request for the parsed URL with the copied headers.
                    Request request = new Request.Builder().url(httpUrl).headers(requestHeaders).get().build();
                    // The Response is returned open; the caller owns it and must close it or its
                    // body, as case 15 does.
                    return httpClient.newCall(request).execute();
                case 15:
                    Response response = (Response) arg;
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResponseBody body_ = response.body();
                    // A response without a body yields null instead of a file pair.
                    if (body_ != null) {
                        MediaType mediaType_ = body_.contentType();
                        // The temp file is created in the captured directory with prefix "tmp" and
                        // the default suffix ".tmp"; it is not deleted here.
                        File destinationFile_ = File.createTempFile("tmp", null, (File) this.captured);
                        Intrinsics.checkNotNullExpressionValue(destinationFile_, "createTempFile(...)");
                        String path_ = destinationFile_.getAbsolutePath();
                        // The body and the file are closed after the copy, and on a read or
                        // write error too.
                        try (ResponseBody closedBody = body_; OutputStream outputStream = new FileOutputStream(path_)) {
                            InputStream inputStream = body_.source().inputStream();
                            // Copies in 8 KiB chunks; read returns -1 at end of stream, which ends
                            // the loop.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        }
                        // Pairs the body's media type, which may be null, with the written file.
                        return new Pair(mediaType_, destinationFile_);
                    }
                    return noFile;
                case 16:
                    String checkinText = (String) arg;
                    ((TextViewMedium) ((CheckinViewHolder) this.captured).label).setText(checkinText);
                    return Unit.INSTANCE;
                default:
                    Throwable cause = (Throwable) arg;
                    ((Semaphore) this.captured).release();
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the HTTP and file cases leave invoke with their own type,
            // not wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throw compiles without a throws clause
        // while keeping the exception's real type; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
