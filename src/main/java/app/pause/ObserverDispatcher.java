/*
 * Reacts to observed values for one of two targets, chosen by kind. Kind 0 treats the target as a
 * PauseFragment and the value as a Boolean: true loads ads, and false destroys the fragment's
 * native ad and empties its ad container. Every other kind treats the target as
 * NotificationSettings2 and passes a non-empty String to its preference's G method.
 */
package app.pause;

import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import bindings.PauseBinding;

import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.y40;

import notification.NotificationSettings2;

import o1.w1_2;

import og.j;

import rocks.tommylee.apps.zen.ui.search.SearchActivity;

public final class ObserverDispatcher implements Observer {
  public final int kind;
  public final Object target;
  public ObserverDispatcher(int kind, Object target) {
    
    super();
    this.kind = kind;
    this.target = target;
  }
  @Override 
  public void onChanged(Object value) {
    switch (kind) {
      case 0: {
        PauseFragment fragment = (PauseFragment)target;
        Boolean showAds = (Boolean)value;
        j.f("this$0", fragment);
        // A null value is ignored, so neither loading nor teardown happens.
        if (showAds != null) {
          if (showAds) {
            fragment.loadAds();
          } else {
            po.a_2.a.a("destroying all native ads instance - " + fragment.nativeAd);
            f7.b_2 nativeAd = fragment.nativeAd;
            if (nativeAd != null) {
              gz ad = (gz)nativeAd;
              try {
                // Destroy the native ad
                ad.a.C();
              } catch(RemoteException e) {
                // A RemoteException from the destroy call is caught here, so the container below
                // is still cleared.
                y40.g(6);
              }
            }
            // The container is emptied even when no native ad was held.
            PauseBinding binding = fragment.binding;
            j.c(binding);
            ((FrameLayout)binding.adContainer).removeAllViews();
          }
        }
        return;
      }
      default: {
        NotificationSettings2 settings = (NotificationSettings2)target;
        String summary = (String)value;
        j.f("this$0", settings);
        // isEmpty is 1 for null or "" and 0 otherwise; "" gives 1, so the preference is left as it
        // was.
        int isEmpty;
        if (summary != null && summary.length() != 0) {
          isEmpty = 0;
        } else {
          isEmpty = 1;
        }
        if (isEmpty == 0) {
          Preference preference = settings.preference;
          if (preference != null) {
            preference.G(summary);
          }
        }
        return;
      }
    }
  }
}
