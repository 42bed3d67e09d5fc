package app.cache;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.t_2;
import androidx.lifecycle.d0;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.fullviewbinding.FullViewBinding;
import app.model.QuoteTransport;
import app.model.ReadingProgress;
import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

/**
 * One observer class serves several screens. The kind value decides which branch runs and the
 * runtime types expected of both target and the emitted value, so a mismatched pair fails with
 * ClassCastException on the first emission.
 */
public final class LiveDataObserver implements d0 {

    public final int kind;

    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.d0
    public final void a(Object obj) {



        // Every kind stands beside its caller now: kind 2, the edit collection form, is
        // ui.collection.edit.CollectionFormObserver, kind 3 the full view's
        // ui.fullview.ReadingProgressObserver; the bookmark screen's transport observer is
        // ui.bookmark.QuoteTransportObserver, the cache viewer's key observer
        // maruneko.ui.cache.KeysObserver, the upgrade screen's list ui.upgrade.UpgradeFeaturesObserver.
        switch(this.kind) {
        }

    }
}
