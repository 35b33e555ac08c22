/*
 * Generates, for one annotated interface, an implementing class in the same package whose name is
 * the interface's simple name plus $$HttpInterface. HttpAnnotationProcessor fills methods with the
 * interface's @HttpRequest methods and then calls generate once. Each such method becomes a public
 * method that copies the annotation's attributes into an AnnotationRequestEntity and builds a
 * String-to-String parameter map from its @Field, @MapParam and @Multipart parameters. It then
 * calls request or upload on an IHttpRequest that the generated constructor creates for the
 * framework named by @HttpInterface. Every request is also handed to the shared GenerateCompat so
 * the dispatcher can reach it by key.
 */
package com.selmenex.annotation.processor;

import com.selmenex.annotation.network.Callback;
import com.selmenex.annotation.network.Field;
import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.MapParam;
import com.selmenex.annotation.network.RequestCode;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.upload.Multipart;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.Name;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.MirroredTypeException;
import javax.lang.model.type.TypeMirror;
import javax.tools.Diagnostic;

public class GenerateType {

    public static final String NAME_CONTEXT = "context";
    public static final String NAME_I_DATA_FACTORY = "iDataFactory";
    public static final ClassName CLASS_REQUEST_ENTITY = ClassName.get("com.selmenex.annotation.http.entity", "AnnotationRequestEntity");
    public static final ClassName CLASS_HTTP_MODEL_FACTORY = ClassName.get("com.selmenex.annotation.http", "HttpModelFactory");
    public static final ClassName CLASS_I_DATA_FACTORY = ClassName.get("com.selmenex.annotation.http.factory", "IDataFactory");
    public static final ClassName CLASS_I_VOLLEY_DATA_FACTORY = ClassName.get("com.selmenex.annotation.http.factory", "IVolleyDataFactory");
    public static final ClassName CLASS_MULTIPART = ClassName.get("com.selmenex.annotation.http.upload", "Multipart");
    public static final ClassName CLASS_I_HTTP_REQUEST = ClassName.get("com.selmenex.annotation.http.requst", "IHttpRequest");
    public static final ClassName CLASS_VOLLEY_REUQST_IMP = ClassName.get("com.selmenex.annotation.http.requst", "VolleyReuqstImp");
    public static final ClassName CLASS_OK_HTTP_REQUEST_IMP = ClassName.get("com.selmenex.annotation.http.requst", "OkHttpRequestImp");
    public static final ClassName CLASS_CONTEXT = ClassName.get("android.content", "Context");
    public static final String NAME_I_REQUEST_ENTITY = "iRequestEntity";
    public final String NAME_I_REQUEST = "iHttpRequest";
    /**
     * Passed to classBuilder rather than to a format string, so the class name keeps both dollar
     * signs.
     */
    public final String NAME_$$_HTTP_INTERFACE = "$$HttpInterface";

    public final TypeElement enclosElement;
    public final String className;
    public final String packgeName;
    public final String simpleName;
    /**
     * These two names are spliced into JavaPoet format strings, where each $$ prints as one $; the
     * generated locals are therefore param$$ and multiParamName$$.
     */
    public String paramName = "param$$$$";
    public String multiParamName = "multiParamName$$$$";

    /**
     * Per-method guard: true until addCustomParams declares the map. generate resets it before
     * each method's parameter code.
     */
    public boolean newParam = true;


    public GenerateType(TypeElement enclosElement, String className, String packgeName, String simpleName) {
        this.className = className;
        this.packgeName = packgeName;
        this.simpleName = simpleName;
        this.enclosElement = enclosElement;
    }

    public List<ExecutableElement> methods = new ArrayList<>();

    /**
     * For Volley, the generated constructor takes (IVolleyDataFactory, Context) and builds a
     * VolleyReuqstImp tagged "volley". For OkHttp it takes only IDataFactory and builds an
     * OkHttpRequestImp tagged "okhttp3". These assignments must match addField exactly, because
     * each final field has to be assigned once; changing one side alone stops the generated class
     * from compiling.
     */
    private void createConstructor(TypeSpec.Builder httpRequestClassBuilder, HttpInterface httpInterfaceAnnotation) {
        MethodSpec.Builder constructorSpecBuilder = MethodSpec.constructorBuilder().addModifiers(Modifier.PUBLIC);
        if (httpInterfaceAnnotation.type() == HttpFreaworkType.VOLLEY) {
            constructorSpecBuilder.addParameter(CLASS_I_VOLLEY_DATA_FACTORY, NAME_I_DATA_FACTORY)
                    .addStatement("this.$N = $N", NAME_I_DATA_FACTORY, NAME_I_DATA_FACTORY);
            constructorSpecBuilder.addParameter(CLASS_CONTEXT, NAME_CONTEXT)
                    .addStatement("this.$N = $N", NAME_CONTEXT, NAME_CONTEXT)
                    .addStatement(NAME_I_REQUEST + " = new $T(" + NAME_I_DATA_FACTORY + "," + "$S,context)", CLASS_VOLLEY_REUQST_IMP, "volley");
        } else if (httpInterfaceAnnotation.type() == HttpFreaworkType.OKHTTP) {
            constructorSpecBuilder.addParameter(CLASS_I_DATA_FACTORY, NAME_I_DATA_FACTORY)
                    .addStatement("this.$N = $N", NAME_I_DATA_FACTORY, NAME_I_DATA_FACTORY);
            constructorSpecBuilder.addStatement(NAME_I_REQUEST + " = new $T(" + NAME_I_DATA_FACTORY + "," + "$S)", CLASS_OK_HTTP_REQUEST_IMP, "okhttp3");
        }
        httpRequestClassBuilder.addMethod(constructorSpecBuilder.build());
    }

    /**
     * Copies the parameter's modifiers into an array in the set's iteration order, so the
     * generated parameter keeps them (for a parameter this can only be final).
     */
    private Modifier[] getModifiers(Element element) {
        Set<Modifier> elementModifiers = element.getModifiers();
        int size = elementModifiers.size();
        Modifier[] modifiers = new Modifier[size];
        Iterator<Modifier> iterator = elementModifiers.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            modifiers[index] = iterator.next();
            index++;
        }
        return modifiers;
    }


    private void addField(TypeSpec.Builder httpRequestClassBuilder, HttpInterface httpInterfaceAnnotation) {
        // Declared as the IHttpRequest type, so either implementation can be stored in it.
        httpRequestClassBuilder.addField(FieldSpec.builder(CLASS_I_HTTP_REQUEST, NAME_I_REQUEST, Modifier.PRIVATE, Modifier.FINAL).build());
        if (httpInterfaceAnnotation.type() == HttpFreaworkType.VOLLEY) {
            httpRequestClassBuilder.addField(FieldSpec.builder(CLASS_I_VOLLEY_DATA_FACTORY, NAME_I_DATA_FACTORY, Modifier.PRIVATE, Modifier.FINAL).build());
            httpRequestClassBuilder.addField(FieldSpec.builder(CLASS_CONTEXT, NAME_CONTEXT, Modifier.PRIVATE, Modifier.FINAL).build());
        } else if (httpInterfaceAnnotation.type() == HttpFreaworkType.OKHTTP) {
            httpRequestClassBuilder.addField(FieldSpec.builder(CLASS_I_DATA_FACTORY, NAME_I_DATA_FACTORY, Modifier.PRIVATE, Modifier.FINAL).build());
        }
    }

    /**
     * Declares the map local at most once per generated method; newParam blocks any second
     * declaration until generate resets it.
     */
    private void addCustomParams(MethodSpec.Builder moethodBuilder, String paramName) {
        if (newParam) {
            moethodBuilder.addStatement("$T<String, String> " + paramName + " = new $T<>()", Map.class, TreeMap.class);
        }
        newParam = false;
    }

    private String getParamName(List<String> mapParams) {
        if (mapParams != null && mapParams.size() > 1) {
            return paramName;
        }
        if (mapParams != null && mapParams.size() == 1) {
            return mapParams.get(0);
        }
        return null;
    }

    private void addMultiParams(MethodSpec.Builder moethodBuilder, List<String> multipartNames, String paramName) {
        moethodBuilder.addStatement("$T<$T> " + multiParamName + " = new $T<>()", ArrayList.class, CLASS_MULTIPART, ArrayList.class);
        for (String name : multipartNames) {
            String multiParamList_forEach = multiParamName + ".addAll($T.iterator(" + name + "," + paramName + "))";
            moethodBuilder.addStatement(multiParamList_forEach, CLASS_HTTP_MODEL_FACTORY);
        }
    }

    private void generateRequestMoethod(HttpRequest httpRequest, MethodSpec.Builder moethodBuilder, String callbackName,
                                        List<String> multipartNames, String paramName) {
        if (httpRequest.requestType() == MethodType.POST || httpRequest.requestType() == MethodType.GET) {
            moethodBuilder.addStatement(NAME_I_REQUEST + ".request(" + NAME_I_REQUEST_ENTITY + ",$T.handlerParams(" + paramName + ")," + callbackName + ")", CLASS_HTTP_MODEL_FACTORY);
        } else if (httpRequest.requestType() == MethodType.UPLOAD) {
            String multipartFormat = NAME_I_REQUEST + ".upload(" + NAME_I_REQUEST_ENTITY + "," + (multipartNames == null ? "null" : multiParamName) + "," + paramName + "," + callbackName + ")";
            moethodBuilder.addStatement(multipartFormat);
        }
    }

    /**
     * Copies every annotation attribute into an iRequestEntity field, always as a String: the
     * names come from the annotation's toString, e.g. "(key="login", url="/a")", each value from
     * its member. Values must not contain ',' or ')', or the parsing splits them wrongly.
     */
    public static void generateReuqestInfo(String requestCode, HttpRequest httpRequest, MethodSpec.Builder moethodBuilder, boolean compat) {
        // Declares the local that all of the following statements fill.
        moethodBuilder.addStatement("$T $L = new $T()", CLASS_REQUEST_ENTITY, NAME_I_REQUEST_ENTITY, CLASS_REQUEST_ENTITY);
        String string = httpRequest.toString();
        // substring keeps the '(' and stops before the first ')'; the replace then strips that
        // '('. Only the name=value pairs are left to split.
        String attributeString = string.substring(string.indexOf("("), string.indexOf(")")).replace("(", "").replace(")", "");

        String[] attibuteArr = attributeString.split(",");

        for (String attribute : attibuteArr) {
            // Only kv[0], the member name, is used. The value is read again through reflection, so
            // it is not the quoted form that toString prints.
            String[] kv = attribute.split("=");
            try {
                // trim removes the space that follows each comma, and $S emits the value as an
                // escaped string literal.
                moethodBuilder.addStatement(NAME_I_REQUEST_ENTITY + "." + kv[0].trim() + " = $S", value(httpRequest, kv[0].trim()));
            } catch (Exception e) {
                // If reading a member fails, the field is assigned an empty literal instead of
                // stopping generation.
                moethodBuilder.addStatement(NAME_I_REQUEST_ENTITY + "." + kv[0] + " = $S", "");
            }
        }
        // Only GenerateCompat passes true, which marks entities built by the dispatcher.
        if (compat) {
            moethodBuilder.addStatement(NAME_I_REQUEST_ENTITY + ".tag = $S", "compat");
        }
        // Emitted as raw code: the name of a @RequestCode parameter, or "code" from
        // GenerateCompat. A null leaves the code field unassigned.
        if (requestCode != null) {
            moethodBuilder.addStatement(NAME_I_REQUEST_ENTITY + ".code = " + requestCode);
        }
    }

    /**
     * The member's value as text; a Class member, which a processor cannot load, gives its type's
     * name.
     */
    private static String value(HttpRequest httpRequest, String name) throws Exception {
        try {
            // getMethod with the name and no parameter types finds the annotation member.
            // String.valueOf turns enums and primitives into text.
            return String.valueOf(HttpRequest.class.getMethod(name).invoke(httpRequest));
        } catch (InvocationTargetException e) {
            // During processing, reading a Class-valued member throws MirroredTypeException, which
            // invoke wraps. Any other cause makes this cast throw, and generateReuqestInfo catches
            // that.
            return ((MirroredTypeException) e.getCause()).getTypeMirror().toString();
        }
    }

    /**
     * Called once per interface, with one GenerateCompat shared across interfaces. An exception
     * stops only this interface's file: it is reported against enclosElement, and the caller moves
     * on to the next interface.
     */
    public void generate(Filer filer, GenerateCompat generateCompat) {
        TypeSpec.Builder httpRequestClassBuilder = TypeSpec.classBuilder(simpleName + NAME_$$_HTTP_INTERFACE);
        // Every interface must carry @HttpInterface. If it is null, addField throws, the catch
        // reports the error to the compiler, and no class is written.
        HttpInterface httpInterfaceAnnotation = enclosElement.getAnnotation(HttpInterface.class);
        // Because the class implements the interface, each generated method copies its name,
        // return type, parameter types and modifiers from the interface method it matches.
        httpRequestClassBuilder.addSuperinterface(ClassName.get(packgeName, simpleName));

        try {
            // 添加成员变量
            addField(httpRequestClassBuilder, httpInterfaceAnnotation);
            createConstructor(httpRequestClassBuilder, httpInterfaceAnnotation);//创建构造函数
            // Builds an indented summary of the methods and their parameters, which is sent as a
            // single compiler WARNING once the loop ends.
            StringBuffer logBuffer = new StringBuffer("\nclassName:").append(className).append("\n");
            logBuffer.append("[");
            MethodSpec.Builder moethodBuilder;
            for (ExecutableElement executableElement : methods) {
                HttpRequest httpRequest = executableElement.getAnnotation(HttpRequest.class);
                if (httpRequest == null) {
                    continue;
                }
                // Registered with the dispatcher under this interface's framework before the
                // method's own code is built.
                generateCompat.put(httpInterfaceAnnotation.type(), httpRequest);
                String methodName = executableElement.getSimpleName().toString();
                moethodBuilder = MethodSpec.methodBuilder(methodName).addModifiers(Modifier.PUBLIC);


                List<? extends VariableElement> parameters = executableElement.getParameters();
                logBuffer.append("\n" + getTableKey(1) + "method:" + methodName + "()\n"
                        + getTableKey(2) + "{\n");

                String requestCode = null;


                //方法返回值
                moethodBuilder.returns(TypeName.get(executableElement.getReturnType()));
                //组装请求参数
                List<String> mapParam = null;
                Map<String, String> map = null;
                List<String> multipartNames = null;
                String callbackName = null;
                // A parameter that carries several annotations is counted under each of them. For
                // @Callback and @RequestCode, the last annotated parameter wins.
                for (VariableElement variableElement : parameters) {
                    Name paramName = variableElement.getSimpleName();
                    TypeMirror typeMirror = variableElement.asType();
                    String type = typeMirror.toString();
                    moethodBuilder.addParameter(ParameterSpec.builder(TypeName.get(typeMirror)
                            , paramName.toString()
                            , getModifiers(variableElement)
                    ).build());
                    //属性字段组装
                    Field field = variableElement.getAnnotation(Field.class);
                    if (field != null) {
                        // A TreeMap keyed by the @Field name, so puts are emitted in key order,
                        // and two parameters with the same @Field name leave only the later one.
                        if (map == null) map = new TreeMap<>();
                        map.put(field.value(), paramName.toString());
                    }

                    MapParam customParam = variableElement.getAnnotation(MapParam.class);
                    if (customParam != null) {
                        if (mapParam == null) mapParam = new ArrayList<>();
                        mapParam.add(paramName.toString());
                    }
                    //请求回调
                    Callback callback = variableElement.getAnnotation(Callback.class);
                    if (callback != null) {
                        callbackName = paramName.toString();
                    }
                    RequestCode requestCodeAnnotation = variableElement.getAnnotation(RequestCode.class);
                    if (requestCodeAnnotation != null) {
                        requestCode = paramName.toString();
                    }
                    Multipart multipart = variableElement.getAnnotation(Multipart.class);
                    if (multipart != null) {
                        if (multipartNames == null) multipartNames = new ArrayList<>();
                        multipartNames.add(paramName.toString());
                    }
                    logBuffer.append(getTableKey(3) + "paramName:" + paramName + " /type:" + type + "");
                    logBuffer.append("\n");
                }
                //生成请求信息
                generateReuqestInfo(requestCode, httpRequest, moethodBuilder, false);
                // Resets the declaration guard for this method; every addCustomParams call for it
                // comes after this line.
                newParam = true;

                String paramName = getParamName(mapParam);
                final boolean mergeMaps = mapParam != null && mapParam.size() > 1; //多个 MapParam 需合并
                if (mergeMaps) {
                    addCustomParams(moethodBuilder, paramName);
                    // In the format string $$ prints as one $, so the generated local is
                    // temp$MapParam.
                    String temp$$MapParam = "temp$$MapParam";
                    Iterator<String> iterator = mapParam.iterator();
                    String customParamInit = "$T<String,String> " + temp$$MapParam + " = null";
                    moethodBuilder.addStatement(customParamInit, Map.class);
                    while (iterator.hasNext()) {
                        String mapParamName = iterator.next();
                        // Each map goes through handlerParams; a null result is skipped. Later
                        // @MapParam parameters overwrite equal keys from earlier ones, e.g. a then
                        // b both holding "id" leaves b's value.
                        moethodBuilder.beginControlFlow("if ((" + temp$$MapParam + " = $T.handlerParams(" + mapParamName + "))!=null)", CLASS_HTTP_MODEL_FACTORY)
                                .addStatement(paramName + ".putAll(" + temp$$MapParam + ")")
                                .addStatement(temp$$MapParam + " = null")
                                .endControlFlow();

                    }
                }

                // @Field values go into the merged map, into the single @MapParam parameter's own
                // map, or into a new param$$ when there is no @MapParam. Each value is converted
                // with String.valueOf at run time.
                if (map != null) {
                    if (paramName == null) {
                        paramName = this.paramName;
                        addCustomParams(moethodBuilder, paramName);
                    }
                    Set<String> keys = map.keySet();
                    for (String key : keys) {
                        moethodBuilder.addStatement(paramName + ".put($S,$T.valueOf(" + map.get(key) + "))", key, String.class);
                    }
                }

                // Upload needs a map, so one is created here when neither @MapParam nor @Field
                // supplied it.
                if (multipartNames != null) {
                    if (paramName == null) {
                        paramName = this.paramName;
                        addCustomParams(moethodBuilder, paramName);
                    }

                    //Multipart
                    addMultiParams(moethodBuilder, multipartNames, paramName);
                }
                generateRequestMoethod(httpRequest, moethodBuilder, callbackName, multipartNames, paramName);
                logBuffer.append(getTableKey(2) + "}");
                logBuffer.append("\n");
                httpRequestClassBuilder.addMethod(moethodBuilder.build());
            }
            HttpAnnotationProcessor.log(logBuffer.append("]").toString());
            // Written into the interface's own package, so the class can implement the interface
            // even if it is package-private.
            JavaFile.builder(packgeName, httpRequestClassBuilder.build())
                    .build().writeTo(filer);
        } catch (Exception e) {
            e.printStackTrace();
            HttpAnnotationProcessor.mMessager.printMessage(Diagnostic.Kind.ERROR, simpleName + NAME_$$_HTTP_INTERFACE + " not generated: " + e, enclosElement);
        }
    }

    /**
     * Returns tabNum tab characters; zero or a negative count gives no tabs.
     */
    private String getTableKey(int tabNum) {
        StringBuffer buffer = new StringBuffer();
        while (tabNum-- > 0) {
            buffer.append("\t");
        }
        return buffer.toString();
    }

}
