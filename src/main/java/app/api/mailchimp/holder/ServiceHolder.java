/*
 * Gives access to the MailchimpApi service paired with a converter instance.
 */
package app.api.mailchimp.holder;

import app.api.mailchimp.MailchimpApi;

import d.f.g.j_2;

public interface ServiceHolder {
    MailchimpApi getService();

    j_2 getConverter();
}
