/*
 * Maps a Tag to its name for joining tag lists.
 */
package app.ui.viewer

import rocks.tommylee.apps.maruneko.model.Tag

internal object TagNameSelector : Function1<Tag, String> {

    override fun invoke(p1: Tag): String {
        return p1.name
    }
}
