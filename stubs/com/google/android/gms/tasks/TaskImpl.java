// Part of the Play services tasks stand-in: the one Task implementation behind
// TaskCompletionSource and Tasks (the library's own implementation class is internal).
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {

    private static final Executor MAIN = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    boolean trySetResult(TResult value) {
        return finish(value, null, false);
    }

    boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return finish(null, e, false);
    }

    boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(TResult value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /** Runs the delivery now when the task is complete, otherwise when it completes. */
    private void enqueue(Runnable delivery) {
        synchronized (lock) {
            if (!complete) {
                pending.add(delivery);
                return;
            }
        }
        delivery.run();
    }

    private static boolean gone(Activity activity) {
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    private Task<TResult> complete(final Executor executor, final Activity activity, final OnCompleteListener<TResult> listener) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!gone(activity)) {
                            listener.onComplete(TaskImpl.this);
                        }
                    }
                });
            }
        });
        return this;
    }

    private Task<TResult> success(final Executor executor, final Activity activity, final OnSuccessListener<? super TResult> listener) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!gone(activity)) {
                            listener.onSuccess(getResult());
                        }
                    }
                });
            }
        });
        return this;
    }

    private Task<TResult> failure(final Executor executor, final Activity activity, final OnFailureListener listener) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                final Exception e = getException();
                if (e == null) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!gone(activity)) {
                            listener.onFailure(e);
                        }
                    }
                });
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return complete(MAIN, null, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return complete(MAIN, activity, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return complete(executor, null, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return success(MAIN, null, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return success(MAIN, activity, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return success(executor, null, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return failure(MAIN, null, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return failure(MAIN, activity, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return failure(executor, null, listener);
    }
}
