// Stand-in for the mobile-ads SDK's futures (not served): results that complete once and then run
// their listeners on the executor each listener names.
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Function;

interface AsyncResult<T> {
}

class AbstractAsyncResult<T> implements AsyncResult<T> {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;
    T value;
    Throwable error;

    void complete(T value, Throwable error) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.error = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }
}

interface AsyncTransform {
    AsyncResult apply(Object input) throws AdRenderException;
}

final class AsyncResults {
    static <T> AsyncResult<T> immediate(T value) {
        AbstractAsyncResult<T> result = new AbstractAsyncResult<>();
        result.complete(value, null);
        return result;
    }

    /** Runs the transform on the input's value once it is there and completes with its result. */
    static AsyncResult transformAsync(AsyncResult input, AsyncTransform transform, Executor executor) {
        AbstractAsyncResult<Object> output = new AbstractAsyncResult<>();
        AbstractAsyncResult<?> source = (AbstractAsyncResult<?>) input;
        source.addListener(() -> {
            if (source.error != null) {
                output.complete(null, source.error);
                return;
            }
            try {
                AbstractAsyncResult<?> next = (AbstractAsyncResult<?>) transform.apply(source.value);
                next.addListener(() -> output.complete(next.value, next.error), Runnable::run);
            } catch (Exception e) {
                output.complete(null, e);
            }
        }, executor);
        return output;
    }

    static AsyncResult transform(AsyncResult input, Function<Object, Object> function, Executor executor) {
        return transformAsync(input, value -> immediate(function.apply(value)), executor);
    }
}

final class AdExecutors {
    static final Executor callbackExecutor = ThreadUtil.mainHandler::post;
    static final Executor workerExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
}
