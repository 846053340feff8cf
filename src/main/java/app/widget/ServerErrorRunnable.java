package app.widget;

/** A non-JSON error reply: only its HTTP code reaches the target. */
public final class ServerErrorRunnable implements Runnable {
    public final RequestTarget target;
    public final int httpCode;
    public final int kind;

    public ServerErrorRunnable(RequestTarget requestTarget, int i, int i2) {
        this.target = requestTarget;
        this.httpCode = i;
        this.kind = i2;
    }

    @Override
    public final void run() {
        this.target.onError("Erreur serveur (" + this.httpCode + ")");
    }
}
