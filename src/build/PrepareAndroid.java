import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin in source-launcher mode. Maven can neither unpack an AAR
 * nor put its classes on a class path, and it has no step for aapt, so this tool:
 * unzips each AAR, puts its classes.jar (and libs/*.jar) into the classes folder, rewrites the AAR
 * values files that aapt 1 can't read, and runs aapt to make R and the resource apk Robolectric reads.
 */
public class PrepareAndroid {
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            a.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Path aarFiles = Paths.get(a.get("aarFiles"));
        Path aarDir = Paths.get(a.get("aarDir"));
        Path classes = Paths.get(a.get("classes"));
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(aarFiles)) {
            try (Stream<Path> s = Files.list(aarFiles)) {
                s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
        }
        List<String> resDirs = new ArrayList<>();
        List<String> rPackages = new ArrayList<>();
        Path srcJava = a.containsKey("srcJava") ? Paths.get(a.get("srcJava")) : null;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = aarDir.resolve(name);
            unzip(aar, out);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            boolean usesR = false;
            for (Path jar : jars) usesR |= extractClasses(jar, classes, pkg == null ? null : pkg.replace('.', '/') + "/R$");
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                fixValues(res);
                resDirs.add(res.toString());
            }
            if (usesR && pkg != null) {
                if (srcJava != null && Files.exists(srcJava.resolve(pkg.replace('.', '/') + "/R.java"))) {
                    System.out.println("[prepare] " + pkg + ": R is kept by hand in the sources; not generated");
                } else {
                    rPackages.add(pkg);
                }
            }
        }
        if (!a.containsKey("manifest")) return;
        String extra = a.getOrDefault("extraPackages", "");
        for (String p : extra.split(":")) if (!p.isEmpty()) rPackages.add(p);
        Path gen = Paths.get(a.get("gen"));
        Files.createDirectories(gen);
        Path apk = Paths.get(a.get("apk"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", a.get("manifest"), "-I", a.get("framework"), "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(Paths.get(a.get("res")))) { cmd.add("-S"); cmd.add(a.get("res")); }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
        if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
        System.out.println("[prepare] aapt with " + resDirs.size() + " AAR res folders, R for " + rPackages.size() + " extra packages");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName()).normalize();
                if (!target.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a jar's classes into the folder; tells whether any class names the given R prefix. */
    static boolean extractClasses(Path jar, Path classes, String rPrefix) throws IOException {
        boolean usesR = false;
        byte[] needle = rPrefix == null ? null : rPrefix.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path target = classes.resolve(e.getName()).normalize();
                if (!target.startsWith(classes)) continue;
                byte[] data = in.readAllBytes();
                if (needle != null && !usesR && indexOf(data, needle) >= 0) usesR = true;
                Files.createDirectories(target.getParent());
                Files.write(target, data);
            }
        }
        return usesR;
    }

    static int indexOf(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** aapt 1 reads neither {@code <id name=.../>} nor a format on an android: attr in a styleable. */
    static void fixValues(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            Matcher m = ANDROID_ATTR.matcher(fixed);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            m.appendTail(sb);
            fixed = sb.toString();
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }
}
