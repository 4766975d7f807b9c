#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in the initialize phase).

1. Copies the sources listed in build/sources.txt (globs under src/main/java, or under
   stubs/android for the stand-ins of libraries that no registry serves) into
   target/generated-sources/app, the only folder javac and kotlinc compile.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars (target/test-aars):
   their classes.jar into target/classes (target/test-classes), their res/ into target/aar-res,
   rewritten so that Debian's aapt can read it.
3. Links src/main/AndroidManifest.xml and src/main/res with the libraries' resources against
   Debian's framework-res.apk: R for ir.privitra.app and each library package, and the resource
   package target/app.ap_ that Robolectric loads (test_config.properties on the test class path).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
base, target = sys.argv[1], sys.argv[2]
java = os.path.join(base, "src", "main", "java")


def copy_sources():
    out = os.path.join(target, "generated-sources", "app")
    shutil.rmtree(out, ignore_errors=True)
    files = {}
    for line in open(os.path.join(base, "build", "sources.txt"), encoding="utf-8"):
        pattern = line.split("#", 1)[0].strip()
        if not pattern:
            continue
        # A line starting with ! leaves out what it matches.
        leave_out = pattern.startswith("!")
        pattern = pattern.lstrip("!")
        # A path under stubs/android/ is a stand-in for a library that no registry serves.
        root = os.path.join(base, "stubs", "android") if pattern.startswith("stubs/android/") else java
        if root != java:
            pattern = pattern[len("stubs/android/"):]
        matches = glob.glob(os.path.join(root, pattern), recursive=True)
        if not matches:
            sys.exit("build/sources.txt: nothing matches " + pattern)
        for path in matches:
            if leave_out:
                files.pop(path, None)
            else:
                files[path] = os.path.join(out, os.path.relpath(path, root))
    for path, dest in files.items():
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(path, dest)


def unpack_classes(aar, classes):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(target, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith((".class", ".kotlin_module")):
                            j.extract(entry, classes)
                os.remove(jar)


def rewrite_res(z):
    """The rewrites that aapt needs to read a library's res/ (see README.md)."""
    files = {}
    for name in z.namelist():
        if not name.startswith("res/") or name.endswith("/"):
            continue
        folder = name.split("/")[1]
        version = re.search(r"-v(\d+)(-|$)", folder)
        if version and int(version.group(1)) >= 30:
            continue
        files[name] = z.read(name)
    macros = {}
    for name, data in files.items():
        if name.endswith(".xml") and "/values" in name:
            for key, value in re.findall(rb'<macro name="([^"]+)">([^<]*)</macro>', data):
                macros[key] = value
    for name, data in files.items():
        if name.endswith(".xml"):
            for _ in range(5):
                data = re.sub(rb"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], data)
            data = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b"", data)
            data = re.sub(rb'(<attr name="android:[^"]+")\s+format="[^"]*"', rb"\1", data)
            data = re.sub(rb'<attr format="[^"]*" (name="android:[^"]+")', rb"<attr \1", data)
            data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
            data = re.sub(rb'<dimen name="([^"]+)">([^<]*%)</dimen>', rb'<item type="dimen" name="\1">\2</item>', data)
            data = re.sub(rb'\s*android:lStar="[^"]*"', b"", data)
            data = re.sub(rb'\s*<attr name="android:lStar"\s*/>', b"", data)
            data = re.sub(rb'\s*<item name="android:lStar">[^<]*</item>', b"", data)
            if "/layout" in name:
                data = data.replace(b'"@id/', b'"@+id/')
        files[name] = data
    return files


ATTR = rb'<attr format="([^"]*)" name="([^":]+)"'


def write_res(libs):
    """Writes each library's res/; an attribute that two libraries declare with other formats
    gets the union of the formats in both, as aapt takes no redefinition."""
    formats = {}
    for _, _, files in libs:
        for name, data in files.items():
            if "/values" in name:
                for fmt, attr in re.findall(ATTR, data):
                    formats.setdefault(attr, set()).update(fmt.split(b"|"))
    folders = []
    for package, stem, files in libs:
        out = os.path.join(target, "aar-res", stem)
        shutil.rmtree(out, ignore_errors=True)
        for name, data in files.items():
            if "/values" in name:
                data = re.sub(ATTR, lambda m: b'<attr format="%s" name="%s"' % (
                    b"|".join(sorted(formats[m.group(2)])), m.group(2)), data)
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(data)
        if files:
            folders.append(os.path.join(out, "res"))
    return folders


def unpack(folder, classes):
    """Returns (package, stem, rewritten res files) for each AAR in folder."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, folder, "*.aar"))):
        stem = os.path.basename(aar)[:-4]
        unpack_classes(aar, classes)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            libs.append((package, stem, rewrite_res(z)))
    return libs


def add_lstar(r_java):
    """androidx.core reads ColorStateListItem_android_lStar, which aapt can't make against API 29:
    the attribute goes into the array in sorted place and the indices after it move up."""
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    if "ColorStateListItem_android_lStar" in text:
        return
    array = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", array.group(1))]
    lstar = 0x01010647
    index = sorted(ids + [lstar]).index(lstar)
    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);",
                  lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= index)) + ";", text)
    ids.insert(index, lstar)
    text = text.replace(array.group(0), "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = {%s};"
                        % (index, ", ".join("0x%08x" % v for v in ids)))
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def link(libs):
    r_out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "app.ap_")
    packages = sorted({p for p, _, _ in libs if p != "ir.privitra.app"})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", FRAMEWORK,
               "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for res in write_res(libs):
        command += ["-S", res]
    command += ["--extra-packages", ":".join(packages), "-J", r_out, "-F", apk]
    subprocess.run(command, check=True)
    add_lstar(os.path.join(r_out, "androidx", "core", "R.java"))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ir.privitra.app\n"
                % (apk, manifest))


copy_sources()
libraries = unpack("aars", os.path.join(target, "classes"))
unpack("test-aars", os.path.join(target, "test-classes"))
link(libraries)
