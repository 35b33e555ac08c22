/*
 * Runs at compile time. It collects every method annotated with @HttpRequest and groups the
 * methods by enclosing type, one GenerateType per qualified class name. It then generates one
 * implementation class per type and finally the shared compat dispatcher. Generation happens only
 * in rounds whose annotation set is non-empty. Progress goes to the compiler as warnings through
 * the static Messager, which init must set before log or any generator runs.
 */
package com.selmenex.annotation.processor;

import com.selmenex.annotation.network.HttpInterface;
import com.selmenex.annotation.network.HttpRequest;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

public class HttpAnnotationProcessor extends AbstractProcessor {
    public Filer mFiler;//文件相关的辅助类
    public Elements mElementUtils;//元素相关的辅助类
    public Types mTypeUtils;
    /**
     * Static so that GenerateType and GenerateCompat can report errors through it; init assigns
     * it.
     */
    public static Messager mMessager;//log相关的辅助类
    public Logger mLogger;

    /**
     * Keyed by qualified class name. TreeMap fixes the generation order, so within each framework
     * the compat branches follow class-name order.
     */
    public TreeMap<String, GenerateType> mClassGeners = new TreeMap<>();

    public static void log(String msg) {
        mMessager.printMessage(Diagnostic.Kind.WARNING, HttpInterface.class.getSimpleName() + ":"+msg);
    }

    /**
     * Both annotations are claimed, so returning true from process consumes them.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        log("---------->>>>>>> getSupportedAnnotationTypes");
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(HttpInterface.class.getCanonicalName());
        hashSet.add(HttpRequest.class.getCanonicalName());
        return hashSet;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        mFiler = processingEnvironment.getFiler();
        mElementUtils = processingEnvironment.getElementUtils();
        mMessager = processingEnvironment.getMessager();
        mTypeUtils = processingEnvironment.getTypeUtils();
        mLogger = Logger.getLogger(getClass().getSimpleName());
        log("---------->>>>>>> init");
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        long startTime = System.currentTimeMillis();
        try {
            // Rounds with no claimed annotations, such as the final round, skip generation and
            // return false.
            if (set != null && !set.isEmpty()) {
                log("---------->>>>>>> process start");
                //被HttpRequest注解的元素
                Set<? extends Element> httpRequestAnnotationSet = roundEnvironment.getElementsAnnotatedWith(HttpRequest.class);
                //获取需要生成注解实现类的类名
                for (Element element : httpRequestAnnotationSet) {
                    Element enclosElement = element.getEnclosingElement();
                    // Only methods declared directly in a type are taken; other elements carrying
                    // @HttpRequest are ignored.
                    if (element instanceof ExecutableElement) {
                        if (enclosElement instanceof TypeElement) {
                            TypeElement typeElement = (TypeElement) enclosElement;
                            String className = typeElement.getQualifiedName().toString();
                            PackageElement packageElement = mElementUtils.getPackageOf(enclosElement);
                            GenerateType generateType = mClassGeners.get(className);
                            if (generateType == null) {
                                String packgeName = packageElement.getQualifiedName().toString();
                                String simpleName = enclosElement.getSimpleName().toString();
                                generateType = new GenerateType(typeElement, className, packgeName, simpleName);
                                mClassGeners.put(className, generateType);
                            }
                            // Methods are appended in the order the round reports them, which
                            // becomes the order of the generated methods.
                            generateType.methods.add((ExecutableElement) element);
                        }
                    }
                }
                // One dispatcher per round gathers the requests of every type generated below.
                GenerateCompat generateCompat = new GenerateCompat();
                Set<String> keys = mClassGeners.keySet();
                for (String key : keys) {
                    GenerateType generateType = mClassGeners.get(key);
                    generateType.generate(mFiler, generateCompat);
                }
                // Must follow every generate call, because it emits only what they put into it.
                generateCompat.generateCompat(mFiler);
                long endTime = System.currentTimeMillis();
                log("---------->>>>>>> process end / "+(endTime-startTime)+" ms");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mMessager.printMessage(Diagnostic.Kind.ERROR, HttpInterface.class.getSimpleName() + ":" + e);
        }
        return false;
    }



}
