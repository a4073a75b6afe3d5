// Stand-in for ARouter (com.alibaba:arouter-api). The served one loads route tables that its
// annotation processor writes into the app's dex, and this host has neither. This one finds the
// routed classes itself: it reads the class files under the class-path roots it and the application
// class were loaded from, and keeps those carrying @Route (kept at run time) by their path.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ARouter {
    private static final String TAG = "ARouter";
    /** How a class file names an annotation of type Route. */
    private static final String ROUTE_DESCRIPTOR = "L" + Route.class.getName().replace('.', '/') + ";";

    private static Map<String, Class<?>> routes;
    private static ARouter instance;

    private final Context context;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter(Context context) {
        this.context = context;
    }

    public static synchronized void init(Application application) {
        if (routes == null) {
            routes = findRoutes(application.getClass());
        }
        instance = new ARouter(application);
    }

    public static ARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ARouter.init(application) has not been called");
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The service of that type, created and given init(context) on first use. */
    public <T> T navigation(Class<T> service) {
        for (Class<?> cls : routes.values()) {
            if (IProvider.class.isAssignableFrom(cls) && service.isAssignableFrom(cls)) {
                return service.cast(provider(cls));
            }
        }
        Log.w(TAG, "No service of type " + service.getName());
        return null;
    }

    public Object navigation(Postcard postcard) {
        Class<?> cls = routes.get(postcard.getPath());
        if (cls == null) {
            Log.w(TAG, "No route for " + postcard.getPath());
            return null;
        }
        if (Activity.class.isAssignableFrom(cls)) {
            final Intent intent = new Intent(context, cls).putExtras(postcard.getExtras());
            intent.setFlags(postcard.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                context.startActivity(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            }
            return null;
        }
        if (IProvider.class.isAssignableFrom(cls)) {
            return provider(cls);
        }
        Object target = newInstance(cls);
        if (target instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) target).setArguments(postcard.getExtras());
        } else if (target instanceof android.app.Fragment) {
            ((android.app.Fragment) target).setArguments(postcard.getExtras());
        }
        return target;
    }

    private synchronized IProvider provider(Class<?> cls) {
        IProvider provider = providers.get(cls);
        if (provider == null) {
            provider = (IProvider) newInstance(cls);
            providers.put(cls, provider);
            provider.init(context);
        }
        return provider;
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + cls.getName(), e);
        }
    }

    /** Reads the class-path roots this class and the application class came from. */
    private static Map<String, Class<?>> findRoutes(Class<?> application) {
        Map<String, Class<?>> found = new HashMap<>();
        ClassLoader loader = ARouter.class.getClassLoader();
        Set<String> roots = new LinkedHashSet<>();
        for (Class<?> anchor : Arrays.asList(ARouter.class, application)) {
            String resource = anchor.getName().replace('.', '/') + ".class";
            URL url = anchor.getClassLoader().getResource(resource);
            if (url != null && !anchor.getName().startsWith("android.")) {
                String spec = url.toString();
                roots.add(spec.substring(0, spec.length() - resource.length()));
            }
        }
        for (String root : roots) {
            try {
                for (String name : annotatedClassNames(root)) {
                    Class<?> cls = Class.forName(name, false, loader);
                    Route route = cls.getAnnotation(Route.class);
                    if (route != null) {
                        found.put(route.path(), cls);
                    }
                }
            } catch (IOException | ClassNotFoundException | URISyntaxException e) {
                throw new RuntimeException("Cannot read the routes under " + root, e);
            }
        }
        Log.i(TAG, found.size() + " routes under " + roots);
        return found;
    }

    /** Names of the classes under a "file:" directory or "jar:" root whose class file names Route. */
    private static List<String> annotatedClassNames(String root) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if (root.startsWith("jar:")) {
            File jar = new File(new URL(root.substring("jar:".length(), root.length() - "!/".length())).toURI());
            try (JarFile jarFile = new JarFile(jar)) {
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jarFile.getInputStream(entry)) {
                            if (namesRoute(readAll(in))) {
                                names.add(className(entry.getName()));
                            }
                        }
                    }
                }
            }
            return names;
        }
        Path dir = new File(new URL(root).toURI()).toPath();
        List<Path> paths;
        try (Stream<Path> walk = Files.walk(dir)) {
            paths = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path path : paths) {
            if (namesRoute(Files.readAllBytes(path))) {
                names.add(className(dir.relativize(path).toString().replace(File.separatorChar, '/')));
            }
        }
        return names;
    }

    private static boolean namesRoute(byte[] classFile) {
        return new String(classFile, StandardCharsets.ISO_8859_1).contains(ROUTE_DESCRIPTOR);
    }

    private static String className(String entry) {
        return entry.substring(0, entry.length() - ".class".length()).replace('/', '.');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
