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

/**
 * actionIndex picks the branch, and target must match its cast. Only index 2, which plays a
 * Lottie animation, is left here: the speak branch is the viewer's SpeakFabClickListener.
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
            case 2: {
                LottieAnimationView animationView = (LottieAnimationView) target;
                animationView.playAnimation();
                return;
            }
        }
    }
}
