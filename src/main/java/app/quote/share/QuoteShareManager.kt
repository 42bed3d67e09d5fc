/*
 * Chooses how a quote is shared and launches the matching screen. When the text-only preference is
 * on, shareQuote goes straight to a plain-text share. Otherwise it builds a ShareSheet whose
 * options call back through ShareSheetLambda and ShareOptionLambda into shareAsText or
 * shareQuoteImage. Text sharing opens the system chooser with a broadcast PendingIntent for
 * CopyShareReceiver. Image sharing needs premium and a quote of at most 370 characters, and it
 * starts ShareActivity with ShareOptions. isPremium is captured once at construction, so later
 * premium changes are not seen by an existing instance.
 */
package app.quote.share

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import app.collections2.PinnedQuotePreferences
import app.collections2.UserRepository
import app.share2.CopyShareReceiver

import formatting.ensureSentenceEnd
import formatting.quoteText

import helpers.toast

import logging.AnalyticsLogger

import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.maruneko.ui.share.ShareActivity
import rocks.tommylee.apps.zen.App
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

import sharesheet.ShareSheet

import sharing.ShareOptions

class QuoteShareManager(
    internal val app: Application,
    internal val sharedPreferenceRepository: PinnedQuotePreferences,
    internal val analyticEvent: AnalyticsLogger,
    userRepository: UserRepository,
) {

    val isPremium: Boolean = userRepository.userState.value.isPremium

    private val appInstance = app.applicationContext as App

    internal fun shareQuote(context: Context, currentQuote: QuoteUiModel?) {
        // The preference defaults to false, so the sheet is shown unless the user has turned
        // text-only sharing on.
        if (sharedPreferenceRepository.sharedPreferences.getBoolean("pref_share_quote_text_only", false)) {
            shareAsText(context, currentQuote)
        } else {
            // A null quote or null content counts as length 0 and is treated as short.
            val length: Int = currentQuote?.content?.length ?: 0
            // Longer quotes don't fit on a share image
            val isShort: Boolean = length <= 370

            // The first icon is for the image-only option and the second for image and text.
            // Non-premium users and long quotes get the no-image icon on both; for example, a
            // 400-character quote from a premium user shows mn_ic_no_image twice.
            val imageIconPair = if(isPremium) {
                if (isShort) {
                    R.drawable.mn_ic_baseline_image to R.drawable.mn_ic_baseline_text_snippet
                } else {
                    R.drawable.mn_ic_no_image to R.drawable.mn_ic_no_image
                }
            } else {
                R.drawable.mn_ic_no_image to R.drawable.mn_ic_no_image
            }

            val sheet = ShareSheet()
            val setUpSheet = ShareSheetLambda(imageIconPair, this, currentQuote, context)
            // windowContext must be set before setUpSheet runs, because ShareSheetLambda reads it
            // to load the title and option labels.
            sheet.windowContext = context
            sheet.width = null
            setUpSheet(sheet)
            sheet.show()
        }
    }


    internal fun shareAsText(context: Context, quote: QuoteUiModel?) {
        // Nothing is shared for a null quote, while null content becomes an empty string.
        if (quote == null) return

        val quoteText= (quote.content ?: "").ensureSentenceEnd().quoteText()
        val authorName= quote.author.name
        val webUrl = app.applicationContext.getString(R.string.share_app_url)

        // The message is the formatted quote, " by " and the author name, a blank line, a fixed
        // app name line, then the share URL.
        val shareText = "$quoteText by $authorName\n\nZen Enso\n$webUrl"

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // share_item extra on every share. From Android 12 a mutability flag is required; it is
        // FLAG_MUTABLE, or the chooser could not add the chosen component that the receiver reads.
        val shareActionPendingIntent =
            Intent(app.applicationContext, CopyShareReceiver::class.java)
                .apply {
                    putExtra("share_item", shareText)
                }
                .let { shareClickIntent ->
                    PendingIntent.getBroadcast(
                        app.applicationContext,
                        0,
                        shareClickIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

        Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            .run {
                val shareChooserTitle = app.applicationContext.getString(R.string.share_with_title)

                // Passing the IntentSender makes the system fire the PendingIntent, and so reach
                // CopyShareReceiver, after the user picks a target.
                val chooserIntent = Intent.createChooser(
                    this,
                    shareChooserTitle,
                    shareActionPendingIntent.intentSender
                )

                // Started from the caller's context, since starting an activity from the
                // application context would need FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(chooserIntent)
            }
    }

    internal fun shareQuoteImage(
        currentQuote: QuoteUiModel?,
        textOnly: Boolean,
        context: Context,
    ) {
        // Non-premium users are sent to the upgrade screen instead of sharing.
        if (!isPremium) {
            context.startActivity(Intent(context, UpgradeActivity::class.java))
        } else {
            val length = currentQuote?.content?.length ?: 0
            // Same 370-character limit as shareQuote: a 371-character quote only produces a toast.
            if (length > 370) {
                app.applicationContext.toast(
                    app.applicationContext.getString(R.string.share_quote_image_too_long)
                )
            } else {
                // The clipboard toast appears only when textOnly is false, which ShareOptionLambda
                // passes for the image-and-text option.
                if (!textOnly) {
                    app.applicationContext.toast(
                        app.applicationContext.getString(R.string.share_quote_image_clipboard_alert)
                    )
                }
                // Missing quote fields fall back to 0 or empty strings, and includeDownloadQR
                // follows textOnly.
                val shareOptions = ShareOptions(
                    isImage = true,
                    backgroundId = currentQuote?.author?.photoId ?: 0,
                    content = currentQuote?.content ?: "",
                    authorName= currentQuote?.author?.name ?: "",
                    authorId = currentQuote?.author?.id ?: 0,
                    userName= currentQuote?.appName + " App",
                    includeDownloadQR = textOnly,
                    textWatermark = currentQuote?.appName ?: "",
                    urlWatermark = app.applicationContext.getString(R.string.share_app_url),
                ).apply {
                    authority = app.applicationContext.getString(R.string.file_provider_authority_zen)
                }
                val shareActivityIntent =
                    Intent(app.applicationContext, ShareActivity::class.java).apply {
                        // ShareOptions travels as an intent extra, so it has to be a type an
                        // Intent can carry, such as Parcelable or Serializable.
                        putExtra("BUNDLE_SHARE_OPTIONS", shareOptions)
                    }
                context.startActivity(shareActivityIntent)
            }
        }
    }

    companion object
}
