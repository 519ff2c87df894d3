/*
 * Empty marker interface declaring no members, so implementing it requires nothing.
 */
package com.dalnonor.intouch.control.mywin.factory

interface IMainBlockData
