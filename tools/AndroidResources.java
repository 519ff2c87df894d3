/*
 * Parses key=value arguments into the static opt map, which every later step reads, then runs a
 * fixed sequence. AARs are unpacked and patched through unpack and patchRes, and their jars are
 * listed. aapt then runs as a child process, and the R.txt it writes is read back so that
 * writeLibraryR can give each library package the app's ids. aapt must therefore finish before any
 * R class is written. unpack and unshade skip work when their output is newer than their input, so
 * a rerun redoes only what changed, and unshade passes each class file through relocate, which
 * rewrites constant-pool strings with replace.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android build step for Maven (no Gradle, no Android SDK). Run by exec-maven-plugin in
 * generate-sources as: java tools/AndroidResources.java key=value ...
 *
 * 1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath);
 * 2. lists each AAR's classes.jar and libs/*.jar in target/android/aar-jars.txt (AAR=jar:jar...),
 *    which the gmavenplus step of pom.xml puts on the compile and test class paths;
 * 3. patches AAR res/ (written for aapt2) so that aapt v1 accepts it;
 * 4. runs aapt package over the app's res/ and every AAR's res/ (app first, then AARs in Maven's
 *    class path order) -> R.java of the app package, R.txt, resources.ap_;
 * 5. writes an R.java for every library package, holding the symbols of its R.txt with the app's ids
 *    (what the Android Gradle plugin does; aapt --extra-packages would write the full R each time),
 *    and one with all the app's symbols for each package named in extraPackages=;
 * 6. writes com/android/tools/test_config.properties (Robolectric binary resources) to test-classes;
 * 7. optionally (unshade=in.jar:out.jar) rewrites a Kotlin compiler plugin built for the embeddable
 *    compiler (org.jetbrains.kotlin.com.intellij.*) for kotlin-maven-plugin before 2.2, which runs the
 *    unshaded compiler (com.intellij.*): kotlin-parcelize-compiler is published only in that form.
 */
public class AndroidResources {
  /**
   * Filled once by main, in argument order. A repeated key keeps its last value.
   */
  static final Map<String, String> opt = new LinkedHashMap<>();

  /**
   * Used for the arguments the run cannot do without. Optional ones are read through
   * opt.getOrDefault or containsKey, which never throw.
   */
  static String get(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // The split is at the first '=' only, so a value may itself contain '='. i > 0 drops
      // arguments with no '=' or an empty key, e.g. "unshade=a.jar:b.jar" gives key unshade and
      // value "a.jar:b.jar".
      int i = a.indexOf('=');
      if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path out = Paths.get(get("out")).toAbsolutePath();
    Path manifest = Paths.get(get("manifest")).toAbsolutePath();
    Path res = Paths.get(get("res")).toAbsolutePath();
    Path assets = Paths.get(get("assets")).toAbsolutePath();
    Path testClasses = Paths.get(get("testClasses")).toAbsolutePath();
    Path gen = Paths.get(get("gen")).toAbsolutePath();
    // Boolean.parseBoolean gives true only for "true" in any letter case, so any other value
    // leaves the ids constant.
    boolean nonConstantIds = Boolean.parseBoolean(opt.getOrDefault("nonConstantIds", "false"));

    List<Path> mainAars = readList(Paths.get(get("mainAars")));
    List<Path> allAars = readList(Paths.get(get("testAars")));
    // The test list comes first, and main AARs not already in it are appended. Both lists hold
    // absolute paths from readList, so contains catches the same AAR named twice.
    for (Path p : mainAars) if (!allAars.contains(p)) allAars.add(p);

    // 1-3: unpack, patch res, list the jars of each AAR
    Files.createDirectories(out);
    Path unpackDir = out.resolve("aar");
    List<Path> aarDirs = new ArrayList<>();
    StringBuilder jarList = new StringBuilder();
    for (Path aar : allAars) {
      Path dir = unpack(aar, unpackDir);
      aarDirs.add(dir);
      // One line per AAR, "aarPath=jar1:jar2". An AAR with no jars still gets a line, with nothing
      // after '='.
      jarList.append(aar).append('=').append(jars(dir).stream().map(Path::toString)
          .collect(Collectors.joining(java.io.File.pathSeparator))).append('\n');
    }
    Files.writeString(out.resolve("aar-jars.txt"), jarList);

    // 4: aapt
    String appPackage = manifestPackage(manifest);
    // Cleared on every run so that R.java files of packages no longer present do not stay on the
    // source path.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = out.resolve("resources.ap_");
    // -m makes aapt create package directories under -J, and --output-text-symbols puts R.txt in
    // out, where step 5 reads it.
    List<String> cmd = new ArrayList<>(List.of(
        opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(),
        "-I", get("framework"),
        "-J", gen.toString(),
        "-F", apk.toString(),
        "--output-text-symbols", out.toString()));
    // writeLibraryR gets the same flag, so library R fields are non-final exactly when the app's
    // are.
    if (nonConstantIds) cmd.add("--non-constant-id");
    if (opt.containsKey("minSdk")) cmd.addAll(List.of("--min-sdk-version", opt.get("minSdk")));
    if (opt.containsKey("targetSdk")) cmd.addAll(List.of("--target-sdk-version", opt.get("targetSdk")));
    if (Files.isDirectory(res)) {
      // a patched copy: aapt v1 also rejects forward @id/ references in the app's own layouts
      Path appRes = out.resolve("app-res");
      // The copy is rebuilt from scratch each run, so files deleted from res/ do not linger. The
      // source res/ itself is never patched.
      deleteTree(appRes);
      try (Stream<Path> s = Files.walk(res)) {
        // Files.walk yields a directory before its contents, so each directory exists before files
        // are copied into it.
        for (Path f : s.collect(Collectors.toList())) {
          Path t = appRes.resolve(res.relativize(f).toString());
          if (Files.isDirectory(f)) Files.createDirectories(t); else Files.copy(f, t);
        }
      }
      patchRes(appRes);
      // The app's -S comes before every AAR's. aapt gives the leftmost directory precedence, so
      // app resources override library ones with the same name.
      cmd.addAll(List.of("-S", appRes.toString()));
    }
    for (Path d : aarDirs) {
      Path r = d.resolve("res");
      if (Files.isDirectory(r)) cmd.addAll(List.of("-S", r.toString()));
    }
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // Written before aapt runs, so the failure message below can point at the exact command.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + out.resolve("aapt-command.txt"));

    // 5: R classes of the libraries, from their R.txt, with the ids of the app's R.txt
    Map<String, String[]> app = new HashMap<>();
    // R.txt lines look like "int string app_name 0x7f0b0001". Splitting into at most 4 fields
    // keeps a styleable array's "{ 0x..., 0x... }" whole in f[3]. The key is "type name", e.g.
    // "string app_name".
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) app.put(f[1] + " " + f[2], f);
    }
    Map<String, LinkedHashSet<String>> libs = new TreeMap<>();
    for (Path d : aarDirs) {
      Path rtxt = d.resolve("R.txt");
      if (!Files.isRegularFile(rtxt)) continue;
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      // aapt has already written the app package's R.java into gen, and writing it here would
      // overwrite it.
      if (pkg.equals(appPackage)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        // Only the keys are kept, and values come from the app's table later. A package shared by
        // several AARs merges into one set without duplicates.
        if (f.length == 4) libs.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).add(f[1] + " " + f[2]);
      }
    }
    // packages of the project's own libraries whose resources live in the app's res/ (extraPackages=a,b)
    for (String pkg : opt.getOrDefault("extraPackages", "").split(",")) {
      // The empty default splits to [""], which isBlank skips. Each named package receives every
      // symbol of the app.
      if (!pkg.isBlank()) libs.computeIfAbsent(pkg.trim(), k -> new LinkedHashSet<>()).addAll(app.keySet());
    }
    int fields = 0;
    for (Map.Entry<String, LinkedHashSet<String>> e : libs.entrySet()) {
      fields += writeLibraryR(gen, e.getKey(), e.getValue(), app, nonConstantIds);
    }

    // 6: Robolectric binary resources
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    // Written under test-classes so that the file sits on the test class path at that resource
    // path. The trailing "" ends the file with a newline.
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, String.join("\n",
        "android_merged_manifest=" + manifest,
        "android_merged_assets=" + assets,
        "android_resource_apk=" + apk,
        "android_custom_package=" + appPackage, ""));

    if (opt.containsKey("unshade")) {
      // Expects exactly two paths joined by the path separator. With only one, io[1] throws.
      String[] io = opt.get("unshade").split(java.io.File.pathSeparator);
      unshade(Paths.get(io[0]), Paths.get(io[1]));
    }

    System.out.printf("[android] %d AARs (%d compile/runtime), R for %s + %d library packages (%d fields), %s, %d ms%n",
        allAars.size(), mainAars.size(), appPackage, libs.size(), fields, apk.getFileName(),
        System.currentTimeMillis() - t0);
  }

  static List<Path> readList(Path file) throws IOException {
    List<Path> l = new ArrayList<>();
    // A missing list file means no AARs. Entries that are not .aar files, such as plain jars on
    // the same class path, are ignored.
    if (!Files.exists(file)) return l;
    for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
      if (!s.isBlank() && s.endsWith(".aar")) l.add(Paths.get(s.trim()).toAbsolutePath());
    }
    return l;
  }

  /**
   * Matches the package attribute of the first manifest tag, even across line breaks. The \s
   * before package stops a match on attributes merely ending in "package".
   */
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /** Unpacks an AAR once (again when the AAR is newer than the stamp) and patches its res/. */
  static Path unpack(Path aar, Path into) throws IOException {
    // <last groupId segment>.<file name>: androidx/core/core/1.5.0/core-1.5.0.aar -> core.core-1.5.0
    String name = aar.getParent().getParent().getParent().getFileName() + "."
        + aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = into.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    // The stamp is written only after unpacking and patching succeed, so a run that dies midway
    // leaves no stamp and the next run unpacks again.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
      return dir;
    }
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        Path f = dir.resolve(e.getName()).normalize();
        // Entries whose normalized path leads outside dir, such as "../x", are skipped.
        if (!f.startsWith(dir)) continue;
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // Patching happens only here, so a reused directory was already patched on the run that
    // unpacked it.
    patchRes(dir.resolve("res"));
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  /**
   * Matches only a self-closing tag whose sole attribute is name, e.g. <id name="x"/>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Matches any attr tag in a values file with an attribute value starting "android:", not only
   * tags inside declare-styleable.
   */
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\b[^>]*\"android:[^\"]*\"[^>]*>");

  /**
   * aapt2 accepts, aapt v1 rejects: (a) &lt;id name="x"/&gt; in values (v1 wants &lt;item type="id"&gt;);
   * (b) a format on android: attrs inside declare-styleable ("already defined");
   * (c) @id/x referring to an id that a layout creates further down with @+id/x.
   */
  static void patchRes(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : xml) {
      String text = Files.readString(f, StandardCharsets.UTF_8);
      String fixed;
      // The prefix test covers qualified folders such as values-v21 and values-night.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        fixed = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
        Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(fixed);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          // quoteReplacement is needed because the tag text may contain $ or \, which
          // appendReplacement would otherwise read as group references. For example, <attr
          // name="android:textSize" format="dimension"/> becomes <attr name="android:textSize"/>.
          m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        }
        m.appendTail(sb);
        fixed = sb.toString();
      } else {
        // Turning every reference into a declaration lets a layout refer to an id that is created
        // further down. Declaring an id that already exists is accepted.
        fixed = text.replace("\"@id/", "\"@+id/");
      }
      // Unchanged files are not rewritten, so their modification times stay as they were.
      if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
    }
  }

  /** classes.jar and libs/*.jar of an unpacked AAR. */
  static List<Path> jars(Path aarDir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        // Sorted so that the jar list is in the same order on every run.
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    return jars;
  }

  static int writeLibraryR(Path gen, String pkg, Set<String> keys, Map<String, String[]> app, boolean nonConstant)
      throws IOException {
    // A TreeMap, so the nested classes come out in sorted type order.
    Map<String, List<String>> byType = new TreeMap<>();
    int n = 0;
    for (String key : keys) {
      String[] f = app.get(key); // {javaType, resType, name, value}
      if (f == null) continue; // symbol of the library that the app's table lacks: nothing refers to it at run time
      // Arrays are always final, and only int fields follow nonConstantIds.
      String mod = f[0].equals("int[]") ? "public static final int[] " : (nonConstant ? "public static int " : "public static final int ");
      // int values are trimmed of stray whitespace. The array text "{ ... }" is copied as written.
      String value = f[0].equals("int[]") ? f[3] : f[3].trim();
      byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add("    " + mod + f[2] + " = " + value + ";");
      n++;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by tools/AndroidResources.java from the library's R.txt and the app's ids. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String l : e.getValue()) sb.append(l).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, sb.toString());
    // Counts only the fields written, not the library symbols skipped above.
    return n;
  }

  /** Copies a jar, replacing org/jetbrains/kotlin/com/intellij by com/intellij in the class files' constant pools. */
  static void unshade(Path in, Path out) throws IOException {
    // The same freshness rule as the stamp in unpack. An output at least as new as its input is
    // kept.
    if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) >= 0) return;
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(in));
         java.util.zip.ZipOutputStream o = new java.util.zip.ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        byte[] b = z.readAllBytes();
        if (e.getName().endsWith(".class")) b = relocate(b);
        // Only the entry name carries over, so the original time and other metadata are not
        // copied.
        o.putNextEntry(new ZipEntry(e.getName()));
        o.write(b);
        o.closeEntry();
      }
    }
  }

  /**
   * Relies on the class-file header: 4 bytes of magic, 2 of minor version, 2 of major version,
   * then the pool count at bytes 8 and 9. Entries are numbered 1 to count-1. Only Utf8 entries are
   * rewritten, and the bytes after the pool are copied as they are, because they refer to pool
   * entries by index, not by byte offset.
   */
  static byte[] relocate(byte[] c) {
    byte[][] from = {"org/jetbrains/kotlin/com/intellij/".getBytes(), "org.jetbrains.kotlin.com.intellij.".getBytes()};
    byte[][] to = {"com/intellij/".getBytes(), "com.intellij.".getBytes()};
    java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(c.length);
    o.write(c, 0, 10); // magic, version, constant pool count
    int n = ((c[8] & 0xff) << 8) | (c[9] & 0xff);
    int p = 10;
    for (int i = 1; i < n; i++) {
      int tag = c[p] & 0xff;
      int size;
      switch (tag) {
        case 1: {
          int len = ((c[p + 1] & 0xff) << 8) | (c[p + 2] & 0xff);
          byte[] str = Arrays.copyOfRange(c, p + 3, p + 3 + len);
          // Both names are plain ASCII, so their bytes are the same in modified UTF-8. Each match
          // shortens the string by the 21 bytes of "org/jetbrains/kotlin/", so the new length
          // still fits in two bytes.
          for (int k = 0; k < from.length; k++) str = replace(str, from[k], to[k]);
          o.write(1);
          o.write(str.length >> 8);
          o.write(str.length & 0xff);
          o.write(str, 0, str.length);
          p += 3 + len;
          continue;
        }
        // Tag byte plus 8 bytes of value. These constants take two pool slots, so i skips one.
        case 5: case 6: size = 9; i++; break;               // long, double: two slots
        // Tag byte plus a 2-byte index.
        case 7: case 8: case 16: case 19: case 20: size = 3; break;
        // Tag byte, reference-kind byte and a 2-byte index.
        case 15: size = 4; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 5; break;
        // An unknown tag has no known size, so parsing stops instead of misreading the rest of the
        // pool.
        default: throw new IllegalStateException("constant pool tag " + tag);
      }
      o.write(c, p, size);
      p += size;
    }
    o.write(c, p, c.length - p);
    return o.toByteArray();
  }

  /**
   * Replaces non-overlapping matches from left to right. Setting i to last - 1 resumes the scan
   * just after a match, so "xabab" with from "ab" matches at 1 and 3. With no match the input
   * array itself is returned.
   */
  static byte[] replace(byte[] s, byte[] from, byte[] to) {
    java.io.ByteArrayOutputStream o = null;
    int last = 0;
    outer:
    for (int i = 0; i + from.length <= s.length; i++) {
      for (int j = 0; j < from.length; j++) if (s[i + j] != from[j]) continue outer;
      if (o == null) o = new java.io.ByteArrayOutputStream(s.length);
      o.write(s, last, i - last);
      o.write(to, 0, to.length);
      last = i + from.length;
      i = last - 1;
    }
    if (o == null) return s;
    o.write(s, last, s.length - last);
    return o.toByteArray();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is empty when it is
      // deleted. A missing path is a no-op.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
