/*
 * run builds the text from the HTTP code and the server's message, so code 429 with message
 * Patientez gives "Erreur 429 : Patientez". It passes that text to onError, which also clears any
 * stored reply.
 */
package app.widget;

/** An HTTP error that came with a JSON message: the target gets both. */
public final class HttpErrorRunnable implements Runnable {
    public final RequestTarget target;
    public final int httpCode;
    public final String message;
    public final int kind;

    public HttpErrorRunnable(RequestTarget target, int httpCode, String message, int kind) {
        this.target = target;
        this.httpCode = httpCode;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.target.onError("Erreur " + this.httpCode + " : " + this.message);
    }
}
