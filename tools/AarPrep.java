// Build step (run by the pom with the JDK's java launcher): unpacks classes.jar and libs/*.jar of
// each .aar in a folder into a class directory, and writes one non-final R.java per AAR package
// from its R.txt, the way Gradle makes non-namespaced library R classes.
// Symbols that the app's own R.txt (from aapt) also has keep the app's id, so a library reads the
// app's resource of that name.
// usage: AarPrep <aar-dir> <classes-out> <r-src-out|-> [skip-aar-dir|-] [app-R.txt]
//        AarPrep strings <aar-dir> <res-out>: copies the AARs' default string and plurals resources into
//        <res-out>/values/aar_strings.xml, so that aapt puts them in the app's resources (libraries
//        such as material3 read them at run time).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class AarPrep {
    /**
     * Keys are "type/name", such as "string/app_name", and values are resource ids. The map is
     * seeded from the app's R.txt, so those names keep the app's id. It is shared by every AAR in
     * one run, so a symbol found in two libraries gets one id.
     */
    static final Map<String, Integer> ids = new HashMap<>();
    /**
     * Each resource type gets a type byte in the order it is first seen: 0x40 for the first, 0x41
     * for the next, and so on.
     */
    static final Map<String, Integer> typeIds = new LinkedHashMap<>();
    /**
     * Counts the ids handed out per type, so the entry number starts at 1.
     */
    static final Map<String, Integer> typeCounts = new HashMap<>();

    public static void main(String[] a) throws Exception {
        if (a[0].equals("strings")) { strings(new File(a[1]), Paths.get(a[2])); return; }
        File dir = new File(a[0]);
        Path out = Paths.get(a[1]);
        String rOut = a[2];
        Set<String> skip = new HashSet<>();
        // Only file names are compared, so an AAR is skipped when a file of the same name is
        // present in that folder.
        if (a.length > 3 && new File(a[3]).isDirectory()) skip.addAll(Arrays.asList(new File(a[3]).list()));
        if (a.length > 4 && new File(a[4]).isFile())
            for (String l : Files.readAllLines(Paths.get(a[4]))) {
                String[] p = l.trim().split(" ", 4);
                // Only "int" lines count, such as "int string app_name 0x7f0e001b", which gives
                // "string/app_name". Integer.decode reads the 0x prefix. "int[]" lines are
                // ignored.
                if (p.length == 4 && p[0].equals("int")) ids.put(p[1] + "/" + p[2], Integer.decode(p[3]));
            }
        File[] aars = dir.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        // Sorting fixes the order in which new ids are numbered. Because of REPLACE_EXISTING in
        // unjar, it also decides which AAR's copy of a class path wins.
        Arrays.sort(aars);
        for (File aar : aars) {
            if (skip.contains(aar.getName())) continue;
            String pkg = null;
            List<String> rTxt = null;
            try (ZipFile z = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                    ZipEntry en = e.nextElement();
                    String n = en.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(en)) { unjar(in, out); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(z.getInputStream(en).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher mm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    } else if (n.equals("R.txt")) {
                        rTxt = Arrays.asList(new String(z.getInputStream(en).readAllBytes(), "UTF-8").split("\n"));
                    }
                }
            }
            // The R class is written only when an output folder was given and the AAR has both a
            // manifest package and an R.txt.
            if (!rOut.equals("-") && pkg != null && rTxt != null && !rTxt.isEmpty()) writeR(Paths.get(rOut), pkg, rTxt);
        }
    }

    static void strings(File dir, Path res) throws IOException {
        Map<String, String> out = new TreeMap<>();
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                "<(string|plurals) name=\"([^\"]+)\"[^>]*>.*?</\\1>", java.util.regex.Pattern.DOTALL);
        File[] aars = dir.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars != null) for (File aar : aars) {
            try (ZipFile z = new ZipFile(aar)) {
                // osmdroid's own drawables and layouts (marker icon, info bubble), which its views load by id.
                if (aar.getName().startsWith("osmdroid-android")) for (ZipEntry r : java.util.Collections.list(z.entries()))
                    if (!r.isDirectory() && r.getName().matches("res/(drawable|layout)[^/]*/[^/]+")) {
                        // Dropping "res/" maps res/drawable-hdpi/x.png to
                        // <res-out>/drawable-hdpi/x.png. The pattern allows only one folder level
                        // below res.
                        Path t = res.resolve(r.getName().substring(4));
                        Files.createDirectories(t.getParent());
                        Files.write(t, z.getInputStream(r).readAllBytes());
                    }
                ZipEntry en = z.getEntry("res/values/values.xml");
                if (en == null) continue;
                java.util.regex.Matcher m = p.matcher(new String(z.getInputStream(en).readAllBytes(), "UTF-8"));
                while (m.find()) out.putIfAbsent(m.group(1) + "/" + m.group(2), m.group());
            }
        }
        Path f = res.resolve("values/aar_strings.xml");
        Files.createDirectories(f.getParent());
        // The copied elements keep their prefixes. Declaring ns1, ns2 and xliff here lets an
        // element that uses one of them still parse.
        Files.write(f, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources xmlns:ns1=\"urn:oasis:names:tc:xliff:document:1.2\" xmlns:ns2=\"urn:oasis:names:tc:xliff:document:1.2\" xmlns:xliff=\"urn:oasis:names:tc:xliff:document:1.2\">\n"
                + String.join("\n", out.values()) + "\n</resources>\n").getBytes("UTF-8"));
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // && binds tighter than ||, so the loop skips directories and META-INF signature (.SF)
            // files.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
            Path p = out.resolve(e.getName()).normalize();
            // After normalize, an entry name such as "../x" resolves outside out and is not
            // written.
            if (!p.startsWith(out)) continue;
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static int id(String type, String name) {
        // Names already in ids, including the app's, return their stored id. Example: with nothing
        // seeded, id("string","foo") gets type 0x40 and entry 1, giving 0x7f400001. The next new
        // type gets 0x41.
        return ids.computeIfAbsent(type + "/" + name, k -> {
            int t = typeIds.computeIfAbsent(type, x -> 0x40 + typeIds.size());
            int n = typeCounts.merge(type, 1, Integer::sum);
            return 0x7f000000 | (t << 16) | n;
        });
    }

    static void writeR(Path root, String pkg, List<String> lines) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        Map<String, String> attrOf = new HashMap<>();
        String arr = null;
        // The first pass links styleable index entries to attr names. After "int[] styleable Foo
        // {...}", the line "int styleable Foo_bar 0" stores "Foo/0" → "bar". This relies on index
        // lines following their array.
        for (String l : lines) {
            String[] p = l.trim().split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) arr = p[2];
            else if (arr != null && p[1].equals("styleable") && p[2].startsWith(arr + "_"))
                attrOf.put(arr + "/" + p[3].trim(), p[2].substring(arr.length() + 1));
        }
        for (String l : lines) {
            String[] p = l.trim().split(" ", 4);
            if (p.length < 4) continue;
            StringBuilder sb = byType.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) {
                // An array written "{ }" has a count of 0.
                int count = p[3].replaceAll("[{} ]", "").isEmpty() ? 0 : p[3].split(",").length;
                String[] vals = new String[count];
                String[] old = p[3].replaceAll("[{} ]", "").split(",");
                for (int i = 0; i < count; i++) {
                    String name = attrOf.get(p[2] + "/" + i);
                    // Values whose top byte is 0x01 are framework attrs and are kept as given.
                    // Every other value is replaced by this run's attr id, so the array matches
                    // R.attr. For example, in { 0x010100d4, 0x7f040001 }, where index 1 is "bar",
                    // the second value becomes id("attr","bar").
                    vals[i] = Integer.decode(old[i]) >>> 24 == 0x01 ? old[i] : String.valueOf(id("attr", name != null ? name : p[2] + "_" + i));
                }
                sb.append("    public static int[] ").append(p[2]).append(" = { ").append(String.join(", ", vals)).append(" };\n");
            } else if (p[1].equals("styleable")) {
                // Styleable index ints are positions in their array, not ids, so they keep their
                // R.txt value.
                sb.append("    public static int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
            } else {
                sb.append("    public static int ").append(p[2]).append(" = 0x").append(Integer.toHexString(id(p[1], p[2]))).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        // For example, package com.example.lib writes <root>/com/example/lib/R.java. Two AARs with
        // the same package write to the same file, and the later one replaces it.
        Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.write(f, src.toString().getBytes("UTF-8"));
    }
}
