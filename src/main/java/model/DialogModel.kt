/*
 * Lets the model package name the display dialog model DialogModel.
 */
package model

typealias DialogModel = app.ui.models.DisplayDialogModel
