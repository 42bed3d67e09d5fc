/*
 * Describes one intro slide by resource ids for its strings, fonts, background and icons, plus its
 * slide type and theme flag. It writes itself to a Parcel so it can travel in a fragment's
 * arguments.
 */
package ui.intro

import android.os.Parcel
import android.os.Parcelable
import rocks.tommylee.apps.zen.R

data class IntroData(
    val title: Int,
    val description: Int,
    val titleFontFace: Int = R.font.montserrat_bold,
    val descriptionFontFace: Int = R.font.quicksand_regular,
    val backgroundDrawable: Int = R.drawable.intro_back_slide_dark,
    val type: IntroType = IntroType.INTRO_TYPE_EXTERNAL,
    var isDarkTheme: Boolean = true,
    var iconDark: Int = -1,
    var iconLight: Int = -1,
) : Parcelable {
    /**
     * Gives white text on the dark theme and black text on the light one.
     */
    fun getTextColor(): Int = if (isDarkTheme) R.color.white else R.color.black

    /**
     * The same colour under the property name the slide builder reads.
     */
    val textColor: Int
        @JvmName("textColorValue") get() = getTextColor()

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the type comes back from
     * its enum name and the theme flag from a 1 or 0 int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        IntroType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        parcel.writeInt(titleFontFace)
        parcel.writeInt(descriptionFontFace)
        parcel.writeInt(backgroundDrawable)
        // The enum is written by name and rebuilt with valueOf, which throws if the name matches
        // no IntroType constant.
        parcel.writeString(type.name)
        parcel.writeInt(if (isDarkTheme) 1 else 0)
        parcel.writeInt(iconDark)
        parcel.writeInt(iconLight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroData> {
        override fun createFromParcel(parcel: Parcel): IntroData {
            return IntroData(parcel)
        }

        override fun newArray(size: Int): Array<IntroData?> {
            return arrayOfNulls(size)
        }
    }
}
