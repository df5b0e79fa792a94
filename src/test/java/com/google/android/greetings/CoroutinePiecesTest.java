/*
 * Checks CompletedContinuation's copy and constructor masks, its cancel dispatch, and
 * BackgroundDispatcher's parallelism limits and task running. hook and callback are no-op lambdas
 * compared only by identity. This lets each assertion tell which instance a method passed on.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CoroutinePiecesTest {
    private final CancelHook hook = cause -> { };
    private final CancellationCallback callback = cause -> { };

    @Test
    public void copyMaskKeepsTheMarkedFieldsOfTheOriginal() {
        Exception cause = new Exception();
        CompletedContinuation original = new CompletedContinuation("r", hook, callback, "token", null);
        // The expected value shows that mask 1|2|4|8 keeps the original's first four fields and
        // takes only the cause argument, ignoring "other". With 31, every field is kept and the
        // copy equals the original.
        CompletedContinuation copy = CompletedContinuation.copy(original, "other", null, null, null, cause, 1 | 2 | 4 | 8, null);
        assertEquals(new CompletedContinuation("r", hook, callback, "token", cause), copy);
        assertTrue(copy.isCancelled());
        assertEquals(original, CompletedContinuation.copy(original, null, null, null, null, null, 31, null));

        // The asserted nulls show that 2|16 leaves the handler and cause null despite the
        // arguments, while the callback is kept. The hash matches one built without them.
        CompletedContinuation defaulted = new CompletedContinuation("r", hook, callback, "token", cause, 2 | 16, null);
        assertNull(defaulted.cancelHandler);
        assertNull(defaulted.cancelCause);
        assertSame(callback, defaulted.onCancellation);
        assertEquals(new CompletedContinuation("r", null, callback, "token", null).hashCode(), defaulted.hashCode());
    }

    @Test
    public void cancelRunsTheHandlerAndCallbackThatArePresent() {
        List<String> calls = new ArrayList<>();
        Exception cause = new Exception();
        CancellableTask task = new CancellableTask() {
            @Override
            public void invokeCancelHandler(CancelHook handler, Throwable t) {
                calls.add(handler == hook && t == cause ? "handler" : "wrong handler");
            }

            @Override
            public void invokeOnCancellation(CancellationCallback c, Throwable t) {
                calls.add(c == callback && t == cause ? "callback" : "wrong callback");
            }
        };
        // The first continuation passes its handler and its callback along with the cause. The
        // second has neither, so it adds nothing and the list ends with two entries.
        new CompletedContinuation("r", hook, callback, null, null).cancel(task, cause);
        new CompletedContinuation("r", null, null, null, null).cancel(task, cause);
        assertEquals(List.of("handler", "callback"), calls);
    }

    @Test
    public void backgroundDispatcherRunsTasksAndLimitsBelowThePoolSize() throws Exception {
        BackgroundDispatcher dispatcher = BackgroundDispatcher.INSTANCE;
        // A limit equal to MAX_POOL_SIZE returns the dispatcher itself, a smaller limit returns a
        // new dispatcher, and zero is rejected.
        assertSame(dispatcher, dispatcher.limitedParallelism(SchedulerConstants.MAX_POOL_SIZE));
        assertNotSame(dispatcher, dispatcher.limitedParallelism(2));
        assertThrows(IllegalArgumentException.class, () -> dispatcher.limitedParallelism(0));

        // Both the plain and the yielding dispatch must run their task within five seconds for the
        // latch to reach zero.
        CountDownLatch ran = new CountDownLatch(2);
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, ran::countDown);
        dispatcher.dispatchYield(EmptyCoroutineContext.INSTANCE, ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
