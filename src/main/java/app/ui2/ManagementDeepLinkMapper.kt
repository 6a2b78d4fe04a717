/*
 * Binds the parameter map as receiver of the management deep-link resolver.
 */
package app.ui2


private fun ManagementDeepLinkMapper(params: Map<String, String>): (String, String?, String?, String?) -> AppDeepLinkDestination =
        params::resolveManagementDeepLink
