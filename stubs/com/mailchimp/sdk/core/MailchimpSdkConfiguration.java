// Stand-in for the Mailchimp SDK's MailchimpSdkConfiguration (the Mailchimp Android SDK is not served
// here): the SDK key and options, which the stand-in SDK, sending nothing, does not need.
package com.mailchimp.sdk.core;

import android.content.Context;

public class MailchimpSdkConfiguration {
    private MailchimpSdkConfiguration() {
    }

    public static final class Builder {
        public Builder(Context context, String sdkKey) {
        }

        public Builder isDebugModeEnabled(boolean enabled) {
            return this;
        }

        public Builder isAutoTaggingEnabled(boolean enabled) {
            return this;
        }

        public MailchimpSdkConfiguration build() {
            return new MailchimpSdkConfiguration();
        }
    }
}
