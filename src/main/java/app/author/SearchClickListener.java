/*
 * Opens SearchActivity on click, started from the context of the AuthorFragment held as target.
 */
package app.author;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import rocks.tommylee.apps.zen.ui.search.SearchActivity;

/** The author grid's search button: opens the search screen (moved out of PrimaryClickListener). */
public final class SearchClickListener implements View.OnClickListener {

    public final Object target;

    public SearchClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // target is typed Object but cast to AuthorFragment, so any other target throws on click;
        // requireContext throws if the fragment is detached.
        Fragment fragment = (AuthorFragment) target;
        Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
        fragment.requireContext().startActivity(intent);
    }
}
