package rocks.tommylee.apps.zen.ui.viewer;

import androidx.lifecycle.Observer;

/**
 * The viewer's ads state (moved out of UiObserverDispatcher): shows or removes ads.
 */
public final class AdsStateObserver implements Observer {
  public final ViewerActivity activity;

  public AdsStateObserver(ViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object value) {
        Boolean state = (Boolean)value;
        // A null state is ignored.
        if (state != null) {
          activity.applyState(state);
        }
  }
}
