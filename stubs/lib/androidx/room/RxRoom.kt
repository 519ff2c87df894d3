// Stand-in for room-rxjava2's RxRoom (androidx.room:room-rxjava2 2.3.x is not served): the one member
// the DAO code room-compiler generates calls for a Single query.
package androidx.room

import io.reactivex.Single
import java.util.concurrent.Callable

object RxRoom {

    /**
     * A Single that runs the query when subscribed; an empty result ends it with EmptyResultSetException.
     */
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<T>): Single<T> = Single.create { emitter ->
        try {
            emitter.onSuccess(callable.call())
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }
}
