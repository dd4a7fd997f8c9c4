// Build helper run by maven-antrun-plugin (java single-file source launcher, JDK 11+; no other tools but aapt).
//
//   java build/AndroidRes.java <basedir> <targetDir> <appPackage> <androidAllJar> <frameworkResApk>
//
// 0. copies src/main/java to target/included-sources, leaving out the files that
//    build/excluded-sources.txt lists (one path a line, relative to src/main/java; '#' starts a comment);
// 1. unpacks every .aar that maven-dependency-plugin copied to target/aar-files/{main,all}
//    into target/aar/<name>/; the classes of main AARs go to target/classes, of test-only AARs
//    to target/test-classes;
// 2. copies each library's res/ to target/aar-res/<name>/res, rewriting the few aapt2-only
//    constructs that Debian's aapt (v1, API 29) rejects;
// 3. builds target/android-stub.apk: a resource-only package "android" (id 0x01) declaring, with
//    their real ids taken from android.R of the android-all jar, every public framework resource
//    that Debian's API-29 framework-res.apk lacks (android:lStar, @android:color/system_*, ...);
// 4. writes target/robolectric/AndroidManifest.xml (app manifest + <application> children of
//    test-only AARs) and runs aapt on it: the resource APK that Robolectric
//    loads (target/robolectric/resources.ap_) and the symbol table target/robolectric/R.txt;
// 5. writes R.java into target/generated-sources/aapt: the app's (all symbols) and one per library
//    package holding only the symbols in that library's R.txt, with the final ids.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
  static Path base, target;

  public static void main(String[] a) throws Exception {
    sources(Paths.get(a[0]), Paths.get(a[1]));
    resources(a);
  }

  /** src/main/java less build/excluded-sources.txt -> target/included-sources */
  static void sources(Path base, Path target) throws IOException {
    Set<String> excluded = new HashSet<>();
    Path list = base.resolve("build/excluded-sources.txt");
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) {
        l = l.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) excluded.add(l);
      }
    Path src = base.resolve("src/main/java"), dst = target.resolve("included-sources");
    deleteTree(dst);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (excluded.contains(rel)) continue;
        Path o = dst.resolve(rel);
        Files.createDirectories(o.getParent());
        Files.copy(p, o);
        n++;
      }
    }
    System.out.println("[AndroidRes] " + n + " source files in the build, " + excluded.size() + " left out");
  }

  static void mergeClasses(Path aarDir, Path out) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs")))
      try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path j : jars) unzip(j, out, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class"));
  }

  /** resources of all AARs; classes of main AARs -> target/classes, of test-only AARs -> target/test-classes */
  static void resources(String[] a) throws Exception {
    long t0 = System.currentTimeMillis();
    base = Paths.get(a[0]);
    target = Paths.get(a[1]);
    String appPackage = a[2];
    Path androidAll = Paths.get(a[3]);
    Path frameworkRes = Paths.get(a[4]);
    String aapt = System.getenv().getOrDefault("AAPT", "aapt");

    Path aarDir = target.resolve("aar");
    Path testClasses = target.resolve("test-classes");
    Set<String> mainAars = names(target.resolve("aar-files/main"));
    Set<String> allAars = names(target.resolve("aar-files/all"));
    allAars.addAll(mainAars);

    // ---- 1. unpack AARs (res, R.txt, manifest); classes only for test-only AARs
    List<Path> libs = new ArrayList<>();
    for (String n : allAars) {
      Path src = target.resolve(mainAars.contains(n) ? "aar-files/main" : "aar-files/all").resolve(n + ".aar");
      Path dst = aarDir.resolve(n);
      if (!Files.exists(dst.resolve(".unpacked"))) {
        unzip(src, dst, e -> true);
        mergeClasses(dst, mainAars.contains(n) ? target.resolve("classes") : testClasses);
        Files.writeString(dst.resolve(".unpacked"), "");
      }
      libs.add(dst);
    }
    // Robolectric's manifest: the app manifest plus the <application> children of test-only AARs
    // (e.g. ui-test-manifest's ComponentActivity for createComposeRule()) - a minimal stand-in for
    // AGP's manifest merger. Main AARs' components (startup providers, ...) are deliberately left out.
    String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
    StringBuilder extra = new StringBuilder();
    for (Path lib : libs) {
      if (mainAars.contains(lib.getFileName().toString())) continue;
      Path m = lib.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Matcher am = Pattern.compile("(?s)<application[^>]*?(?<!/)>(.*?)</application>").matcher(Files.readString(m).replaceAll("(?s)<!--.*?-->", ""));
      if (am.find() && !am.group(1).isBlank()) extra.append("    <!-- from ").append(lib.getFileName()).append(" -->\n    ").append(am.group(1).trim()).append("\n");
    }
    Path robo = target.resolve("robolectric");
    Files.createDirectories(robo);
    Files.writeString(robo.resolve("AndroidManifest.xml"), manifest.replace("</application>", extra + "  </application>"));
    System.out.println("[AndroidRes] unpack: " + (System.currentTimeMillis() - t0) + " ms");
    // ---- 2. copy + patch library resources
    Path patchedRoot = target.resolve("aar-res");
    Map<String, String> macros = new HashMap<>();
    List<Path> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    for (Path lib : libs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      if (pkg != null && !pkg.equals(appPackage) && !packages.contains(pkg)) packages.add(pkg);
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      Path dst = patchedRoot.resolve(lib.getFileName()).resolve("res");
      copyTree(res, dst);
      resDirs.add(dst);
      try (Stream<Path> s = Files.walk(dst)) {
        for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String t = Files.readString(p);
          Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(t);
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    for (Path dst : resDirs) {
      try (Stream<Path> s = Files.walk(dst)) {
        for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String t = Files.readString(p), o = t;
          // aapt2 <macro>: drop definitions, inline @macro/ references
          t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>\\s*", "");
          t = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
          // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
          t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
          // aapt2 accepts fractions in <dimen>; aapt1 needs an explicit format
          t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          // re-declaring the format of a framework attr inside declare-styleable
          t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
          // aapt1 wants ids declared before use in layouts: @id/ -> @+id/
          if (p.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
          if (!t.equals(o)) Files.writeString(p, t);
        }
      }
    }

    System.out.println("[AndroidRes] patch: " + (System.currentTimeMillis() - t0) + " ms");
    // ---- 3. stub "android" package with the framework resources newer than API 29
    Path stubApk = target.resolve("android-stub.apk");
    buildStub(aapt, androidAll, frameworkRes, stubApk);

    System.out.println("[AndroidRes] stub: " + (System.currentTimeMillis() - t0) + " ms");
    // ---- 4. aapt
    Path gen = target.resolve("generated-sources/aapt");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apkDir = target.resolve("robolectric");
    Files.createDirectories(apkDir);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", target.resolve("robolectric/AndroidManifest.xml").toString(), // Robolectric parses the components from the apk
        "-I", stubApk.toString(), "-I", frameworkRes.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    // dependents before dependencies would be ideal; material/appcompat first is good enough here
    resDirs.sort(Comparator.comparing(p -> rank(p.getParent().getFileName().toString())));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // -J is needed for --output-text-symbols; its (javadoc-heavy) R.java is not used
    cmd.addAll(List.of("-J", target.resolve("aapt-r").toString(), "-F", apkDir.resolve("resources.ap_").toString(), "--output-text-symbols", apkDir.toString()));
    Files.createDirectories(target.resolve("aapt-r"));
    run(cmd);
    System.out.println("[AndroidRes] aapt: " + (System.currentTimeMillis() - t0) + " ms");

    // ---- 5. R classes: the app's (all symbols) + one per library holding only the symbols of its
    //         own R.txt (what AGP does; aapt's --extra-packages would write the full R 80 times: 230 MB)
    Map<String, String> ids = new LinkedHashMap<>(); // "type name" -> "int value" line tail
    List<String[]> appSymbols = readRTxt(apkDir.resolve("R.txt"));
    for (String[] sym : appSymbols) ids.put(sym[1] + " " + sym[2], sym[0] + "|" + sym[3]);
    writeR(gen, appPackage, appSymbols);
    int libR = 0;
    Set<String> done = new HashSet<>(Set.of(appPackage));
    for (Path lib : libs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path rtxt = lib.resolve("R.txt");
      if (pkg == null || !Files.exists(rtxt) || !done.add(pkg)) continue;
      List<String[]> mine = new ArrayList<>();
      for (String[] sym : readRTxt(rtxt)) {
        String v = ids.get(sym[1] + " " + sym[2]);
        if (v == null) { System.out.println("[AndroidRes] warning: " + pkg + " R." + sym[1] + "." + sym[2] + " not in final table"); continue; }
        mine.add(new String[] {v.substring(0, v.indexOf('|')), sym[1], sym[2], v.substring(v.indexOf('|') + 1)});
      }
      writeR(gen, pkg, mine);
      libR++;
    }
    System.out.println("[AndroidRes] " + allAars.size() + " AARs, " + resDirs.size() + " res dirs, " + packages.size()
        + " R packages (" + libR + " library R classes), " + macros.size() + " macros inlined; " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** R.txt line: "int attr foo 0x7f010000" / "int[] styleable Foo { 0x7f010000, 0x0101000e }" */
  static List<String[]> readRTxt(Path p) throws IOException {
    List<String[]> out = new ArrayList<>();
    for (String l : Files.readAllLines(p)) {
      String[] f = l.trim().split(" ", 4);
      if (f.length == 4) out.add(f);
    }
    return out;
  }

  static void writeR(Path gen, String pkg, List<String[]> symbols) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String[] s : symbols) {
      StringBuilder b = byType.computeIfAbsent(s[1], k -> new StringBuilder());
      String name = s[2].replace('.', '_');
      if (s[0].equals("int[]")) b.append("    public static final int[] ").append(name).append(" = ").append(s[3]).append(";\n");
      else b.append("    public static final int ").append(name).append(" = ").append(s[3]).append(";\n");
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\n/** Generated by build/AndroidRes.java from aapt's R.txt. */\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : byType.entrySet())
      src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
    src.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src.toString());
  }

  static int rank(String lib) {
    if (lib.startsWith("com.google.android.material")) return 0;
    if (lib.startsWith("androidx.appcompat")) return 1;
    return 2;
  }

  // ---------------------------------------------------------------- stub
  static void buildStub(String aapt, Path androidAll, Path frameworkRes, Path stubApk) throws Exception {
    // public resources present in Debian's framework-res (API 29)
    Set<String> have = new HashSet<>();
    Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z-]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) have.add(m.group(2) + "/" + m.group(3));
      }
    }
    p.waitFor();
    StringBuilder vals = new StringBuilder("<resources>\n"), pub = new StringBuilder();
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color", "dimen", "style", "string", "integer", "bool", "drawable", "id", "anim", "layout", "array", "fraction", "interpolator", "animator", "transition", "raw", "xml", "plurals", "mipmap", "font")) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        // the usual type id of this type (API 34+ also has "staged" flagged-API ids in other type ids, e.g. 0x01b7xxxx)
        Map<Integer, Integer> typeIds = new HashMap<>();
        for (Field f : c.getDeclaredFields())
          if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int mainTypeId = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
        for (Field f : c.getDeclaredFields()) {
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          if (((f.getInt(null) >> 16) & 0xff) != mainTypeId) continue;
          String name = f.getName();
          String resName = stubName(type, name, have);
          if (resName == null) continue;
          int id = f.getInt(null);
          String def = stubDef(type, resName);
          if (def == null) continue;
          vals.append(def).append('\n');
          pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, resName, id));
          n++;
        }
      }
    }
    vals.append(pub).append("</resources>\n");
    Path dir = target.resolve("android-stub");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/stub.xml"), vals.toString());
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", stubApk.toString()));
    System.out.println("[AndroidRes] android-stub.apk: " + n + " framework resources newer than framework-res.apk");
  }

  /** style fields use '_' for '.', so Theme_Material -> Theme.Material; returns null if already in framework-res */
  static String stubName(String type, String field, Set<String> have) {
    if (type.equals("style")) {
      String dotted = field.replace('_', '.');
      if (have.contains("style/" + dotted) || have.contains("style/" + field)) return null;
      return dotted;
    }
    return have.contains(type + "/" + field) ? null : field;
  }

  static String stubDef(String type, String name) {
    switch (type) {
      case "attr": return "<attr name=\"" + name + "\"/>";
      case "color": return "<color name=\"" + name + "\">#ff000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "string": return "<string name=\"" + name + "\">stub</string>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      case "fraction": return "<fraction name=\"" + name + "\">0%</fraction>";
      case "array": return "<array name=\"" + name + "\"/>";
      default: return null; // file-based types: none referenced so far
    }
  }

  // ---------------------------------------------------------------- utils
  static Set<String> names(Path dir) throws IOException {
    Set<String> s = new TreeSet<>();
    if (!Files.isDirectory(dir)) return s;
    try (Stream<Path> st = Files.list(dir)) {
      st.map(p -> p.getFileName().toString()).filter(f -> f.endsWith(".aar")).forEach(f -> s.add(f.substring(0, f.length() - 4)));
    }
    return s;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    String t = Files.readString(manifest).replaceAll("(?s)<!--.*?-->", "");
    Matcher m = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"").matcher(t);
    return m.find() ? m.group(1) : null;
  }

  interface Filter { boolean ok(String entry); }

  static void unzip(Path zip, Path dst, Filter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.ok(e.getName())) continue;
        Path out = dst.resolve(e.getName()).normalize();
        if (!out.startsWith(dst)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void copyTree(Path src, Path dst) throws IOException {
    deleteTree(dst);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path o = dst.resolve(src.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(o); else Files.copy(p, o);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // aapt prints harmless ResTable warnings about the two "android" packages; keep real errors
    String shown = Arrays.stream(out.split("\n"))
        .filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent") && !l.contains("is beyond type entryCount") && !l.isBlank())
        .collect(Collectors.joining("\n"));
    if (!shown.isEmpty()) System.out.println(shown);
    if (rc != 0) throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))) + " ...");
  }
}
