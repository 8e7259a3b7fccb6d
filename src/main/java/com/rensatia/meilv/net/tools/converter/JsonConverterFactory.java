/*
 * Plugs into Retrofit as a converter factory that splits the two directions. Reading uses the Gson
 * adapter for the declared return type, handed to JsonResponseBodyConverter together with the same
 * Gson. Writing is delegated to Retrofit's stock GsonConverterFactory built on that Gson. Because
 * one Gson instance serves both directions, any adapters registered on it apply to requests and
 * responses alike.
 */
package com.rensatia.meilv.net.tools.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：Json转换工厂<br>
 * Response bodies go through JsonResponseBodyConverter (a body it cannot read becomes a BaseBean
 * with "body is null"); request bodies are written as JSON by Gson.
 */
public final class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory gsonConverterFactory;

    /**
     * Uses a default Gson, with no custom adapters or naming policy.
     */
    public static JsonConverterFactory create() {
        return create(new Gson());
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private JsonConverterFactory(Gson gson) {
        // Rejects null when the factory is set up, rather than on the first call.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.gsonConverterFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Every response type is claimed here. Retrofit stops at the first factory that returns a
        // converter, so factories added after this one never see responses.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Request bodies, such as a RequestBodyParam map, are written as UTF-8 JSON by the Gson
        // factory.
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
