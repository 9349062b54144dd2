/*
 * Prepares an Android app's resources and library classes so a plain Java build can compile and
 * unit-test it. main reads the two AAR lists and unpacks every AAR into BUILDDIR/aar. It then
 * copies the jar classes into the class output folders, runs aapt and writes the R sources and the
 * Robolectric config, in that order, because runAapt and writeLibraryR read the unpacked res
 * folders and R.txt files. Each step is skipped when its stamp, marker or key file shows unchanged
 * inputs. The static paths base, build and aarDir are set only in main and read by every later
 * step, so no other method may run first.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs named in aar-main.txt and aar-test.txt
 * (written by dependency:build-classpath), puts their classes on the class path (target/classes or, for test-only
 * AARs, target/test-classes), runs Debian's aapt over the app's and the libraries' resources, writes the R sources
 * and Robolectric's test_config.properties.
 * Usage: java AndroidResources.java BASEDIR BUILDDIR
 */
public class AndroidResources {
    /**
     * Package of the generated R that holds every resource id; it is also the base class of each
     * alias R and the package named in test_config.properties.
     */
    static final String APP_PACKAGE = "com.xiaoxu.tiancheng";
    /** Other R packages the app's code names, all backed by the app's one resource table. */
    static final List<String> ALIAS_PACKAGES = List.of("com.velvifen.commonlibrary", "com.valletor.multiview",
            "com.cyvivio.view", "com.netease.nim.uikit", "com.sdk.cp", "com.bun.miitmdid", "com.just.agentweb",
            "com.mob.secverify");
    /** AARs taken for their classes alone: the old support library, whose resources clash with AndroidX's. */
    static final String CLASSES_ONLY = "support-compat-";
    /**
     * aapt is given this with -I so references to android: resources resolve against the
     * platform's table.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Set once in main before any other method runs; every other path here is built from them.
     */
    static Path base, build, aarDir;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        aarDir = build.resolve("aar");
        Files.createDirectories(aarDir);
        List<Path> main = readList(build.resolve("aar-main.txt"));
        List<Path> test = new ArrayList<>(readList(build.resolve("aar-test.txt")));
        // An AAR on both lists is kept only in main, so it is unpacked once and its classes land
        // only in target/classes.
        test.removeAll(main);
        List<Path> all = new ArrayList<>(main);
        all.addAll(test);
        List<Path> dirs = new ArrayList<>();
        // Unpacking must finish first, because extractClasses, runAapt and writeLibraryR read
        // classes.jar, res and R.txt from these folders; dirs keeps main before test, which is
        // also the order of the -S folders given to aapt.
        for (Path aar : all) dirs.add(unpack(aar));
        extractClasses(main.stream().map(AndroidResources::dirOf).collect(Collectors.toList()), build.resolve("classes"), "main");
        extractClasses(test.stream().map(AndroidResources::dirOf).collect(Collectors.toList()), build.resolve("test-classes"), "test");
        runAapt(dirs);
        writeTestConfig();
    }

    static List<Path> readList(Path f) throws IOException {
        // A missing or blank list file means no AARs, and the build goes on without them; the list
        // is split on File.pathSeparator, as a class path is.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static Path dirOf(Path aar) {
        // Example: /repo/x/lib-1.2.aar maps to BUILDDIR/aar/lib-1.2.
        return aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
    }

    /** Unzips an AAR once (again when its file changes) and patches what aapt v1 can't read. */
    static Path unpack(Path aar) throws IOException {
        Path dir = dirOf(aar);
        Path stamp = dir.resolve(".stamp");
        // The stamp holds the AAR path and its modification time; if either differs from the last
        // run, the folder is wiped and unpacked again, so files patched in an earlier run never
        // linger.
        String id = aar + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && Files.readString(stamp).equals(id)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target folder, such as one starting
                // with ../, is skipped, so nothing is written outside it.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Patching runs before the stamp is written, so a run that stops part way leaves no stamp
        // and the next run unpacks afresh.
        patchResources(dir.resolve("res"));
        Files.writeString(stamp, id);
        return dir;
    }

    static void patchResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        // Sorted set of every id named anywhere in this library's XML, later declared once each.
        Set<String> ids = new TreeSet<>();
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        try (Stream<Path> folders = Files.list(res)) {
            for (Path folder : folders.collect(Collectors.toList())) {
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder.getFileName().toString());
                // A qualifier folder for an API level above 29, such as values-v31, is deleted
                // outright; -v29 and lower stay.
                if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(folder); continue; }
                try (Stream<Path> files = Files.list(folder)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        // t starts as s and collects the rewrites; the file is written back only
                        // when something changed.
                        String s = Files.readString(f), t = s;
                        Matcher m = idRef.matcher(s);
                        while (m.find()) ids.add(m.group(1));
                        if (folder.getFileName().toString().startsWith("values")) {
                            // In values folders, self-closing and empty id elements become id
                            // items, format is dropped from attrs that redeclare an android:
                            // attribute, and a dimen such as 50% becomes a fraction item.
                            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                 .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                                 .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                 .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                                 .replaceAll("<dimen\\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                         "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                        }
                        if (!t.equals(s)) Files.writeString(f, t);
                    }
                }
            }
        }
        // With no id references nothing is written; otherwise, for example, layouts naming
        // @+id/title and @id/icon give one file declaring icon and title, so ids that are only
        // referenced still get defined.
        if (ids.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/zz_forward_ids.xml"), sb.append("</resources>\n"));
    }

    /** Copies the classes of each AAR's classes.jar and libs/*.jar into out; removes what an earlier run put there. */
    static void extractClasses(List<Path> dirs, Path out, String kind) throws IOException {
        Files.createDirectories(out);
        Path marker = out.resolve(".aar-" + kind), record = aarDir.resolve("files-" + kind + ".txt");
        // The key is the folder list plus each stamp's modification time, so re-unpacking, adding
        // or removing any AAR changes it and forces a fresh copy.
        String key = dirs.toString() + dirs.stream().map(d -> d.resolve(".stamp").toFile().lastModified())
                .collect(Collectors.toList());
        if (Files.exists(marker) && Files.readString(marker).equals(key)) return;
        // Files listed by the previous copy are deleted first, so classes of an AAR that left the
        // list do not stay behind; main and test keep separate records and markers, so neither
        // removes the other's files.
        if (Files.exists(record)) for (String f : Files.readAllLines(record)) Files.deleteIfExists(Paths.get(f));
        List<String> written = new ArrayList<>();
        for (Path dir : dirs) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> l = Files.list(dir.resolve("libs"))) {
                    // libs jars follow classes.jar in sorted order; a class found in several jars
                    // keeps the copy from the last one, because each copy replaces the file.
                    l.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path jar : jars)
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String n = e.getName();
                        // Jar metadata and module descriptors are skipped, so only classes and
                        // resources reach the class folders.
                        if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                        Path f = out.resolve(n).normalize();
                        if (!f.startsWith(out)) continue;
                        Files.createDirectories(f.getParent());
                        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                        written.add(f.toString());
                    }
                }
        }
        // The record is written before the marker; a run that fails during the copy leaves the old
        // marker unchanged or absent, so the next run copies again.
        Files.write(record, written);
        Files.writeString(marker, key);
    }

    static void runAapt(List<Path> dirs) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res"),
                assets = base.resolve("src/main/assets"), apk = build.resolve("resources.ap_"),
                gen = build.resolve("generated-sources/r");
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(res)) resDirs.add(res);
        // Libraries named by CLASSES_ONLY give no res folder; the others follow the app's own res,
        // in dirs order.
        for (Path d : dirs)
            if (Files.isDirectory(d.resolve("res")) && !d.getFileName().toString().startsWith(CLASSES_ONLY))
                resDirs.add(d.resolve("res"));
        String key = resDirs.toString();
        Path keyFile = build.resolve("aapt-inputs.txt");
        // newest is the latest modification time of any file under the manifest, the app's res and
        // assets, and each library res. aapt runs again when resources.ap_ is not newer than that,
        // when the res list differs from aapt-inputs.txt, or when the generated folder is missing.
        long newest = Math.max(newest(manifest), Math.max(newest(res), newest(assets)));
        for (Path r : resDirs) newest = Math.max(newest, newest(r));
        if (Files.exists(apk) && Files.exists(keyFile) && Files.readString(keyFile).equals(key)
                && Files.getLastModifiedTime(apk).toMillis() > newest && Files.isDirectory(gen)) return;
        // The generated folder is cleared so R files of packages that no longer appear do not
        // linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m makes package folders under -J, --auto-add-overlay lets later -S folders add
        // resources the earlier ones lack, and --output-text-symbols writes the app's R.txt into
        // BUILDDIR/aar, where writeLibraryR reads it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", apk.toString(), "--output-text-symbols", aarDir.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit ends the build before the key file is written, so the next run tries
        // aapt again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // the other R packages extend the app's R, so its nested classes are reachable under their names
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // This replace only takes effect when aapt writes exactly this declaration line; if it
        // does not match, the app's R stays final.
        Files.writeString(appR, Files.readString(appR).replace("public final class R {", "public class R {"));
        for (String pkg : ALIAS_PACKAGES)
            write(gen, pkg, "package " + pkg + ";\n\npublic final class R extends " + APP_PACKAGE + ".R {\n}\n");
        writeLibraryR(dirs, gen);
        // The key is written only after all R sources exist, so a run that fails part way redoes
        // aapt next time.
        Files.writeString(keyFile, key);
    }

    /** Each library's R class, with the names from its R.txt and the ids aapt gave in the app's R.txt. */
    static void writeLibraryR(List<Path> dirs, Path gen) throws IOException {
        // Keys the app's R.txt lines by type and name; for example, the line "int string app_name
        // 0x7f0f0001" is stored under "string app_name".
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(aarDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        for (Path d : dirs) {
            Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man) || d.getFileName().toString().startsWith(CLASSES_ONLY)) continue;
            Matcher m = pkgAttr.matcher(Files.readString(man));
            // A library whose manifest package is the app's or an alias is skipped, since that R
            // is already written; so is a manifest with no package attribute.
            if (!m.find() || m.group(1).equals(APP_PACKAGE) || ALIAS_PACKAGES.contains(m.group(1))) continue;
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // Only the library's type and name are used: the value comes from the app's table,
                // and names absent from it are dropped.
                String known = ids.get(f[1] + " " + f[2]);
                if (known == null) continue;
                String[] k = known.split(" ", 4);
                // For an int[] styleable entry, the brace list from R.txt becomes the array
                // initializer; the TreeSet sorts the declarations and drops duplicate lines from
                // libraries that share a package.
                String decl = k[0].equals("int[]")
                        ? "public static final int[] " + k[2] + " = " + k[3].replace("{", "{ ").replace("}", " }") + ";"
                        : "public static final int " + k[2] + " = " + k[3] + ";";
                types.computeIfAbsent(f[1], t -> new TreeSet<>()).add(decl);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue()) sb.append("        ").append(decl).append('\n');
                sb.append("    }\n");
            }
            write(gen, e.getKey(), sb.append("}\n").toString());
        }
    }

    static void write(Path gen, String pkg, String source) throws IOException {
        Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, source);
    }

    static void writeTestConfig() throws IOException {
        // Robolectric reads this file from the test class path; it names the source manifest, the
        // resources.ap_ built by aapt and the package whose R to use.
        Path f = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static long newest(Path p) throws IOException {
        // A missing path counts as time 0; for a file the walk yields just that file, and for a
        // folder it yields the newest entry inside it.
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
