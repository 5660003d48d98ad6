#!/usr/bin/env python3
"""Rewrite the shortened ViewDataBinding members in checked-in binding classes to the real
databinding-runtime 9.0.0 API (../shared/gaps/databinding.txt lists them).

Usage: build/mend_binding.py FILE...   (Java or Kotlin files of com/gallatia/mobile/databinding)

Only unqualified names (or ones after `this.`, `super.` or `ViewDataBinding.`) are renamed, so a
shortened member of another type (`liveData.e()`) is left alone; comments naming a renamed member
are updated with it. What the script does not know (field names, R.<other>.x, adapters, casts) is
left for the hand; compile and read the diff. An abstract XBinding.java also gets the static
inflate(inflater, root, attach), inflate(inflater) and bind(view) the compiler writes, for the
layout named after the class (a <merge> layout keeps only the first: it cannot inflate alone).
"""
import os
import re
import sys

# Overridden and inherited instance members: short name -> (real name, arity).
RENAMES = {
    "e": ("executeBindings", 0),
    "j": ("hasPendingBindings", 0),
    "l": ("invalidateAll", 0),
    "r": ("requestRebind", 0),
    "y": ("setVariable", 2),
    "u": ("setLifecycleOwner", 1),
    "d": ("notifyPropertyChanged", 1),
    "v": ("setRootTag", 1),
    "z": ("updateLiveDataRegistration", 2),
}
# Static members of ViewDataBinding.
STATICS = {"n": "mapBindings", "h": "getColorFromResource", "t": "safeUnbox", "s": "safeUnbox"}

OWNER = r"(?<![\w.])(?:(this|super|ViewDataBinding)\.)?"


def args_of(text, start):
    """Index just past the parenthesised argument list opening at text[start] == '('."""
    depth = 0
    for i in range(start, len(text)):
        if text[i] == "(":
            depth += 1
        elif text[i] == ")":
            depth -= 1
            if depth == 0:
                return i + 1
    return len(text)


def split_args(inner):
    parts, depth, cur = [], 0, ""
    for ch in inner:
        if ch in "([{<":
            depth += 1
        elif ch in ")]}>":
            depth -= 1
        if ch == "," and depth == 0:
            parts.append(cur)
            cur = ""
        else:
            cur += ch
    parts.append(cur)
    return [p.strip() for p in parts]


def mend_super(text):
    # super(int localFieldCount, View root, Object component) -> super(component, root, count)
    out, pos = "", 0
    for m in re.finditer(r"\bsuper\(", text):
        if m.start() < pos:
            continue
        end = args_of(text, m.end() - 1)
        args = split_args(text[m.end():end - 1])
        if len(args) == 3 and re.fullmatch(r"\d+|localFieldCount|\w*[Cc]ount\w*", args[0]):
            out += text[pos:m.start()] + "super(%s, %s, %s)" % (args[2], args[1], args[0])
            pos = end
    return out + text[pos:]


def mend_on_field_change(text):
    # p(int localFieldId, int fieldId, Object o) -> onFieldChange(int localFieldId, Object o, int fieldId)
    def java(m):
        a = split_args(m.group(2))
        return "public %sboolean onFieldChange(%s, %s, %s)" % (m.group(1) or "", a[0], a[2], a[1])

    text = re.sub(r"public (final )?boolean p\(([^)]*)\)", java, text)

    def kotlin(m):
        a = split_args(m.group(1))
        return "override fun onFieldChange(%s, %s, %s)" % (a[0], a[2], a[1])

    text = re.sub(r"(?:public )?(?:final )?override fun p\(([^)]*)\)", kotlin, text)
    return text


def mend_members(text):
    for short, (real, arity) in RENAMES.items():
        def call(m, real=real, arity=arity):
            end = args_of(m.string, m.end() - 1)
            inner = m.string[m.end():end - 1].strip()
            n = 0 if not inner else len(split_args(inner))
            if n != arity or m.group(1) == "ViewDataBinding":
                return m.group(0)
            return (m.group(1) + "." if m.group(1) else "") + real + "("
        text = re.sub(OWNER + r"\b" + short + r"\(", call, text)
    return text


def mend_statics(text):
    def static(m):
        real = STATICS[m.group(1)]
        return "ViewDataBinding." + real + "("
    text = re.sub(r"(?<![\w.])ViewDataBinding\.([nhts])\(", static, text)
    # o(comp, View[] roots, count) -> mapBindings(comp, roots, count, null, null)
    text = re.sub(r"(?<![\w.])(?:ViewDataBinding\.)?o\(([^()]*)\)",
                  lambda m: ("ViewDataBinding.mapBindings(%s, null, null)" % m.group(1))
                  if len(split_args(m.group(1))) == 3 else m.group(0), text)
    # IncludedLayouts.a(...) -> setIncludes(...)
    text = re.sub(r"(\bsIncludes|\bincludes|\bincludedLayouts)\.a\(", r"\1.setIncludes(", text)
    # InverseBindingListener.a() -> onChange()
    text = re.sub(r"public (final )?void a\(\)", r"public \1void onChange()", text)
    text = re.sub(r"override fun a\(\)", "override fun onChange()", text)
    # generated.callback.OnClickListener.Listener declares onItemClick(int sourceId)
    text = re.sub(r"\b_internalCallbackOn(?:Item)?Click\b", "onItemClick", text)
    return text


def mend_comments(text):
    names = {k: v[0] for k, v in RENAMES.items()}
    names.update({"p": "onFieldChange", "n": "mapBindings", "o": "mapBindings"})

    def fix(m):
        return re.sub(r"(?<![\w.])([ejlryudvzpno])\(\)",
                      lambda k: names[k.group(1)] + "()", m.group(0))
    return re.sub(r"//[^\n]*|/\*.*?\*/", fix, text, flags=re.S)


STATIC_FACTORIES = """
  public static {cls} inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {{
    return ViewDataBinding.inflateInternal(inflater, R.layout.{layout}, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }}

  public static {cls} inflate(LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {cls} bind(View view) {{
    return ({cls}) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.{layout});
  }}
}}
"""


MERGE_FACTORY = """
  /**
   * The layout's root is a merge of several views, so it is inflated into a parent only.
   */
  public static {cls} inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {{
    return ViewDataBinding.inflateInternal(inflater, R.layout.{layout}, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }}
}}
"""


def add_factories(text, merge=False):
    """Give an abstract XBinding the static inflate/bind the compiler writes (layout x)."""
    m = re.search(r"public abstract class (\w+)Binding extends ViewDataBinding", text)
    if not m or re.search(r"static \w+ inflate\(", text):
        return text
    cls = m.group(1) + "Binding"
    layout = re.sub(r"(?<!^)([A-Z])", r"_\1", m.group(1)).lower()
    body = text.rstrip()
    factories = MERGE_FACTORY if merge else STATIC_FACTORIES
    body = body[:-1].rstrip() + "\n" + factories.format(cls=cls, layout=layout)
    missing = [imp for imp in ("android.view.LayoutInflater", "android.view.View",
                               "android.view.ViewGroup", "androidx.databinding.DataBindingUtil",
                               "com.gallatia.mobile.android.prod.R")
               if not re.search(r"import " + re.escape(imp) + ";", body)]
    if missing:
        block = "".join("import %s;\n" % imp for imp in missing)
        first = re.search(r"^import ", body, re.M)
        if first:
            body = body[:first.start()] + block + body[first.start():]
        else:
            body = re.sub(r"(package [\w.]+;\n)", lambda m: m.group(1) + "\n" + block, body, count=1)
    return body


def mend(text, merge=False):
    text = re.sub(r"\bR\.(ViewIds|NavActionIds)\b", "R.id", text)
    text = re.sub(r"import com\.gallatia\.mobile\.android\.prod\.R\.(ViewIds|NavActionIds);",
                  "import com.gallatia.mobile.android.prod.R;", text)
    text = re.sub(r"(?<![\w.])(ViewIds|NavActionIds)\.", "R.id.", text)
    text = mend_super(text)
    text = mend_on_field_change(text)
    text = mend_statics(text)
    text = mend_members(text)
    text = mend_comments(text)
    if text.lstrip().startswith("package") and "class " in text and "fun " not in text:
        text = add_factories(text, merge)
    return text


if __name__ == "__main__":
    for path in sys.argv[1:]:
        src = open(path, encoding="utf-8").read()
        impl = re.sub(r"Binding\.java$", "BindingImpl.java", path)
        merge = impl != path and os.path.exists(impl) and bool(
            re.search(r"public \w+BindingImpl\([^)]*View\[\]", open(impl, encoding="utf-8").read()))
        new = mend(src, merge)
        if new != src:
            open(path, "w", encoding="utf-8").write(new)
            print("mended", path)
