package app.json;

import app.util.RetrofitConfig;

import json.Gson;
import json.TypeAdapter;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.converters.GsonResponseBodyConverter;

import app.http.ConverterFactory;
import app.http.CallFactory;

public final class GsonConverterFactory extends ConverterFactory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Both converters fetch their TypeAdapter from the shared Gson on every call, so adapters
     * registered on that Gson apply to request and response bodies alike.
     */
    @Override
    public final CallFactory requestBodyConverter(Type type) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Gson gson = this.gson;
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final CallFactory responseBodyConverter(Type type, Annotation[] annotationArr, RetrofitConfig retrofitConfig) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Gson gson = this.gson;
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
