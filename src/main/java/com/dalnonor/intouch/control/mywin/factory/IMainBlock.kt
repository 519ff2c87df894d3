/*
 * Empty marker interface declaring no members; OffersView implements it.
 */
package com.dalnonor.intouch.control.mywin.factory

interface IMainBlock
