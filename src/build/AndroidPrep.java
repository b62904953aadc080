import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android build step for a Maven-only build (no Gradle, no Android SDK). Run by exec-maven-plugin
 * in the generate-sources phase, after maven-dependency-plugin:copy-dependencies has copied every
 * AAR to target/aar (and Robolectric's test AARs to target/test-aar).
 *
 * <pre>
 *   java src/build/AndroidPrep.java BASEDIR BUILDDIR FRAMEWORK_RES_APK [aapt]
 * </pre>
 *
 * 1. unzips each AAR into target/aar-unpacked/NAME/ (java.util.zip: no unzip binary needed);
 * 2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, and each test AAR's
 *    classes into target/test-classes, so javac and Surefire see them;
 * 3. runs aapt once over src/main/res + every library res/ (app first = highest priority,
 *    --auto-add-overlay), writing R.java for the app and for every library package that has
 *    resources (--extra-packages), target/resources.ap_ (resources.arsc + binary manifest +
 *    compiled res + all assets) and target/R.txt.
 */
public class AndroidPrep {

  private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path build = Paths.get(args[1]).toAbsolutePath();
    Path frameworkRes = Paths.get(args.length > 2 ? args[2] : "/usr/share/android-framework-res/framework-res.apk");
    String aapt = args.length > 3 ? args[3] : "aapt";
    if (!Files.isRegularFile(frameworkRes)) {
      fail("missing " + frameworkRes + ": apt-get install aapt android-framework-res");
    }

    // Up-to-date check: same AARs (names carry versions), same app res/assets/manifest, same
    // helper and arguments, outputs present -> skip, so a warm build does not recompile R.
    Path stamp = build.resolve("android-prep.stamp");
    String fingerprint = fingerprint(base, build, args);
    if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(fingerprint)
        && Files.isRegularFile(build.resolve("resources.ap_"))
        && Files.isDirectory(build.resolve("generated-sources/r"))
        && Files.isRegularFile(build.resolve("classes/butterknife/ButterKnife.class"))) {
      System.out.println("[AndroidPrep] up to date (delete " + stamp + " to force)");
      return;
    }
    Files.deleteIfExists(stamp);

    Path unpacked = build.resolve("aar-unpacked");
    deleteTree(unpacked);
    Path classes = Files.createDirectories(build.resolve("classes"));
    Path testClasses = Files.createDirectories(build.resolve("test-classes"));

    // 1 + 2: unpack main AARs, extract their classes into target/classes
    List<Path> libs = new ArrayList<>();
    for (Path aar : list(build.resolve("aar"), ".aar")) {
      Path dir = unpacked.resolve(strip(aar.getFileName().toString(), ".aar"));
      unzip(aar, dir, false);
      extractJars(dir, classes);
      libs.add(dir);
    }
    // Robolectric's own AARs (androidx.test:monitor, espresso-idling-resource): test class path only
    for (Path aar : list(build.resolve("test-aar"), ".aar")) {
      Path dir = unpacked.resolve("test." + strip(aar.getFileName().toString(), ".aar"));
      unzip(aar, dir, false);
      extractJars(dir, testClasses);
    }

    // 3: aapt. Priority: app res, then third-party libraries, then android.support / android.arch
    // (a consumer before the libraries it builds on, as Gradle's merger does).
    libs.sort(Comparator.comparing((Path p) -> p.getFileName().toString().startsWith("com.android.support.")
        || p.getFileName().toString().startsWith("android.arch.") ? 1 : 0)
        .thenComparing(p -> p.getFileName().toString()));

    String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes.toString()));
    TreeSet<String> extraPackages = new TreeSet<>();
    List<String> assetArgs = new ArrayList<>();
    if (nonEmptyDir(base.resolve("src/main/res"))) {
      cmd.add("-S");
      cmd.add(base.resolve("src/main/res").toString());
    }
    if (nonEmptyDir(base.resolve("src/main/assets"))) {
      assetArgs.add("-A");
      assetArgs.add(base.resolve("src/main/assets").toString());
    }
    for (Path lib : libs) {
      if (nonEmptyDir(lib.resolve("res"))) {
        cmd.add("-S");
        cmd.add(lib.resolve("res").toString());
      }
      if (nonEmptyDir(lib.resolve("assets"))) {
        assetArgs.add("-A");
        assetArgs.add(lib.resolve("assets").toString());
      }
      // A library gets an R class when it has resources of its own or sees some (non-empty R.txt).
      Path rTxt = lib.resolve("R.txt");
      if (nonEmptyDir(lib.resolve("res")) || (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0)) {
        String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
        if (!pkg.equals(appPackage)) {
          extraPackages.add(pkg);
        }
      }
    }
    cmd.addAll(assetArgs);
    Path rDir = build.resolve("generated-sources/r");
    deleteTree(rDir);
    Files.createDirectories(rDir);
    cmd.addAll(List.of("-J", rDir.toString(),
        "-F", build.resolve("resources.ap_").toString(),
        "--output-text-symbols", build.toString()));
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    Files.writeString(build.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    System.out.println("[AndroidPrep] " + libs.size() + " AARs unpacked; running aapt with "
        + extraPackages.size() + " extra R packages (command in target/aapt-command.txt)");
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
      return;
    }
    int rc = p.waitFor();
    if (rc != 0) {
      fail("aapt failed with exit code " + rc);
    }
    Files.writeString(stamp, fingerprint);
  }

  private static String fingerprint(Path base, Path build, String[] args) throws IOException {
    StringBuilder sb = new StringBuilder(String.join(" ", args)).append('\n');
    for (Path aar : list(build.resolve("aar"), ".aar")) {
      sb.append(aar.getFileName()).append(' ').append(Files.size(aar)).append('\n');
    }
    for (Path aar : list(build.resolve("test-aar"), ".aar")) {
      sb.append(aar.getFileName()).append(' ').append(Files.size(aar)).append('\n');
    }
    for (String rel : List.of("src/main/AndroidManifest.xml", "src/main/res", "src/main/assets", "src/build/AndroidPrep.java")) {
      Path root = base.resolve(rel);
      if (!Files.exists(root)) {
        continue;
      }
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          sb.append(base.relativize(f)).append(' ').append(Files.size(f)).append(' ')
              .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        }
      }
    }
    return sb.toString();
  }

  private static String manifestPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    if (!m.find()) {
      fail("no package attribute in " + manifest);
    }
    return m.group(1);
  }

  /** classes.jar and libs/*.jar of an unpacked AAR, extracted into a class directory. */
  private static void extractJars(Path aarDir, Path into) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) {
      jars.add(aarDir.resolve("classes.jar"));
    }
    jars.addAll(list(aarDir.resolve("libs"), ".jar"));
    for (Path jar : jars) {
      unzip(jar, into, true);
    }
  }

  private static void unzip(Path zip, Path into, boolean classesOnly) throws IOException {
    try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || (classesOnly && (!name.endsWith(".class") || name.startsWith("META-INF/")))) {
          continue;
        }
        Path out = into.resolve(name).normalize();
        if (!out.startsWith(into)) {
          throw new IOException("bad zip entry " + name + " in " + zip);
        }
        Files.createDirectories(out.getParent());
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  private static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) {
      return new ArrayList<>();
    }
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  private static boolean nonEmptyDir(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) {
      return false;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
        Files.delete(p);
      }
    }
  }

  private static String strip(String s, String suffix) {
    return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
  }

  private static void fail(String msg) {
    System.err.println("[AndroidPrep] ERROR: " + msg);
    System.exit(1);
  }
}
