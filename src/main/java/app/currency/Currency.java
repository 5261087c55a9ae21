/*
 * Exposes one shared instance and a public, reassignable static currency code that starts as
 * "NGN".
 */
package app.currency;

public final class Currency {
    public static final Currency instance = new Currency();
    public static String currencyCode = "NGN";
}
