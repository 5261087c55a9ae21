/*
 * Describes a customer record that can be passed through an Android Parcel. writeToParcel writes
 * the eight fields in a fixed order, and CustomerCreator reads them back in that same order to
 * rebuild a Customer with the same values. CREATOR is the static field Parcelable consumers look
 * up to do this. String fields stay non-null on both paths, because the constructor rejects nulls
 * and the reader checks every string it reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Customer implements Parcelable {
    public static final CustomerCreator CREATOR = new CustomerCreator();
    public String name;
    public int priority;
    public String phone;
    public String phoneCode;
    public String description;
    public double balance;
    public String date;
    public long timestamp;

    public Customer(String name, int priority, String phone, String phoneCode, String description, double balance, String date, long timestamp) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(phoneCode, "phoneCode");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(date, "date");
        this.name = name;
        this.priority = priority;
        this.phone = phone;
        this.phoneCode = phoneCode;
        this.description = description;
        this.balance = balance;
        this.date = date;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the read order in createFromParcel. Inserting, removing or changing
        // the type of a field on only one side misreads every field after it.
        parcel.writeString(this.name);
        parcel.writeInt(this.priority);
        parcel.writeString(this.phone);
        parcel.writeString(this.phoneCode);
        parcel.writeString(this.description);
        parcel.writeDouble(this.balance);
        parcel.writeString(this.date);
        parcel.writeLong(this.timestamp);
    }

    // Implement the CREATOR field
    public static final class CustomerCreator implements Parcelable.Creator<Customer> {
        @Override
        public Customer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            // If the Parcel yields a null string here, checkNotNull throws rather than passing the
            // null on.
            Intrinsics.checkNotNull(name);
            int priority = parcel.readInt();
            String phone = parcel.readString();
            Intrinsics.checkNotNull(phone);
            String phoneCode = parcel.readString();
            Intrinsics.checkNotNull(phoneCode);
            String description = parcel.readString();
            Intrinsics.checkNotNull(description);
            double balance = parcel.readDouble();
            String date = parcel.readString();
            Intrinsics.checkNotNull(date);
            long timestamp = parcel.readLong();
            return new Customer(name, priority, phone, phoneCode, description, balance, date, timestamp);
        }

        @Override
        public Customer[] newArray(int size) {
            // Returns an array of null slots, sized for the caller to fill.
            return new Customer[size];
        }
    }
}
