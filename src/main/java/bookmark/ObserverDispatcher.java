package bookmark;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.s9_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import databinding.FullViewBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import quote.QuoteDetailFragment;
import quote.QuoteViewModel;
import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.repository.database.Question;
import rocks.tommylee.apps.zen.ui.bookmark.BookmarkFragment;
import rocks.tommylee.apps.zen.ui.collection.edit.EditCollectionActivity;
import rocks.tommylee.apps.zen.ui.debug.DebugActivity;
import rocks.tommylee.apps.zen.ui.fullview.FullViewActivity;
import app.ui.viewer.ViewerSingleFragment;

/**
 * One observer for several screens: kind picks the branch and target is cast to that branch's
 * type, so each kind must be paired with the matching owner and value type.
 */
public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    Activity activity = (EditCollectionActivity) target;
                    Boolean bool = (Boolean) o;
                    int companion1 = EditCollectionActivity.Companion;
                    Intrinsics.f("this$0", activity);
                    // Only true ends the screen, with result -1 (RESULT_OK) and TO_REFRESH set;
                    // null or false does nothing.
                    if (bool != null && bool == true) {
                        Intent intent = new Intent();
                        intent.putExtra("TO_REFRESH", true);
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    DebugActivity debugActivity = (DebugActivity) target;
                    List<Question> value = (List<Question>) o;
                    int companion = DebugActivity.Companion;
                    Intrinsics.f("this$0", debugActivity);
                    // A null list leaves the adapter unchanged.
                    if (value != null) {
                        debugActivity.adapter.T(value);
                    }
                    return;
                }
            case 4:
                {
                    QuoteDetailFragment fragment = (QuoteDetailFragment) target;
                    Question question = (Question) o;
                    QuoteDetailFragment.Companion companion2 = QuoteDetailFragment.Companion;
                    Intrinsics.f("this$0", fragment);
                    // A null question shows nothing and skips the view model call.
                    if (question != null) {
                        gm.a_2 informationSheetFragment = new gm.a_2();
                        FragmentActivity requiredActivity = fragment.requireActivity();
                        Intrinsics.e("requireActivity()", requiredActivity);
                        informationSheetFragment.m(requiredActivity);
                        informationSheetFragment.o();
                        int titleRedId = R.string.existential_corner_sheet_title;
                        informationSheetFragment.u(titleRedId);
                        String question2 = question.question;
                        Intrinsics.f("content", question2);
                        informationSheetFragment.m0 = question2;
                        int buttonTextResId = R.string.existential_corner_sheet_confirmation;
                        quote.b_2 confirmAction = new quote.b_2(informationSheetFragment);
                        informationSheetFragment.w(buttonTextResId, confirmAction);
                        informationSheetFragment.s();
                        informationSheetFragment.Z = false;
                        informationSheetFragment.a0 = true;
                        Unit unit = Unit.a;
                        informationSheetFragment.n();
                        QuoteViewModel viewModel = (QuoteViewModel) fragment.viewModel.getValue();
                        int questionId = question.id;
                        viewModel.getClass();
                        // After the sheet is shown, question.id is passed to quote.d_2, started
                        // through a0.e_2.D.
                        a0.e_2.D(k0_2.L(viewModel), null, 0, new quote.d_2(viewModel, questionId, null), 3);
                    }
                    return;
                }
            default:
                {
                    ViewerSingleFragment fragment = (ViewerSingleFragment) target;
                    Boolean bool = (Boolean) o;
                    ViewerSingleFragment.Companion companion3 = ViewerSingleFragment.Companion;
                    Intrinsics.f("this$0", fragment);
                    // Any non-null value, true or false, rebuilds the options menu; null is
                    // ignored.
                    if (bool != null) {
                        boolean unit = bool;
                        FragmentActivity requiredActivity = fragment.requireActivity();
                        requiredActivity.invalidateOptionsMenu();
                    }
                    return;
                }
        }
    }
}
