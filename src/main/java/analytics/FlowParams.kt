/*
 * Packs a flow name, path and parameters string under fixed analytics keys.
 */
package analytics

class FlowParams(
    flowName: String?,
    path: String?,
    parameters: String?
) : AnalyticsParams(
    mapOf(
        "flow_name" to flowName,
        "path" to path,
        "parameters" to parameters
    )
)
