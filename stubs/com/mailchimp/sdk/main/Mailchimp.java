// Stand-in for the Mailchimp SDK's Mailchimp (the Mailchimp Android SDK is not served here): the shared
// SDK instance, made by the first initialize (later ones keep it), which takes the contacts it is
// given and sends nothing to Mailchimp.
package com.mailchimp.sdk.main;

import com.mailchimp.sdk.api.model.Contact;
import com.mailchimp.sdk.core.MailchimpSdkConfiguration;

import java.util.UUID;

public class Mailchimp {
    private static Mailchimp sharedInstance;

    private Mailchimp() {
    }

    public static synchronized Mailchimp initialize(MailchimpSdkConfiguration configuration) {
        if (sharedInstance == null) {
            sharedInstance = new Mailchimp();
        }
        return sharedInstance;
    }

    public static synchronized Mailchimp sharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("Mailchimp SDK is not initialized");
        }
        return sharedInstance;
    }

    public UUID createOrUpdateContact(Contact contact) {
        return UUID.randomUUID();
    }
}
