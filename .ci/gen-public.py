#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml (each id that the code or a layout names) and
src/main/res/values/public.xml: every resource under src/main/res pinned to the value that the given
src/main/java/com/example/netsports/R.java holds for it. Run from the project's root."""
import re, pathlib, sys

RES = pathlib.Path("src/main/res")
given = {}
cur = None
for line in pathlib.Path("src/main/java/com/example/netsports/R.java").read_text().splitlines():
    m = re.search(r"class (\w+)\s*\{", line)
    if m:
        cur = m.group(1)
    m = re.search(r"int (\w+) = (0x[0-9a-f]+);", line)
    if m:
        given[(cur, m.group(1))] = m.group(2)

ids = set()
for f in list(pathlib.Path("src/main/java").rglob("*.java")) + list(pathlib.Path("stubs").rglob("*.java")):
    if f.name != "R.java":
        ids.update(re.findall(r"\bR\.id\.(\w+)", f.read_text(errors="ignore")))
for f in RES.rglob("*.xml"):
    if f.parent.name.split("-")[0] != "values":
        ids.update(re.findall(r"@\+id/(\w+)", f.read_text(errors="ignore")))
(RES / "values").mkdir(parents=True, exist_ok=True)
(RES / "values" / "ids.xml").write_text('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(
    f'    <item type="id" name="{n}"/>\n' for n in sorted(ids)) + "</resources>\n")

found = set()
for f in RES.rglob("*"):
    if not f.is_file():
        continue
    kind = f.parent.name.split("-")[0]
    text = f.read_text(errors="ignore") if f.suffix == ".xml" else ""
    if kind == "values":
        if f.name == "public.xml":
            continue
        for tag, name in re.findall(r"<(string|color|dimen|style|attr|declare-styleable|string-array|integer|bool|array)\s+name=\"([\w.:]+)\"", text):
            if tag == "declare-styleable" or name.startswith("android:"):
                continue
            found.add(({"string-array": "array"}.get(tag, tag), name.replace(".", "_")))
        for typ, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", text) + [
                (t, n) for n, t in re.findall(r"<item\s+name=\"(\w+)\"\s+type=\"(\w+)\"", text)]:
            found.add((typ, name))
    else:
        found.add((kind, f.name.split(".")[0]))

out, missing = [], []
for typ, name in sorted(found):
    value = given.get((typ, name))
    if value is None:
        missing.append(f"{typ}/{name}")
    else:
        out.append(f'    <public type="{typ}" name="{name}" id="{value}"/>')
if missing:
    sys.exit("not in R.java: " + ", ".join(missing))
(RES / "values" / "public.xml").write_text(
    '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(out) + "\n</resources>\n")
print(f"public.xml: {len(out)} resources pinned")
