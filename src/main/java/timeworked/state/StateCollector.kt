/*
 * Hands the owner's dispatcher a CheckinLocationHandler built with kind 1 and this owner.
 */
package timeworked.state

import app.coroutines.CheckinLocationHandler

internal suspend fun StateOwner.collectCheckinState() {
    dispatcher.dispatch(CheckinLocationHandler(1, this))
}
