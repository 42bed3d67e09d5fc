// Short name of Mobile Ads' VideoController as the project uses it: a_2 = its video lifecycle
// callbacks, a = the video ended. No video plays here, so nothing calls it.
package s6;

public final class n_2 {
  public abstract static class a_2 {
    public void a() {}
  }
}
