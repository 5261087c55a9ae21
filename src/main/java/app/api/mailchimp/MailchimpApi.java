/*
 * Two contact calls, each tied by its annotation to a relative path: "contacts/events" takes a
 * contact event, and "contacts" takes a contact, each typed by its response model.
 */
package app.api.mailchimp;

import com.mailchimp.sdk.api.model.ApiContact;
import com.mailchimp.sdk.api.model.ContactEvent;
import com.mailchimp.sdk.api.model.ContactEventResponse;
import com.mailchimp.sdk.api.model.UpdateContactResponse;

import n.d_2;
import n.g0.o_2;

public interface MailchimpApi {
    @o_2("contacts/events")
    d_2<ContactEventResponse> sendContactEvent(@n.g0.a ContactEvent event);

    @o_2("contacts")
    d_2<UpdateContactResponse> updateContact(@n.g0.a ApiContact contact);
}
