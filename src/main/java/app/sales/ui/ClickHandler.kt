/*
 * Routes clicks from many different screens through one listener. The action code chosen at
 * construction picks a branch, and the target object is cast to the type that branch expects.
 * Branches range from small view changes, such as clearing a search field, toggling password
 * masking or spinning a refresh icon, to multi-step work such as recording sold items or
 * restarting tracking and sold-item sync when online. If the action and the target type don't
 * match, the cast fails with a ClassCastException at click time. The private DrawerLayout
 * extensions at the end supply the drawer lookup, close and open used by the drawer branch.
 */
package app.sales.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.main.AppComponents
import app.appointments.CachePreloader
import app.appointments.ResultHandler
import app.appointments.SoldItemsViewModel
import app.serialization.TaggedDispatcher
import app.defaults.ErrorHandler
import app.main.TabsViewModelLambda
import com.google.android.material.datepicker.k_2
import com.google.gson.Gson
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity
import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment
import de.norvevio.mystaffpilot.main.MainActivity
import de.norvevio.mystaffpilot.mainMenu.MainMenuFragment
import de.norvevio.mystaffpilot.models.SoldItemsDataModel
import de.norvevio.mystaffpilot.models.api.SalesItemModel
import de.norvevio.mystaffpilot.models.api.SoldItemModel
import de.norvevio.mystaffpilot.models.api.TrackingFieldValueModel
import de.norvevio.mystaffpilot.webView.WebViewActivity
import i2.ActionSheet
import i2.PasswordField
import i2.SearchInput
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import k4.RefreshFragment
import timeworked.ui.FunctionAdapter

/**
 * Action and target are fixed per instance, so each listener instance serves exactly one behavior.
 */
class ClickHandler
    (val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                val fragment = target as SalesFragment
                // Returns quietly when the fragment is detached, before requireActivity could
                // throw.
                val context = fragment.context ?: return

                val intent = Intent(fragment.requireActivity(), SelectProductActivity::class.java)
                context.startActivity(intent)
            }

            1 -> {
                val activity = target as TrackSaleActivity
                val vm = activity.viewModel

                // Reads the current field choices and treats a missing value as an empty map.
                val currentMap = (vm.fieldValues.value ?: hashMapOf<Any, Any>()) as HashMap<*, *>
                // Stops without recording or navigating when the view model reports that required
                // fields are missing.
                if (!vm.areRequiredFieldsFilled()) return

                // A null quantity also ends the whole click.
                val soldQty = vm.quantity.value as Int? ?: return
                val salesItem = vm.refreshEvents.value as SalesItemModel?
                if (salesItem != null) {
                    val flatMap = SoldItemsViewModel.flattenChoices(currentMap)
                    val appointment = vm.soldItemsViewModel.currentAppointment
                    // Each flattened entry becomes one tracking value; the casts throw if a key is
                    // not an Int or a value is not a String.
                    val tfValues = flatMap.map { (key, value) ->
                        TrackingFieldValueModel(key as Int, value as String)
                    }

                    appointment?.let { appt ->
                        val soldItemsData = vm.soldItemsViewModel.soldItemsData.value as SoldItemsDataModel?
                        repeat(soldQty) {
                            val model = SoldItemModel.new(
                                appt.id, salesItem.id,
                                salesItem.isReportedExternally, 1, tfValues
                            )
                            // When soldItemsData holds no value, the models are built but not
                            // kept.
                            soldItemsData?.created?.add(model)
                        }
                        if (soldItemsData != null) {
                            // Re-emitting the same mutated object is what lets subscribers see the
                            // additions.
                            vm.soldItemsViewModel.soldItemsData.onNext(soldItemsData)
                        }
                    }
                }

                // Navigation runs even when no sales item or appointment was present, and the two
                // flags start MainActivity in a fresh task, dropping this activity and its back
                // stack.
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }

            2 -> {
                val fragment = target as TimeWorkedFragment
                fragment.viewModel.refresh()
            }

            3 -> {
                val fragment = target as k_2
                fragment.a0()
                throw NullPointerException()
            }

            4 -> {
                val si = target as SearchInput
                // Does nothing if the search field is absent; otherwise it clears the text and
                // lets the input refresh its own state.
                si.searchField?.let {
                    it.text?.clear()
                    si.update()
                }
            }

            5 -> {
                val sheet = target as ActionSheet
                sheet.close()
            }

            6 -> {
                val pf = target as PasswordField
                pf.textView?.let { tv ->
                    val cursorPosition = tv.selectionEnd
                    val method = tv.transformationMethod
                    // A password transformation being present means the text is hidden, so it is
                    // removed; any other method, including null, is replaced with masking.
                    if (method is PasswordTransformationMethod) {
                        tv.transformationMethod = null
                    } else {
                        tv.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPosition >= 0) tv.setSelection(cursorPosition)
                    pf.update()
                }
            }

            7 -> {
                // The target's context must itself be a DrawerLayout, otherwise the cast throws.
                val activity = (target as AppComponents).getContext() as DrawerLayout

                // Toggles the drawer at the end edge
                val drawerView: View? = activity.e(Gravity.END)
                if (drawerView != null && activity.isDrawerOpen(drawerView)) {
                    // c() closes every open drawer, not only the end one.
                    activity.c()
                } else {
                    val gravity = Gravity.END
                    // The end drawer is looked up again; if the layout has no child at that edge,
                    // the branch throws instead of doing nothing.
                    val nextDrawer: View? = activity.e(gravity)
                    if (nextDrawer == null) {
                        throw IllegalArgumentException(
                            "No drawer view found with gravity " +
                                    Integer.toHexString(gravity)
                        )
                    }
                    activity.p(nextDrawer)
                }
            }

            8 -> {
                val activity = target as MainActivity
                val vm = activity.viewModel

                // Connectivity is checked through the application context from the view model's
                // config; with no active connected network the else branch runs instead.
                val cm = vm.config.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = cm.activeNetworkInfo

                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {

                    // The previous tracking-status subscription is disposed before a new one
                    // starts, and the new observer is stored afterwards so the next click can
                    // dispose it in turn.
                    vm.pushDisposable.dispose()
                    val repo = vm.repository
                    val statusSource = repo.loadTrackingStatus(true)
                    val statusScheduler = AndroidSchedulers.mainThread()
                    val statusObserver = CallbackCompletableObserver(
                        FunctionAdapter(18, TabsViewModelLambda(vm, 11)),
                        ErrorHandler(19)
                    )
                    // A NullPointerException from subscribe propagates unchanged. Fatal errors are
                    // rethrown by throwIfFatal. Any other throwable is reported to RxJavaPlugins
                    // and rethrown inside a NullPointerException that carries the original as its
                    // cause.
                    try {
                        statusSource.observeOn(statusScheduler).subscribe(statusObserver)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        RxJavaPlugins.onError(e)
                        val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        npe.initCause(e)
                        throw npe
                    }
                    vm.pushDisposable = statusObserver

                    val ctx = repo.context
                    val sharedPreferences = ctx.getSharedPreferences(
                        ctx.getString(R.string.pref_state),
                        Context.MODE_PRIVATE
                    )

                    // The cached sold items are stored as JSON under a key taken from resources;
                    // an absent key gives null.
                    val json = sharedPreferences.getString(
                        ctx.getString(R.string.pref_sold),
                        null
                    )

                    // Gson returns null for a null string, and malformed JSON is caught and also
                    // treated as no cache.
                    var cachedSoldItems: SoldItemsDataModel?
                    try {
                        cachedSoldItems = Gson().fromJson(
                            json, SoldItemsDataModel::class.java
                        )
                    } catch (e: Exception) {
                        cachedSoldItems = null
                    }

                    val finished = repo.finished
                    // Cached items that still have changes to send take precedence: they are
                    // published and finished becomes true. Otherwise finished becomes false and a
                    // fresh load from the repository starts, observed on the main thread.
                    if (cachedSoldItems != null && cachedSoldItems.hasDataToUpdate) {
                        vm.repository.soldItemsData.onNext(cachedSoldItems)
                        finished.onNext(true)
                    } else {
                        finished.onNext(false)
                        val loadSoldItems = repo.loadSoldItems()
                        val soldItemsScheduler = AndroidSchedulers.mainThread()
                        val preloader = CachePreloader(repo)
                        val dispatcher = ResultHandler(repo, 15)
                        val resultHandler = app.appointments.FunctionAdapter(dispatcher, 7)
                        val soldItemsObserver = CallbackCompletableObserver(resultHandler, preloader)
                        try {
                            // Errors are wrapped the same way as for the status subscription
                            // above; this subscription is not stored in the view model.
                            loadSoldItems.observeOn(soldItemsScheduler).subscribe(soldItemsObserver)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Exceptions.throwIfFatal(e)
                            RxJavaPlugins.onError(e)
                            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                            npe.initCause(e)
                            throw npe
                        }
                    }
                } else {
                    // When offline, the pending navigation handler receives the connection-error
                    // description text if it is set; if it is null, the click does nothing.
                    val handler = vm.pendingNavigation
                    if (handler != null) {
                        handler(
                            vm.config.applicationContext.getString(
                                R.string.err_connect_desc
                            )
                        )
                    }
                }
            }

            9 -> {
                val fragment = target as RefreshFragment
                // rotationBy adds to the current rotation, so each tap spins one more full turn
                // over 600 ms, easing in and out.
                v.animate()
                    .rotationBy(360f)
                    .setDuration(600)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()

                // The callback fires at once, without waiting for the animation, and is skipped
                // when null.
                fragment.callback?.invoke()
            }

            10 -> {
                val fragment = target as MainMenuFragment
                // Sends the logout broadcast only while the fragment is attached; a null context
                // makes this a no-op.
                fragment.context?.sendBroadcast(
                    Intent("de.norvevio.mystaffpilot.ShouldTriggerLogout")
                );
            }

            else -> {
                // Every action code outside 0 to 10 falls here, so the target must be a
                // WebViewActivity.
                val activity = target as WebViewActivity
                activity.handleBackPress()
            }
        }
    }
}

// DrawerLayout's drawer lookup (by absolute horizontal gravity), close and open under the names
// kind 7 calls.
private fun DrawerLayout.e(gravity: Int): View? {
    // Resolves START/END against the layout direction and keeps only the horizontal bits, so END
    // becomes RIGHT in left-to-right layouts and LEFT in right-to-left ones.
    val absolute = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) and Gravity.HORIZONTAL_GRAVITY_MASK
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Every child is expected to carry DrawerLayout.LayoutParams; each child's gravity is
        // resolved with that child's own layout direction before comparing, and the first match
        // wins.
        val childGravity = (child.layoutParams as DrawerLayout.LayoutParams).gravity
        if (GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child)) and Gravity.HORIZONTAL_GRAVITY_MASK == absolute) {
            return child
        }
    }
    return null
}

private fun DrawerLayout.c() = closeDrawers()

private fun DrawerLayout.p(drawerView: View) = openDrawer(drawerView)
