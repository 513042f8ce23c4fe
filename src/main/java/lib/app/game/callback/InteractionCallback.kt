package lib.app.game.callback

import android.view.View

/**
 * The host's native side panel for the web game: createView makes the panel (null when the host
 * shows none), refresh reloads its data, and opening the drawer that holds it refreshes it.
 */
interface InteractionCallback {
    fun createView(): View?

    fun refresh()

    fun onDrawerOpened() = refresh()
}
