/*
 * Runs one argument-free action on a bound view-model receiver, and the integer tag given at
 * construction picks the branch, so one class serves many callbacks. Each branch casts the
 * receiver to the type it expects, so a tag paired with the wrong receiver fails with a
 * ClassCastException when invoked. The tracking and web-view branches mirror each other in pairs.
 * They read the current appointment or the questions of the day from the repository, then either
 * raise a dialog or navigation callback or fall through to a continue method. Two main-view-model
 * branches check for an active network before they act.
 */
package app.lambdas

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.analytics.FirebaseAnalytics
import app.appointments.MinVersionCheck
import app.main.TabsViewModelLambda
import de.norvevio.mystaffpilot.models.AlertModel
import de.norvevio.mystaffpilot.models.MsuDialogInfoModel
import de.norvevio.mystaffpilot.models.NullableWrapper
import de.norvevio.mystaffpilot.models.api.AppointmentModel
import de.norvevio.mystaffpilot.models.api.QuestionsOfTheDayModel
import de.norvevio.mystaffpilot.models.api.TabItemModel
import kotlin.jvm.internal.FunctionReferenceImpl
import app.main.MainViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import viewmodels.MainMenuViewModel
import app.sales.ui.SalesViewModel
import app.sales.viewmodel.SalesProductViewModel as SelectProductViewModel
import timeworked.ui.TrackingViewModel
import app.webview.WebViewModel

// Bound function references without arguments of several view models, selected by tag.
class ActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val tag: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Tags 0 to 2 and tag 13 return an Int, and every other tag returns Unit. The return type is
     * the non-null Any, so no branch yields null to a caller that sees the function as
     * Function0<Any?>.
     */
    override fun invoke(): Any {
        // Tag 21 sits between 13 and 14, and tag 20 has no branch of its own. So 20, negative tags
        // and any other value not listed all reach the else branch, which expects a WebViewModel
        // receiver.
        return when (tag) {
            0 -> {
                // The cast only checks the receiver type and its result is not used. The branch
                // returns the fixed value 1, and tags 1 and 2 follow the same pattern with 2 and
                // 1.
                receiver as AppointmentGroupDetailViewModel
                1
            }
            1 -> {
                receiver as SalesViewModel
                2
            }
            2 -> {
                receiver as SelectProductViewModel
                1
            }
            3 -> {
                val viewModel = receiver as TrackingViewModel
                // If the appointment model is missing, or its questionnaires do not need an MSU
                // number, the code goes straight to trimPendingItems. Only otherwise is the MSU
                // dialog built.
                val wrapper = NullableWrapper(viewModel.repository.currentAppointment)
                val model = wrapper?.model as AppointmentModel?
                if (model == null || !model.questionnaires.needsMsuNumber) {
                    viewModel.trimPendingItems()
                } else {
                    // If no dialog callback is registered, neither the dialog nor trimPendingItems
                    // runs, so the pending items are left as they are.
                    val onShowMsuDialog = viewModel.onShowMsuDialog
                    if (onShowMsuDialog != null) {
                        val context: Context = viewModel.application
                        // The four strings are loaded from the application context at invoke time,
                        // so they follow the current locale. Tag 14 loads the same four resources.
                        val title = context.getString(2131886337)
                        val message = context.getString(2131886338)
                        val primaryText = context.getString(2131886341)
                        val secondaryText = context.getString(2131886135)
                        // Here the last dialog argument comes from msuNumberLength, while tag 14
                        // passes the web view model's maxRetries in the same position.
                        val maxRetries = viewModel.msuNumberLength
                        onShowMsuDialog.invoke(MsuDialogInfoModel(title, message, primaryText, secondaryText, maxRetries))
                    }
                }
                Unit
            }
            4 -> {
                val viewModel = receiver as TrackingViewModel
                // A null value, or a wrapper without a QuestionsOfTheDayModel, counts as having no
                // questionnaire and leads to trimPendingItems.
                val wrapper = viewModel.repository.questionsOfTheDay.value as NullableWrapper<*>?
                val model = wrapper?.model as QuestionsOfTheDayModel?
                if (model != null && model.showBeforeCheckin) {
                    // Navigating to the questionnaire URL replaces trimPendingItems. If onNavigate
                    // is unset, the call is skipped and nothing else runs.
                    viewModel.onNavigate?.invoke(model.url)
                } else {
                    viewModel.trimPendingItems()
                }
                Unit
            }
            5 -> {
                (receiver as TrackingViewModel).onRefresh?.invoke()
                Unit
            }
            6 -> {
                val viewModel = receiver as TrackingViewModel
                // The alert is built only when a listener is set. Its four string resources differ
                // from those of the MSU dialog.
                val onShowDialog = viewModel.onShowDialog
                if (onShowDialog != null) {
                    val context: Context = viewModel.application
                    val title = context.getString(2131886161)
                    val message = context.getString(2131886162)
                    val primaryText = context.getString(2131886413)
                    val secondaryText = context.getString(2131886339)
                    onShowDialog.invoke(AlertModel(title, message, primaryText, secondaryText))
                }
                Unit
            }
            7 -> {
                // This mirrors tag 4 but is gated on showBeforeCheckout instead of
                // showBeforeCheckin.
                val viewModel = receiver as TrackingViewModel
                val wrapper = viewModel.repository.questionsOfTheDay.value as NullableWrapper<*>?
                val model = wrapper?.model as QuestionsOfTheDayModel?
                if (model != null && model.showBeforeCheckout) {
                    viewModel.onNavigate?.invoke(model.url)
                } else {
                    viewModel.trimPendingItems()
                }
                Unit
            }
            8 -> {
                (receiver as TrackingViewModel).onDismiss?.invoke()
                Unit
            }
            9 -> {
                (receiver as c.t_2).c()
                Unit
            }
            10 -> {
                (receiver as c.t_2).c()
                Unit
            }
            11 -> {
                // The currently selected tab is selected again only while a network is connected.
                // If the selected index is null, or the TabItemModel returned for it is null,
                // onTabSelected is not called.
                val viewModel = receiver as MainViewModel
                val applicationContext = viewModel.application.applicationContext
                val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when no default network is active, so an offline
                // device skips the whole branch.
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    val index = viewModel.selectedTabIndex.d() as Int?
                    if (index != null) {
                        val tab = O4.h_2.W(index, viewModel.tabs) as TabItemModel?
                        if (tab != null) {
                            viewModel.onTabSelected(tab)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val viewModel = receiver as MainViewModel
                val applicationContext = viewModel.application.applicationContext
                val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // A new version check only starts once the previous one is finished.
                if (networkInfo != null && networkInfo.isConnected && viewModel.versionCheckDisposable.isDisposed) {
                    // The minimum version is fetched and mapped through MinVersionCheck to a
                    // Boolean. It then flatMaps into the Single returned by TabsViewModelLambda
                    // tag 8, with tags 9 and 10 handling success and error on the main thread. The
                    // subscriber reports isDisposed once it succeeds or fails.
                    // versionCheckDisposable must start out disposed, or the first check never
                    // runs.
                    viewModel.versionCheckDisposable = viewModel.repository.repository.getMinAppVersion()
                        .map { MinVersionCheck(1).invoke(it) as Boolean }
                        .flatMap { TabsViewModelLambda(viewModel, 8).invoke(it) as Single<*> }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ TabsViewModelLambda(viewModel, 9).invoke(it) }, { TabsViewModelLambda(viewModel, 10).invoke(it) })
                }
                Unit
            }
            // This returns the number of menu sections instead of Unit.
            13 -> (receiver as MainMenuViewModel).sections.size
            // Unlike tags 11 and 12, this branch does not check connectivity.
            21 -> {
                (receiver as MainViewModel).handleForegroundAction()
                Unit
            }
            14 -> {
                val viewModel = receiver as WebViewModel
                // This is the web-view form of tag 3. The no-MSU path calls
                // continueWithoutMsuNumber instead of trimPendingItems.
                val wrapper = NullableWrapper(viewModel.repository.currentAppointment)
                val model = wrapper?.model as AppointmentModel?
                if (model == null || !model.questionnaires.needsMsuNumber) {
                    viewModel.continueWithoutMsuNumber()
                } else {
                    val onShowMsuDialog = viewModel.onShowMsuDialog
                    if (onShowMsuDialog != null) {
                        val context: Context = viewModel.application
                        val title = context.getString(2131886337)
                        val message = context.getString(2131886338)
                        val primaryText = context.getString(2131886341)
                        val secondaryText = context.getString(2131886135)
                        // maxRetries fills the same argument slot that msuNumberLength fills in
                        // tag 3.
                        val maxRetries = viewModel.maxRetries
                        onShowMsuDialog.invoke(MsuDialogInfoModel(title, message, primaryText, secondaryText, maxRetries))
                    }
                }
                Unit
            }
            15 -> {
                val viewModel = receiver as WebViewModel
                val wrapper = viewModel.repository.questionsOfTheDay.value as NullableWrapper<*>?
                val model = wrapper?.model as QuestionsOfTheDayModel?
                if (model != null && model.showBeforeCheckin) {
                    viewModel.onNavigate?.invoke(model.url)
                } else {
                    // The web view continues with continueTracking where the tracking view model
                    // would trim pending items.
                    viewModel.continueTracking()
                }
                Unit
            }
            16 -> {
                (receiver as WebViewModel).onRefresh?.invoke()
                Unit
            }
            17 -> {
                val viewModel = receiver as WebViewModel
                val onShowDialog = viewModel.onShowDialog
                if (onShowDialog != null) {
                    val context: Context = viewModel.application
                    val title = context.getString(2131886161)
                    val message = context.getString(2131886162)
                    val primaryText = context.getString(2131886413)
                    val secondaryText = context.getString(2131886339)
                    onShowDialog.invoke(AlertModel(title, message, primaryText, secondaryText))
                }
                Unit
            }
            18 -> {
                val viewModel = receiver as WebViewModel
                val wrapper = viewModel.repository.questionsOfTheDay.value as NullableWrapper<*>?
                val model = wrapper?.model as QuestionsOfTheDayModel?
                if (model != null && model.showBeforeCheckout) {
                    viewModel.onNavigate?.invoke(model.url)
                } else {
                    viewModel.continueTracking()
                }
                Unit
            }
            19 -> {
                (receiver as WebViewModel).onDismiss?.invoke()
                Unit
            }
            else -> {
                // isAnalyticsDisabled is read once. The flag is stored under a string-resource key
                // in a private SharedPreferences file, and Firebase collection is then set to its
                // inverse, so the stored flag and the collection state always stay opposite.
                val viewModel = receiver as WebViewModel
                val applicationContext = viewModel.application.applicationContext
                val analyticsDisabled = viewModel.isAnalyticsDisabled()
                val key = applicationContext.getString(2131886378)
                val preferencesName = applicationContext.getString(2131886381)
                val sharedPreferences = applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                // apply commits the edit to memory at once and writes it to disk in the
                // background, so the call does not block.
                sharedPreferences.edit().putBoolean(key, analyticsDisabled).apply()
                FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(!analyticsDisabled)
                Unit
            }
        }
    }
}
