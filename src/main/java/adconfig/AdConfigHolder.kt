package adconfig

/**
 * Holds the ad configuration in force. Its settings carry the feature level: 0 while no feature
 * level is set, so CommonUtils.isFeatureEnabled answers false for every flag.
 */
object AdConfigHolder {
    @JvmStatic
    @Volatile
    var current: AdConfig = AdConfig(AdSettings(0))
}

/** One ad configuration: its [settings]. */
class AdConfig(@JvmField val settings: AdSettings)

/** The settings of an ad configuration; [level] is the feature level (0 = none). */
class AdSettings(private val level: Int) {
    fun level(): Int = level
}
