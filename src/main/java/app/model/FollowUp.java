package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ten fields cross the parcel in a fixed order. writeToParcel and createFromParcel must list them
 * identically, so a new field goes in at the same position in both.
 */
public final class FollowUp implements Parcelable {
    public static final FollowUpCreator CREATOR = new FollowUpCreator();

    public String name;
    public String phone;
    public String products;
    public long orderId;
    public String date;
    public long createdAt;
    public long updatedAt;
    public String action;
    public String note;
    public long priority;

    public FollowUp(String name, String phone, String products, long orderId, String date, long createdAt, long updatedAt, String action, String note, long priority) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(note, "note");
        this.name = name;
        this.phone = phone;
        this.products = products;
        this.orderId = orderId;
        this.date = date;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.action = action;
        this.note = note;
        this.priority = priority;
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
        // orderId, createdAt, updatedAt and priority are longs. They must be read back with
        // readLong, or every later field is misaligned.
        parcel.writeLong(this.orderId);
        parcel.writeString(this.date);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
        parcel.writeString(this.action);
        parcel.writeString(this.note);
        parcel.writeLong(this.priority);
    }

    // Implement the CREATOR field
    public static final class FollowUpCreator implements Parcelable.Creator<FollowUp> {
        @Override
        public FollowUp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            // Each string is checked because the constructor rejects nulls, so a parcel missing a
            // string fails here.
            Intrinsics.checkNotNull(name);
            String phone = parcel.readString();
            Intrinsics.checkNotNull(phone);
            String products = parcel.readString();
            Intrinsics.checkNotNull(products);
            long orderId = parcel.readLong();
            String date = parcel.readString();
            Intrinsics.checkNotNull(date);
            long createdAt = parcel.readLong();
            long updatedAt = parcel.readLong();
            String action = parcel.readString();
            Intrinsics.checkNotNull(action);
            String note = parcel.readString();
            Intrinsics.checkNotNull(note);
            long priority = parcel.readLong();
            return new FollowUp(name, phone, products, orderId, date, createdAt, updatedAt, action, note, priority);
        }

        @Override
        public FollowUp[] newArray(int size) {
            return new FollowUp[size];
        }
    }
}
