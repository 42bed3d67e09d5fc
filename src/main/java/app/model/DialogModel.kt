/*
 * Lets this package name DisplayDialogModel from app.ui.models without an import.
 */
package app.model

typealias DialogModel = app.ui.models.DisplayDialogModel
