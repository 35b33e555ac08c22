package com.selmenex.annotation.http.util;

import com.selmenex.annotation.http.httpCallback.IHttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassTypeUtil {

    /**
     * The type argument a callback's class (or a superclass) gives its callback type, e.g.
     * BaseResult&lt;UserEntity&gt; for new HttpDataCallbackImp&lt;BaseResult&lt;UserEntity&gt;&gt;(){}.
     * Null when no class fixes it (a raw or still generic callback).
     */
    public static Type getClaz(Object callback) {
        for (Class<?> cls = callback == null ? null : callback.getClass(); cls != null; cls = cls.getSuperclass()) {
            List<Type> types = new ArrayList<>(Arrays.asList(cls.getGenericInterfaces()));
            types.add(cls.getGenericSuperclass());
            for (Type type : types) {
                if (type instanceof ParameterizedType
                        && IHttpCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof Class || argument instanceof ParameterizedType) {
                        return argument;
                    }
                }
            }
        }
        return null;
    }
}
