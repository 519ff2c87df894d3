/*
 * Lifecycle states of the socket, as tracked by SocketAdapterImpl.
 */
package com.pririnor.pririnor_sdk.datasource.services

enum class ConnectionState {
    CONNECTING, CONNECTED, CLOSING, CLOSED
}
