package ni

/**
 * The tip choices the default-tip menu offers, per tip type, under the name that menu imports; it is
 * tipoptions.TipOptionsSource (app.tip.options.TipAmountProvider / CompactTipAmountProvider).
 */
typealias TipRecommender = tipoptions.TipOptionsSource
