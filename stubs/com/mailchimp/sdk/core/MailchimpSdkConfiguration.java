// Stand-in for the Mailchimp SDK's MailchimpSdkConfiguration (the Mailchimp Android SDK is not served
// here): the SDK key, "<api key>-<server prefix>", and the SDK's options.
package com.mailchimp.sdk.core;

import android.content.Context;

public class MailchimpSdkConfiguration {
    final Context context;
    final String apiKey;
    final String serverPrefix;
    final boolean debugModeEnabled;
    final boolean autoTaggingEnabled;

    private MailchimpSdkConfiguration(Builder builder) {
        String[] parts = builder.sdkKey.split("-", -1);
        if (parts.length != 2) {
            throw new IllegalArgumentException("The SDK key must contain exactly one dash");
        }
        context = builder.context;
        apiKey = parts[0];
        serverPrefix = parts[1];
        debugModeEnabled = builder.debugModeEnabled;
        autoTaggingEnabled = builder.autoTaggingEnabled;
    }

    public static final class Builder {
        private final Context context;
        private final String sdkKey;
        private boolean debugModeEnabled;
        private boolean autoTaggingEnabled = true;

        public Builder(Context context, String sdkKey) {
            this.context = context;
            this.sdkKey = sdkKey;
        }

        public Builder isDebugModeEnabled(boolean enabled) {
            debugModeEnabled = enabled;
            return this;
        }

        public Builder isAutoTaggingEnabled(boolean enabled) {
            autoTaggingEnabled = enabled;
            return this;
        }

        public MailchimpSdkConfiguration build() {
            return new MailchimpSdkConfiguration(this);
        }
    }
}
