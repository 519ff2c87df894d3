/*
 * Table-name constants that DAO queries interpolate to address each Room table.
 */
package com.dalnonor.intouch.db

const val TABLE_MAIN_BLOCK        = "TABLE_MAIN_BLOCK"

const val TABLE_LOCAL_CONSUMABLES = "TABLE_LOCAL_CONSUMABLES"
