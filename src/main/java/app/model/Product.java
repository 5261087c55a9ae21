/*
 * Describes a stock item with price, quantity, unit, minimum stock level and status, and carries
 * it across an Android Parcel. writeToParcel and ProductCreator must agree on the order name,
 * price, quantity, unit, minStock, status, because the Parcel holds no field names. Strings are
 * null-checked in the constructor and again after each read.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Product implements Parcelable {
    public static final ProductCreator CREATOR = new ProductCreator();
    public String name;
    public double price;
    public long quantity;
    public String unit;
    public long minStock;
    public String status;

    public Product(String name, double price, long quantity, String unit, long minStock, String status) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(status, "status");
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.unit = unit;
        this.minStock = minStock;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        // price is written with writeDouble, so it must be paired with readDouble; writing it as a
        // long instead would shift every field after it.
        parcel.writeDouble(this.price);
        parcel.writeLong(this.quantity);
        parcel.writeString(this.unit);
        parcel.writeLong(this.minStock);
        parcel.writeString(this.status);
    }

    // Implement the CREATOR field
    public static final class ProductCreator implements Parcelable.Creator<Product> {
        @Override
        public Product createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            Intrinsics.checkNotNull(name);
            double price = parcel.readDouble();
            long quantity = parcel.readLong();
            String unit = parcel.readString();
            Intrinsics.checkNotNull(unit);
            long minStock = parcel.readLong();
            String status = parcel.readString();
            Intrinsics.checkNotNull(status);
            return new Product(name, price, quantity, unit, minStock, status);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of null slots, sized for the caller to fill.
            return new Product[size];
        }
    }
}
