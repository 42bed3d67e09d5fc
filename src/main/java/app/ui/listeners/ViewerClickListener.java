/*
 * Index 0 treats target as an AuthorBottomSheet and passes the sheet's author to its
 * author-selected callback. Every other index ignores the click.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewerClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final Object target;

    public ViewerClickListener(final int actionIndex, final Object target) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionIndex) {
            case 0: {
                AuthorBottomSheet sheet = (AuthorBottomSheet) target;
                Function1 onAuthorClick = sheet.getOnAuthorSelected();
                // When no callback is set the click is skipped, instead of invoking on null.
                if (onAuthorClick != null) {
                    onAuthorClick.invoke(sheet.getAuthor());
                }
                return;
            }
        }
    }
}
