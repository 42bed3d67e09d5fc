// Short name of awesome-app-rating's RateButton as the project uses it: a dialog button's text
// and its optional click action.
package ne;

import java.io.Serializable;

public class c_2 implements Serializable {
  public interface ClickListener extends Serializable {
    void onClick();
  }

  public final int textId;
  public final ClickListener clickListener;

  public c_2(int textId, ClickListener clickListener) {
    this.textId = textId;
    this.clickListener = clickListener;
  }
}
