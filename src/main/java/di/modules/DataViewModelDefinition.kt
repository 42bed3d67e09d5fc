package di.modules

import android.app.Application
import androidx.work.WorkManager
import app.misc.WorkManagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs Application and a WorkManager binding in the scope; resolution fails if either is missing.
 */
class DataViewModelDefinition : Function2<Scope, ParametersHolder, WorkManagerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WorkManagerViewModel {
        return WorkManagerViewModel(
            p1.get<Application>(),
            p1.get<WorkManager>()
        )
    }

}
