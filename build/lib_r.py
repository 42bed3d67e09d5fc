"""Writes an R class for each library package whose nested classes extend the app's R classes,
so that library code reading its own R.attr.x finds the ids that aapt gave the linked apk.
A styleable index of an android: attribute that aapt v1 does not know (android:lStar, API 31,
left out by patch_res.py) reads the library's own attribute of that name instead."""
import os, re, sys

gen, out, app, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
app_r = open(os.path.join(gen, *app.split("."), "R.java")).read()
app_r = app_r.replace("public static final class", "public static class")
os.makedirs(os.path.join(out, *app.split(".")), exist_ok=True)
open(os.path.join(out, *app.split("."), "R.java"), "w").write(app_r)
kinds = re.findall(r"public static class (\w+)", app_r)
known = set(re.findall(r"public static (?:final )?int(?:\[\])? (\w+)", app_r))
for lib, r_txt in sorted({tuple(arg.split("=", 1)) for arg in libs}):
    if lib == app:
        continue
    extra = {}
    for kind, name in re.findall(r"^int (\w+) (\w+) ", open(r_txt).read(), re.M):
        own = name.replace("_android_", "_", 1)
        if kind == "styleable" and name not in known and own in known:
            extra.setdefault(kind, []).append(f"    public static int {name} = {app}.R.{kind}.{own};\n")
    body = "".join(f"  public static class {k} extends {app}.R.{k} {{\n{''.join(extra.get(k, []))}  }}\n" for k in kinds)
    path = os.path.join(out, *lib.split("."))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, "R.java"), "w").write(f"package {lib};\n\npublic final class R {{\n{body}}}\n")
