package app.widget;

/**
 * The login screen's target for ApiCallback kind 1. LinearRow hands it on to ArrayRowVariables,
 * whose arithmetic needs nothing from it.
 */
public class AuthScreen extends RequestTarget {
}
