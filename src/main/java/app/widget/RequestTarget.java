/*
 * onSuccess and onError each overwrite one field and null the other. After a delivery of a
 * non-null value, exactly one of response and error is set.
 */
package app.widget;

import org.json.JSONObject;

/**
 * What ApiCallback hands each outcome to: a parsed reply or a message to show. It keeps the latest
 * for its owner to read.
 */
public class RequestTarget {
    public JSONObject response;
    public String error;

    public void onSuccess(JSONObject response) {
        this.response = response;
        this.error = null;
    }

    public void onError(String message) {
        this.error = message;
        this.response = null;
    }
}
