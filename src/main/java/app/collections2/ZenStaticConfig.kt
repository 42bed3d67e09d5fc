package app.collections2

/**
 * Built by EmptySingleDef and handed to ScheduledTimeCheckRepository.
 */
class ZenStaticConfig
