/*
 * Builds ViewerScreenViewModel from nine resolved arguments, taking the seventh from the binding
 * qualified "quote".
 */
package app.di3

import app.ui.viewer.ViewerScreenViewModel
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ViewModelWithSixDeps: Definition<ViewerScreenViewModel> = {
	ViewerScreenViewModel(
		get(),
		get(),
		get(),
		get(),
		get(),
		get(),
		get(named("quote")),
		get(),
		get(),
	)
}
