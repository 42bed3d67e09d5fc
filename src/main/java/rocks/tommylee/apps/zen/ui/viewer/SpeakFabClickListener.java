/*
 * Builds the spoken text from the viewer's current quote and author through the
 * speak_quote_template string. It then either stops speech that is already running or starts a new
 * SpeechEngine on that text. Starting marks the activity as speaking, calls
 * FullscreenToggleCallback with true, attaches done and error listeners to the engine's
 * TextToSpeech and keeps the engine on the activity; stopping goes through the activity's
 * stopSpeaking with the callback.
 */
package rocks.tommylee.apps.zen.ui.viewer;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.quote.share.TtsErrorLambda;
import app.quote.share.TtsShutdownLambda;
import app.quote.share.ViewerCallbackLambda;
import app.ui.viewer.FullscreenToggleCallback;
import app.ui.viewer.ViewerViewModel;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.maruneko.model.QuoteUiModel;
import rocks.tommylee.apps.zen.R;
import speech.SpeechCallback;
import speech.SpeechEngine;

/**
 * The viewer's speak fab (moved out of SpeakClickListener): reads the quote aloud; a second tap
 * stops it.
 */
public final class SpeakFabClickListener implements View.OnClickListener {
    public final ViewerActivity activity;

    public SpeakFabClickListener(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
                ViewerViewModel viewModel = activity.getViewModel();
                Object[] formatArgs = new Object[2];
                LiveData data = viewModel.quote;
                // A missing quote or author makes the matching format argument null rather than
                // failing.
                QuoteUiModel quote = (QuoteUiModel) data.getValue();
                formatArgs[0] = quote != null ? quote.getContent() : null;
                String authorName = null;
                // The quote is read from the LiveData again here, so content and author come from
                // separate reads.
                QuoteUiModel current = (QuoteUiModel) data.getValue();
                if (current != null) {
                    AuthorUiModel author = current.getAuthor();
                    if (author != null) {
                        authorName = author.getAuthorName();
                    }
                }
                formatArgs[1] = authorName;
                String text = activity.getString(R.string.speak_quote_template, formatArgs);
                FullscreenToggleCallback callback = new FullscreenToggleCallback(activity);
                // A second tap stops the speech that is already running
                if (activity.isSpeaking()) {
                    activity.stopSpeaking(callback);
                } else {
                    // The speaking flag is set before the engine exists, so a later tap, even
                    // before speech begins, takes the stop branch.
                    activity.setSpeaking(true);
                    callback.invoke(Boolean.TRUE);
                    ViewerCallbackLambda initCallback = new ViewerCallbackLambda(activity, callback);
                    SpeechEngine engine = new SpeechEngine(activity, text, initCallback);
                    SpeechCallback progressListener = new SpeechCallback();
                    progressListener.setDoneListener$zen(new TtsShutdownLambda(engine, activity, callback));
                    progressListener.setErrorListener$zen(new TtsErrorLambda(activity, engine));
                    TextToSpeech textToSpeech = engine.getTts();
                    // getTts may return null; in that case the done and error listeners are not
                    // attached.
                    if (textToSpeech != null) {
                        textToSpeech.setOnUtteranceProgressListener(progressListener);
                    }
                    activity.setTextToSpeechHolder(engine);
                }
    }
}
