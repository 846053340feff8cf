package app.widget;

/** An HTTP error that came with a JSON message: the target gets both. */
public final class HttpErrorRunnable implements Runnable {
    public final RequestTarget target;
    public final int httpCode;
    public final String message;
    public final int kind;

    public HttpErrorRunnable(RequestTarget requestTarget, int i, String str, int i2) {
        this.target = requestTarget;
        this.httpCode = i;
        this.message = str;
        this.kind = i2;
    }

    @Override
    public final void run() {
        this.target.onError("Erreur " + this.httpCode + " : " + this.message);
    }
}
