/*
 * Holds four dashboard figures as strings, compared and hashed field by field, so two Cards with
 * the same text are equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Card {

    public String todaySales;
    public String allExpenses;
    public String itemsSold;
    public String allDebts;

    /**
     * The figures are kept as text, so equality also compares formatting: "5" and "5.0" give
     * unequal Cards.
     */
    public Card(String todaySales, String allExpenses, String itemsSold, String allDebts) {
        super();
        Intrinsics.checkNotNullParameter(todaySales, "todaySales");
        Intrinsics.checkNotNullParameter(allExpenses, "allExpenses");
        Intrinsics.checkNotNullParameter(itemsSold, "itemsSold");
        Intrinsics.checkNotNullParameter(allDebts, "allDebts");
        this.todaySales = todaySales;
        this.allExpenses = allExpenses;
        this.itemsSold = itemsSold;
        this.allDebts = allDebts;
    }

    @Override
    public String toString() {
        return "Card(todaySales=" + this.todaySales + ", allExpenses=" + this.allExpenses + ", itemsSold=" + this.itemsSold + ", allDebts=" + this.allDebts + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, as ((a×31+b)×31+c)×31+d; for example,
        // hashes 1, 0, 0, 0 give 29791.
        int result = this.todaySales.hashCode();
        result = result * 31 + this.allExpenses.hashCode();
        result = result * 31 + this.itemsSold.hashCode();
        result = result * 31 + this.allDebts.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // A Card equals itself at once; anything that is not a Card, including null, is unequal.
        if (this != other) {
            if (other instanceof Card) {
                Card card = (Card)other;
                if (Intrinsics.areEqual(this.todaySales, card.todaySales) && Intrinsics.areEqual(this.allExpenses, card.allExpenses) && Intrinsics.areEqual(this.itemsSold, card.itemsSold) && Intrinsics.areEqual(this.allDebts, card.allDebts)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
