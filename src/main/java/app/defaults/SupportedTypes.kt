/*
 * Maps six ad types through AdUtils.fromType into a LinkedHashSet, keeping first-seen order and
 * dropping duplicate results.
 */
package app.defaults

import app.ads.AdTypes
import app.ads.util.AdUtils
import app.util.AppUtils

val supportedTypes = AppUtils.listOfNonNull(
    AdTypes.typeA,
    AdTypes.typeH,
    AdTypes.typeI,
    AdTypes.typeC,
    AdTypes.typeD,
    AdTypes.typeF,
).map { AdUtils.fromType(it) }.toCollection(LinkedHashSet())
