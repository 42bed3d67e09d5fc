// Short name under which the project uses the Mobile Ads stand-in's AdRequest (a_2 = its Builder).
package s6;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
  public d_2(a_2 builder) {
    super(builder);
  }

  public static class a_2 extends AdRequest.Builder {}
}
