/*
 * Holds one quote and its display state, with the author, tags and an optional TodayModel nested
 * inside, and writes it to and reads it from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel share one layout: plain fields in order, a presence int before each
 * nullable object, a count before the tag list, and the author's own layout written inline. Any
 * change to one side needs the matching change on the other.
 */
package rocks.tommylee.apps.maruneko.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuoteUiModel(
	val quoteId: Int = -1,
	val content: String? = "",
	var bookmark: Boolean = false,
	var lastSeen: Boolean? = false,
	val lastSeenDate: String? = "",
	val author: AuthorUiModel = AuthorUiModel(),
	val appName: String? = "",
	var isPinned: Boolean = false,
	val origin: String = "",
	val tags: List<Tag> = emptyList(),
	var todayModel: TodayModel? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun toString(): String {
		return "QuoteUiModel(quoteId=$quoteId, content=$content, bookmark=$bookmark, lastSeen=$lastSeen, " +
			"lastSeenDate=$lastSeenDate, author=$author, appName=$appName, isPinned=$isPinned, " +
			"origin='$origin', tags=$tags, todayModel=$todayModel)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(quoteId)
		parcel.writeString(content)
		parcel.writeInt(if (bookmark) 1 else 0)
		// A nullable Boolean takes one or two ints: null writes 0 only, false writes 1 then 0,
		// true writes 1 then 1. The reader reads the second int only when the first is not zero.
		if (lastSeen == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (lastSeen == true) 1 else 0)
		}
		parcel.writeString(lastSeenDate)
		// The author's fields go directly into this parcel with no marker, so the reader must call
		// AuthorUiModel.createFromParcel at exactly this point.
		author.writeToParcel(parcel, flags)
		parcel.writeString(appName)
		parcel.writeInt(if (isPinned) 1 else 0)
		parcel.writeString(origin)
		// The count lets the reader know how many Tag records follow, and an empty list writes
		// only 0.
		parcel.writeInt(tags.size)
		for (tag in tags) {
			tag.writeToParcel(parcel, flags)
		}
		if (todayModel != null) {
			parcel.writeInt(1)
			todayModel!!.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<QuoteUiModel> {
		override fun createFromParcel(parcel: Parcel): QuoteUiModel {
			val quoteId: Int = parcel.readInt()
			val content: String? = parcel.readString()
			val bookmark: Boolean = parcel.readInt() != 0
			// Kotlin evaluates the condition before the else branch, so the second readInt is
			// reached only after a non-zero presence flag.
			val lastSeen: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val lastSeenDate: String? = parcel.readString()
			val author: AuthorUiModel = AuthorUiModel.createFromParcel(parcel)
			val appName: String? = parcel.readString()
			val isPinned: Boolean = parcel.readInt() != 0
			val origin: String? = parcel.readString()
			val tags: MutableList<Tag> = mutableListOf()
			val tagsSize: Int = parcel.readInt()
			for (i in 0 until tagsSize) {
				tags.add(Tag.CREATOR.createFromParcel(parcel))
			}
			var todayModel: TodayModel? = null
			if (parcel.readInt() != 0) {
				todayModel = TodayModel.CREATOR.createFromParcel(parcel)
			}
			return QuoteUiModel(
				quoteId,
				content,
				bookmark,
				lastSeen,
				lastSeenDate,
				author,
				appName,
				isPinned,
				origin!!,
				tags,
				todayModel
			)
		}

		override fun newArray(size: Int): Array<QuoteUiModel?> {
			return arrayOfNulls(size)
		}
	}

}
