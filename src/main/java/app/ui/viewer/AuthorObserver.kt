/*
 * Launches the fragment's shareLauncher with a QuoteTransport built from the given author's id; a
 * null author launches nothing.
 */
package app.ui.viewer

import app.transport.QuoteTransport
import rocks.tommylee.apps.maruneko.model.AuthorUiModel

internal class AuthorObserver(
    private val fragment: ViewerSingleFragment
) : Function1<AuthorUiModel?, Unit> {

    override fun invoke(p1: AuthorUiModel?) {
        p1?.let {
            val authorTransport = QuoteTransport(1, it.authorId)
            fragment.shareLauncher.launch(authorTransport)
        }
    }
}
