package app.ui.listeners;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.viewer.FullscreenToggleCallback;
import app.ui.viewer.ViewerViewModel;

import app.quote.share.ViewerCallbackLambda;
import app.quote.share.TtsShutdownLambda;
import app.quote.share.TtsErrorLambda;

import speech.SpeechEngine;
import speech.SpeechCallback;

import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.maruneko.model.QuoteUiModel;
import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

import intents.IntentHelper;

/**
 * actionIndex picks the branch, and target must match its cast. Every index above 2 takes the
 * speak branch.
 */
public final class SpeakClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Object target;

    public SpeakClickListener(int actionIndex, Object target) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionIndex) {
            case 0: {
                AuthorBottomSheet sheet = (AuthorBottomSheet) target;
                Context context = sheet.getContext();
                if (context != null) {
                    AuthorUiModel author = sheet.author;
                    String link = author != null ? author.link : null;
                    IntentHelper.openLink(context, link == null ? "" : link);
                }
                return;
            }
            case 2: {
                LottieAnimationView animationView = (LottieAnimationView) target;
                animationView.e();
                return;
            }
            default: {
                ViewerActivity activity = (ViewerActivity) target;
                ViewerViewModel viewModel = activity.getViewModel();
                // The template gets the quote text, then the author name. Each is null when no
                // quote or author is loaded.
                Object[] formatArgs = new Object[2];
                LiveData data = viewModel.quote;
                QuoteUiModel quote = (QuoteUiModel) data.getValue();
                formatArgs[0] = quote != null ? quote.text : null;
                String authorName = null;
                QuoteUiModel current = (QuoteUiModel) data.getValue();
                if (current != null) {
                    AuthorUiModel author = current.author;
                    if (author != null) {
                        authorName = author.name;
                    }
                }
                formatArgs[1] = authorName;
                String text = activity.getString(R.string.speak_quote_template, formatArgs);
                FullscreenToggleCallback callback = new FullscreenToggleCallback(activity);
                // A second tap stops the speech that is already running
                if (activity.isSpeaking) {
                    activity.stopSpeaking(callback);
                } else {
                    // The flag is set before the engine is built, so a second tap during start-up
                    // takes the stop branch.
                    activity.isSpeaking = true;
                    callback.C(Boolean.TRUE);
                    ViewerCallbackLambda initCallback = new ViewerCallbackLambda(activity, callback);
                    SpeechEngine engine = new SpeechEngine(activity, text, initCallback);
                    SpeechCallback progressListener = new SpeechCallback();
                    // Both handlers receive the engine so they can act on it once the utterance
                    // ends or fails.
                    progressListener.onDone = new TtsShutdownLambda(engine, activity, callback);
                    progressListener.onError = new TtsErrorLambda(activity, engine);
                    TextToSpeech textToSpeech = engine.textToSpeech;
                    // With no TextToSpeech instance no progress listener is attached, so neither
                    // handler runs. The engine is still stored.
                    if (textToSpeech != null) {
                        textToSpeech.setOnUtteranceProgressListener(progressListener);
                    }
                    // Kept on the activity so it stays reachable while speaking.
                    activity.speech = engine;
                }
                return;
            }
        }
    }
}
