package rocks.tommylee.apps.zen.ui.fullview;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fullviewbinding.FullViewBinding;
import model.ReadingProgress;

/**
 * Shows the full view's buttons while the reader scrolls back up and hides them while scrolling
 * down (moved out of app.cache.LiveDataObserver, kind 3).
 */
public final class ReadingProgressObserver implements Observer<ReadingProgress> {
    public final FullViewActivity target;

    public ReadingProgressObserver(FullViewActivity target) {
        this.target = target;
    }

    @Override
    public final void onChanged(ReadingProgress obj) {
        FullViewActivity fullView = target;
        ReadingProgress pro = obj;

        // A new position above the old one (scrolled up) shows both buttons; scrolling down or
        // sideways hides them.
        boolean _isR = pro.getNewY() < pro.getOldY();
        if (_isR) {
            FullViewBinding binding = fullView.binding;
            ((FloatingActionButton) binding.primaryFab).show();
            FullViewBinding binding_ = fullView.binding;
            ((FloatingActionButton) binding_.secondaryFab).show();

        } else {

            FullViewBinding binding = fullView.binding;
            ((FloatingActionButton) binding.primaryFab).hide();
            FullViewBinding binding_ = fullView.binding;
            ((FloatingActionButton) binding_.secondaryFab).hide();

        }
    }
}
