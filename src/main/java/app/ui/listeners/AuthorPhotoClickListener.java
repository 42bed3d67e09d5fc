package app.ui.listeners;

import android.content.Context;
import android.view.View;

import helper.IntentHelper;
import rocks.tommylee.apps.maruneko.model.AuthorUiModel;

/**
 * The author sheet's photo (moved out of SpeakClickListener): opens the author's wiki page.
 */
public final class AuthorPhotoClickListener implements View.OnClickListener {
    public final AuthorBottomSheet sheet;

    public AuthorPhotoClickListener(AuthorBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
                AuthorBottomSheet sheet = this.sheet;
                Context context = sheet.getContext();
                if (context != null) {
                    AuthorUiModel author = sheet.getAuthor();
                    String link = author != null ? author.getWikiUrl() : null;
                    IntentHelper.openLink(context, link == null ? "" : link);
                }
    }
}
