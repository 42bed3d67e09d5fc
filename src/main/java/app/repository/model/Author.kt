/*
 * Parcelable author record; Parcelize generates the parceling code, and every field except id,
 * name and isChosen may be null.
 */
package app.repository.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val id: Int,
    val name : String,
    val url : String?,
    val born : String?,
    val died : String?,
    val bio : String?,
    val image: String?,
    val occupation: String?,
    val imageCredit: String?,
    val isChosen: Boolean
): Parcelable
