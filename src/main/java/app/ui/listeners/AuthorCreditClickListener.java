package app.ui.listeners;

import android.content.Context;
import android.view.View;

import helper.IntentHelper;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;

/**
 * The author sheet's photo-credit icon (moved out of NavigationClickListener): opens the photo's source.
 */
public final class AuthorCreditClickListener implements View.OnClickListener {
    public final AuthorBottomSheet sheet;

    public AuthorCreditClickListener(AuthorBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
                AuthorBottomSheet sheet = this.sheet;
                Context context = sheet.getContext();
                if (context != null) {
                    AuthorUiModel author = sheet.getAuthor();
                    String link;
                    // This listener opens alternateLink, while the others open link. A null author
                    // or link becomes an empty string.
                    if (author != null) {
                        link = author.getPhotoCreditSource();
                    } else {
                        link = null;
                    }
                    IntentHelper.openLink(context, link == null ? "" : link);
                }
    }
}
