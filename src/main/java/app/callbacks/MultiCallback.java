/*
 * Opens TagActivity when an item in an adapter list of tags is clicked, launched from the fragment
 * held in target. onItemClick hands each click to a, which reads the clicked Tag and adds its name
 * as the "tag" extra when non-empty.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import rocks.tommylee.apps.maruneko.model.Tag;
import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.tag.TagActivity;
import app.ui.viewer.ViewerSingleFragment;

public final class MultiCallback implements OnItemClickListener {

    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void a(BaseQuickAdapter<?, ?> g, View view, int position) {
        // target must be a ViewerSingleFragment, or every click throws ClassCastException.
        ViewerSingleFragment this_ = (ViewerSingleFragment) target;
        og.j.f("this$0", this_);
        og.j.f("view", view);
        // A null entry at this position launches nothing.
        Tag tag_ = (Tag) g.getData().get(position);
        if (tag_ != null) {
            Intent tagIntent = new Intent(this_.getContext(), TagActivity.class);
            // An empty name still opens TagActivity, just without the "tag" extra.
            if (tag_.getName().length() > 0) {
                tagIntent.putExtra("tag", tag_.getName());
                this_.startActivity(tagIntent);
            } else {
                this_.startActivity(tagIntent);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        a(adapter, view, position);
    }
}
