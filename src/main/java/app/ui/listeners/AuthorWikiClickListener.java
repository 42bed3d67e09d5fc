package app.ui.listeners;

import android.content.Context;
import android.view.View;

import helper.IntentHelper;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;

/**
 * The author sheet's wiki icon (moved out of PrimaryClickListener): opens the author's wiki page.
 */
public final class AuthorWikiClickListener implements View.OnClickListener {
    public final AuthorBottomSheet sheet;

    public AuthorWikiClickListener(AuthorBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
                AuthorBottomSheet sheet = this.sheet;
                Context context = sheet.getContext();
                // A sheet with no context ignores the tap. A missing author or link opens an empty
                // string instead of passing null.
                if (context != null) {
                    AuthorUiModel author = sheet.getAuthor();
                    String link = author != null ? author.getWikiUrl() : null;
                    IntentHelper.openLink(context, link == null ? "" : link);
                }
    }
}
