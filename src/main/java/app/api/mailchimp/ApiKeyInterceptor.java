/*
 * Puts the API key given at construction into each request passing through: the chain's current
 * request is copied, given an Authorization value, and the rebuilt request is handed back to the
 * chain, whose result is returned.
 */
package app.api.mailchimp;

import h.o.c.j_2;

import java.io.IOException;
import java.util.Objects;

import k.d0;
import k.i0;
import k.n0.h.f_2;
import k.x;

public final class ApiKeyInterceptor implements x {
    public ApiKeyInterceptor(String apikey) {
        j_2.f(apikey, "apiKey");
        apiKey = apikey;
    }

    public final String apiKey;

    // Adds the API key as an Authorization header to every request
    @Override
    public i0 a(x.a chain) throws IOException {
        j_2.f(chain, "chain");

        f_2 realChain = (f_2) chain;
        d0 request = realChain.e;
        // Fails with a NullPointerException before any copy is made if the chain holds no request.
        Objects.requireNonNull(request);
        d0.a builder = new d0.a(request);

        // The value is the literal prefix "apikey " plus the key as given, so key "abc123" yields
        // "apikey abc123".
        builder.c("Authorization", new StringBuilder("apikey ").append(this.apiKey).toString());

        i0 updatedRequest = realChain.b(builder.a(), realChain.b, realChain.c);

        j_2.b(updatedRequest, "chain.proceed(request)");

        return updatedRequest;
    }
}
