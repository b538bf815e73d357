package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.step_obraren.StringCipher;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class AutoComponentAdLoaderProcessor extends AbstractAnnotationProcessor {

    public AutoComponentAdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    private boolean writeLoaderSource(String adSource, Map<Integer,String> loaders, Set<String> importComponents) {
        String classSimpleName = StringCipher.decode("") + adSource + StringCipher.decode("");
        StringBuilder classBuilder = new StringBuilder();
        String packageName = StringCipher.decode("") + adSource.toLowerCase() + StringCipher.decode("");
        classBuilder.append(StringCipher.decode("")).append(packageName).append(StringCipher.decode(""));

        classBuilder.append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode(""));
        for (String importComponent : importComponents) {
            classBuilder.append(String.format(StringCipher.decode(""), importComponent));
        }
        classBuilder.append(String.format(StringCipher.decode(""), classSimpleName));
        classBuilder.append(StringCipher.decode(""));
        classBuilder.append(StringCipher.decode(""));

        classBuilder.append(StringCipher.decode(""));
        classBuilder.append(StringCipher.decode(""));
        classBuilder.append(StringCipher.decode("")).append(StringCipher.decode(""));

        classBuilder.append(StringCipher.decode(""));
        classBuilder.append(StringCipher.decode(""));
        classBuilder.append(StringCipher.decode(""));
        classBuilder.append(StringCipher.decode(""));

        classBuilder.append(StringCipher.decode(""));
        messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decode("") + adSource);
        classBuilder.append(String.format(StringCipher.decode(""), adSource));

        classBuilder.append(StringCipher.decode(""));
        for (Map.Entry<Integer, String> entry : loaders.entrySet()) {
            int adType = entry.getKey();
            String adWorkerClass = entry.getValue();
            classBuilder.append(String.format(StringCipher.decode(""), adType));
            classBuilder.append(String.format(StringCipher.decode(""), adWorkerClass));
            classBuilder.append(StringCipher.decode(""));

            classBuilder.append(StringCipher.decode(""));

        }

        classBuilder.append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode(""));

        classBuilder.append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode("")).append(StringCipher.decode(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE,StringCipher.decode("") + classSimpleName + StringCipher.decode(""));
            JavaFileObject jfo = filer.createSourceFile(packageName+StringCipher.decode("")+classSimpleName);
            Writer writer = jfo.openWriter();
            writer.write(classBuilder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decode("") + classSimpleName + StringCipher.decode(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }
        return false;
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> loaderElements = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);
        if (loaderElements.isEmpty()) {
            return false;
        }
        Map<String, Map<Integer, String>> adLoaders = new HashMap<>();
        Set<String> importComponents = new HashSet<>();
        for (Element element : loaderElements) {
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decode(""), AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement adLoader = (TypeElement) element;
            importComponents.add(adLoader.getQualifiedName().toString());
            AutoComponentAdLoader autoAnno = element.getAnnotation(AutoComponentAdLoader.class);
            String adSource = autoAnno.adSource();
            int adType = autoAnno.adType();
            Map<Integer, String> adTypeLoaders = adLoaders.get(adSource);
            if (adTypeLoaders == null) {
                adTypeLoaders = new HashMap<>();
                adLoaders.put(adSource, adTypeLoaders);
            }
            if (adTypeLoaders.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(StringCipher.decode(""), AutoComponentAdLoader.class.getSimpleName(), adSource, adType));
            }
            adTypeLoaders.put(adType, adLoader.getSimpleName().toString());

        }
        boolean write = false;
        for (Map.Entry<String, Map<Integer, String>> entry : adLoaders.entrySet()) {
            String adSource = entry.getKey();
            Map<Integer, String> typeLoaders = entry.getValue();
            write |= writeLoaderSource(adSource, typeLoaders, importComponents);
        }

        return write;
    }
}
