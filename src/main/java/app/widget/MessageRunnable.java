/*
 * Maps the code to one of three fixed messages and hands it to onError. Any code not listed,
 * including unknown ones, gets the unreadable-reply message.
 */
package app.widget;

/**
 * Shows the message for a code that ApiCallback posts: 1, 3, 7, 8 and 10 for a network failure,
 * 11 for a 2xx reply that is not JSON, the others for a reply that can't be read.
 */
public final class MessageRunnable implements Runnable {
    public final RequestTarget target;
    public final int code;

    public MessageRunnable(RequestTarget target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        // The five network codes fall through to a single call; code 5, for example, reaches
        // default.
        switch (this.code) {
            case 1:
            case 3:
            case 7:
            case 8:
            case 10:
                this.target.onError("Erreur réseau, vérifiez votre connexion");
                return;
            case 11:
                this.target.onError("Réponse inattendue du serveur");
                return;
            default:
                this.target.onError("Réponse du serveur illisible");
                return;
        }
    }
}
