/*
 * Names the three tabs whose routers the TabRouter qualifier tells apart.
 */
package com.dalnonor.intouch.di.annotation

enum class AppTabRouterValue {
    MAIN, SHOPS, HISTORY
}
