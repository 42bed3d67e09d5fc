/*
 * Lets code in package dashboardmodel name the dashboard view model; both names denote one type.
 */
package dashboardmodel

typealias DashboardViewModel = app.dashboard.DashboardViewModel
