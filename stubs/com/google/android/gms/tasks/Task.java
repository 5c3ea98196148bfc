// Stand-in for Google Play services' Task: completes once with a result or an exception; every listener, added
// before or after completion, is called once on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> mListeners = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;

    Task() {
    }

    void complete(TResult result, Exception exception) {
        List<OnCompleteListener<TResult>> listeners;
        synchronized (this) {
            if (mComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            mComplete = true;
            mResult = result;
            mException = exception;
            listeners = new ArrayList<>(mListeners);
            mListeners.clear();
        }
        for (OnCompleteListener<TResult> listener : listeners) {
            post(listener);
        }
    }

    public synchronized boolean isSuccessful() {
        return mComplete && mException == null;
    }

    synchronized Exception getException() {
        return mException;
    }

    /** Throws when the task has not completed or has failed. */
    public synchronized TResult getResult() {
        if (!mComplete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (mException != null) {
            throw new RuntimeException(mException);
        }
        return mResult;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!mComplete) {
                mListeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.onFailure(task.getException());
            }
        });
    }

    /** Runs the continuation when this task completes, whether it succeeded or not. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation) {
        final TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            TContinuationResult result;
            try {
                result = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            next.setResult(result);
        });
        return next.getTask();
    }

    /** Like continueWith, but the returned task completes as the task that the continuation returns. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            Task<TContinuationResult> inner;
            try {
                inner = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            inner.addOnCompleteListener(done -> next.getTask().complete(done.mResult, done.getException()));
        });
        return next.getTask();
    }

    private void post(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
