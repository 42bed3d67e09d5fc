package data

// The settings screen names these repositories under package data.
typealias CollectionsRepository = app.collections2.CollectionsRepository
typealias TodayRepository = app.collections2.TodayRepository
