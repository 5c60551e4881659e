#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

Unpacks the aar libraries that Maven copied to target/aars, puts their classes on the class path
(target/classes, or target/test-classes for test-only libraries), adapts their resources to what
Debian's aapt (aapt1) accepts, builds one resource table from the app's res and the libraries' res,
writes the libraries' R classes, and tells Robolectric where the table is.

Usage: android.py <project dir> <target dir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.Jalretor.Espana"


def extract_classes(aar_dir, dest):
    os.makedirs(dest, exist_ok=True)
    jars = [os.path.join(aar_dir, "classes.jar")]
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            z.extractall(dest)


def unpack(aar, dest):
    if not os.path.isdir(dest) or os.path.getmtime(dest) < os.path.getmtime(aar):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    return dest


def manifest_package(aar_dir):
    text = open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def api_level(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return int(m.group(1)) if m else 0


def fix_styleables(text):
    """aapt1 refuses an attr listed twice in one declare-styleable and a format on android: attrs."""
    def fix(match):
        kept = {}  # attr name -> its longest element, the one that defines it

        def keep(element):
            attr = element.group(0)
            name = re.search(r'\bname="([^"]+)"', attr).group(1)
            if name.startswith("android:"):
                attr = re.sub(r'\s+format="[^"]*"', "", attr)
            if name in kept:
                kept[name] = max(kept[name], attr, key=len)
                return ""
            kept[name] = attr
            return "\0%s\0" % name
        body = re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>", keep, match.group(0), flags=re.S)
        return re.sub(r"\0([^\0]+)\0", lambda m: kept[m.group(1)], body)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", fix, text, flags=re.S)


def adapt_res(src, dest, macros):
    """Copies one library's res folder, rewritten for aapt1 and API 29's framework."""
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = re.sub(r"<macro [^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                text = fix_styleables(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def read_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                    for key, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                        macros[key] = value.strip()
    return macros


def add_core_lstar(gen):
    """androidx.core reads ColorStateListItem_android_lStar, an attr API 29 lacks; it reads the
    library's own lStar attr in its place."""
    path = os.path.join(gen, "androidx", "core", "R.java")
    text = open(path, encoding="utf-8").read()
    if "ColorStateListItem_android_lStar" not in text:
        index = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text).group(1)
        text = text.replace("public static final int ColorStateListItem_lStar",
                            "public static final int ColorStateListItem_android_lStar = %s;\n"
                            "    public static final int ColorStateListItem_lStar" % index, 1)
        open(path, "w", encoding="utf-8").write(text)


def main(project, target, framework):
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    main_aars = sorted(os.listdir(os.path.join(aars, "main")))
    lib_res = []
    packages = []
    for name in main_aars:
        aar_dir = unpack(os.path.join(aars, "main", name), os.path.join(aars, "unpacked", name))
        extract_classes(aar_dir, classes)
        packages.append(manifest_package(aar_dir))
        res = os.path.join(aar_dir, "res")
        if os.path.isdir(res) and os.listdir(res):
            lib_res.append(res)
    for name in sorted(os.listdir(os.path.join(aars, "test"))):
        if name not in main_aars:
            aar_dir = unpack(os.path.join(aars, "test", name), os.path.join(aars, "unpacked", name))
            extract_classes(aar_dir, os.path.join(target, "test-classes"))

    adapted = os.path.join(aars, "res")
    shutil.rmtree(adapted, ignore_errors=True)
    macros = read_macros(lib_res)
    res_args = ["-S", os.path.join(project, "src", "main", "res")]
    for res in lib_res:
        dest = os.path.join(adapted, os.path.basename(os.path.dirname(res)))
        adapt_res(res, dest, macros)
        res_args += ["-S", dest]

    gen = os.path.join(target, "generated-sources", "aapt")
    fresh = os.path.join(target, "aapt-out")
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(project, "src", "main", "assets")
    command = ["aapt", "package", "-f", "-M", manifest, *res_args, "--auto-add-overlay",
               "-I", framework, "-F", apk, "-J", fresh, "-m",
               "--extra-packages", ":".join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE)]
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)
    # The committed R.java is the app's R: aapt's copy of it is not compiled.
    os.remove(os.path.join(fresh, *APP_PACKAGE.split("."), "R.java"))
    add_core_lstar(fresh)
    # Unchanged R classes keep their dates, so that Maven compiles them again only when they change.
    for folder, _, files in os.walk(fresh):
        for name in files:
            source = os.path.join(folder, name)
            dest = os.path.join(gen, os.path.relpath(source, fresh))
            if not os.path.exists(dest) or open(dest, "rb").read() != open(source, "rb").read():
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(source, dest)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write("android_resource_apk=%s\n" % apk)
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_merged_assets=%s\n" % assets)
        out.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main(*sys.argv[1:4])
