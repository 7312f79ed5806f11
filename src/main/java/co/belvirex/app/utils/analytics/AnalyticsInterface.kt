/*
 * Declares no members; analytics objects are passed around under this type.
 */
package co.belvirex.app.utils.analytics

interface AnalyticsInterface
