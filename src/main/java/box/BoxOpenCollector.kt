package box

import reward2.BoxConfig

/**
 * Collector callback: binds each opened box result and passes it to the open listener.
 */
internal fun TreasureRewardView.collectBoxConfig(config: BoxConfig) {
    // Binds before notifying, so the open listener sees the widget already showing this box.
    bindConfig(config)
    onOpened(config)
}
