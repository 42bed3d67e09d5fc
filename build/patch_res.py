"""Rewrites a library's res folder in place so that Debian's aapt (v1, API 29) links it."""
import os, re, shutil, sys

res = sys.argv[1]
for folder in os.listdir(res):
    if re.search(r"-v(3\d|[4-9]\d)\b", folder):  # qualified for API 30 and up
        shutil.rmtree(os.path.join(res, folder))
macros = {}
for folder in os.listdir(res):
    for name in os.listdir(os.path.join(res, folder)):
        text = open(os.path.join(res, folder, name), encoding="utf-8", errors="surrogateescape").read() if name.endswith(".xml") else ""
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for folder in os.listdir(res):
    for name in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, name)
        if not name.endswith(".xml"):
            continue
        text = old = open(path, encoding="utf-8", errors="surrogateescape").read()
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="dimension" name="(android:translation[XYZ])"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(path, "w", encoding="utf-8", errors="surrogateescape").write(text)
