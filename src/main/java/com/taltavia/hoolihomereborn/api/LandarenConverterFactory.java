/*
 * Turns each Retrofit response body into the declared result. The body is read into a JSON tree
 * and closed, then checked to be an object with a code. It is mapped onto the envelope with data
 * left as a raw tree, and data is converted to the call's type only after the code equals SUCCESS.
 * Request bodies are built only for String parameters.
 */
package com.taltavia.hoolihomereborn.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.landaren.hooliutil.base.LandarenResponse;
import com.landaren.hooliutil.exception.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the {code, msg, data} envelope: a code other than SUCCESS becomes an ApiException(code, msg),
 * otherwise data is parsed into the type the call declares. A String body is sent as JSON text.
 */
public class LandarenConverterFactory extends Converter.Factory {

    public static final int SUCCESS = 0;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The anonymous subclass keeps the generic type, so data stays a JsonElement until the code
     * has passed, and an error envelope whose data has another shape still yields an ApiException.
     */
    private static final Type ENVELOPE = new TypeToken<LandarenResponse<JsonElement>>() {
    }.getType();

    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                JsonElement tree;
                // Closing in finally releases the body even when the JSON is malformed; the parse
                // error then propagates.
                try {
                    tree = JsonParser.parseReader(body.charStream());
                } finally {
                    body.close();
                }
                // Rejects, for example, a top-level array or {"msg":"x"} before any field is read.
                if (!tree.isJsonObject() || !((JsonObject) tree).has("code")) {
                    throw new JsonSyntaxException("not a response envelope: " + tree);
                }
                LandarenResponse<JsonElement> response = gson.fromJson(tree, ENVELOPE);
                // For {"code":1001,"msg":"m"} this throws ApiException(1001, "m"), and data is
                // never parsed.
                if (response.code != SUCCESS) {
                    throw new ApiException(response.code, response.msg);
                }
                return toData(response.data, type);
            }
        };
    }

    /** RxJava emits no null, so a missing data becomes an empty value of the declared type. */
    private Object toData(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            if (type == JsonElement.class) {
                return JsonNull.INSTANCE;
            }
            if (type == String.class) {
                return "";
            }
            // For List<Foo> the raw type is List, a Collection, so "[]" gives an empty list; any
            // other type is parsed from "{}" with its fields at their defaults.
            Class<?> raw = TypeToken.get(type).getRawType();
            return gson.fromJson(Collection.class.isAssignableFrom(raw) ? "[]" : "{}", type);
        }
        // An object or array wanted as String comes back as its JSON text, e.g. {"a":1}; a
        // primitive goes through Gson below.
        if (type == String.class && !data.isJsonPrimitive()) {
            return data.toString();
        }
        return gson.fromJson(data, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next factory, so other body types need another
        // converter.
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                // The text is sent unchanged with the UTF-8 JSON type, so the caller must pass
                // valid JSON.
                return RequestBody.create(JSON, value);
            }
        };
    }
}
