/*
 * Reads the main and test AAR lists from the build folder and returns early when their
 * fingerprint, together with the app's manifest, res and assets, matches the saved stamp and
 * resources.ap_ exists. Otherwise it unpacks each archive's jars into the class outputs and its
 * resources into a folder per archive, runs aapt once, and writes the stamp only after aapt
 * succeeds, so a failed run is retried next time.
 */
import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.*;

/**
 * Build helper (JDK only, run by exec-maven-plugin): puts the AARs' classes on the class path,
 * gathers their res/ and assets/, and runs aapt once to make R and target/resources.ap_.
 * Args: basedir aapt framework-res.apk buildDir
 */
public class AarPrep {
    /**
     * Handed to aapt's --extra-packages, which writes the same R class under each of these
     * packages too, so library code that refers to its own package's R finds matching ids.
     */
    static final List<String> EXTRA_PACKAGES = List.of("android.support.v7.appcompat",
            "android.support.compat", "android.support.v7.recyclerview",
            "android.support.coordinatorlayout", "com.facebook.drawee");

    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]), build = Paths.get(a[3]);
        List<Path> main = list(build.resolve("aar-main.txt")), test = list(build.resolve("aar-test.txt"));
        Path stamp = build.resolve("aar-prep.stamp");
        String print = fingerprint(base, main, test);
        // Checking resources.ap_ as well means a deleted package is rebuilt even when the stamp
        // still matches.
        if (Files.exists(stamp) && Files.readString(stamp).equals(print)
                && Files.exists(build.resolve("resources.ap_"))) {
            return;
        }
        // The app's own res comes first, and aapt lets the first matching -S folder win, so the
        // app overrides a library resource of the same name.
        List<String> cmd = new ArrayList<>(List.of(a[1], "package", "-f", "-m", "--auto-add-overlay",
                "-0", "", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", a[2],
                "-S", base.resolve("src/main/res").toString()));
        for (Path aar : main) {
            Path dir = build.resolve("aar").resolve(name(aar));
            unpack(aar, build.resolve("classes"), dir);
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        // Test archives only add classes; their resources are never passed to aapt.
        for (Path aar : test) {
            unpack(aar, build.resolve("test-classes"), build.resolve("aar").resolve(name(aar)));
        }
        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", EXTRA_PACKAGES),
                "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString()));
        // A nonzero aapt exit throws before the stamp is written, so the next run tries again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Files.writeString(stamp, print);
    }

    static List<Path> list(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(file)) {
            // One path list joined by the platform's path separator; trim drops the trailing
            // newline, and entries not ending in .aar, such as plain jars, are skipped.
            for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
                if (s.endsWith(".aar")) out.add(Paths.get(s));
            }
        }
        return out;
    }

    /** group.artifact-version, from the local repository layout. */
    static String name(Path aar) {
        // The version folder is the parent, the artifact folder is above it, and the loop collects
        // every folder up to one named repository as the group:
        // repository/org/foo/bar/2.1/bar-2.1.aar gives org.foo.bar-2.1.
        Path version = aar.getParent(), artifact = version.getParent();
        List<String> group = new ArrayList<>();
        for (Path g = artifact.getParent(); g != null && !g.getFileName().toString().equals("repository"); g = g.getParent()) {
            group.add(0, g.getFileName().toString());
        }
        return String.join(".", group) + "." + artifact.getFileName() + "-" + version.getFileName();
    }

    /**
     * classes.jar and every jar under libs/ go into the shared classes folder, res/ and assets/
     * entries are copied under dir with their paths kept, and every other entry is skipped.
     */
    static void unpack(Path aar, Path classes, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                } else if (n.startsWith("res/") || n.startsWith("assets/")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Files.copy reads the ZipInputStream only to the end of the current entry, so each file gets
     * just its own bytes; META-INF is skipped so the manifests and signature files of the jars are
     * not copied.
     */
    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Hashes each input's path, size and modification time rather than its contents; res and
     * assets files are sorted so the walk order cannot change the result, and a listed file that
     * is missing makes Files.size throw.
     */
    static String fingerprint(Path base, List<Path> main, List<Path> test) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> inputs = new ArrayList<>(main);
        inputs.addAll(test);
        inputs.add(base.resolve("src/main/AndroidManifest.xml"));
        for (String d : new String[] {"src/main/res", "src/main/assets"}) {
            if (Files.isDirectory(base.resolve(d))) {
                try (var s = Files.walk(base.resolve(d))) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
            }
        }
        for (Path p : inputs) {
            md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes());
        }
        // Lowercase hex, compared exactly with the stamp file's text in main.
        return HexFormat.of().formatHex(md.digest());
    }
}
