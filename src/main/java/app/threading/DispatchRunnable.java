/*
 * Adapts a Function0 block to the Runnable interface; run never invokes the block itself but
 * forwards it to a static method on one of the handler classes.
 */
package app.threading;

import com.yandex.pay.core.utils.MainThreadRunner;

import kotlin.jvm.functions.Function0;

import ru.cloudpayments.sdk.ui.PaymentActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Function0 block;

    public DispatchRunnable(int kind, Function0 function0) {
        this.kind = kind;
        this.block = function0;
    }

    @Override
    public final void run() {
        // kind selects the handler the block is passed to
        switch (this.kind) {
            case 0:
                MainThreadRunner.a(this.block);
                return;
            case 1:
                PaymentActivity.h(this.block);
                return;
            // Kinds other than 0 and 1, such as 2 or -1, land here.
            default:
                PaymentActivity.j(this.block);
                return;
        }
    }
}
