package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import rocks.tommylee.apps.maruneko.model.AuthorUiModel;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity;

import intents.IntentHelper;

/**
 * actionIndex selects the branch, and target must match that branch's cast. Any index above 2 is
 * treated as the viewer branch.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Object target;

    public NavigationClickListener(int actionIndex, Object target) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionIndex) {
            case 0: {
                AuthorBottomSheet sheet = (AuthorBottomSheet) target;
                Context context = sheet.getContext();
                if (context != null) {
                    AuthorUiModel author = sheet.author;
                    String link;
                    // This listener opens alternateLink, while the others open link. A null author
                    // or link becomes an empty string.
                    if (author != null) {
                        link = author.alternateLink;
                    } else {
                        link = null;
                    }
                    IntentHelper.openLink(context, link == null ? "" : link);
                }
                return;
            }
            default: {
                ViewerActivity activity = (ViewerActivity) target;
                Intent intent = new Intent(activity, FullViewActivity.class);
                // FullViewActivity must read the same "BUNDLE_QUOTE" key. The extra is null if no
                // quote has loaded.
                intent.putExtra("BUNDLE_QUOTE", activity.getViewModel().quote.getValue());
                activity.startActivity(intent);
                return;
            }
        }
    }
}
