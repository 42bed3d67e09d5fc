/*
 * Koin module that binds the cache repository and helper as singletons and the cache, work-manager
 * and FAQ view models. Each binding is built by a separate definition class.
 */
package di.modules

import app.cache.CacheViewModel
import faq.FaqViewModel
import app.misc.WorkManagerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.cache.repository.CacheRepository
import app.share.CacheHelper

val appModule = module {

    single<CacheRepository>(definition = ContextHelperDefinition())
    // CacheHelper is built from the CacheRepository singleton above, so both share one repository
    // instance.
    single<CacheHelper>(definition = ServiceWrapperDefinition())

    viewModel<CacheViewModel>(definition = ViewModelDefinition())

    viewModel<WorkManagerViewModel>(definition = DataViewModelDefinition())


    viewModel<FaqViewModel>(definition = SimpleViewModelDefinition())
}
