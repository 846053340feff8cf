package app.widget;

import org.json.JSONObject;

/** Hands a parsed reply to its target; kind is the variant ApiCallback passes. */
public final class ParsedResponseRunnable implements Runnable {
    public final RequestTarget target;
    public final JSONObject response;
    public final int kind;

    public ParsedResponseRunnable(RequestTarget requestTarget, JSONObject jSONObject, int i) {
        this.target = requestTarget;
        this.response = jSONObject;
        this.kind = i;
    }

    @Override
    public final void run() {
        this.target.onSuccess(this.response);
    }
}
