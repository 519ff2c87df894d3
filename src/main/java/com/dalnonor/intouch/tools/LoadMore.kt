/*
 * A data-less marker that loadMore emits for each load-more trigger.
 */
package com.dalnonor.intouch.tools

object LoadMore
