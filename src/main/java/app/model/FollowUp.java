/*
 * Holds a follow-up entry for a named contact, with products, an item count, whole-number amount
 * and discount, an action and a note, and carries it across an Android Parcel. writeToParcel and
 * FollowUpCreator share one field order that mixes strings and longs. Every string is checked
 * non-null both when the object is built and when it is read back. CREATOR is the static entry
 * Parcelable consumers use to rebuild instances.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowUp implements Parcelable {
    public static final FollowUpCreator CREATOR = new FollowUpCreator();

    public String name;
    public String phone;
    public String products;
    public long itemCount;
    public String date;
    public long amount;
    /**
     * amount and discount are longs, not doubles like Customer.balance, so they carry no
     * fractional part.
     */
    public long discount;
    public String action;
    public String note;
    public long id;

    public FollowUp(String name, String phone, String products, long itemCount, String date, long amount, long discount, String action, String note, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(note, "note");
        this.name = name;
        this.phone = phone;
        this.products = products;
        this.itemCount = itemCount;
        this.date = date;
        this.amount = amount;
        this.discount = discount;
        this.action = action;
        this.note = note;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.products);
        // itemCount, amount, discount and id are longs. They must be read back with
        // readLong, or every later field is misaligned.
        parcel.writeLong(this.itemCount);
        // date sits between itemCount and amount, so it must be read at exactly this point as
        // well.
        parcel.writeString(this.date);
        parcel.writeLong(this.amount);
        parcel.writeLong(this.discount);
        parcel.writeString(this.action);
        parcel.writeString(this.note);
        parcel.writeLong(this.id);
    }

    // Implement the CREATOR field
    public static final class FollowUpCreator implements Parcelable.Creator<FollowUp> {
        @Override
        public FollowUp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the order of writeToParcel field by field: name, phone, products,
            // itemCount, date, amount, discount, action, note, id.
            String name = parcel.readString();
            // A null string from the Parcel makes checkNotNull throw, so a FollowUp is never built
            // with a null text field.
            Intrinsics.checkNotNull(name);
            String phone = parcel.readString();
            Intrinsics.checkNotNull(phone);
            String products = parcel.readString();
            Intrinsics.checkNotNull(products);
            long itemCount = parcel.readLong();
            String date = parcel.readString();
            Intrinsics.checkNotNull(date);
            long amount = parcel.readLong();
            long discount = parcel.readLong();
            String action = parcel.readString();
            Intrinsics.checkNotNull(action);
            String note = parcel.readString();
            Intrinsics.checkNotNull(note);
            long id = parcel.readLong();
            return new FollowUp(name, phone, products, itemCount, date, amount, discount, action, note, id);
        }

        @Override
        public FollowUp[] newArray(int size) {
            // Returns an array of null slots, sized for the caller to fill.
            return new FollowUp[size];
        }
    }
}
