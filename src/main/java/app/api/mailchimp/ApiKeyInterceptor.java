package app.api.mailchimp;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiKeyInterceptor implements Interceptor {
    public ApiKeyInterceptor(String apikey) {
        Intrinsics.checkNotNullParameter(apikey, "apiKey");
        apiKey = apikey;
    }

    public final String apiKey;

    // Adds the API key as an Authorization header to every request
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // This cast throws ClassCastException if the chain is any other implementation.
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();

        // The value is "apikey ", one space, then the raw key, with no encoding.
        builder.header("Authorization", new StringBuilder("apikey ").append(this.apiKey).toString());

        // Proceeds with the rebuilt request, passing the chain's other values on unchanged.
        Response updatedRequest = chain.proceed(builder.build());

        Intrinsics.checkNotNullExpressionValue(updatedRequest, "chain.proceed(request)");

        return updatedRequest;
    }
}
