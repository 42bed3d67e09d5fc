/*
 * Extends c_2 with a read-only isFlagged Boolean that implementors must supply.
 */
package app.ui.model

import dh.c_2

interface Flagged: c_2 {
    val isFlagged: Boolean
}
