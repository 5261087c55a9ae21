package app.api.mailchimp.holder;

import app.api.mailchimp.MailchimpApi;

import com.google.gson.Gson;

/**
 * Exposes the Mailchimp service together with a converter instance.
 */
public interface ServiceHolder {
    MailchimpApi getService();

    Gson getConverter();
}
