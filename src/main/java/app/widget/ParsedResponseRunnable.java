/*
 * run delivers the parsed object to onSuccess, which stores it and clears any earlier error. After
 * it runs, the target holds this reply and no error.
 */
package app.widget;

import org.json.JSONObject;

/** Hands a parsed reply to its target; kind is the variant ApiCallback passes. */
public final class ParsedResponseRunnable implements Runnable {
    public final RequestTarget target;
    public final JSONObject response;
    public final int kind;

    public ParsedResponseRunnable(RequestTarget target, JSONObject response, int kind) {
        this.target = target;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.target.onSuccess(this.response);
    }
}
