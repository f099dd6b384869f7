#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Unpacks the AARs that Maven copied to target/aars (their classes go to target/classes, so javac,
kotlinc and the tests see them), rewrites their aapt2 resources for Debian's aapt v1, and runs aapt
once to make R for the app and each library package and the resource APK that Robolectric loads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, "target"))
framework = "/usr/share/android-framework-res/framework-res.apk"
classes, gen, work = (os.path.join(target, d) for d in ("classes", "generated-sources/r", "aar"))
os.makedirs(classes, exist_ok=True)
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

def framework_attrs():
    """The framework attributes that the API 29 framework-res.apk knows."""
    out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))


known = framework_attrs()
packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)

macros = {}
for res in res_dirs:
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m] = v


def rewrite(path, text):
    folder = os.path.basename(os.path.dirname(path))
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    unknown = lambda a: a not in known
    # declare-styleable: android:x unknown to API 29 becomes the local attr android_x
    def styleable(m):
        return re.sub(r'<attr name="android:(\w+)"\s*/>',
                      lambda a: f'<attr name="android_{a.group(1)}"/>' if unknown(a.group(1)) else a.group(0), m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                  lambda a: "" if unknown(a.group(1)) else a.group(0), text)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda a: "" if unknown(a.group(1)) else a.group(0), text)
    if folder.startswith("layout"):
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def version(folder):
    m = re.search(r"-v(\d+)", folder)
    return int(m.group(1)) if m else 0


local_attrs = set()
overlays = []
for i, res in enumerate(res_dirs):
    dest = os.path.join(work, "res-aapt", str(i))
    for folder in os.listdir(res):
        if version(folder) > 29:
            continue
        for f in os.listdir(os.path.join(res, folder)):
            src, out = os.path.join(res, folder, f), os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith(".xml"):
                text = rewrite(src, open(src, encoding="utf-8").read())
                local_attrs.update(re.findall(r'<attr name="android_(\w+)"/>', text))
                open(out, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(src, out)
    overlays.append(dest)
if local_attrs:
    extra = os.path.join(work, "res-aapt", "attrs")
    os.makedirs(os.path.join(extra, "values"))
    with open(os.path.join(extra, "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <attr name="android_{a}" format="reference|color|dimension|float|integer|string|boolean"/>\n'
                                          for a in sorted(local_attrs)) + "</resources>\n")
    overlays.append(extra)

apk = os.path.join(target, "resources.apk")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-J", gen, "-F", apk,
       "-M", manifest, "-I", framework, "-S", os.path.join(root, "src", "main", "res")]
for o in overlays:
    cmd += ["-S", o]
cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package=com.syrolio.counter\n")
