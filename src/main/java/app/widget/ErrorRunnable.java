/*
 * When run, hands the stored message to the target's onError, which stores it as the error and
 * clears any earlier reply.
 */
package app.widget;

/** Hands the server's or the exception's message to its target. */
public final class ErrorRunnable implements Runnable {
    public final RequestTarget target;
    public final String message;
    public final int kind;

    public ErrorRunnable(RequestTarget target, String message, int kind) {
        this.target = target;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.target.onError(this.message);
    }
}
