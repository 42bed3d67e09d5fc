// Stand-in for Toasty (es.dmoo.toasty, not served here): a plain short toast of the message.
package es.dmoo.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
  private Toasty() {}

  public static Toast normal(Context context, CharSequence message) {
    return Toast.makeText(context, message, Toast.LENGTH_SHORT);
  }
}
