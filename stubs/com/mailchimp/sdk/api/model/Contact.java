// Stand-in for the Mailchimp SDK's Contact (the Mailchimp Android SDK is not served here): an audience
// member by e-mail, with merge fields, status and tags, which the stand-in SDK sends nowhere.
package com.mailchimp.sdk.api.model;

public class Contact {
    private Contact() {
    }

    public static final class Builder {
        public Builder(String emailAddress) {
        }

        public Builder setMergeField(String key, String value) {
            return this;
        }

        public Builder setContactStatus(ContactStatus status) {
            return this;
        }

        public Builder addTag(String tag) {
            return this;
        }

        public Contact build() {
            return new Contact();
        }
    }
}
