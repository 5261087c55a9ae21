// Stand-in for the Mailchimp SDK's Contact (the Mailchimp Android SDK is not served here): an audience
// member by e-mail, with merge fields, status and tags.
package com.mailchimp.sdk.api.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Contact {
    final String emailAddress;
    final Map<String, String> mergeFields;
    final ContactStatus contactStatus;
    final Set<String> tags;

    private Contact(Builder builder) {
        emailAddress = builder.emailAddress;
        mergeFields = Collections.unmodifiableMap(new HashMap<>(builder.mergeFields));
        contactStatus = builder.contactStatus;
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(builder.tags));
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public static final class Builder {
        private final String emailAddress;
        private final Map<String, String> mergeFields = new HashMap<>();
        private ContactStatus contactStatus = ContactStatus.TRANSACTIONAL;
        private final Set<String> tags = new LinkedHashSet<>();

        public Builder(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public Builder setMergeField(String key, String value) {
            mergeFields.put(key, value);
            return this;
        }

        public Builder setContactStatus(ContactStatus status) {
            contactStatus = status;
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Contact build() {
            return new Contact(this);
        }
    }
}
