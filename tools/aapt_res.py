#!/usr/bin/env python3
"""Packages the app's resources with Debian's aapt (aapt1, framework API 29), run from app/pom.xml.

1. Copies the res/ folder of each unpacked AAR (aars/target/aar/NAME/res) to WORK/lib/NAME/res and makes there,
   and only there, the changes that aapt1 with API 29 needs: folders qualified -v31 and higher
   are dropped; android:lStar is dropped (attributes, style items, styleable entries); <id name="x"/> becomes
   <item type="id" name="x"/>; <macro> entries are dropped and each @macro/m replaced by its value; format is
   dropped from <attr name="android:..."> inside styleables; in layouts "@id/ becomes "@+id/; <dimen> with a
   percentage becomes <item type="dimen">.
2. Runs one `aapt package` over src/main/res (first, so it wins) and the library copies (--auto-add-overlay,
   --non-constant-id), writing the resource package and R.java for the manifest's package and the
   --extra-packages (the app's module packages whose R the tree lacks). aapt1 needs the attr type first: where
   public.xml pins another type to type id 1, aapt gets that type under a free id, and the two type ids are then
   swapped in the package (table and compiled XML) and in the R sources.
3. Writes each library's own R class (package from its AndroidManifest.xml) with the entries of its R.txt and of
   the R.txt of the libraries it depends on (from their POMs), and the ids of the table aapt made.
4. Writes com/android/tools/test_config.properties, by which Robolectric loads the package.
"""
import argparse
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 31


def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'\s*<item\s+name="android:lStar"\s*>.*?</item>', '', text, flags=re.S)
    text = re.sub(r'\s*<attr\s+name="android:lStar"[^>]*/>', '', text)
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return text


def fix_any(text, macros):
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return text



# ---- aapt1 wants the attr type first (type id 1). Where the app's public.xml pins another type there (the tree's
# R.java files give anim 0x7f01xxxx), aapt is given that type under a free type id and the two type ids are swapped
# afterwards in the resource package (table and compiled XML) and in the R sources.

def first_type_pin(res):
    """(type pinned to id 1 other than attr, a type id that no pin uses) or None."""
    path = os.path.join(res, 'values', 'public.xml')
    if not os.path.isfile(path):
        return None
    with open(path, encoding='utf-8') as fh:
        pins = re.findall(r'<public\s+type="(\w+)"\s+name="[^"]+"\s+id="0x7f([0-9a-fA-F]{2})', fh.read())
    first = set(t for t, i in pins if int(i, 16) == 1 and t != 'attr')
    if not first:
        return None
    used = set(int(i, 16) for t, i in pins)
    return first.pop(), next(i for i in range(2, 256) if i not in used)


def stage_app_res(res, dst, free):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(res, dst)
    path = os.path.join(dst, 'values', 'public.xml')
    with open(path, encoding='utf-8') as fh:
        text = fh.read()
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(re.sub(r'id="0x7f01', 'id="0x7f%02x' % free, text))


class TypeSwap:
    REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute

    def __init__(self, a, b):
        self.a, self.b = a, b

    def res_id(self, v):
        if v >> 24 == 0x7f:
            t = (v >> 16) & 0xff
            if t == self.a:
                return (v & 0xff00ffff) | (self.b << 16)
            if t == self.b:
                return (v & 0xff00ffff) | (self.a << 16)
        return v

    def value(self, buf, o):  # a Res_value at o
        if buf[o + 3] in self.REF_TYPES:
            struct.pack_into('<I', buf, o + 4, self.res_id(struct.unpack_from('<I', buf, o + 4)[0]))

    def u32(self, buf, o):
        struct.pack_into('<I', buf, o, self.res_id(struct.unpack_from('<I', buf, o)[0]))

    def table(self, data):
        buf = bytearray(data)
        _, hsize, size = struct.unpack_from('<HHI', buf, 0)
        o = hsize
        while o < size:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, o)
            if ctype == 0x0200 and struct.unpack_from('<I', buf, o + 8)[0] == 0x7f:
                self.package(buf, o, chsize, csize)
            o += csize
        return bytes(buf)

    def package(self, buf, p, hsize, size):
        pool = p + struct.unpack_from('<I', buf, p + 12 + 256)[0]
        _, phsize = struct.unpack_from('<HH', buf, pool)
        flags = struct.unpack_from('<I', buf, pool + 16)[0]
        struct.pack_into('<I', buf, pool + 16, flags & ~1)  # no longer sorted
        ia, ib = pool + phsize + 4 * (self.a - 1), pool + phsize + 4 * (self.b - 1)
        va, vb = struct.unpack_from('<I', buf, ia)[0], struct.unpack_from('<I', buf, ib)[0]
        struct.pack_into('<I', buf, ia, vb)
        struct.pack_into('<I', buf, ib, va)
        o = p + hsize
        while o < p + size:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, o)
            if ctype in (0x0201, 0x0202):
                tid = buf[o + 8]
                buf[o + 8] = self.b if tid == self.a else self.a if tid == self.b else tid
            if ctype == 0x0201:
                self.type_chunk(buf, o, chsize)
            o += csize

    def type_chunk(self, buf, t, hsize):
        if buf[t + 9] & 1:
            raise SystemExit('sparse resource type: not handled')
        count, start = struct.unpack_from('<II', buf, t + 12)
        for i in range(count):
            off = struct.unpack_from('<I', buf, t + hsize + 4 * i)[0]
            if off == 0xffffffff:
                continue
            e = t + start + off
            esize, eflags = struct.unpack_from('<HH', buf, e)
            if eflags & 1:  # a bag: parent, then (attribute, value) pairs
                self.u32(buf, e + 8)
                n = struct.unpack_from('<I', buf, e + 12)[0]
                m = e + esize
                for _ in range(n):
                    self.u32(buf, m)
                    self.value(buf, m + 4)
                    m += 12
            else:
                self.value(buf, e + esize)

    def xml(self, data):
        buf = bytearray(data)
        size = struct.unpack_from('<I', buf, 4)[0]
        o = struct.unpack_from('<H', buf, 2)[0]
        while o < size:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, o)
            if ctype == 0x0180:
                for q in range(o + chsize, o + csize, 4):
                    self.u32(buf, q)
            elif ctype == 0x0102:
                ext = o + chsize
                astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
                for k in range(acount):
                    self.value(buf, ext + astart + k * asize + 12)
            elif ctype == 0x0104:
                self.value(buf, o + chsize + 4)
            o += csize
        return bytes(buf)

    def apk(self, path):
        tmp = path + '.tmp'
        with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
            for info in zin.infolist():
                data = zin.read(info.filename)
                if info.filename == 'resources.arsc':
                    data = self.table(data)
                elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                    data = self.xml(data)
                zout.writestr(info, data)
        os.replace(tmp, path)

    def java(self, text):
        def sub(m):
            return '0x%08x' % self.res_id(int(m.group(0), 16))
        return re.sub(r'0x7f[0-9a-f]{6}', sub, text)


# ---- Framework attributes newer than API 29 that the libraries' styleables name (android:lStar) are dropped from
# the res copies for aapt, but library code reads them through its R class (ColorStateListItem_android_lStar): the
# R sources get them back, with the framework's id, in the styleable arrays and their indices.
NEW_FRAMEWORK_ATTRS = {'lStar': 0x01010647}


def newer_framework_entries(aars, libs):
    """styleable -> set of framework attribute names that the libraries' R.txt give it and API 29 lacks."""
    out = {}
    for name in libs:
        r_txt = os.path.join(aars, name, 'R.txt')
        if not os.path.isfile(r_txt):
            continue
        with open(r_txt, encoding='utf-8') as fh:
            for m in re.finditer(r'^int styleable (\w+)_android_(\w+) \d+$', fh.read(), re.M):
                if m.group(2) in NEW_FRAMEWORK_ATTRS:
                    out.setdefault(m.group(1), set()).add(m.group(2))
    return out


def add_framework_attrs(text, wanted):
    lines = text.split('\n')
    i = 0
    while i < len(lines):
        m = re.match(r'(\s*)public static final int\[\] (\w+) = \{', lines[i])
        if not m or m.group(2) not in wanted:
            i += 1
            continue
        name, ind = m.group(2), m.group(1)
        j = i
        while '};' not in lines[j]:
            j += 1
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', ' '.join(lines[i + 1:j + 1]))]
        fields = {}
        k = j + 1
        while k < len(lines):
            f = re.match(r'\s*public static int ' + name + r'_(\w+) = (\d+);', lines[k])
            if not f:
                break
            fields[f.group(1)] = old[int(f.group(2))]
            k += 1
        for attr in sorted(wanted[name]):
            if 'android_' + attr not in fields:
                fields['android_' + attr] = NEW_FRAMEWORK_ATTRS[attr]
        new = sorted(set(old) | set(fields.values()))
        rows = [ind + '    ' + ', '.join('0x%08x' % v for v in new[r:r + 4]) + (',' if r + 4 < len(new) else '')
                for r in range(0, len(new), 4)]
        decl = [lines[i]] + rows + [ind + '};']
        decl += [ind + 'public static int %s_%s = %d;' % (name, f, new.index(v)) for f, v in sorted(fields.items())]
        lines[i:k] = decl
        i += len(decl)
    return '\n'.join(lines)


def read_macros(res):
    macros = {}
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            with open(os.path.join(res, folder, f), encoding='utf-8') as fh:
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', fh.read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def copy_library_res(src, dst):
    macros = read_macros(src)
    for folder in sorted(os.listdir(src)):
        if qualifier_too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding='utf-8') as fh:
                text = fh.read()
            if folder.startswith('values'):
                text = fix_values(text, macros)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            text = fix_any(text, macros)
            with open(d, 'w', encoding='utf-8') as fh:
                fh.write(text)


def manifest_package(path):
    with open(path, encoding='utf-8') as fh:
        m = re.search(r'\bpackage="([^"]+)"', fh.read())
    return m.group(1) if m else None


def read_table(r_java):
    """type -> name -> declaration line (from the R.java aapt wrote for the app's package)."""
    table, cur = {}, None
    with open(r_java, encoding='utf-8') as fh:
        for line in fh:
            m = re.match(r'\s*public static final class (\w+) \{', line)
            if m:
                cur = table.setdefault(m.group(1), {})
                continue
            m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=', line)
            if m and cur is not None:
                decl = [line.rstrip('\n')]
                if '{' in line and '};' not in line:
                    for more in fh:
                        decl.append(more.rstrip('\n'))
                        if '};' in more:
                            break
                cur[m.group(1)] = '\n'.join(decl)
    return table


def write_library_r(package, r_txts, table, gen):
    """A package that two AARs share (constraintlayout) gets the entries of both R.txt files."""
    wanted = {}
    for r_txt in r_txts:
        with open(r_txt, encoding='utf-8') as fh:
            for line in fh:
                parts = line.split()
                if len(parts) >= 3:
                    wanted.setdefault(parts[1], set()).add(parts[2])
    out = ['/* Written by tools/aapt_res.py from the resource table aapt made. */', 'package %s;' % package, '',
           'public final class R {', '    private R() {}']
    for rtype in sorted(wanted):
        decls = [table.get(rtype, {}).get(n) for n in sorted(wanted[rtype])]
        decls = [d for d in decls if d]
        if not decls:
            continue
        out.append('    public static final class %s {' % rtype)
        out.append('        private %s() {}' % rtype)
        out.extend(decls)
        out.append('    }')
    out.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(out) + '\n')


def library_closure(aars_pom, m2, libs):
    """AAR folder -> the AAR folders it depends on, itself included, from the POMs in the local repository. A
    library's R class holds the symbols of its dependencies too (as the libraries' code and the app's code expect,
    e.g. androidx.preference.R.attr.colorPrimary), where its R.txt lists only its own."""
    with open(aars_pom, encoding='utf-8') as fh:
        deps = re.findall(r'<dependency><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>'
                          r'<type>aar</type>', fh.read())
    folder = {}  # (group, artifact) -> AAR folder
    for g, art, v in deps:
        if '%s-%s' % (art, v) in libs:
            folder[(g, art)] = '%s-%s' % (art, v)
    direct = {}
    for g, art, v in deps:
        name = '%s-%s' % (art, v)
        pom = os.path.join(m2, *g.split('.'), art, v, name + '.pom')
        direct[name] = set()
        if not os.path.isfile(pom):
            continue
        with open(pom, encoding='utf-8') as fh:
            text = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', fh.read(), flags=re.S)
        for d in re.findall(r'<dependency>(.*?)</dependency>', text, re.S):
            dg = re.search(r'<groupId>\s*([^<\s]+)', d)
            da = re.search(r'<artifactId>\s*([^<\s]+)', d)
            sc = re.search(r'<scope>\s*([^<\s]+)', d)
            if not dg or not da or (sc and sc.group(1) in ('test', 'provided', 'system')):
                continue
            for cand in (da.group(1), da.group(1) + '-android'):
                if (dg.group(1), cand) in folder:
                    direct[name].add(folder[(dg.group(1), cand)])
                    break
    closure = {}
    for name in libs:
        seen, todo = {name}, [name]
        while todo:
            for d in direct.get(todo.pop(), ()):
                if d not in seen:
                    seen.add(d)
                    todo.append(d)
        closure[name] = seen
    return closure


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--manifest', required=True)
    ap.add_argument('--res', required=True)
    ap.add_argument('--assets')
    ap.add_argument('--aars', required=True, help='folder of unpacked AARs (NAME/res, NAME/R.txt, NAME/AndroidManifest.xml)')
    ap.add_argument('--work', required=True)
    ap.add_argument('--gen', required=True, help='folder for the R.java sources')
    ap.add_argument('--apk', required=True)
    ap.add_argument('--config-dir', required=True, help='class-path folder for com/android/tools/test_config.properties')
    ap.add_argument('--extra-packages', default='')
    ap.add_argument('--aars-pom', help='the aars module POM (default: next to its target folder)')
    ap.add_argument('--m2', default=os.path.expanduser('~/.m2/repository'))
    a = ap.parse_args()

    lib_root = os.path.join(a.work, 'lib')
    shutil.rmtree(lib_root, ignore_errors=True)
    libs = []
    for name in sorted(os.listdir(a.aars)):
        d = os.path.join(a.aars, name)
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            copy_library_res(os.path.join(d, 'res'), os.path.join(lib_root, name, 'res'))
            libs.append(name)

    app_package = manifest_package(a.manifest)
    raw_gen = os.path.join(a.work, 'r')
    shutil.rmtree(raw_gen, ignore_errors=True)
    shutil.rmtree(a.gen, ignore_errors=True)
    os.makedirs(raw_gen)
    os.makedirs(os.path.dirname(os.path.abspath(a.apk)), exist_ok=True)
    app_res, swap = a.res, None
    pin = first_type_pin(a.res)
    if pin:
        app_res = os.path.join(a.work, 'app-res')
        stage_app_res(a.res, app_res, pin[1])
        swap = TypeSwap(1, pin[1])
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--non-constant-id', '-M', a.manifest, '-I', FRAMEWORK,
           '-S', app_res]
    for name in libs:
        cmd += ['-S', os.path.join(lib_root, name, 'res')]
    if a.assets and os.path.isdir(a.assets):
        cmd += ['-A', a.assets]
    if a.extra_packages:
        cmd += ['--extra-packages', a.extra_packages]
    cmd += ['-m', '-J', raw_gen, '-F', a.apk]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit('aapt failed (%d)' % r.returncode)

    if swap:
        swap.apk(a.apk)
    # The app's package and the extra packages, as aapt wrote them.
    newer_attrs = newer_framework_entries(a.aars, libs)
    # (without aapt's javadoc, which is most of their size)
    for folder, _, files in os.walk(raw_gen):
        for f in files:
            with open(os.path.join(folder, f), encoding='utf-8') as fh:
                text = re.sub(r'[ \t]*/\*\*.*?\*/\n', '', fh.read(), flags=re.S)
            if swap:
                text = swap.java(text)
            text = add_framework_attrs(text, newer_attrs)
            dst = os.path.join(a.gen, os.path.relpath(folder, raw_gen))
            os.makedirs(dst, exist_ok=True)
            with open(os.path.join(dst, f), 'w', encoding='utf-8') as fh:
                fh.write(text)
    table = read_table(os.path.join(a.gen, *app_package.split('.'), 'R.java'))
    skip = {app_package} | set(p for p in a.extra_packages.split(':') if p)
    aars_pom = a.aars_pom or os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(a.aars))), 'pom.xml')
    all_aars = sorted(n for n in os.listdir(a.aars) if os.path.isdir(os.path.join(a.aars, n)))
    closure = library_closure(aars_pom, a.m2, all_aars)
    by_package = {}
    for name in all_aars:
        pkg = manifest_package(os.path.join(a.aars, name, 'AndroidManifest.xml'))
        if not pkg or pkg in skip:
            continue
        r_txts = [os.path.join(a.aars, d, 'R.txt') for d in sorted(closure[name])]
        by_package.setdefault(pkg, []).extend(r for r in r_txts if os.path.isfile(r) and os.path.getsize(r))
    for pkg, r_txts in by_package.items():
        if r_txts:
            write_library_r(pkg, sorted(set(r_txts)), table, a.gen)

    cfg = os.path.join(a.config_dir, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        fh.write('android_merged_manifest=%s\n' % os.path.abspath(a.manifest))
        fh.write('android_resource_apk=%s\n' % os.path.abspath(a.apk))
        if a.assets and os.path.isdir(a.assets):
            fh.write('android_merged_assets=%s\n' % os.path.abspath(a.assets))
        fh.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    main()
