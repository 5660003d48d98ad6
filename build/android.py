#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources.

1. Puts the classes of every AAR on the class paths (main AARs into target/classes,
   test-only AARs into target/test-classes).
2. Links the app's res/ and the AARs' res/ with Debian's aapt against
   /usr/share/android-framework-res/framework-res.apk, after filtering what aapt v1 and the
   API 29 framework cannot read, and writes R for the app and for each AAR's package,
   BuildConfig, and the test_config.properties Robolectric reads.
3. Links src/main/java, less the files named in build/left-out.txt, into target/included-src.

Usage: android.py PACKAGE VERSION_NAME VERSION_CODE (run from the project root).
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647  # android.R.attr.lStar, absent from the API 29 framework


def aars(kind):
    return sorted(glob.glob(os.path.join(TARGET, "aars", kind, "*.aar")))


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(TARGET, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/versions/"):
                            j.extract(entry, dest)
                os.remove(jar)


def put_classes():
    stamp = os.path.join(TARGET, "aars", "classes.stamp")
    main = aars("main")
    names = {os.path.basename(a) for a in main}
    test = [a for a in aars("all") if os.path.basename(a) not in names]
    key = "\n".join(os.path.basename(a) for a in main + test)
    if os.path.exists(stamp) and open(stamp).read() == key \
            and os.path.isdir(os.path.join(TARGET, "classes", "androidx")):
        return main
    for a in main:
        unzip_classes(a, os.path.join(TARGET, "classes"))
    for a in test:
        unzip_classes(a, os.path.join(TARGET, "test-classes"))
    open(stamp, "w").write(key)
    return main


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def filter_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1">\2</item>', text)
    text = MACRO.sub("", text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', "", text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(aar, dest):
    """Extracts an AAR's res/ into dest, filtered; returns (package, R.txt text) or None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        package = re.search(r'package="([^"]+)"', manifest)
        if not package:
            return None
        macros = {}
        for n in res:
            if "/values" in n and n.endswith(".xml"):
                for m in MACRO.finditer(z.read(n).decode("utf-8")):
                    macros[m.group(1)] = m.group(2).strip()
        for n in res:
            folder = n.split("/")[1]
            version = re.search(r"-v(\d+)(?:$|-)", folder)
            if version and int(version.group(1)) > 29:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = filter_values(text, macros)
                else:
                    text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
                data = text.encode("utf-8")
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    return package.group(1), rtxt


def parse_rtxt(text):
    """R.txt lines -> {(type, name): value}; value is an int or a list of ints."""
    table = {}
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            table[(typ, name)] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
        else:
            table[(typ, name)] = int(value, 0)
    return table


def add_lstar(table):
    """Puts android:lStar back into ColorStateListItem, which core's colour inflater reads."""
    key = ("styleable", "ColorStateListItem")
    if key not in table:
        return
    old = table[key]
    indexes = {name: old[v] for (typ, name), v in table.items()
               if typ == "styleable" and name.startswith("ColorStateListItem_") and isinstance(v, int)}
    new = sorted(old + [LSTAR])
    table[key] = new
    for name, attr in indexes.items():
        table[("styleable", name)] = new.index(attr)
    table[("styleable", "ColorStateListItem_android_lStar")] = new.index(LSTAR)


def write_r(package, table, names, out_dir):
    by_type = {}
    for (typ, name) in sorted(names):
        if (typ, name) in table:
            by_type.setdefault(typ, []).append((name, table[(typ, name)]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name, value in by_type[typ]:
            if isinstance(value, list):
                lines.append("    public static final int[] %s = { %s };"
                             % (name, ", ".join("0x%08x" % v for v in value)))
            else:
                lines.append("    public static final int %s = 0x%08x;" % (name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def link_resources(package, version_name, version_code, main_aars):
    gen = os.path.join(TARGET, "generated-sources", "android")
    shutil.rmtree(gen, ignore_errors=True)
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    libs = []
    for aar in main_aars:
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        found = copy_res(aar, dest)
        if found:
            libs.append((found[0], found[1], os.path.join(dest, "res")))
    out = os.path.join(TARGET, "aapt")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    apk = os.path.join(out, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", apk, "-J", out, "--output-text-symbols", out,
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--version-name", version_name, "--version-code", version_code]
    app_res = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for _, _, res in libs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    table = parse_rtxt(open(os.path.join(out, "R.txt")).read())
    add_lstar(table)
    write_r(package, table, table.keys(), gen)
    for lib_package, rtxt, _ in libs:
        if lib_package != package and rtxt:
            write_r(lib_package, table, parse_rtxt(rtxt).keys(), gen)
    build_config = os.path.join(gen, *package.split("."), "BuildConfig.java")
    with open(build_config, "w") as f:
        f.write(open(os.path.join(ROOT, "build", "BuildConfig.java.in")).read()
                .replace("@PACKAGE@", package).replace("@VERSION_NAME@", version_name)
                .replace("@VERSION_CODE@", version_code))
    props = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


def left_out():
    patterns = []
    for line in open(os.path.join(ROOT, "build", "left-out.txt")):
        line = line.split("#", 1)[0].strip()
        if line:
            patterns.append(line)
    return patterns


def excluded(path, patterns):
    for p in patterns:
        if p.endswith("/"):
            if path.startswith(p):
                return True
        elif fnmatch.fnmatchcase(path, p):
            return True
    return False


def link_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(TARGET, "included-src")
    shutil.rmtree(dest, ignore_errors=True)
    patterns = left_out()
    for folder, _, files in os.walk(src):
        for name in files:
            full = os.path.join(folder, name)
            rel = os.path.relpath(full, src)
            if excluded(rel, patterns):
                continue
            link = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(full, link)


def main():
    package, version_name, version_code = sys.argv[1:4]
    main_aars = put_classes()
    link_resources(package, version_name, version_code, main_aars)
    link_sources()


if __name__ == "__main__":
    main()
