/*
 * Routes the outcome of an OkHttp call back to the screen or menu object that made it, with kind
 * choosing both the class the target is cast to and how the response is read. OkHttp calls
 * onFailure or onResponse off the main thread, so each branch ends by posting a runnable to a
 * Handler on the main looper and never touches the target directly. Network failures post a
 * MessageRunnable with a code for that kind. Responses are parsed as JSON and passed on as a
 * ParsedResponseRunnable, and bad outcomes go to message, error or HTTP-error runnables.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Each instance serves one request, with kind and target fixed and read together; a target of the
 * wrong class for its kind fails with ClassCastException when the outcome arrives.
 */
public final class ApiCallback implements Callback {
    public final int kind;
    public final RequestTarget target;

    public ApiCallback(RequestTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        RequestTarget requestTarget = this.target;
        switch (this.kind) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new MessageRunnable((ResponseTarget) requestTarget, 1));
                return;
            case 1:
                Log.e("WalletApp_ApiClient", "ÉCHEC RÉSEAU LOGIN: " + e.getMessage());
                Log.e("WalletApp_ApiClient", "URL appelée: " + call.request().url());
                new Handler(Looper.getMainLooper()).post(new MessageRunnable((AuthScreen) requestTarget, 3));
                return;
            case 2:
                new Handler(Looper.getMainLooper()).post(new MessageRunnable((ResponseTarget) requestTarget, 7));
                return;
            case 3:
                new Handler(Looper.getMainLooper()).post(new MessageRunnable((MenuItem) requestTarget, 8));
                return;
            case 4:
                Log.e("WalletApp_ApiClient", "ÉCHEC RÉSEAU RESEND OTP: " + e.getMessage());
                Log.e("WalletApp_ApiClient", "URL appelée: " + call.request().url());
                new Handler(Looper.getMainLooper()).post(new MessageRunnable((MenuItem) requestTarget, 10));
                return;
            default:
                // Any kind above 4 passes the IOException itself on instead of a fixed code.
                new Handler(Looper.getMainLooper()).post(new FailureRunnable((MenuItem) requestTarget, 0, e));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RequestTarget requestTarget = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 3 parse the body whatever the HTTP status, so a 500 with a JSON
                // body still reaches the parsed handler; only a body that cannot be read or parsed
                // posts the fallback code (0, 6 or 9).
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    new Handler(Looper.getMainLooper()).post(new ParsedResponseRunnable((ResponseTarget) requestTarget, json, 0));
                    return;
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new MessageRunnable((ResponseTarget) requestTarget, 0));
                    return;
                }
            case 1:
                // Success needs both a 2xx status and success true in the body; a missing key
                // defaults to false, so a 200 with {} goes to ErrorRunnable with the default
                // message.
                int code = response.code();
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    boolean success = json.optBoolean("success", false);
                    String message = json.optString("message", "Réponse reçue");
                    if (response.isSuccessful() && success) {
                        new Handler(Looper.getMainLooper()).post(new ParsedResponseRunnable((AuthScreen) requestTarget, json, 1));
                        return;
                    }
                    Log.w("WalletApp_ApiClient", "RÉPONSE ÉCHEC - Code: " + code + ", Message: " + message);
                    new Handler(Looper.getMainLooper()).post(new ErrorRunnable((AuthScreen) requestTarget, message, 0));
                    return;
                } catch (Exception e) {
                    // Catches a null body, a read error and text that is not a JSON object alike.
                    Log.e("WalletApp_ApiClient", "ERREUR PARSING JSON ou SERVEUR: " + e.getMessage());
                    new Handler(Looper.getMainLooper()).post(new MessageRunnable((AuthScreen) requestTarget, 2));
                    return;
                }
            case 2:
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    new Handler(Looper.getMainLooper()).post(new ParsedResponseRunnable((ResponseTarget) requestTarget, json, 3));
                    return;
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new MessageRunnable((ResponseTarget) requestTarget, 6));
                    return;
                }
            case 3:
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    new Handler(Looper.getMainLooper()).post(new ParsedResponseRunnable((MenuItem) requestTarget, json, 4));
                    return;
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new MessageRunnable((MenuItem) requestTarget, 9));
                    return;
                }
            case 4:
                int httpCode = response.code();
                try {
                    String body = response.body().string();
                    // The brace test on trimmed text separates replies that are not JSON:
                    // "<html>…" fails it, and such a reply posts code 11 when the status is 2xx
                    // and ServerErrorRunnable with the HTTP code otherwise.
                    if (!body.trim().startsWith("{") || !body.trim().endsWith("}")) {
                        Log.w("WalletApp_ApiClient", "⚠️ Réponse n'est pas du JSON (pas d'accolades)");
                        // Math.min keeps substring in bounds when the body is shorter than 200
                        // characters.
                        Log.w("WalletApp_ApiClient", "Contenu: " + body.substring(0, Math.min(200, body.length())));
                        if (response.isSuccessful()) {
                            Log.w("WalletApp_ApiClient", "HTTP réussi mais pas JSON - réponse HTML/erreur?");
                            new Handler(Looper.getMainLooper()).post(new MessageRunnable((MenuItem) requestTarget, 11));
                            return;
                        }
                        Log.w("WalletApp_ApiClient", "HTTP échoué et pas JSON - erreur serveur");
                        new Handler(Looper.getMainLooper()).post(new ServerErrorRunnable((MenuItem) requestTarget, httpCode, 0));
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(body);
                        boolean success = json.optBoolean("success", false);
                        String message = json.optString("message", "Code renvoyé");
                        // The HTTP status is checked before the success flag, so a 400 carrying
                        // {"success":true} still goes to HttpErrorRunnable with the server's
                        // message.
                        if (!response.isSuccessful()) {
                            Log.w("WalletApp_ApiClient", "⚠️ ÉCHEC HTTP - Code " + httpCode + " mais JSON valide");
                            Log.w("WalletApp_ApiClient", "Message du serveur: " + message);
                            new Handler(Looper.getMainLooper()).post(new HttpErrorRunnable((MenuItem) requestTarget, httpCode, message, 0));
                            return;
                        }
                        if (success) {
                            new Handler(Looper.getMainLooper()).post(new ParsedResponseRunnable((MenuItem) requestTarget, json, 5));
                            return;
                        }
                        Log.w("WalletApp_ApiClient", "⚠️ ÉCHEC LOGIQUE - HTTP 200 mais success=false");
                        Log.w("WalletApp_ApiClient", "Message d'erreur: " + message);
                        new Handler(Looper.getMainLooper()).post(new ErrorRunnable((MenuItem) requestTarget, message, 2));
                        return;
                    } catch (Exception e) {
                        Log.e("WalletApp_ApiClient", "❌ ERREUR JSON malgré les accolades: " + e.getMessage());
                        // Text like "{oops}" passes the brace test but fails parsing; rethrowing
                        // sends it to the outer catch, which logs the details and posts
                        // ErrorRunnable with the exception message.
                        throw e;
                    }
                } catch (Exception e) {
                    Log.e("WalletApp_ApiClient", "💥 ERREUR GÉNÉRALE dans le traitement de la réponse:");
                    Log.e("WalletApp_ApiClient", "- Type d'erreur: " + e.getClass().getSimpleName());
                    Log.e("WalletApp_ApiClient", "- Message: " + e.getMessage());
                    Log.e("WalletApp_ApiClient", "- Stack trace: " + Log.getStackTraceString(e));
                    new Handler(Looper.getMainLooper()).post(new ErrorRunnable((MenuItem) requestTarget, e.getMessage(), 3));
                    return;
                }
            default:
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // The HTTP code is added so the handler gets it along with the body;
                    // JSONObject.put replaces any status_code key the server sent.
                    json.put("status_code", response.code());
                    new Handler(Looper.getMainLooper()).post(new ParsedResponseRunnable((MenuItem) requestTarget, json, 6));
                    return;
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new MessageRunnable((MenuItem) requestTarget, 12));
                    return;
                }
        }
    }
}
