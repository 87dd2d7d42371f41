/*
 * Drives the time-worked bar. onCreateView inflates the binding. onViewCreated hands
 * TrackingViewModel its UI callbacks, hooks the toggle button, starts the loading coroutine on the
 * view's lifecycle and checks the location requirement. Results from screens and prompts the
 * fragment starts return through onActivityResult and onRequestPermissionsResult and move the view
 * model's pending steps on or clear them. onStop and onStart together detect a return from another
 * screen and reload the status then.
 */
package de.norvevio.mystaffpilot.appointment.timeWorked

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.coroutines.CheckinLocationHandler
import app.sales.ui.ClickHandler
import databinding.FragmentTimeWorkedBinding
import de.norvevio.mystaffpilot.webView.WebViewActivity
import extensions.ViewExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timeworked.ui.ConnectionUpdateTask
import timeworked.ui.TimeWorkedDialogLambda
import timeworked.ui.TimeWorkedLoadSuspend
import timeworked.ui.TrackingHandler
import timeworked.ui.TrackingViewModel

/**
 * The time-worked bar: job title, state colour and label, working time and the check-in/check-out
 * toggle. The view model's steps reach the user through the callbacks set in onViewCreated.
 */
class TimeWorkedFragment : Fragment() {
    /**
     * Koin's viewModel delegate scopes this to the fragment and creates it on first access.
     */
    val viewModel: TrackingViewModel by viewModel()

    /**
     * One of the two codes onActivityResult acts on; it must stay distinct from photoRequestCode
     * (4712) so each result is told apart.
     */
    @JvmField val activityRequestCode: Int = 4711

    /**
     * Non-null only between onCreateView and onDestroyView; the fragment can outlive its view, and
     * keeping the binding would hold the old views.
     */
    private var binding: FragmentTimeWorkedBinding? = null

    val hostActivity: FragmentActivity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val timeWorkedBinding = FragmentTimeWorkedBinding.inflate(inflater, container, false)
        binding = timeWorkedBinding
        return timeWorkedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timeWorkedBinding = binding ?: return
        // Set anew on every view creation, replacing the callbacks of any previous view in the
        // longer-lived view model.
        viewModel.onShowMsuDialog = dialogs(0)
        viewModel.onNavigate = dialogs(1)
        viewModel.onTrackingError = dialogs(2)
        viewModel.onQuestionOfTheDayError = dialogs(3)
        viewModel.onWarning = dialogs(4)
        viewModel.onShowDialog = dialogs(5)
        viewModel.onRefresh = ConnectionUpdateTask(this, 0)
        viewModel.onCheckOutAlert = ConnectionUpdateTask(this, 1)
        viewModel.onDismiss = ConnectionUpdateTask(this, 2)
        timeWorkedBinding.toggleAppointmentStateButton.setOnClickListener(ClickHandler(2, this))
        // The bar is one layout, so both bindings the renderer draws into are the same one.
        @Suppress("UNCHECKED_CAST")
        val load = TimeWorkedLoadSuspend(this, timeWorkedBinding, timeWorkedBinding, null) as suspend CoroutineScope.() -> Unit
        // Runs in viewLifecycleOwner's scope, so the loading is cancelled when the view is
        // destroyed and never draws into a released binding.
        viewLifecycleOwner.lifecycleScope.launch(block = load)
        viewModel.checkLocationRequirement()
    }

    /** True once the screen was left (for the pause page, say) and not yet returned to. */
    private var left = false

    /**
     * Back from another screen, such as the pause page: the tracking status is reloaded (as
     * TrackingHandler 4 does), so a break started or ended there shows in the bar. While check-in or
     * check-out steps run, their own request brings the new status.
     */
    override fun onStart() {
        super.onStart()
        // left is false on the first start, so the initial display is not loaded twice;
        // isNullOrEmpty treats a null list as no pending steps.
        if (left && viewModel.pendingActions.G().isNullOrEmpty()) TrackingHandler(viewModel, 4).invoke(true)
        // Reset even when no reload ran, so only a new stop arms the next reload.
        left = false
    }

    override fun onStop() {
        super.onStop()
        // Set on every stop, including when the app goes to the background, so coming back from
        // the home screen also reloads.
        left = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its views, so it drops them here; code running later must
        // expect a null binding.
        binding = null
    }

    /**
     * One TimeWorkedDialogLambda per kind 0 to 5, matching the six dialog callbacks in
     * onViewCreated; the cast only types it as a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun dialogs(kind: Int): (Any?) -> Unit = TimeWorkedDialogLambda(this, kind) as (Any?) -> Unit

    /** The text of a string resource (a state label). */
    fun formatDuration(res: Int): String = getString(res)

    /**
     * Shows or hides the clock icon and the time text together; hide uses GONE, so the row closes
     * up. The binding comes as a parameter, so this works with whichever binding the caller draws
     * into.
     */
    fun setWorkDurationVisible(binding: FragmentTimeWorkedBinding, visible: Boolean) {
        if (visible) {
            ViewExtensions.show(binding.iconTime)
            ViewExtensions.show(binding.bgItem)
        } else {
            ViewExtensions.hide(binding.iconTime)
            ViewExtensions.hide(binding.bgItem)
        }
    }

    @Suppress("DEPRECATION")
    fun launchForResult(requestCode: Int, intent: Intent) {
        // Started through the fragment rather than its activity, so the result returns to this
        // fragment's onActivityResult with the same request code.
        startActivityForResult(intent, requestCode)
    }

    /** Back from the question of the day or the check-in photo: the next step runs, unless it was left unfinished. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two codes this fragment starts are handled. RESULT_OK calls trimPendingItems,
        // and any other result code, such as RESULT_CANCELED after backing out, calls
        // clearPendingItems.
        if (requestCode == activityRequestCode || requestCode == photoRequestCode) {
            if (resultCode == Activity.RESULT_OK) viewModel.trimPendingItems() else viewModel.clearPendingItems()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read; checkLocationRequirement simply runs again after the prompt,
        // whatever the answer.
        if (requestCode == locationRequestCode) viewModel.checkLocationRequirement()
    }

    companion object {
        /**
         * Shared with CheckinLocationHandler, so a permission request made with this code is
         * recognised here.
         */
        const val locationRequestCode: Int = CheckinLocationHandler.LOCATION_REQUEST_CODE
        /** The check-in photo asked for by the check-in's location step. */
        const val photoRequestCode: Int = 4712

        /** Opens url in the app's web view; showRetryButton asks it to offer a retry. */
        @JvmStatic
        fun openUrl(context: Context, url: String, showRetryButton: Boolean) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such
            // as the application context.
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("IntentKeyUrl", url)
                    .putExtra("IntentShowRetryButton", showRetryButton)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
