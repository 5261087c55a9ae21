package app.listeners;

import com.norrevel.business.activities.OTP;

/**
 * Holds the OTP activity and implements d.c.a.a with no methods of its own.
 */
public final class OtpReference implements d.c.a.a {
    public final OTP activity;

    public OtpReference(OTP activity) {
        this.activity = activity;
    }
}
