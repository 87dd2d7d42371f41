/*
 * Supplies three RxJava callbacks that all work on one SoldItemsViewModel. A Single source reads
 * the cached tracking status, and a Completable source loads the cached primary and secondary
 * appointments and the questions of the day into the model's subjects. An Action signals the
 * model's finished subject. Cached values are JSON in SharedPreferences, and an absent or
 * unparsable entry is emitted as a NullableWrapper around null rather than as an error.
 */
package app.appointments;

import android.content.Context;
import android.content.SharedPreferences;

import app.sequence.AppUtils;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.QuestionsOfTheDayModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class CachePreloader implements Action, SingleOnSubscribe, CompletableOnSubscribe {


    public CachePreloader(SoldItemsViewModel owner) {
        this.owner = owner;
    }

    /**
     * The view model whose context and subjects every callback reads or pushes to; the callbacks
     * hold no other state.
     */
    public final SoldItemsViewModel owner;

    @Override
    public void subscribe(SingleEmitter emitter) {
        SoldItemsViewModel soldItemsViewModel = this.owner;
        Intrinsics.checkNotNullParameter(soldItemsViewModel, "this$0");
        Context context = soldItemsViewModel.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // preferences file name
        String string = context.getString(R.string.preference_tracking);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // tracking status key
        String string2 = context.getString(R.string.preference_tracking_status);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        SharedPreferences sharedPref = context.getSharedPreferences(
                string, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");

        TrackingStatusModel trackingModel = null;
        String json = sharedPref.getString(string2, null);

        try {
            Gson gson = new Gson();
            trackingModel = gson.fromJson(json, TrackingStatusModel.class);
        } catch (Exception e) {
            // missing or invalid cached JSON leaves the value null
        }
        emitter.onSuccess(new NullableWrapper(trackingModel));
    }

    @Override
    public void run() {
        SoldItemsViewModel soldItemsViewModel = this.owner;
        Intrinsics.checkNotNullParameter(soldItemsViewModel, "this$0");
        soldItemsViewModel.finished.onNext(Boolean.TRUE);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        SoldItemsViewModel soldItemsViewModel = this.owner;
        Intrinsics.checkNotNullParameter(soldItemsViewModel, "this$0");
        Context context = soldItemsViewModel.context;
        // primary appointment key
        String string3 = context.getString(R.string.preference_primary_appointment);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Whatever getAppointment returns, including null, is wrapped and pushed, so the subject
        // emits even when nothing is cached.
        AppointmentModel primaryModel = AppUtils.getAppointment(context, string3);
        soldItemsViewModel.primaryAppointment.onNext(new NullableWrapper(primaryModel));

        // load secondary model
        String string4 = context.getString(R.string.preference_secondary_appointment);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        AppointmentModel secondaryModel = AppUtils.getAppointment(context, string4);
        soldItemsViewModel.secondaryAppointment.onNext(new NullableWrapper(secondaryModel));

        // load questions
        String string5 = context.getString(R.string.preference_questions_of_the_day);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        // preferences file name
        String string6 = context.getString(R.string.preference_appointments);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        SharedPreferences sharedPref2 = context.getSharedPreferences(
                string6, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref2, "getSharedPreferences(...)");

        QuestionsOfTheDayModel questions = null;
        // The questions are stored in the appointments preferences file under the
        // questions-of-the-day key. They are parsed with a plain Gson that applies no field naming
        // policy, unlike the converter ApiClientFactory builds for API responses.
        String json = sharedPref2.getString(string5, null);

        try {
            Gson gson = new Gson();
            questions = gson.fromJson(json, QuestionsOfTheDayModel.class);
        } catch (Exception e) {
            // missing or invalid cached JSON leaves the value null
        }
        soldItemsViewModel.questionsOfTheDay.onNext(new NullableWrapper(questions));

        // complete the emitter unless it was already disposed
        emitter.onComplete();
    }
}
