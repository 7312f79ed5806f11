/*
 * Analytics objects are made only through newInstance, which returns them typed as the interface.
 */
package co.belvirex.app.utils.analytics

class AnalyticsHelper private constructor() : AnalyticsInterface {

    companion object {
        fun newInstance(): AnalyticsInterface = AnalyticsHelper()
    }
}
