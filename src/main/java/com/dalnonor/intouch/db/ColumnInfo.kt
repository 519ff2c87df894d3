/*
 * Column-name constants that are interpolated into the DAO SQL strings, so renaming a value
 * changes the SQL the DAOs send.
 */
package com.dalnonor.intouch.db

/**
 * TYPE identifies a block in the per-type updates, while ENABLED, VISIBILITY and HIDE_IN_AS_MODE
 * drive the list filters.
 */
const val MAIN_BLOCK_TYPE              = "MAIN_BLOCK_TYPE"
const val MAIN_BLOCK_VISIBILITY        = "MAIN_BLOCK_VISIBILITY"
const val MAIN_BLOCK_ENABLED           = "MAIN_BLOCK_ENABLED"
const val MAIN_BLOCK_HIDE_IN_AS_MODE   = "MAIN_BLOCK_HIDE_IN_AS_MODE"
const val MAIN_BLOCK_POSITION          = "MAIN_BLOCK_POSITION"
const val MAIN_BLOCK_MAY_BE_HIDDEN     = "MAIN_BLOCK_MAY_BE_HIDDEN"

/**
 * USER_ID scopes consumable counts, reads and deletes to a single user.
 */
const val LOCAL_CONSUMABLE_ROW_ID          = "LOCAL_CONSUMABLE_ROW_ID"
const val LOCAL_CONSUMABLE_ID              = "LOCAL_CONSUMABLE_ID"
const val LOCAL_CONSUMABLE_USER_ID         = "LOCAL_CONSUMABLE_USER_ID"
