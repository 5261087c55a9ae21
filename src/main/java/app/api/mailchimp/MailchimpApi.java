package app.api.mailchimp;

import com.mailchimp.sdk.api.model.ApiContact;
import com.mailchimp.sdk.api.model.ContactEvent;
import com.mailchimp.sdk.api.model.ContactEventResponse;
import com.mailchimp.sdk.api.model.UpdateContactResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls take their payload as the single annotated parameter.
 */
public interface MailchimpApi {
    @POST("contacts/events")
    Call<ContactEventResponse> sendContactEvent(@Body ContactEvent event);

    @POST("contacts")
    Call<UpdateContactResponse> updateContact(@Body ApiContact contact);
}
