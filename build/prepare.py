#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), in place of the Android Gradle plugin:

1. stages src/main/java into target/src, less the files the pom's <excluded.sources> names,
   so that no excluded file is compiled through the source path, with stubs/*/java (the small
   replacements of libraries that can't be had);
2. unpacks each AAR that Maven copied to target/aar: its classes.jar and libs/*.jar into
   target/classes (on the class path of both compilers and of the tests), its res/ into
   target/aar-res for aapt, with the values tags that aapt v1 cannot read rewritten;
3. links src/main/res with the AARs' resources through aapt v1, writing R for the app,
   for each package that the code imports R from and for each AAR package, the resource
   package target/app.ap_ that Robolectric loads, and the merged manifest.

Usage: prepare.py FRAMEWORK_RES_APK   (EXCLUDED_SOURCES in the environment)
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")

# Packages whose R the code imports, beside the app's own.
R_PACKAGES = ["com.brarador.ticketlib", "com.brarador.vexemphim", "com.brarador.qr", "com.ralleza",
              "com.telviren.idg.sdk", "com.zenrador.ekyc.eid", "androidx.lifecycle.runtime",
              "com.google.android.material"]
# R classes that the first commit holds: their ids are pinned by res/values/public.xml.
COMMITTED_R = ["com/zenrador/ekyc/eid/R.java", "androidx/lifecycle/runtime/R.java"]


def stage_sources():
    excluded = set(line.strip() for line in os.environ.get("EXCLUDED_SOURCES", "").splitlines()
                   if line.strip())
    staged = os.path.join(TARGET, "src")
    shutil.rmtree(staged, ignore_errors=True)
    count = 0
    for folder, _, files in os.walk(JAVA):
        for name in files:
            source = os.path.join(folder, name)
            relative = os.path.relpath(source, JAVA)
            if relative in excluded:
                continue
            destination = os.path.join(staged, relative)
            os.makedirs(os.path.dirname(destination), exist_ok=True)
            os.link(source, destination)
            count += 1
    # replacements of libraries that can't be had compile with the main code
    stubs = os.path.join(ROOT, "stubs")
    for stub in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        stub_java = os.path.join(stubs, stub, "java")
        for folder, _, files in os.walk(stub_java):
            for name in files:
                source = os.path.join(folder, name)
                destination = os.path.join(staged, os.path.relpath(source, stub_java))
                os.makedirs(os.path.dirname(destination), exist_ok=True)
                os.link(source, destination)
                count += 1
    print("prepare: %d sources staged, %d left out" % (count, len(excluded)))


# AARs whose classes are wanted but whose resources clash with androidx core's (same attrs, other formats)
SKIP_RES = ("support-compat-",)


def dedupe_styleable(match):
    seen, lines = set(), []
    for line in match.group(0).split("\n"):
        attr = re.search(r'<attr name="([^"]+)"', line)
        if attr and attr.group(1) in seen:
            continue
        if attr:
            seen.add(attr.group(1))
        lines.append(line)
    return "\n".join(lines)


def fix_values(text):
    """Rewrites what aapt2 reads and aapt v1 (framework API 29) does not."""
    # <item type="id" name="x"/>, not <id name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # a fraction is an <item type="dimen"> to aapt v1
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # <macro>: its value stands where it is used (fix_xml)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    # a framework attr given a format again, or named twice in one declare-styleable
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
    # android:lStar is newer than the framework aapt links against
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    return text


def fix_xml(text, macros):
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    # ids referred to before the view that declares them
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:lStar="[^"]*"', "", text)


def unpack_aars():
    aars = os.path.join(TARGET, "aar")
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        path = os.path.join(aars, name)
        out = os.path.join(res_root, name[:-4])
        stamp = out + ".stamp"
        fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(path)
        with zipfile.ZipFile(path) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in aar.namelist())
            if fresh:
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out, exist_ok=True)
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        jar_path = os.path.join(out, os.path.basename(entry))
                        with open(jar_path, "wb") as fh:
                            fh.write(aar.read(entry))
                        with zipfile.ZipFile(jar_path) as jar:
                            for member in jar.namelist():
                                # .kotlin_module files let Kotlin see the libraries' top-level functions
                                if (member.endswith(".class") and not member.endswith("module-info.class")) \
                                        or member.endswith(".kotlin_module"):
                                    jar.extract(member, classes)
                        os.remove(jar_path)
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        version = re.search(r'-v(\d+)/', entry)
                        if version and int(version.group(1)) > 29:
                            continue  # qualified for a framework newer than the one aapt links against
                        data = aar.read(entry)
                        if entry.startswith("res/values"):
                            data = fix_values(data.decode("utf-8")).encode("utf-8")
                        destination = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(destination), exist_ok=True)
                        with open(destination, "wb") as fh:
                            fh.write(data)
                macros = {}
                for entry in aar.namelist():
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                                 aar.read(entry).decode("utf-8")))
                for folder, _, files in os.walk(os.path.join(out, "res")):
                    for file_name in files:
                        if file_name.endswith(".xml"):
                            with open(os.path.join(folder, file_name), encoding="utf-8") as fh:
                                text = fh.read()
                            with open(os.path.join(folder, file_name), "w", encoding="utf-8") as fh:
                                fh.write(fix_xml(text, macros))
                open(stamp, "w").close()
        if has_res and not name.startswith(SKIP_RES):
            res_dirs.append(os.path.join(out, "res"))
            packages.append(package)
    return packages, res_dirs


def swap_id(value):
    """aapt v1 must give attr the first type id, where aapt2 (and the committed R classes) give anim 0x01 and
    attr 0x04: public.xml pins them swapped, and the linked package and R are swapped back here."""
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (1, 4):
        return (value & 0xff00ffff) | ((5 - ((value >> 16) & 0xff)) << 16)
    return value


def swap_value(data, at):
    # Res_value: size u16, res0 u8, dataType u8, data u32; references and attributes carry ids
    if data[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", data, at + 4, swap_id(struct.unpack_from("<I", data, at + 4)[0]))


def swap_table(data):
    package = struct.unpack_from("<H", data, 2)[0]  # first chunk after the table header
    while package < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, package)
        if kind == 0x0200:
            type_strings = package + struct.unpack_from("<I", data, package + 268)[0]
            offsets = type_strings + struct.unpack_from("<H", data, type_strings + 2)[0]
            first, fourth = struct.unpack_from("<I", data, offsets)[0], struct.unpack_from("<I", data, offsets + 12)[0]
            struct.pack_into("<I", data, offsets, fourth)
            struct.pack_into("<I", data, offsets + 12, first)
            chunk = package + header
            while chunk < package + size:
                ckind, cheader, csize = struct.unpack_from("<HHI", data, chunk)
                if ckind in (0x0201, 0x0202) and data[chunk + 8] in (1, 4):
                    data[chunk + 8] = 5 - data[chunk + 8]
                if ckind == 0x0201:
                    count, start = struct.unpack_from("<II", data, chunk + 12)
                    for index in range(count):
                        offset = struct.unpack_from("<I", data, chunk + cheader + 4 * index)[0]
                        if offset == 0xFFFFFFFF:
                            continue
                        entry = chunk + start + offset
                        esize, flags = struct.unpack_from("<HH", data, entry)
                        if flags & 0x0001:
                            parent, mapcount = struct.unpack_from("<II", data, entry + 8)
                            struct.pack_into("<I", data, entry + 8, swap_id(parent))
                            item = entry + esize
                            for _ in range(mapcount):
                                struct.pack_into("<I", data, item, swap_id(struct.unpack_from("<I", data, item)[0]))
                                swap_value(data, item + 4)
                                item += 12
                        else:
                            swap_value(data, entry + esize)
                chunk += csize
        package += size


def swap_xml(data):
    chunk = struct.unpack_from("<H", data, 2)[0]
    while chunk < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, chunk)
        if kind == 0x0180:
            for at in range(chunk + header, chunk + size, 4):
                struct.pack_into("<I", data, at, swap_id(struct.unpack_from("<I", data, at)[0]))
        elif kind == 0x0102:
            ext = chunk + header
            start, attr_size, count = struct.unpack_from("<HHH", data, ext + 8)
            for index in range(count):
                swap_value(data, ext + start + index * attr_size + 12)
        elif kind == 0x0104:
            swap_value(data, chunk + header + 4)
        chunk += size


def swap_package(path):
    swapped = path + ".swapped"
    with zipfile.ZipFile(path) as source, zipfile.ZipFile(swapped, "w") as out:
        for info in source.infolist():
            data = bytearray(source.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            out.writestr(info, bytes(data))
    os.replace(swapped, path)


def swap_r(text):
    return re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%d%s" % (5 - int(m.group(1)), m.group(2)), text)


def restore_lstar(text):
    # androidx.core reads ColorStateListItem_android_lStar, which aapt v1 drops with the attr; put it back
    # in its sorted place (after the framework attrs), shifting the indices of the app attrs behind it
    array = re.search(r"(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)", text)
    if not array or "ColorStateListItem_android_lStar" in text:
        return text
    ids = [v.strip() for v in array.group(2).split(",")]
    at = sum(1 for v in ids if v.startswith("0x01"))
    ids.insert(at, "0x0101063a")
    text = text[:array.start(2)] + ", ".join(ids) + text[array.end(2):]
    text = re.sub(r"(int ColorStateListItem_(\w+) = )(\d+);",
                  lambda m: m.group(1) + str(int(m.group(3)) + (int(m.group(3)) >= at)) + ";", text)
    return text.replace("public static final int[] ColorStateListItem = {",
                        "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = {" % at, 1)


def link_resources(framework, packages, res_dirs):
    generated = os.path.join(TARGET, "generated-r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    extra = sorted(set(packages + R_PACKAGES) - {"vn.cyrorel.mbanking"})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", framework, "-J", generated,
               "-F", os.path.join(TARGET, "app.ap_"),
               "--extra-packages", ":".join(extra), "-S", RES]
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    subprocess.run(command, check=True)
    swap_package(os.path.join(TARGET, "app.ap_"))
    for committed in COMMITTED_R:
        os.remove(os.path.join(generated, committed))
    staged = os.path.join(TARGET, "src")
    for folder, _, files in os.walk(generated):
        for name in files:
            source = os.path.join(folder, name)
            with open(source, encoding="utf-8") as fh:
                text = restore_lstar(swap_r(fh.read()))
            with open(source, "w", encoding="utf-8") as fh:
                fh.write(text)
            destination = os.path.join(staged, os.path.relpath(source, generated))
            os.makedirs(os.path.dirname(destination), exist_ok=True)
            shutil.copyfile(source, destination)
    shutil.copyfile(MANIFEST, os.path.join(TARGET, "AndroidManifest.xml"))


def main():
    stage_sources()
    packages, res_dirs = unpack_aars()
    link_resources(sys.argv[1], packages, res_dirs)


if __name__ == "__main__":
    main()
