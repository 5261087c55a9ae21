// Stand-in for the Mailchimp SDK's ApiContact (the Mailchimp Android SDK is not served here): a payload type
// of the SDK's contacts API, which the app's MailchimpApi names.
package com.mailchimp.sdk.api.model;

public class ApiContact {
}
