package app.widget;

import java.io.IOException;

/** The default kind's network failure, handed on with the exception's message. */
public final class FailureRunnable implements Runnable {
    public final RequestTarget target;
    public final int kind;
    public final IOException exception;

    public FailureRunnable(RequestTarget requestTarget, int i, IOException iOException) {
        this.target = requestTarget;
        this.kind = i;
        this.exception = iOException;
    }

    @Override
    public final void run() {
        this.target.onError(this.exception.getMessage());
    }
}
