/*
 * Lets code in package viewer name app.ui.viewer.ViewerViewModel without importing it.
 */
package viewer

typealias ViewerViewModel = app.ui.viewer.ViewerViewModel
