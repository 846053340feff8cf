package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * kind picks the request handled and the target type it is cast to: 0 and 2 ResponseTarget, 1
 * AuthScreen, others MenuItem. OkHttp delivers callbacks off the main thread, so every outcome is
 * posted to the main looper before reaching the target.
 */
public final class ApiCallback implements Callback {
    public final int kind;
    public final RequestTarget target;

    public ApiCallback(RequestTarget requestTarget, int i) {
        this.kind = i;
        this.target = requestTarget;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        int i = this.kind;
        RequestTarget requestTarget = this.target;
        switch (i) {
            case 0:
                // Each kind posts its own message code for network failures. Only the default kind
                // passes the IOException on.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new MessageRunnable((ResponseTarget) requestTarget, 1));
                return;
            case 1:
                Log.e("WalletApp_ApiClient", "ÉCHEC RÉSEAU LOGIN: " + iOException.getMessage());
                Log.e("WalletApp_ApiClient", "URL appelée: " + call.request().url());
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(new MessageRunnable((AuthScreen) requestTarget, 3));
                return;
            case 2:
                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.post(new MessageRunnable((ResponseTarget) requestTarget, 7));
                return;
            case 3:
                Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.post(new MessageRunnable((MenuItem) requestTarget, 8));
                return;
            case 4:
                Log.e("WalletApp_ApiClient", "ÉCHEC RÉSEAU RESEND OTP: " + iOException.getMessage());
                Log.e("WalletApp_ApiClient", "URL appelée: " + call.request().url());
                Handler handler5 = new Handler(Looper.getMainLooper());
                handler5.post(new MessageRunnable((MenuItem) requestTarget, 10));
                return;
            default:
                Handler handler6 = new Handler(Looper.getMainLooper());
                handler6.post(new FailureRunnable((MenuItem) requestTarget, 0, iOException));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        RequestTarget requestTarget = this.target;
        switch (i) {
            case 0:
                try {
                    // An OkHttp body can be read only once, so each branch reads it a single time.
                    // Here the HTTP status is not checked, and any body that is not JSON falls to
                    // message code 0.
                    JSONObject jSONObject = new JSONObject(response.body().string());
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new ParsedResponseRunnable((ResponseTarget) requestTarget, jSONObject, 0));
                    return;
                } catch (Exception unused) {
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.post(new MessageRunnable((ResponseTarget) requestTarget, 0));
                    return;
                }
            case 1:
                int code = response.code();
                Objects.toString(call.request().url());
                try {
                    // Success needs both a 2xx status and success set to true; a missing flag
                    // counts as false. On failure, the server message is shown, or a default text
                    // when the server sends none.
                    JSONObject jSONObject2 = new JSONObject(response.body().string());
                    boolean optBoolean = jSONObject2.optBoolean("success", false);
                    String optString = jSONObject2.optString("message", "Réponse reçue");
                    if (response.isSuccessful() && optBoolean) {
                        Handler handler3 = new Handler(Looper.getMainLooper());
                        AuthScreen authScreen = (AuthScreen) requestTarget;
                        handler3.post(new ParsedResponseRunnable(authScreen, jSONObject2, 1));
                        return;
                    }
                    Log.w("WalletApp_ApiClient", "RÉPONSE ÉCHEC - Code: " + code + ", Message: " + optString);
                    Handler handler4 = new Handler(Looper.getMainLooper());
                    AuthScreen authScreen2 = (AuthScreen) requestTarget;
                    handler4.post(new ErrorRunnable(authScreen2, optString, 0));
                    return;
                } catch (Exception e) {
                    Log.e("WalletApp_ApiClient", "ERREUR PARSING JSON ou SERVEUR: " + e.getMessage());
                    Handler handler5 = new Handler(Looper.getMainLooper());
                    AuthScreen authScreen3 = (AuthScreen) requestTarget;
                    handler5.post(new MessageRunnable(authScreen3, 2));
                    return;
                }
            case 2:
                try {
                    JSONObject jSONObject3 = new JSONObject(response.body().string());
                    Handler handler6 = new Handler(Looper.getMainLooper());
                    handler6.post(new ParsedResponseRunnable((ResponseTarget) requestTarget, jSONObject3, 3));
                    return;
                } catch (Exception unused2) {
                    Handler handler7 = new Handler(Looper.getMainLooper());
                    handler7.post(new MessageRunnable((ResponseTarget) requestTarget, 6));
                    return;
                }
            case 3:
                try {
                    JSONObject jSONObject4 = new JSONObject(response.body().string());
                    Handler handler8 = new Handler(Looper.getMainLooper());
                    handler8.post(new ParsedResponseRunnable((MenuItem) requestTarget, jSONObject4, 4));
                    return;
                } catch (Exception unused3) {
                    Handler handler9 = new Handler(Looper.getMainLooper());
                    handler9.post(new MessageRunnable((MenuItem) requestTarget, 9));
                    return;
                }
            case 4:
                int code2 = response.code();
                Objects.toString(call.request().url());
                response.isSuccessful();
                try {
                    // The body is read once into a string so it can be both inspected and parsed.
                    String string = response.body().string();
                    string.getClass();
                    // This is a shape check before parsing. Trimmed text must start with "{" and
                    // end with "}". Other bodies split by status: 2xx posts code 11, while any
                    // other status passes its HTTP code on.
                    if (!string.trim().startsWith("{") || !string.trim().endsWith("}")) {
                        Log.w("WalletApp_ApiClient", "⚠️ Réponse n'est pas du JSON (pas d'accolades)");
                        // Math.min keeps substring in range for bodies shorter than 200
                        // characters.
                        Log.w("WalletApp_ApiClient", "Contenu: " + string.substring(0, Math.min(200, string.length())));
                        if (response.isSuccessful()) {
                            Log.w("WalletApp_ApiClient", "HTTP réussi mais pas JSON - réponse HTML/erreur?");
                            Handler handler10 = new Handler(Looper.getMainLooper());
                            handler10.post(new MessageRunnable((MenuItem) requestTarget, 11));
                            return;
                        }
                        Log.w("WalletApp_ApiClient", "HTTP échoué et pas JSON - erreur serveur");
                        Handler handler11 = new Handler(Looper.getMainLooper());
                        handler11.post(new ServerErrorRunnable((MenuItem) requestTarget, code2, 0));
                        return;
                    }
                    try {
                        JSONObject jSONObject5 = new JSONObject(string);
                        boolean optBoolean2 = jSONObject5.optBoolean("success", false);
                        String optString2 = jSONObject5.optString("message", "Code renvoyé");
                        jSONObject5.toString();
                        // Status is checked before the success flag. A non-2xx reply with valid
                        // JSON reports the code and server message even when success is true.
                        if (!response.isSuccessful()) {
                            Log.w("WalletApp_ApiClient", "⚠️ ÉCHEC HTTP - Code " + code2 + " mais JSON valide");
                            Log.w("WalletApp_ApiClient", "Message du serveur: " + optString2);
                            Handler handler12 = new Handler(Looper.getMainLooper());
                            handler12.post(new HttpErrorRunnable((MenuItem) requestTarget, code2, optString2, 0));
                            return;
                        }
                        if (optBoolean2) {
                            Handler handler13 = new Handler(Looper.getMainLooper());
                            handler13.post(new ParsedResponseRunnable((MenuItem) requestTarget, jSONObject5, 5));
                            return;
                        }
                        Log.w("WalletApp_ApiClient", "⚠️ ÉCHEC LOGIQUE - HTTP 200 mais success=false");
                        Log.w("WalletApp_ApiClient", "Message d'erreur: " + optString2);
                        Handler handler14 = new Handler(Looper.getMainLooper());
                        handler14.post(new ErrorRunnable((MenuItem) requestTarget, optString2, 2));
                        return;
                    } catch (Exception e2) {
                        Log.e("WalletApp_ApiClient", "❌ ERREUR JSON malgré les accolades: " + e2.getMessage());
                        // The outer handler catches this rethrow and posts ErrorRunnable variant 3
                        // with the exception message.
                        throw e2;
                    }
                } catch (Exception e3) {
                    Log.e("WalletApp_ApiClient", "💥 ERREUR GÉNÉRALE dans le traitement de la réponse:");
                    Log.e("WalletApp_ApiClient", "- Type d'erreur: " + e3.getClass().getSimpleName());
                    Log.e("WalletApp_ApiClient", "- Message: " + e3.getMessage());
                    Log.e("WalletApp_ApiClient", "- Stack trace: " + Log.getStackTraceString(e3));
                    String message = e3.getMessage();
                    Handler handler15 = new Handler(Looper.getMainLooper());
                    handler15.post(new ErrorRunnable((MenuItem) requestTarget, message, 3));
                    return;
                }
            default:
                try {
                    JSONObject jSONObject6 = new JSONObject(response.body().string());
                    // The HTTP status is added to the parsed object so the target sees it with the
                    // body. put replaces any status_code the server already sent.
                    jSONObject6.put("status_code", response.code());
                    Handler handler16 = new Handler(Looper.getMainLooper());
                    handler16.post(new ParsedResponseRunnable((MenuItem) requestTarget, jSONObject6, 6));
                    return;
                } catch (Exception unused4) {
                    Handler handler17 = new Handler(Looper.getMainLooper());
                    handler17.post(new MessageRunnable((MenuItem) requestTarget, 12));
                    return;
                }
        }
    }
}
