/*
 * A base fragment holding the action for its refresh button; null means no action is set.
 */
package k4

import androidx.fragment.app.Fragment

/** A screen with a refresh button: the button spins and runs callback (ClickHandler kind 9). */
open class RefreshFragment : Fragment() {
    var callback: (() -> Unit)? = null
}
