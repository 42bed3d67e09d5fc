package app.search;

import a0.e_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;

import notification.NotificationSettings2;
import rocks.tommylee.apps.zen.ui.search.SearchActivity;

/**
 * Target type must match kind: 1 NotificationSettings2 (the splash's kind is
 * app.splash.SplashLogoObserver); a mismatch throws ClassCastException on the first change.
 */
public final class ResultObserver implements Observer {

    // selects which screen this observer reacts for
    public final int kind;

    public final Object target;

    public ResultObserver(final int i2, final Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onChanged(final Object obj) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {

            case 1:
                final NotificationSettings2 notificationSettings2 = (NotificationSettings2) target;
                final String s = (String) obj;
                final int n3;
                // Null and empty strings count alike and show nothing.
                if (s == null || s.length() == 0) n3 = 1;
                else n3 = 0;
                if (n3 == 0) {
                    final FragmentActivity requireActivity = notificationSettings2.requireActivity();
                    // shows the message under the "Time" title for 3000 ms
                    e_2.o(requireActivity, null, "Time", null, s, 4, 3000L);
                    return;
                }
                return;
        }
    }
}
