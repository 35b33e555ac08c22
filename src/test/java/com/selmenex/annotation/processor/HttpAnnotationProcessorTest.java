package com.selmenex.annotation.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpAnnotationProcessorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** javac finds the processor through its registration on the class path, writes both classes, they compile, and they carry the values. */
    @Test
    public void generatesInterfaceAndCompatClasses() throws Exception {
        File src = tmp.newFolder("src", "demo"), gen = tmp.newFolder("gen"), out = tmp.newFolder("out");
        Files.write(new File(src, "Api.java").toPath(), ("package demo;\n"
                + "import com.selmenex.annotation.network.*;\n"
                + "import com.selmenex.annotation.network.config.*;\n"
                + "import com.selmenex.annotation.network.upload.Multipart;\n"
                + "import com.selmenex.annotation.http.httpCallback.*;\n"
                + "@HttpInterface(type = HttpFreaworkType.OKHTTP)\n"
                + "public interface Api {\n"
                + "  @HttpRequest(key = \"登录\", url = \"user/{id}\", requestType = MethodType.GET)\n"
                + "  void login(@Field(\"id\") long id, @MapParam java.util.Map<String, String> more,"
                + " @RequestCode int code, @Callback IHttpDataCallback<String> callback);\n"
                + "  @HttpRequest(key = \"up\", url = \"up\", requestType = MethodType.UPLOAD)\n"
                + "  void up(@Multipart com.selmenex.annotation.http.upload.IMultipartBuild parts,"
                + " @Callback IUploadCallback<String> callback);\n"
                + "}\n").getBytes(StandardCharsets.UTF_8));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        int result = javac.run(null, null, null, "-nowarn",
                "-encoding", "UTF-8", "-cp", System.getProperty("java.class.path"),
                "-s", gen.getPath(), "-d", out.getPath(), new File(src, "Api.java").getPath());
        assertEquals(0, result);

        String type = new String(Files.readAllBytes(new File(gen, "demo/Api$$HttpInterface.java").toPath()), StandardCharsets.UTF_8);
        String compat = new String(Files.readAllBytes(new File(gen, "HttpModelFactoryCompat$$HttpInterface.java").toPath()), StandardCharsets.UTF_8);
        assertTrue(new File(out, "demo/Api$$HttpInterface.class").isFile());
        assertTrue(new File(out, "HttpModelFactoryCompat$$HttpInterface.class").isFile());
        // each @HttpRequest member as the committed classes show it: plain text, defaults included
        for (String line : Arrays.asList("iRequestEntity.key = \"登录\";", "iRequestEntity.timeToLive = \"20\";",
                "iRequestEntity.targetClass = \"java.lang.Object\";", "iRequestEntity.requestType = \"GET\";")) {
            assertTrue(line, type.contains(line) && compat.contains(line));
        }
        assertTrue(type.contains("iRequestEntity.code = code;"));
        assertTrue(type.contains("more.put(\"id\",String.valueOf(id));"));
        assertTrue(type.contains("iHttpRequest.upload(iRequestEntity,multiParamName$$,param$$,callback);"));
        assertTrue(compat.contains("if (\"登录\".equals(key))"));
        assertTrue(compat.contains("okHttpRequestImp.upload(iRequestEntity,multiPart$List,map__param,iUploadCallback);"));

        // a generated file that cannot be written (its package folder is a file) fails the compile
        File blocked = tmp.newFolder("blocked");
        Files.write(new File(blocked, "demo").toPath(), new byte[0]);
        assertTrue(javac.run(null, null, null, "-nowarn", "-encoding", "UTF-8", "-cp", System.getProperty("java.class.path"),
                "-s", blocked.getPath(), "-d", out.getPath(), new File(src, "Api.java").getPath()) != 0);
    }
}
