/*
 * Defers a network failure. run hands the IOException's getMessage() to onError, so the text shown
 * is whatever the exception carries, such as the host it failed to reach.
 */
package app.widget;

import java.io.IOException;

/** The default kind's network failure, handed on with the exception's message. */
public final class FailureRunnable implements Runnable {
    public final RequestTarget target;
    public final int kind;
    public final IOException exception;

    public FailureRunnable(RequestTarget target, int kind, IOException exception) {
        this.target = target;
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final void run() {
        this.target.onError(this.exception.getMessage());
    }
}
