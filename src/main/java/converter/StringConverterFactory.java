/*
 * Retrofit converter factory that supplies a converter only for String response types; that
 * converter is a MultiCallbackHandler tagged 5 that holds this factory.
 */
package converter;

import app.media.adapter.MultiCallbackHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把响应体按 charsetName 读成字符串
 */
public class StringConverterFactory extends Converter.Factory {
    public final String charsetName;

    public StringConverterFactory(String charsetName) {
        this.charsetName = charsetName;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next registered factory for any other type.
        return type == String.class ? new MultiCallbackHandler(this, 5) : null;
    }
}
