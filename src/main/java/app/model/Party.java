/*
 * Holds a party's contact details, a type, a float rate and a creation time as a plain mutable
 * record, with no equality, hashing or parcelling of its own.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Party {
    public String name;
    public String contact;
    public String code;
    public String country;
    public String email;
    public String type;
    public float rate;
    public long createdAt;

    /**
     * All six strings are null-checked on entry; rate and createdAt are primitives and need no
     * check.
     */
    public Party(String name, String contact, String code, String country, String email, String type, float rate, long createdAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.contact = contact;
        this.code = code;
        this.country = country;
        this.email = email;
        this.type = type;
        this.rate = rate;
        this.createdAt = createdAt;
    }
}
