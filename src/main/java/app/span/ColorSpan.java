/*
 * Span that paints the text it covers in the color field's value whenever the draw state is
 * updated.
 */
package app.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ColorSpan extends CharacterStyle implements UpdateAppearance {
    public int color;

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(this.color);
    }
}
