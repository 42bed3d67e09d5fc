package app.pages

import app.ui.models.ExplorePagerData

/** A page of the pager adapter: the pager data that holds its fragment. */
typealias PeriodItem = ExplorePagerData
