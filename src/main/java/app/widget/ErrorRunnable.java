package app.widget;

/** Hands the server's or the exception's message to its target. */
public final class ErrorRunnable implements Runnable {
    public final RequestTarget target;
    public final String message;
    public final int kind;

    public ErrorRunnable(RequestTarget requestTarget, String str, int i) {
        this.target = requestTarget;
        this.message = str;
        this.kind = i;
    }

    @Override
    public final void run() {
        this.target.onError(this.message);
    }
}
