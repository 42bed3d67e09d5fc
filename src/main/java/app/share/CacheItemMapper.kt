/*
 * Converts cache rows into display-list adapters whose payload shows each row's values and extras
 * under bold, shrunken headings, with the row's timestamp in the full localized style for the
 * device zone. A null list gives an empty list. Each adapter gets a random identifier, so the same
 * row gets a different one on each call.
 */
package app.share

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import displaylist.DisplayListAdapter
import displaylist.DisplayListItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Random
import rocks.tommylee.apps.maruneko.database.Cache

object CacheItemMapper {

    fun List<Cache>?.toDisplayItems(): ArrayList<DisplayListAdapter> {
        val items = this?.map { cache ->
            DisplayListItem(
                identifier = cache.id.toString(),
                key = cache.key,
                timestamp = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL)
                    .format(cache?.timestamp?.atZone(ZoneId.systemDefault())),
                payload = SpannableStringBuilder().apply {
                    makeLogTextBold("\n\uD83D\uDCDD Values\n", 0.7f)
                    // trimIndent strips the common leading indentation from the stored value, and
                    // also drops its first and last lines if they are blank.
                    makeLogTextBackground("${cache.value.trimIndent()}\n")

                    makeLogTextBold("\n\uD83D\uDCC3 Extra Information\n", 0.7f)
                    // A blank tag shows "No Extras" instead of being passed through trimIndent.
                    makeLogTextBackground(
                        text = if (cache.tag.isBlank()) "No Extras" else cache.tag.trimIndent()
                    )
                },
            )
        }

        return items?.mapTo(ArrayList()) { item ->
            DisplayListAdapter().apply {
                this.item = item
                // Drawn from a new Random each time and unrelated to the cache id.
                identifier = Random().nextLong()
            }
        } ?: ArrayList()
    }

    /** The mapping for callers that pass the list as an argument. */
    @JvmName("toDisplayItemsOf")
    fun toDisplayItems(list: List<Cache>?): ArrayList<DisplayListAdapter> = list.toDisplayItems()

    // Appends the text in bold, scaled by the given proportion.
    private fun SpannableStringBuilder.makeLogTextBold(text: String, proportion: Float) {
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Both spans start at the pre-append length, so they cover exactly the appended text.
        val boldStart = length
        val sizeSpan = RelativeSizeSpan(proportion)
        val sizeStart = length
        append(text)
        // INCLUSIVE_EXCLUSIVE leaves text appended later at the end unstyled, so the body text
        // that follows is neither bold nor shrunk.
        setSpan(sizeSpan, sizeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // Appends the text under a transparent background span.
    private fun SpannableStringBuilder.makeLogTextBackground(text: String) {
        // Same span flags as above, so text appended after this block gets no background.
        val backgroundSpan = BackgroundColorSpan(0)
        val start = length
        append(text)
        setSpan(backgroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

}
