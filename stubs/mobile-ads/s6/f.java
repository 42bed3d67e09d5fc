// Short name under which the project uses the Mobile Ads stand-in's AdView:
// a = destroy, b = loadAd, c = pause, d = resume.
package s6;

import android.content.Context;
import com.google.android.gms.ads.AdView;

public class f extends AdView {
  public f(Context context) {
    super(context);
  }

  public final void a() {
    destroy();
  }

  public final void b(d_2 request) {
    loadAd(request);
  }

  public final void c() {
    pause();
  }

  public final void d() {
    resume();
  }
}
