/*
 * Prepares an Android build in a fixed order. main parses key=value arguments and sets the shared
 * base and target paths. It clears the old extracted output, unpacks the main AARs and then the
 * test AARs, and copies the sources. Last it runs aapt over the library res directories and
 * manifest packages that unpacking collected in two lists. The other methods resolve paths against
 * base and target, so main must set both before calling them.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (JDK single-file launcher).
 * 1. Unzips each AAR copied by maven-dependency-plugin, puts its classes on the class path
 *    (main AARs into target/classes, test-only AARs into target/test-classes), and copies its
 *    res/ with three rewrites that Debian's aapt v1 needs.
 * 2. Runs aapt over the app's res and the libraries' res: R classes plus the resource APK.
 * 3. Copies the compiled sources (src/main/java and the stubs) to target/java-src, leaving out
 *    the files listed in build/excluded.txt (one path a line, relative to the repo).
 */
public class PrepareAndroid {
    /**
     * Both are assigned only in main; copySources and runAapt resolve every path against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Each argument splits at its first '=', so "a=b=c" gives key "a" and value "b=c"; an
        // argument with no '=' makes substring(0, -1) throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        base = Paths.get(opt.get("basedir"));
        target = Paths.get(opt.get("target"));
        Path android = target.resolve("android");
        Path resOut = android.resolve("res");
        // Only the extracted res and aar trees are cleared; the classes directories are not, and
        // unzipping overwrites files already there.
        deleteTree(resOut);
        deleteTree(android.resolve("aar"));
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        unpack(android.resolve("aar-main"), target.resolve("classes"), android, packages, resDirs, true);
        // Test AARs pass null lists with withRes false; the withRes guard keeps those lists
        // untouched and keeps test res away from aapt.
        unpack(android.resolve("aar-test"), target.resolve("test-classes"), android, null, null, false);
        copySources(opt.get("sources").split(","));
        runAapt(opt, packages, resDirs);
    }

    static void unpack(Path dir, Path classesOut, Path android, List<String> packages, List<Path> resDirs, boolean withRes) throws Exception {
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        // Sorting fixes the unpack order, which decides which same-named class file wins in
        // classesOut and the order of the -S directories given to aapt.
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // The file name without ".aar" names both the extraction directory and the res
            // subdirectory.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = android.resolve("aar").resolve(name);
            unzip(aar, out, null);
            Files.createDirectories(classesOut);
            // META-INF entries are skipped so jar manifests and signature files do not land among
            // the compiled classes.
            if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classesOut, n -> !n.startsWith("META-INF/"));
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classesOut, n -> !n.startsWith("META-INF/"));
            }
            Path res = out.resolve("res");
            if (withRes && Files.isDirectory(res) && hasFiles(res)) {
                Path dest = android.resolve("res").resolve(name);
                copyRes(res, dest);
                resDirs.add(dest);
                // The package can be null when the manifest has no package attribute; runAapt
                // drops nulls.
                packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
    }

    interface NameFilter { boolean accept(String n); }

    static void unzip(Path zip, Path out, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null filter accepts every file entry.
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                Path p = out.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves out, such as "../x", is skipped.
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // ZipInputStream signals end of stream at the end of the current entry, so only
                // that entry's bytes are copied.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A res tree with only empty directories counts as empty and is left out of aapt.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        String xml = Files.readString(manifest);
        // Takes the first package="..." anywhere in the text, without checking which element holds
        // it.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** The three rewrites aapt v1 needs in library res (see shared/BUILD.md). */
    static void copyRes(Path res, Path dest) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path d = dest.resolve(res.relativize(p).toString());
                Files.createDirectories(d.getParent());
                if (!p.toString().endsWith(".xml")) { Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING); continue; }
                String xml = Files.readString(p);
                // Any directory starting with "values" (values, values-v21) gets the value
                // rewrites; every other XML gets the id-reference rewrite.
                if (p.getParent().getFileName().toString().startsWith("values")) {
                    // <id name="foo"/> and <id name="foo"></id> both become <item type="id"
                    // name="foo"/>.
                    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops format from android: attr declarations on either side of name, e.g.
                    // <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                } else {
                    // "@id/x" becomes "@+id/x", so the id is created where it is referenced.
                    xml = xml.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(d, xml);
            }
        }
    }

    static void copySources(String[] roots) throws IOException {
        Path out = target.resolve("java-src");
        deleteTree(out);
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/excluded.txt");
        // Blank lines and lines starting with '#' are ignored; other lines must exactly match the
        // repo-relative path string, separators included.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
        }
        for (String r : roots) {
            Path root = base.resolve(r);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                    if (excluded.contains(base.relativize(p).toString())) continue;
                    // Paths are taken relative to each root, so all roots merge into one tree and
                    // a later root overwrites the same relative path.
                    Path d = out.resolve(root.relativize(p).toString());
                    Files.createDirectories(d.getParent());
                    Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void runAapt(Map<String, String> opt, List<String> packages, List<Path> resDirs) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // The app's own res directory is the first -S; library res directories follow in unpack
        // order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"),
            "-J", gen.toString(),
            "-F", target.resolve("android/resources.ap_").toString(),
            "--auto-add-overlay", "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Nulls and duplicates are dropped before joining, e.g. [a.b, null, a.b, c.d] gives
        // "a.b:c.d".
        List<String> extra = packages.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // The command is saved before aapt runs so the failure message can point to it; arguments
        // are joined with spaces and are not quoted.
        Files.writeString(target.resolve("android/aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's output straight into the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; command in target/android/aapt-command.txt");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent directory, so each directory is
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
