// Stand-in for the Mailchimp SDK's Mailchimp (the Mailchimp Android SDK is not served here): the shared
// SDK instance, made by the first initialize (later ones keep it), which records the contacts it is
// given, the latest version of each by e-mail, instead of sending them to Mailchimp.
package com.mailchimp.sdk.main;

import com.mailchimp.sdk.api.model.Contact;
import com.mailchimp.sdk.core.MailchimpSdkConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Mailchimp {
    private static Mailchimp sharedInstance;

    private final MailchimpSdkConfiguration configuration;
    private final Map<String, Contact> contacts = new LinkedHashMap<>();

    private Mailchimp(MailchimpSdkConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized Mailchimp initialize(MailchimpSdkConfiguration configuration) {
        if (sharedInstance == null) {
            sharedInstance = new Mailchimp(configuration);
        }
        return sharedInstance;
    }

    public static synchronized Mailchimp sharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("Mailchimp SDK is not initialized");
        }
        return sharedInstance;
    }

    public synchronized UUID createOrUpdateContact(Contact contact) {
        contacts.put(contact.getEmailAddress(), contact);
        return UUID.randomUUID();
    }
}
