/*
 * Fades a TextView's text in or out one letter at a time. Each character gets its own ColorSpan,
 * whose alpha comes from a shared progress value between 0 and 2 plus a random offset for that
 * character. Every setText rebuilds the spans through initSpans, and applyProgress recolours them
 * and writes the spannable back. The updating flag stops that write-back from rebuilding the spans
 * again. The animator sweeps 0 to 2, and visible decides whether that value is used forwards or
 * backwards.
 */
package rocks.tommylee.apps.maruneko.component.secretText;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.span.ColorSpan;

public class SecretTextView extends AppCompatTextView {
    public ColorSpan[] spans;
    public double[] offsets;
    public String originalText;
    public SpannableString spannable;
    public boolean updating;
    public int duration;
    public ValueAnimator animator;
    public boolean visible;

    public SecretTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        updating = false;
        duration = 2500;

        visible = false;

        animator = ValueAnimator.ofFloat(0f, 2f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // When visible, progress rises from 0 to 2 and the letters fade in; otherwise 2 -
                // value makes it fall from 2 to 0 and the letters fade out.
                double progress = (visible ? (double) value : 2 - value);
                applyProgress(progress);
            }
        });

        animator.setDuration(duration);
    }

    public final void initSpans()
    {
        // applyProgress calls setText, which lands back here, so returning while updating keeps
        // the spans and offsets from being replaced mid-update.
        if(updating)
            return;

        originalText = getText().toString();
        spannable = new SpannableString(originalText);
        spans = new ColorSpan[originalText.length()];

        for (int i = 0; i < originalText.length(); i++) {
            ColorSpan span = new ColorSpan();
            spannable.setSpan(span, i, i + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans[i] = span;
        }

        // random per-character offsets so the letters fade at different moments
        offsets = new double[originalText.length()];
        for (int i = 0; i < offsets.length; i++)
            offsets[i] = Math.random() - 1;

        // Shows the new text at once as fully shown or fully hidden, to match the current visible
        // flag.
        applyProgress(visible ? 2 : 0);
    }

    public boolean getIsVisible() {
        return visible;
    }

    public final void applyProgress(double progress) {
        updating = true;
        int base = this.getCurrentTextColor();
        for (int i = 0; i < originalText.length(); i++) {
            // Example: an offset of -0.3 at progress 0.5 gives 0.2, so the alpha is (int)(255 *
            // 0.2) = 51. The clamp keeps the alpha within 0..255. This relies on initSpans having
            // already filled originalText, spans and offsets.
            double opacity = Math.min(Math.max(progress + offsets[i], 0), 1);
            spans[i].color = Color.argb((int)(255 * opacity), Color.red(base), Color.green(base), Color.blue(base));
        }
        this.setText(spannable);
        updating = false;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        animator.setDuration(this.duration);
    }

    public void setIsVisible(boolean visibility) {
        visible = visibility;
        applyProgress(visible ? 2 : 0);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        initSpans();
    }

    public void setText(String text) {
        super.setText(text);
        initSpans();
    }
}
