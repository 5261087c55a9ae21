/*
 * Holds one expense as a category, an amount, a date string and a numeric id; category and date
 * must be non-null at construction.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Expense {
    public String category;
    public double amount;
    public String date;
    public long id;

    public Expense(String category, double amount, String date, long id) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(date, "date");
        this.category = category;
        this.amount = amount;
        this.date = date;
        this.id = id;
    }
}
