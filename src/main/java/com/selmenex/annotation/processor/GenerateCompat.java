/*
 * Builds the single generated class HttpModelFactoryCompat$$HttpInterface, which implements
 * IHttpCompat and dispatches a request by its string key to the request implementation its
 * interface chose. While each interface is generated, GenerateType.generate calls put for every
 * annotated request, so the methods map groups requests from all interfaces by framework.
 * generateCompat must run once, after all of those calls: it turns the groups into the bodies of
 * getData and upload and writes the file. The generated constructor builds both a Volley and an
 * OkHttp implementation, so requests from either group can be served by one instance.
 */
package com.selmenex.annotation.processor;

import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.config.HttpFreaworkType;
import com.selmenex.annotation.network.config.MethodType;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Modifier;
import javax.tools.Diagnostic;

public class GenerateCompat {
    public TypeSpec.Builder compatClassBuilder;
    /**
     * TreeMap orders enum keys by declaration, so all VOLLEY branches are emitted before OKHTTP
     * ones.
     */
    public TreeMap<HttpFreaworkType, List<HttpRequest>> methods;
    public ClassName iHttpCompatClass;
    public ClassName iHttpDataCallbackClass;
    public ClassName iUploadCallbackClass;
    public ClassName multipartClass;
    /**
     * Names of the two generated fields; they are spliced as raw text into generated statements,
     * so they must stay valid Java identifiers.
     */
    public String volleyRequestImp = "volleyRequestImp";
    public String okHttpRequestImp = "okHttpRequestImp";

    public ClassName iMultipartBuildClass;

    public GenerateCompat() {
        compatClassBuilder = TypeSpec.classBuilder("HttpModelFactoryCompat$$HttpInterface");
        methods = new TreeMap<>();
        iHttpCompatClass = ClassName.get("com.selmenex.annotation.http.compat", "IHttpCompat");
        iHttpDataCallbackClass = ClassName.get("com.selmenex.annotation.http.httpCallback", "IHttpDataCallback");
        iUploadCallbackClass = ClassName.get("com.selmenex.annotation.http.httpCallback", "IUploadCallback");
        multipartClass = ClassName.get("com.selmenex.annotation.http.upload", "Multipart");
        iMultipartBuildClass = ClassName.get("com.selmenex.annotation.http.upload", "IMultipartBuild");
    }

    /**
     * Appends to the framework's list and creates the list on first use. Duplicates are kept;
     * because each generated branch returns, the earlier of two requests sharing a key wins at run
     * time.
     */
    public void put(HttpFreaworkType httpFreaworkType, HttpRequest httpRequest) {
        List<HttpRequest> httpRequests = methods.get(httpFreaworkType);
        if (httpRequests == null) {
            httpRequests = new ArrayList<>();
            methods.put(httpFreaworkType, httpRequests);
        }
        httpRequests.add(httpRequest);
    }


    /**
     * The generated constructor takes an IVolleyDataFactory and an Android Context and passes that
     * one factory to both implementations, tagged "okhttp3" and "volley". It assigns the fields
     * declared by addField.
     */
    private void addCustomMethod(TypeSpec.Builder compatClassBuilder) {
        MethodSpec.Builder customConstructor = MethodSpec.constructorBuilder().addModifiers(Modifier.PUBLIC);
        customConstructor.addParameter(GenerateType.CLASS_I_VOLLEY_DATA_FACTORY, "iDataFactory");
        customConstructor.addParameter(GenerateType.CLASS_CONTEXT, "context");
        customConstructor.addStatement(okHttpRequestImp + " = new $T(iDataFactory,$S)", GenerateType.CLASS_OK_HTTP_REQUEST_IMP, "okhttp3");
        customConstructor.addStatement(volleyRequestImp + " = new $T(iDataFactory,$S,context)", GenerateType.CLASS_VOLLEY_REUQST_IMP, "volley");
        compatClassBuilder.addMethod(customConstructor.build());
    }

    /**
     * Both fields are package-private and non-final in the generated class; only the generated
     * constructor assigns them.
     */
    private void addField(TypeSpec.Builder compatClassBuilder) {
        compatClassBuilder.addField(FieldSpec.builder(GenerateType.CLASS_I_HTTP_REQUEST, volleyRequestImp).build());
        compatClassBuilder.addField(FieldSpec.builder(GenerateType.CLASS_I_HTTP_REQUEST, okHttpRequestImp).build());
    }

    /**
     * Emits getData and upload as chains of if blocks, one per collected request, each returning
     * true after dispatching. A key that matches no block falls through to return false. Call this
     * only once: it adds members to compatClassBuilder and never resets it. Failures are reported
     * to the compiler instead of being thrown.
     */
    public void generateCompat(Filer filer) {
        try {
            compatClassBuilder.addSuperinterface(iHttpCompatClass);
            MethodSpec.Builder getDataBuilder = MethodSpec.methodBuilder("getData");
            MethodSpec.Builder upload = MethodSpec.methodBuilder("upload");
            getDataBuilder.addModifiers(Modifier.PUBLIC)
                    .returns(boolean.class)
                    .addParameter(int.class, "code")
                    .addParameter(String.class, "key")
                    .addParameter(Map.class, "params")
                    .addParameter(iHttpDataCallbackClass, "iHttpDataCallback");
            upload.addModifiers(Modifier.PUBLIC)
                    .returns(boolean.class)
                    .addParameter(int.class, "code")
                    .addParameter(String.class, "key")
                    .addParameter(iMultipartBuildClass, "params")
                    .addParameter(iUploadCallbackClass, "iUploadCallback");
            addField(compatClassBuilder);
            addCustomMethod(compatClassBuilder);
            Set<Map.Entry<HttpFreaworkType, List<HttpRequest>>> entries = methods.entrySet();
            for (Map.Entry<HttpFreaworkType, List<HttpRequest>> entry : entries) {
                HttpFreaworkType key = entry.getKey();
                List<HttpRequest> value = entry.getValue();
                for (HttpRequest httpRequest : value) {
                    // Every kind except UPLOAD, including DELETE, is dispatched through getData.
                    if (httpRequest.requestType() != MethodType.UPLOAD) {
                        // $S emits the key as an escaped Java string literal, so quotes or
                        // backslashes in a key cannot break the generated code.
                        getDataBuilder.beginControlFlow("if ($S.equals(key))", httpRequest.key());
                        // Passing true tags the entity "compat". The generated parameter named
                        // code becomes the entity's request code.
                        GenerateType.generateReuqestInfo("code", httpRequest, getDataBuilder, true);
                        // The implementation comes from the group's framework, which is the
                        // interface's @HttpInterface type, not anything set on the individual
                        // request.
                        getDataBuilder.addStatement((key == HttpFreaworkType.VOLLEY ?
                                volleyRequestImp : okHttpRequestImp) + ".request(" + GenerateType.NAME_I_REQUEST_ENTITY + ",params,iHttpDataCallback)");
                        getDataBuilder.addStatement("return true");
                        getDataBuilder.endControlFlow();
                    } else if (httpRequest.requestType() == MethodType.UPLOAD) {
                        upload.beginControlFlow("if ($S.equals(key))", httpRequest.key());
                        GenerateType.generateReuqestInfo("code", httpRequest, upload, true);
                        // The generated code passes a fresh TreeMap and the builder params to
                        // HttpModelFactory.iterator, then hands both the returned list and that
                        // map to upload.
                        upload.addStatement("$T<$T,$T> map__param = new $T()", Map.class, String.class, String.class, TreeMap.class);
                        // JavaPoet prints $$ as a single $, so the generated local is named
                        // multiPart$List.
                        upload.addStatement("$T<$T> multiPart$$List = $T.iterator(params,map__param)", ArrayList.class, multipartClass, GenerateType.CLASS_HTTP_MODEL_FACTORY);
                        upload.addStatement((key == HttpFreaworkType.VOLLEY ? volleyRequestImp : okHttpRequestImp)
                                + ".upload(" + GenerateType.NAME_I_REQUEST_ENTITY + ",multiPart$$List,map__param,iUploadCallback)");
                        upload.addStatement("return true");
                        upload.endControlFlow();
                    }
                }
            }
            // Added after all branches so an unmatched key returns false. With no collected
            // requests, each method body is just this return.
            getDataBuilder.addStatement("return false");
            upload.addStatement("return false");
            compatClassBuilder.addMethod(getDataBuilder.build());
            compatClassBuilder.addMethod(upload.build());
            // Written to the default package.
            JavaFile.builder("", compatClassBuilder.build()).build().writeTo(filer);
        } catch (Exception e) {
            e.printStackTrace();
            // An ERROR diagnostic fails the compilation, yet this method still returns normally to
            // the processor.
            HttpAnnotationProcessor.mMessager.printMessage(Diagnostic.Kind.ERROR, "HttpModelFactoryCompat$$HttpInterface not generated: " + e);
        }
    }

}
