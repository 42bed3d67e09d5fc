package tabs

import app.ui.models.ExplorePagerData

/** A page of the Explore pager: index, tab title, fragment and whether it is shown. */
typealias ExploreTab = ExplorePagerData

/** [ExplorePagerData.visible] under the name the Explore screen reads. */
val ExploreTab.isVisible: Boolean
    get() = visible
