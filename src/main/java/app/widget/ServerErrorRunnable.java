/*
 * For a reply that is not JSON, run builds the message from the HTTP code alone. A 502 whose body
 * is Bad Gateway shows "Erreur serveur (502)", and the body never reaches the target.
 */
package app.widget;

/** A non-JSON error reply: only its HTTP code reaches the target. */
public final class ServerErrorRunnable implements Runnable {
    public final RequestTarget target;
    public final int httpCode;
    public final int kind;

    public ServerErrorRunnable(RequestTarget target, int httpCode, int kind) {
        this.target = target;
        this.httpCode = httpCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.target.onError("Erreur serveur (" + this.httpCode + ")");
    }
}
