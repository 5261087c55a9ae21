package app.currency;

/**
 * The code defaults to NGN and is not final, so a change applies to the whole process.
 */
public final class Currency {
    public static final app.currency.Currency instance = new app.currency.Currency();
    public static String currencyCode = "NGN";
}
