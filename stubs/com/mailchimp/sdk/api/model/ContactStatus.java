// Stand-in for the Mailchimp SDK's ContactStatus (the Mailchimp Android SDK is not served here): what a
// contact has agreed to receive.
package com.mailchimp.sdk.api.model;

public enum ContactStatus {
    SUBSCRIBED
}
